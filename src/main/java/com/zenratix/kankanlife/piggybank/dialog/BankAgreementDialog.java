/*
 * Bottom sheet offering four agreement links for a deposit product. Tapping one opens an in-app
 * web page, with the holder's name, ID number or product name added as query parameters. initView
 * rebuilds the first link's label from the product name, which ProductListUtil looks up from the
 * product value passed in. The matching ViewBinding class fills the TextView fields and routes all
 * four clicks to onViewClicked.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherUtils;

public class BankAgreementDialog extends AbstractDialog {
    @BindView(R.id.agreement_01)
    TextView mAgreement01;
    @BindView(R.id.agreement_02)
    TextView mAgreement02;
    @BindView(R.id.agreement_03)
    TextView mAgreement03;
    @BindView(R.id.agreement_04)
    TextView mAgreement04;

    private Context mContext;
    private String name;
    private String idCard;
    private String product;

    /**
     * name, idCard and product are kept as given and are read only when labels and links are
     * built.
     */
    public BankAgreementDialog(Context context, String name, String idCard, String product) {
        super(context, R.style.dialog_orders);
        mContext=context;
        this.name = name;
        this.idCard= idCard;
        this.product=product;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.BOTTOM,false,0f,0f,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must run after binding, because mAgreement01 is assigned by the view binding; the
        // product name is set inside fixed surrounding text.
        mAgreement01.setText("《贵州乌当农商银行“"+ProductListUtil.getProductName(product)+"”存款产品协议书》");
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.bank_agreement_dialog);
    }

    @OnClick({R.id.agreement_01, R.id.agreement_02, R.id.agreement_03, R.id.agreement_04})
    public void onViewClicked(View view) {
        // Ids other than the four agreement views match no case and do nothing.
        switch (view.getId()) {
            case R.id.agreement_01:
                // The query carries the product name and the holder's name.
                OtherActivityUtil.toNormalWebview(mContext, "存款产品协议",
                        "http://nginx.example/agreement/ckxy.html?cp=" + ProductListUtil.getProductName(product) + "&jf=" + name);
                break;
            case R.id.agreement_02:
                OtherActivityUtil.toNormalWebview(mContext, "电子账户协议",
                        "http://nginx.example/agreement/dzzh.html?jf=" + name);
                break;
            case R.id.agreement_03:
                // This link also sends the ID number and, as time, the value from
                // OtherUtils.getTodayDateYear.
                OtherActivityUtil.toNormalWebview(mContext, "账户委托扣款授权书",
                        "http://nginx.example/agreement/zhkk.html?name=" + name
                                + "&idcard=" + idCard +"&time="+ OtherUtils.getTodayDateYear());
                break;
            case R.id.agreement_04:
                // The fourth agreement page takes no parameters.
                OtherActivityUtil.toNormalWebview(mContext, "平台服务协议",
                        "http://nginx.example/agreement/kkshbank.html");
                break;

        }
    }
}
