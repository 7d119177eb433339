/*
 * Shows one row per purchased product from a list of AlreadyBuyBean.ResultBean. Each row formats
 * the stored integer amount as a two-decimal figure, and each bind starts an order query that
 * fills in the interest value when the reply comes. A reply updates its row only if the row's view
 * still carries the same order id as a tag, because holders are recycled while requests are in
 * flight. Row clicks are passed by position to the listener set through setItemClickListener.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bean.AlreadyBuyBean;
import com.zenratix.kankanlife.piggybank.bean.QueryBuyOrSellBean;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;

import java.util.ArrayList;

import retrofit2.Call;

public class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.MyPropertyHolder> {
    private final Context context;
    /**
     * Kept by reference, not copied, so getItemCount reads the caller's current list size each
     * time.
     */
    private ArrayList<AlreadyBuyBean.ResultBean> alreadyList;
    /**
     * Starts empty; each parsed order-query reply is appended in arrival order, which need not
     * match row order.
     */
    private ArrayList<QueryBuyOrSellBean> mProduct = new ArrayList<>();
    private OnitemClickListener onitemClickListener;
    BankInterface mBankInterface;
    public PropertyAdapter(Context context, ArrayList<AlreadyBuyBean.ResultBean> alreadyList,BankInterface bankInterface) {
        this.context = context;
        this.alreadyList = alreadyList;
        this.mBankInterface=bankInterface;
    }

    @Override
    public MyPropertyHolder onCreateViewHolder(ViewGroup parent ,int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.propertyitem,parent,false);
        return new MyPropertyHolder(view);
    }

    /**
     * Sets the row text, then sends a new asynchronous orderQuery on every bind, so a row that
     * scrolls back into view queries again.
     */
    @Override
    public void onBindViewHolder(final MyPropertyHolder holder, final int position){

        // Rows are filled only while alreadyList is non-empty; otherwise the holder keeps its
        // inflated layout.
        if (alreadyList.size() > 0) {
            AlreadyBuyBean.ResultBean resultBean = alreadyList.get(position);
            holder.bankname.setText("乌当农商银行");
            holder.property_bank_belong.setText(ProductListUtil.getProductName(resultBean.getProduct()));
            int account = resultBean.getAccount();
            // account is in hundredths: 12345 gives 123 and 45, so value is "123.45"; 1205 gives
            // 12 and 5, and the 5 is padded to "12.05".
            int sroce = account / 100;
            int pointRight = account % 100;
            String value = sroce + "." + (pointRight < 10 ? "0" + pointRight : "" + pointRight);
            String newValue = ProductListUtil.dealValue(value);
            holder.all_property.setText("+ " + newValue);
            // Placeholder until the query reply arrives; if callListener is never reached, the
            // cell keeps showing 0.
            holder.yesterday_income.setText("0");
            //查询
            String accountNo = resultBean.getAccountNo() + "";
            String id = resultBean.getId() + "";
            // The tag records which order this holder currently shows, so the callback below can
            // tell whether the holder was rebound.
            holder.yesterday_income.setTag(id);

            // Queries by account number and order id; the CURR_INT field of the reply fills the
            // yesterday-income cell.
            Call<TestHe> call = mBankInterface.orderQuery(accountNo, id, "");
            RequestManager.requestPost(call, null, new CallBackListener() {
                @Override
                public void callListener(String result) {
                    QueryBuyOrSellBean bean = GsonUtil.parseJsonToBean(result, QueryBuyOrSellBean.class);
                    String curr_int = bean.getCURR_INT();
                    // A late reply for a holder that now shows a different order is dropped, so it
                    // cannot overwrite another row.
                    if (id.equals(holder.yesterday_income.getTag())) {
                        holder.yesterday_income.setText(ProductListUtil.dealValue(curr_int));
                    }
                    mProduct.add(bean);
                }
            });



            holder.my_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time; nothing happens until a listener
                    // has been set.
                    if (onitemClickListener != null) {
                        onitemClickListener.itemClick(position);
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
     * Looks up the row's views once, at creation, so binding only sets text, tags and listeners.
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
            my_item=itemView.findViewById(R.id.my_property_item);
        }
    }

    public void setItemClickListener(OnitemClickListener listener) {
        onitemClickListener = listener;
    }

    public interface OnitemClickListener {
        void itemClick(int position);
    }

}
