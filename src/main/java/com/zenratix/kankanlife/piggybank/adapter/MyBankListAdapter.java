/*
 * Shows one bank entry per list element, and every bind reads the first element as the account. A
 * bind chains two requests: queryAccount fills the available balance, then an order query sums the
 * order amounts. The sum is shown as a decimal and added to the balance, and that combined total
 * goes to PigBankEvent. An empty list shows the open-account label and clears that total. The
 * order list from the last successful reply is kept in a field and handed to the click listener.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.bean.AlreadyBuyBean;
import com.zenratix.kankanlife.piggybank.bean.QueryAccountBean;
import com.zenratix.kankanlife.piggybank.util.PigBankEvent;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.ArrayList;
import java.util.List;

public class MyBankListAdapter extends RecyclerView.Adapter<MyBankListAdapter.MyPropertyHolder>{
    private final Context context;
    private BankInterface mBankInterface;
    private OnitemClickListener onitemClickListener;
    /**
     * Elements are cast to AccountDetailBean.SUBPACKSBean when bound, so other types throw
     * ClassCastException.
     */
    private ArrayList<Object> mList;
    private User mUser;
    /**
     * Written by the order callback and read by the click handler. It is null until a reply with
     * state 200 arrives.
     */
    private List<AlreadyBuyBean.ResultBean> mBuyBeanResult;

    public MyBankListAdapter(Context mContext, BankInterface bankInterface, ArrayList<Object> mArraylist,  User user){
        mBankInterface = bankInterface;
        mUser = user;
        context = mContext;
        mList = mArraylist;
    }

    @NonNull
    @Override
    public MyPropertyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_bank_list_item_view, parent, false);
        return new MyPropertyHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyBankListAdapter.MyPropertyHolder holder, final int position) {
       if(mList!=null&&mList.size()>0){
           holder.ListBankLook.setText("查看资产");
           // Always the first element, whatever the position being bound.
           AccountDetailBean.SUBPACKSBean subpacksBean = (AccountDetailBean.SUBPACKSBean)mList.get(0);
           String CARDNBR = subpacksBean.getCARDNBR();
           RequestManager.requestPost(mBankInterface.queryAccount(CARDNBR, ""), null, new CallBackListener() {
               @SuppressLint("SetTextI18n")
               @Override
               public void callListener(String responseInfo) {
                   QueryAccountBean queryAccountBean = GsonUtil.parseJsonToBean(responseInfo, QueryAccountBean.class);
                   String avail_bal = queryAccountBean.getAVAIL_BAL();
                   holder.ListBankAllMoney.setText(ProductListUtil.dealValue(avail_bal));

                   // When OtherTools.getVersionCode reports more than 120, orders are queried by
                   // the account's phone; otherwise they are queried by the user's id parsed as an
                   // Integer.
                   OkhttpPost<AlreadyBuyBean> mPostBuyBean =
                  OtherTools.getVersionCode(context)>120 ?
                           new OkhttpPost<>(mBankInterface.accountOrders(subpacksBean.getMO_PHONE(), ""))
                           :new OkhttpPost<>(mBankInterface.accountOldOrders(Integer.valueOf(mUser.getId()), ""));
                   mPostBuyBean.postRequest(new OkhttpPost.successResponse<AlreadyBuyBean>() {
                       @SuppressLint("SetTextI18n")
                       @Override
                       public void success(AlreadyBuyBean respBody) {
                           // Other states change nothing, so the order total text and PigBankEvent
                           // keep their previous values.
                           if(respBody.getState()==200){
                               mBuyBeanResult = respBody.getResult();
                               // Order amounts are summed into an int and stay 0 when there are no
                               // orders.
                               int all =0;
                               if (mBuyBeanResult !=null&&
                                       mBuyBeanResult.size()>0){
                                   for (int index = 0; index < mBuyBeanResult.size(); index++) {
                                       all+=mBuyBeanResult.get(index).getAccount();
                                   }
                                   String allMoney = all+"";
                                   // E.g. a sum of 5 becomes "005" and then "0.05".
                                   while (allMoney.length() < 3) {
                                       allMoney = "0" + allMoney;
                                   }
                                   // Puts a point before the last two digits, e.g. 12345 becomes
                                   // "123.45". The sum is padded to at least three digits for this split.
                                   holder.ListbankAllBuy.setText(
                                           allMoney.substring(0,allMoney.length()-2)+"."+
                                                   allMoney.substring(allMoney.length()-2,allMoney.length()));
                               }else {
                                   // A null or empty order list shows a zero amount through
                                   // dealValue.
                                   holder.ListbankAllBuy
                                           .setText(ProductListUtil.dealValue(0+""));
                               }

                              // order amounts are in cents
                              String wudang =  Double.parseDouble(avail_bal)+(all/100.0)+"";

                               PigBankEvent.setWuDangMoney(wudang);
                           }
                       }
                   },false);


               }
           });


       }else {
           holder.ListBankLook.setText("立即开户");
           // Clears the shared total so a previously stored value does not remain.
           PigBankEvent.setWuDangMoney(null);
       }
        // The icon is set in both branches.
        holder.ListBankIcon.setBackgroundResource(R.drawable.bank_wudang);
        holder.list_bank_view_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onitemClickListener!=null){
                    // Only the first row reports clicks. It passes the balance text currently
                    // shown, null, and the stored order list.
                    if(position == 0){
                        onitemClickListener.itemClick(position,holder.ListBankAllMoney.getText().toString(),null,mBuyBeanResult);
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setItemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    public interface OnitemClickListener{
        /**
         * number carries the displayed balance text. money is null from this adapter, and object
         * is the order list.
         */
        void itemClick(int position, String number, Object money, Object object);
    }

    public class MyPropertyHolder extends RecyclerView.ViewHolder {
        RelativeLayout list_bank_view_re;
        ImageView ListBankIcon;
        TextView ListBankName;
        TextView ListBankNameBelong;
        TextView ListBankLook;
        TextView ListBankAllMoney;
        TextView ListbankAllBuy;
         public MyPropertyHolder(@NonNull View itemView) {
             super(itemView);
             list_bank_view_re = itemView.findViewById(R.id.list_bank_view_re);
             ListBankIcon= itemView.findViewById(R.id.list_bank_icon);
             ListBankName = itemView.findViewById(R.id.list_bank_name);
             ListBankNameBelong = itemView.findViewById(R.id.list_bank_name_belong);
             ListBankLook = itemView.findViewById(R.id.list_bank_look);
             ListBankAllMoney = itemView.findViewById(R.id.list_bank_all_money);
             ListbankAllBuy = itemView.findViewById(R.id.list_bank_all_buy);
         }
     }

}
