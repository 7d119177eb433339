/*
 * Shows a bottom sheet of supported banks built from static fields in ProductListUtil and
 * PigConfig, and reports the tapped bank's name through a setBankName callback. When built with
 * the one-argument constructor it has no callback, so taps leave it open and it serves only as a
 * list to read.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.piggybank.PigConfig;
import com.zenratix.kankanlife.piggybank.adapter.SupportBankListAdpter;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;

public class Bottom_Support_Bank_Dialog extends AbstractDialog {
    @BindView(R.id.support_bank_recl)
    RecyclerView mSupportBankRecl;
    private Context context;
    private setBankName mSetBankName;

    public Bottom_Support_Bank_Dialog(Context context) {
        super(context, R.style.dialog_orders);
        this.context = context;
    }

    public Bottom_Support_Bank_Dialog(Context context, setBankName mSetBankName) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.mSetBankName = mSetBankName;
    }


    @Override
    protected void initView() {

        initDialogView(context, Gravity.BOTTOM, true, 1f, 0.75f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mSupportBankRecl.setLayoutManager(new LinearLayoutManager(context));

        // The adapter reads shared static fields rather than data passed to this dialog, so
        // whatever those fields hold when initView runs is what the sheet shows.
        SupportBankListAdpter adpter = new SupportBankListAdpter(context, ProductListUtil.support_bank_list, ProductListUtil.support_bank_min, ProductListUtil.support_bank_max, PigConfig.support_bank_logo);

        mSupportBankRecl.setAdapter(adpter);

        adpter.setItemClickListener(new SupportBankListAdpter.OnitemClickListener() {
            @Override
            public void itemClick(String bankname) {
                // The name reaches the callback before dismiss, and nothing happens when no
                // callback was given.
                if (mSetBankName != null) {
                    mSetBankName.bankName(bankname);
                    dismiss();
                }
            }
        });


    }


    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.bottom_support_bank_dialog);
    }

    public interface setBankName {
        public void bankName(String bankname);
    }
}
