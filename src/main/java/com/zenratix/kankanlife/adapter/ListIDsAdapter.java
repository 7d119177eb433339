/*
 * Lists the user's bound ID records, decrypting each name and identity number for display, and
 * lets a tapped row expand into a three-step progress track filled from a verifyProgress request.
 * getView resets each recycled row to its collapsed state and fills the name and a masked number.
 * It keeps the full decrypted number in the ID view's hint, so MyOnClickListener can send it
 * together with the name. The response callback writes the record and review times, then maps the
 * returned code to a flash call that colors the step dots, connector lines and labels, and expands
 * the row. Each click overwrites the shared call field.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.entity.BindID;
import com.zenratix.kankanlife.entity.VerifyProgress;
import com.zenratix.kankanlife.service.SheBaoService;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListIDsAdapter extends BaseAdapter {

    private Context mContext;
    private List<BindID> bindIDList;
    /**
     * Holds the most recent request started by any row's click; each new click replaces it.
     */
    private Call<VerifyProgress> call;
    /**
     * Created once per adapter from the shared Retrofit instance and reused by every click.
     */
    private SheBaoService sheBaoService;

    public ListIDsAdapter(Context context, List<BindID> ids) {
        bindIDList = ids;
        this.mContext = context;
        sheBaoService = RetrofitManager.getInstance().create(SheBaoService.class);

    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView shows nothing and never calls getView.
        if (bindIDList==null)return 0;
        return bindIDList.size();
    }

    @Override
    public Object getItem(int i) {
        if (bindIDList==null)return null;
        return bindIDList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A convertView without a holder tag is treated as fresh and inflated; tagged views reuse
        // their holder, so the lookups are not repeated.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_ids_listview, null, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Reset to the collapsed state first, because a recycled view may still show another row's
        // expanded track, open icon or times.
        viewHolder.idRecordLin.setVisibility(View.GONE);
        viewHolder.this_img.setImageResource(R.drawable.this_id_img_default);
        viewHolder.reviewTime.setText("");
        viewHolder.recordTime.setText("");
        try {
            if (bindIDList!=null){
                BindID listIDs = bindIDList.get(i);
                viewHolder.this_name.setText(AES.Decrypt(listIDs.getName(), "YOUR_AES_KEY_16B"));
                // The decrypted number is masked for display: for an 18-character number the
                // pattern keeps the first three and last two characters and replaces the thirteen
                // between them with twelve asterisks, and a string without 18 consecutive word
                // characters is shown unchanged.
                String identityNumber = AES.Decrypt(listIDs.getIdentityNumber(), "YOUR_AES_KEY_16B");
                // 身份证号中间部分以星号遮盖
                viewHolder.this_id.setText(identityNumber.replaceAll("(\\w{3})\\w{13}(\\w{2})", "$1************$2"));
                // The hint keeps the unmasked number, and onClick reads it back from here as the
                // request's identity argument, so the listener needs no access to the list.
                viewHolder.this_id.setHint(AES.Decrypt(listIDs.getIdentityNumber(), "YOUR_AES_KEY_16B"));

                // The listener holds the holder, not the position, so it sends whatever texts the
                // view shows at click time.
                viewHolder.defaultLine.setOnClickListener(new MyOnClickListener(viewHolder));
            }
        } catch (Exception e) {
            // Any failure, such as decryption throwing, leaves the row blank and without a click
            // handler, so a tap cannot send values left from an earlier binding.
            e.printStackTrace();
            viewHolder.this_name.setText("");
            viewHolder.this_id.setText("");
            viewHolder.this_id.setHint("");
            viewHolder.defaultLine.setOnClickListener(null);
        }
        return view;
    }

    /**
     * ButterKnife.bind fills these fields through the binding class. The list fields are ordered
     * so that indexes 0 to 2 match the steps flash walks, with two connector lines between three
     * dots.
     */
    static class ViewHolder {
        @BindView(R.id.default_line)
        RelativeLayout defaultLine;
        @BindView(R.id.id_record_lin)
        LinearLayout idRecordLin;
        @BindView(R.id.this_name)
        TextView this_name;
        @BindView(R.id.this_id)
        TextView this_id;
        @BindView(R.id.this_img)
        ImageView this_img;

        @BindViews({R.id.txt_04, R.id.txt_05, R.id.txt_06})
        List<TextView> txt_list;
        @BindViews({R.id.point_04, R.id.point_05, R.id.point_06})
        List<ImageView> point_list;
        @BindViews({R.id.xian_04, R.id.xian_05})
        List<View> xian_list;

        @BindView(R.id.text_review_time)
        TextView reviewTime;
        @BindView(R.id.text_record_time)
        TextView recordTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Toggles one row: a visible track collapses locally without a request, while a hidden one
     * expands only after the server answers with a handled code.
     */
    class MyOnClickListener implements View.OnClickListener {

        ViewHolder myHolder;

        public MyOnClickListener(ViewHolder holder) {
            this.myHolder = holder;
        }

        @Override
        public void onClick(View view) {
            int visibility = myHolder.idRecordLin.getVisibility();
            if (visibility == View.VISIBLE) {//已打开
                myHolder.idRecordLin.setVisibility(View.GONE);
                myHolder.this_img.setImageResource(R.drawable.this_id_img_default);
            } else if (visibility == View.GONE) {//已关闭
                // Sends the full number from the hint and the displayed name; a view set to
                // INVISIBLE would match neither branch and do nothing.
                call = sheBaoService.verifyProgress(myHolder.this_id.getHint().toString(),
                        myHolder.this_name.getText().toString());
                call.enqueue(new Callback<VerifyProgress>() {
                    @Override
                    public void onResponse(Call<VerifyProgress> call,
                                           Response<VerifyProgress> response) {
                        // Only a successful response with no error body is read; otherwise nothing
                        // changes and the row stays collapsed.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int code = response.body().getCode();
                            VerifyProgress.ResultBean result = response.body().getResult();
                            if (result != null) {
                                //复查时间和记录时间
                                String record = result.getRecordTime();
                                String review = result.getReviewTime();
                                // Each time is applied only when it is present and not the literal
                                // text "null"; otherwise the blank set in getView remains.
                                if (review != null && !review.equals("null")) {
                                    myHolder.reviewTime.setText(review);
                                }
                                if (record != null && !record.equals("null")) {
                                    myHolder.recordTime.setText(record);
                                }
                            }
                            // Each handled code passes its own step index and label choice to
                            // flash. For example, code 34 gives point 1 and failure 0: step 0 is
                            // done, step 1 is current, and step 2 is pending with the success
                            // label.
                            switch (code) {
                                case 30://已停缴
                                    flash(myHolder.point_list, myHolder.xian_list, myHolder.txt_list, 2, 2);
                                    myHolder.this_img.setImageResource(R.drawable.this_id_img_open);
                                    myHolder.idRecordLin.setVisibility(View.VISIBLE);
                                    break;
                                case 32:
                                    flash(myHolder.point_list, myHolder.xian_list, myHolder.txt_list, 0, 0);
                                    myHolder.this_img.setImageResource(R.drawable.this_id_img_open);
                                    myHolder.idRecordLin.setVisibility(View.VISIBLE);
                                    break;
                                case 33:
                                    flash(myHolder.point_list, myHolder.xian_list, myHolder.txt_list, 2, 0);
                                    myHolder.this_img.setImageResource(R.drawable.this_id_img_open);
                                    myHolder.idRecordLin.setVisibility(View.VISIBLE);
                                    break;
                                case 34:
                                    flash(myHolder.point_list, myHolder.xian_list, myHolder.txt_list, 1, 0);
                                    myHolder.this_img.setImageResource(R.drawable.this_id_img_open);
                                    myHolder.idRecordLin.setVisibility(View.VISIBLE);
                                    break;
                                case 35://审核失败
                                    flash(myHolder.point_list, myHolder.xian_list, myHolder.txt_list, 2, 1);
                                    myHolder.this_img.setImageResource(R.drawable.this_id_img_open);
                                    myHolder.idRecordLin.setVisibility(View.VISIBLE);
                                    break;
                                // These codes leave the row collapsed and show no message.
                                case 28:
                                case 29:
                                case 1015:
                                    break;
                                // Any other code shows the status text from OtherTools, and the
                                // row stays collapsed.
                                default:
                                    OtherTools.longToast(OtherTools.getStatusString(code));
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyProgress> call, Throwable t) {
                        // Network or parsing failure only shows a short toast; the row stays as it
                        // was.
                        OtherTools.shortToast(KKConfig.myApplication.getString(R.string.failure));
                    }
                });
            }
        }
    }

    /**
     * Draws the progress track. Steps before point are marked done with solid lines and white
     * labels, the step at point is current, and later steps are pending with dashed lines. failure
     * picks the third label's text: 1, 2, or any other value. point must be 0 to 2 so the line
     * lookups stay within the two-element list. Trace with point 2 and failure 2: steps 0 and 1
     * are done with both lines solid, and step 2 is current with the stopped-payment label.
     */
    void flash(List<ImageView> Point_list, List<View> Xian_list, List<TextView> Txt_list,
               int point, int failure) {

        if (failure == 1) Txt_list.get(2).setText("认证失败");
        else if (failure == 2) Txt_list.get(2).setText("此身份证已停止发放社保金");
        else Txt_list.get(2).setText("认证成功");

        for (int i = 0; i < Point_list.size(); i++) {

            if (i < point) {
                Xian_list.get(i).setBackgroundResource(R.drawable.shixian_view);
                Point_list.get(i).setImageResource(R.drawable.before_point);
                Txt_list.get(i).setTextColor(MyApplication.res.getColor(R.color.white));
            } else if (i == point) {
                // Only two connector lines exist, so the third step has no line to restyle.
                if (i <= 1)
                    Xian_list.get(i).setBackgroundResource(R.drawable.xuxian_view);
                Txt_list.get(i).setTextColor(MyApplication.res.getColor(R.color.current_txt_color));
                Point_list.get(i).setImageResource(R.drawable.current_point);
            } else {
                if (i <= 1)
                    Xian_list.get(i).setBackgroundResource(R.drawable.xuxian_view);
                Txt_list.get(i).setTextColor(MyApplication.res.getColor(R.color.after_txt_color));
                Point_list.get(i).setImageResource(R.drawable.after_point);
            }
        }

    }
}
