/*
 * Bottom dialog that lets the user pick one of two invoice types and passes the choice to a
 * callback. abstractSetContentView supplies the layout, and initView sizes the window. ButterKnife
 * routes all three buttons to onClick. The two choice buttons call oilInvoice with a label and a
 * numeric key and then close the dialog; cancel only closes it. The callback may be null, or set
 * later through setOnClick.
 */
package com.zenratix.kankanlife.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;

public class OilInvoiceOpenDialog extends AbstractDialog {

    private Context mContext;
    private onClick mOnClick;

    public OilInvoiceOpenDialog(Context context, onClick onClick) {
        super(context,R.style.dialog_orders);
        this.mContext = context;
        this.mOnClick = onClick;
    }


    @Override
    protected void initView() {
        // Passes bottom gravity, MATCH_PARENT width and WRAP_CONTENT height.
        initDialogView(mContext, Gravity.BOTTOM,false,0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_oil_invoice_open);
    }


    /**
     * The two choices map to keys: oil_people gives ("个人", 1) and oil_company gives ("企业", 0).
     * Each choice dismisses the dialog even when no callback is set, so the tap is not lost
     * silently.
     */
    @OnClick({R.id.oil_people, R.id.oil_company, R.id.oil_cancel})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.oil_people:  //个人
                if (mOnClick != null) {
                    mOnClick.oilInvoice("个人",1);
                }
                dismiss();
                break;
            case R.id.oil_company: //企业
                if (mOnClick != null) {
                    mOnClick.oilInvoice("企业",0);
                }
                dismiss();
                break;
            case R.id.oil_cancel:  //取消
                dismiss();
                break;
        }
    }

    public void setOnClick(onClick onClick) {
        this.mOnClick = onClick;
    }

    /**
     * Receives the label string and its key, which onClick passes as 1 or 0.
     */
    public interface onClick{
        void oilInvoice(String biil_type,int key);
    }


}
