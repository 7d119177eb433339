/*
 * Lists a user's records in one of two modes chosen at construction: verification records
 * (CertificationRecord, flag 0) or collection records (CollectRecord, flag 666). Counting, item
 * lookup and binding all branch on flag to read the matching list. Each row turns a numeric state
 * into a coloured status label, shows the time, decrypts the name and ID number with AES, masks
 * the ID and shows a hint. The address line is filled only for verification records and is hidden
 * for collection records. Exceptions while binding are caught per row and blank the name, ID and
 * hint.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.entity.CertificationRecord;
import com.zenratix.kankanlife.entity.CollectRecord;
import com.zenratix.kankanlife.utils.AES;

import java.util.List;

public class ListCertificationRecordAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * 0 selects the CertificationRecord list and 666 the CollectRecord list; only the constructors
     * set it.
     */
    private int flag = 0;
    private List<CertificationRecord> mArrayList;
    /**
     * Only one of the two lists is set, by whichever constructor ran; the other stays null.
     */
    private List<CollectRecord> cArrayList;

    /**
     * Verification-record mode: flag keeps its default of 0.
     */
    public ListCertificationRecordAdapter(Context context, List<CertificationRecord> arrayList) {
        this.mArrayList = arrayList;
        this.mContext = context;
    }

    /**
     * Any flag other than 666 makes getCount read the null mArrayList, so the list shows empty.
     */
    public ListCertificationRecordAdapter(Context context, List<CollectRecord> arrayList, int flag) {
        this.cArrayList = arrayList;
        this.mContext = context;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        if (flag == 666) {
            if (cArrayList == null) {
                return 0;
            }
            return cArrayList.size();
        } else {
            if (mArrayList == null) {
                return 0;
            }
            return mArrayList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (flag == 666) {
            if (cArrayList == null) {
                return null;
            }
            return cArrayList.get(position);
        } else {
            if (mArrayList == null) {
                return null;
            }
            return mArrayList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View localView;
        ViewHolder holder;
        // Without a reusable holder, holder stays null so the block below inflates a fresh row; a
        // reused view keeps the holder from its tag.
        if (convertView == null || convertView.getTag() == null) {
            localView = convertView;
            holder = null;
        } else {
            localView = convertView;
            holder = (ViewHolder) localView.getTag();
        }
        if (holder == null) {
            holder = new ViewHolder();
            localView = LayoutInflater.from(mContext).inflate(R.layout.item_listview_certification_record, null, false);
            holder.certification_status = localView.findViewById(R.id.certification_status);
            holder.certification_time = localView.findViewById(R.id.certification_time);
            holder.certification_name = localView.findViewById(R.id.certification_name);
            holder.certification_id = localView.findViewById(R.id.certification_id);
            holder.certification_hint = localView.findViewById(R.id.certification_hint);

            holder.address_id = localView.findViewById(R.id.address_id);
            holder.certification_address = localView.findViewById(R.id.certification_address);

            localView.setTag(holder);
        }
        try {
            // Only flag 0 binds verification records; a flag that is neither 0 nor 666 matches
            // neither branch and leaves the row as it was inflated or recycled.
            if (mArrayList != null && flag == 0) {
                CertificationRecord certificationRecord = mArrayList.get(position);
                int match_state = certificationRecord.getMatch_state();
                // States: 0 success, 1 incomplete, 2 failed in red, 3 under review. Any other
                // value sets neither the status text nor its colour.
                switch (match_state) {
                    case 0:
                        holder.certification_status.setText("认证成功");
                        holder.certification_status.setTextColor(MyApplication.res.getColor(R.color.btn_normal_mainactivity));
                        break;
                    case 1:
                        holder.certification_status.setText("认证未完成");
                        holder.certification_status.setTextColor(MyApplication.res.getColor(R.color.background_titlebar));
                        break;
                    case 2:
                        holder.certification_status.setText("认证失败");
                        holder.certification_status.setTextColor(MyApplication.res.getColor(R.color.red));
                        break;
                    case 3:
                        holder.certification_status.setText("审核中");
                        holder.certification_status.setTextColor(MyApplication.res.getColor(R.color.background_titlebar));
                        break;
                }
                holder.certification_address.setText(certificationRecord.getNowAddress());
                holder.certification_time.setText(certificationRecord.getCreateTime());
                // Name and ID are stored encrypted and decrypted with AES.Decrypt and a fixed key;
                // any exception from decrypting or masking lands in the catch below.
                holder.certification_name.setText(AES.Decrypt(certificationRecord.getPersonName(), "REPLACE_WITH_KEY"));
                String idNum = AES.Decrypt(certificationRecord.getIdentityNumber(), "REPLACE_WITH_KEY");
                // Masks an 18-character ID by keeping the first 3 and last 2 characters and
                // turning the 13 between them into 12 asterisks, e.g. 123456789012345678 becomes
                // 123************78. Strings shorter than 18 word characters do not match and are
                // left as they are.
                idNum = idNum.replaceAll("(\\w{3})\\w{13}(\\w{2})", "$1************$2");
                holder.certification_id.setText(idNum);
                holder.certification_hint.setText(certificationRecord.getSuggest());
            }
            if (cArrayList != null && flag == 666) {
                // Hidden on every bind in collection mode; an adapter never changes mode, so
                // recycled rows never need it made visible again.
                holder.address_id.setVisibility(View.GONE);
                CollectRecord collectRecord = cArrayList.get(position);
                int data_state = collectRecord.getData_state();
                // States: 0 collected, 1 under review, 2 review failed in red, 3 collection
                // failed, 4 issuing stopped in red, 5 deceased in red. Other values set neither
                // the status text nor its colour.
                switch (data_state) {
                    case 0:
                        holder.certification_status.setText("采集成功");
                        holder.certification_status.setTextColor(MyApplication.res.getColor(R.color.btn_normal_mainactivity));
                        break;
                    case 1:
                        holder.certification_status.setText("审核中");
                        holder.certification_status.setTextColor(MyApplication.res.getColor(R.color.background_titlebar));
                        break;
                    case 2:
                        holder.certification_status.setText("审核失败");
                        holder.certification_status.setTextColor(MyApplication.res.getColor(R.color.red));
                        break;
                    case 3:
                        holder.certification_status.setText("采集失败");
                        holder.certification_status.setTextColor(MyApplication.res.getColor(R.color.background_titlebar));
                        break;
                    case 4:
                        holder.certification_status.setTextColor(MyApplication.res.getColor(R.color.red));
                        holder.certification_status.setText("停止发放");
                        break;
                    case 5:
                        holder.certification_status.setTextColor(MyApplication.res.getColor(R.color.red));
                        holder.certification_status.setText("死亡");
                        break;
                }
                holder.certification_time.setText(collectRecord.getCreateTime());
                holder.certification_name.setText(AES.Decrypt(collectRecord.getName(), "REPLACE_WITH_KEY"));
                String idNum = AES.Decrypt(collectRecord.getIdentityNumber(), "REPLACE_WITH_KEY");
                // Same 3-and-2 masking as for verification records.
                idNum = idNum.replaceAll("(\\w{3})\\w{13}(\\w{2})", "$1************$2");
                holder.certification_id.setText(idNum);
                holder.certification_hint.setText(collectRecord.getDescription());
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.certification_name.setText("");
            holder.certification_id.setText("");
            holder.certification_hint.setText("");
        }
        return localView;
    }

    /**
     * One holder per inflated row, stored in the view's tag and reused when ListView recycles the
     * row.
     */
    private class ViewHolder {
        TextView certification_status;// 审核状态
        TextView certification_time;// 申请时间
        TextView certification_name;// 真实姓名
        TextView certification_id;// 身份证号码
        TextView certification_hint;// 提示信息
        LinearLayout address_id;// 地址标题
        TextView certification_address;// 审核地址
    }
}
