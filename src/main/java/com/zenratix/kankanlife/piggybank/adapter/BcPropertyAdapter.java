/*
 * Lists the user's holdings and fills each row's yesterday-income text asynchronously. Binding
 * shows the org name, the product name and the amount read from the dynamic-list JSON with commas
 * removed. It then posts a bcRedemption request through RequestManager carrying orgId, the
 * decrypted phone number, that amount, the product index id and the request serial. The
 * yesterday_income view's tag records which holding the row currently shows, so a late response
 * writes its profit text only into a row still bound to that same holding. A row tap reports the
 * adapter position and whatever yesterday-income text is on screen at that moment.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.BiCaiInterface;
import com.zenratix.kankanlife.piggybank.bicai.BCQueryHoldInfoBean;
import com.zenratix.kankanlife.piggybank.bicai.BcRedemptionBean;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.utils.DES;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BcPropertyAdapter extends RecyclerView.Adapter<BcPropertyAdapter.MyPropertyHolder> {
    private final Context context;
    private ArrayList<BCQueryHoldInfoBean.ResultBean.RetListBean> alreadyList;
    private BiCaiInterface mBiCaiInterface;
    private User mUser;
    /**
     * Sent as orgId in every request this adapter makes; it is fixed for the adapter's lifetime.
     */
    private String mOrgId;

    public BcPropertyAdapter(Context context, ArrayList<BCQueryHoldInfoBean.ResultBean.RetListBean> alreadyList, BiCaiInterface biCaiInterface, User mUser,String orgId) {
        this.mOrgId = orgId;
        this.mUser = mUser;
        this.mBiCaiInterface = biCaiInterface;
        this.context = context;
        this.alreadyList = alreadyList;
    }

    @NonNull
    @Override
    public MyPropertyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.propertyitem, parent, false);

        return new MyPropertyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyPropertyHolder holder, final int position) {
        if (alreadyList.size() > 0) {
            // 绑定数据 持有人信息
            final BCQueryHoldInfoBean.ResultBean.RetListBean retListBean = alreadyList.get(position);
            holder.bankname.setText(retListBean.getOrgName());
            String prdTypeDesc = retListBean.getPrdName();
            String amount = "";
            try {
                // dynamicList must print as a JSON object holding an "amount" object with a string
                // "fieldValue". If parsing fails or a key is missing, amount stays "", and that
                // empty value is both shown and sent.
                Object dynamicList = retListBean.getDynamicList();
                String dynamicListStr = dynamicList.toString();
                JSONObject jsonObject = new JSONObject(dynamicListStr);
                JSONObject amount1 = jsonObject.getJSONObject("amount");
                amount = amount1.getString("fieldValue");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Example: "1,234.56" becomes "1234.56", which is displayed as "+ 1234.56" and sent as
            // the request amount.
            amount = amount.replaceAll(",", "");
            holder.property_bank_belong.setText(prdTypeDesc);
            holder.all_property.setText("+ " + amount);

            String reqSerial = retListBean.getReqSerial();
            String prdIndexId = retListBean.getPrdIndexId();

            //请求昨日收益
            HashMap<String, Object> map = new HashMap<>();
            map.put("orgId", mOrgId);
            // The phone number is kept encrypted on User and is decrypted with DES only for this
            // request.
            map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
            map.put("amount", amount);
            map.put("prdIndexId", prdIndexId);

            map.put("reqSerial", reqSerial);

            // Cleared first so a recycled row does not show the previous holding's income while
            // the new request is pending.
            holder.yesterday_income.setText("");
            // The bean itself is the tag; the callback compares it by identity to detect that the
            // row has been rebound.
            holder.yesterday_income.setTag(retListBean);

            // One request is sent per bind, so a row that scrolls back into view requests its
            // income again.
            RequestManager.requestBcPost(mBiCaiInterface.bcRedemption(BCUtils.getBody(context, map)), null, new BCCallBackListener() {
                @Override
                public void callListener(Object object) {
                    // The result is cast to BcRedemptionBean. Only state 200 updates the text, and
                    // only while the holder is still bound to this holding.
                    BcRedemptionBean Bean = (BcRedemptionBean) object;
                    int state = Bean.getState();
                    if (state == 200 && holder.yesterday_income.getTag() == retListBean) {
                        // 昨日收益
                        holder.yesterday_income.setText(Bean.getResult().getProfitDesc());
                    }
                }

            });

            // The income text is read at tap time, so a tap before the response arrives passes "".
            // getAdapterPosition is also read at tap time and reflects later list changes.
            holder.my_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemClickListener != null) {
                        onitemClickListener.itemClick(holder.getAdapterPosition(), holder.yesterday_income.getText().toString());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return alreadyList.size();
    }

    /**
     * Row views are looked up once in initView and reused on every bind.
     */
    public class MyPropertyHolder extends RecyclerView.ViewHolder {
        private TextView bankname;
        private TextView property_bank_belong;
        private TextView all_property;
        private TextView yesterday_income;
        private LinearLayout my_item;

        public MyPropertyHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            bankname = itemView.findViewById(R.id.property_bankname);
            property_bank_belong = itemView.findViewById(R.id.property_bank_belong);
            all_property = itemView.findViewById(R.id.all_property);
            yesterday_income = itemView.findViewById(R.id.yesterday_income);
            my_item = itemView.findViewById(R.id.my_property_item);
        }
    }

    /**
     * Receives the tapped row's adapter position and its displayed yesterday-income text.
     */
    public interface OnitemClickListener {
        void itemClick(int adapterPosition, String yesterdayInterest);
    }

    /**
     * Stays null until setItemClickListener is called; while null, row taps are ignored.
     */
    private OnitemClickListener onitemClickListener;

    public void setItemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }
}
