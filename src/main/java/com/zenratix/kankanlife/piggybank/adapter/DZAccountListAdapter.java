/*
 * Shows one RecyclerView row per card in the sub-account list. Each row masks the card number and
 * loads that card's available balance asynchronously. Every bind sends a queryAccount request
 * through RequestManager. The reply writes the formatted balance into the row only if the row is
 * still tagged with that card, and it records the raw balance per card. Three click targets per
 * row report the position, a control id and the cached balance to the one listener set through
 * setItemClickListener.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.bean.QueryAccountBean;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class DZAccountListAdapter extends RecyclerView.Adapter<DZAccountListAdapter.MyPropertyHolder>{
    private final Context context;
    private OnitemClickListener onitemClickListener;
    /**
     * Kept by reference from the constructor. Each element supplies the card number for the row at
     * the same position.
     */
    ArrayList<AccountDetailBean.SUBPACKSBean> mList;
    /**
     * Builds the queryAccount request that each bind sends.
     */
    private BankInterface mBankInterface;
    /**
     * Balances are appended in the order responses arrive, whichever row sent them. The click
     * handlers read balances from balanceByCard instead.
     */
    private ArrayList<String> yueList = new ArrayList<>();
    /** Latest available balance for each card number. */
    private final HashMap<String, String> balanceByCard = new HashMap<>();


    public DZAccountListAdapter(Context mContext, ArrayList<AccountDetailBean.SUBPACKSBean> mlist, BankInterface bankInterface){
        mBankInterface = bankInterface;

        context = mContext;
        mList = mlist;
    }

    @NonNull
    @Override
    public MyPropertyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dz_list_item_view, parent, false);
        return new MyPropertyHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyPropertyHolder holder, final int position) {
       // Binding is skipped when the list is empty, though getItemCount already returns 0 then.
       if(mList.size()>0){

           String CARDNBR = mList.get(position).getCARDNBR();
           // Keeps the first and last four characters, e.g. "6217001234567890" becomes "6217 ****
           // **** **** 7890". A card number shorter than four characters makes substring throw.
           holder.dz_text_03.setText(CARDNBR.substring(0,4)+" **** **** **** "+CARDNBR.substring(CARDNBR.length()-4,CARDNBR.length()));
           // A recycled holder may still show another card's balance, so the text is cleared. The
           // tag marks which card the view now belongs to.
           holder.dz_text_04.setText("");
           holder.dz_text_04.setTag(CARDNBR);
            // A new request goes out on every bind, including a rebind of the same row.
            RequestManager.requestPost(mBankInterface.queryAccount(CARDNBR, ""), null, new CallBackListener() {
               @Override
               public void callListener(String responseInfo) {
                   QueryAccountBean queryAccountBean = GsonUtil.parseJsonToBean(responseInfo, QueryAccountBean.class);
                   String avail_bal = queryAccountBean.getAVAIL_BAL();
                   // The holder may have been rebound to another card before this reply arrives.
                   // Without the tag check, a stale balance would overwrite the newer row.
                   if (CARDNBR.equals(holder.dz_text_04.getTag())) {
                       holder.dz_text_04.setText(ProductListUtil.dealValue(avail_bal));
                   }
                   yueList.add(avail_bal);
                   // A later reply for the same card overwrites the earlier entry.
                   balanceByCard.put(CARDNBR, avail_bal);
               }
           });

           // Each handler captures position and CARDNBR at bind time. The balance is looked up at
           // click time, so it is null until that card's reply arrives.
           holder.dz_buuton_01.setOnClickListener(new View.OnClickListener(){

               @Override
               public void onClick(View v) {
                   if(onitemClickListener!=null){
                       onitemClickListener.itemClick(position,1,balanceByCard.get(CARDNBR));
                   }
               }
           });

           holder.dz_buuton_02.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(onitemClickListener!=null){
                       onitemClickListener.itemClick(position,2,balanceByCard.get(CARDNBR));
                   }
               }
           });

           // The whole row reports id 3, apart from the two buttons above.
           holder.my_item.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(onitemClickListener!=null){
                       onitemClickListener.itemClick(position,3,balanceByCard.get(CARDNBR));
                   }
               }
           });
       }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setItemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    /**
     * id is 1, 2 or 3 for the control clicked; select is the balance string for the row's card, or
     * null if its reply has not arrived yet.
     */
    public interface OnitemClickListener{
        void itemClick(int position,int id,String select);
    }

     public class MyPropertyHolder extends RecyclerView.ViewHolder {
        private TextView dz_text_02;
        private TextView dz_text_03;
        private TextView dz_text_04;
        private Button dz_buuton_01;
        private Button dz_buuton_02;
        private RelativeLayout my_item;
        public MyPropertyHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * Views are looked up once per inflated row and reused on every rebind.
         */
        private void initView(@NonNull View itemView) {
            dz_text_02 = itemView.findViewById(R.id.dz_text_02);
            dz_text_03 = itemView.findViewById(R.id.dz_text_03);
            dz_text_04 = itemView.findViewById(R.id.dz_text_04);
            dz_buuton_01 = itemView.findViewById(R.id.dz_button_01);
            dz_buuton_02 = itemView.findViewById(R.id.dz_button_02);
            my_item = itemView.findViewById(R.id.dz_re_item);
        }
    }


}
