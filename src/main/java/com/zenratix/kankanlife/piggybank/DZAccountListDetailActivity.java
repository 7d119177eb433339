package com.zenratix.kankanlife.piggybank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.bicai.BCEleAccountBean;
import com.zenratix.kankanlife.piggybank.dialog.BC_Support_Bank_Dialog;
import com.zenratix.kankanlife.piggybank.dialog.Bottom_Support_Bank_Dialog;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.wallet.BankInfoBean;

/**
 * Details of an electronic account: the bound card, the full account number, the supported banks
 * and the hotline. An open-bank account ("accountdetail", "card_phone", "size") can also change
 * its bound card and reserved phone; a BICAI account ("bicai", "bc_bean") is managed by its bank.
 */
public class DZAccountListDetailActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.change_bank)
    TextView mChangeBank;
    @BindView(R.id.change_phone)
    TextView mChangePhone;
    @BindView(R.id.support_bank_text)
    TextView mSupportBankText;
    @BindView(R.id.kefu_phone)
    TextView mKefuPhone;
    @BindView(R.id.acc_tro)
    RelativeLayout mAccTro;
    @BindView(R.id.line_05)
    ImageView mLine05;
    @BindView(R.id.re_05)
    RelativeLayout mRe05;
    @BindView(R.id.line_06)
    ImageView mLine06;

    /**
     * Set once in onCreate; it decides which support-bank dialog opens.
     */
    private boolean isBicai;
    private BCEleAccountBean.ResultBean mBcBean;
    private AccountDetailBean mAccountdetail;
    private AccountDetailBean.SUBPACKSBean mSubpacksBean;
    /**
     * mHotLine keeps this default unless a BICAI bean lists at least one hotline; the open-bank
     * path always shows it.
     */
    private String mAccountNumber, mHotLine = "400-000-0000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_account_list_detail);
        ButterKnife.bind(this);
        mTitlebarName.setText("账户详情");
        Intent intent = getIntent();
        // Calling equals on the constant means a missing "bicai" extra, read as null, selects the
        // open-bank path instead of throwing.
        isBicai = SmsEnumAction.BICAIBANK_PRODUCT.equals(intent.getSerializableExtra("bicai"));
        if (isBicai) {
            mBcBean = (BCEleAccountBean.ResultBean) intent.getSerializableExtra("bc_bean");
            mAccountNumber = mBcBean.getBankElecAccountNum();
            // Only the first card of the list is shown.
            BCEleAccountBean.ResultBean.CardListBean card = mBcBean.getCardList().get(0);
            mSupportBankText.setText(card.getBankName() + "(尾号" + card.getLastFourCardNo() + ")");
            // Both checks are needed: the hotline list may be missing or empty, and either case
            // keeps the default number.
            if (mBcBean.getCustServiceHotLine() != null && mBcBean.getCustServiceHotLine().size() > 0)
                mHotLine = mBcBean.getCustServiceHotLine().get(0);
            // Card and phone changes of a BICAI account are done with its bank.
            mRe05.setVisibility(View.GONE);
            mLine05.setVisibility(View.GONE);
            mLine06.setVisibility(View.GONE);
        } else {
            mAccountdetail = (AccountDetailBean) intent.getSerializableExtra("accountdetail");
            mSubpacksBean = (AccountDetailBean.SUBPACKSBean) intent.getSerializableExtra("card_phone");
            // The full account number is kept for the check_full_card dialog.
            mAccountNumber = mSubpacksBean.getCARDNBR();
            String sigcard = mSubpacksBean.getSIGCARD();
            // The bank name comes from a BankInfoBean built on the card number, and the tail is
            // its last four characters, e.g. "6222021234567890" shows "(尾号7890)".
            mSupportBankText.setText(new BankInfoBean(sigcard).getBankName() + "(尾号" + sigcard.substring(sigcard.length() - 4) + ")");
        }
        mKefuPhone.setText(mHotLine);
    }

    @OnClick({R.id.about_return, R.id.change_bank, R.id.change_phone, R.id.kefu_phone, R.id.acc_tro,
            R.id.check_full_card, R.id.about_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.change_bank:
                // The bound card receives the redemptions, so it stays while products are held.
                if (getIntent().getIntExtra("size", 0) > 0) {
                    OtherTools.showDialog(this, "您还有未赎回的产品,暂不能更换绑定的银行卡", "确定");
                    return;
                }
                // The change screen gets the same beans this screen received, so it starts from
                // the same account and card.
                Intent bank = new Intent(this, ModifyBindCardActivity.class);
                bank.putExtra("accountdetail", mAccountdetail);
                bank.putExtra("card_phone", mSubpacksBean);
                startActivity(bank);
                break;
            case R.id.change_phone:
                Intent phone = new Intent(this, ModifyPhoneActivity.class);
                phone.putExtra("accountdetail", mAccountdetail);
                startActivity(phone);
                break;
            case R.id.kefu_phone:
                // Dials whichever hotline was settled in onCreate, the bean's first entry or the
                // default.
                OtherActivityUtil.openTelphone(this, mHotLine);
                break;
            case R.id.acc_tro:
                OtherTools.showDialog(this, "电子账户是银行为您开立的II类账户,资金只能在本人名下的绑定银行卡与电子账户之间转入转出,安全有保障。", "知道了");
                break;
            case R.id.check_full_card:
                // The full number appears only on request, in a dialog.
                OtherTools.showDialog(this, "电子账户账号:\n" + mAccountNumber, "确定");
                break;
            case R.id.about_bank:
                if (isBicai) {
                    // The BICAI dialog needs the account's organisation id and the stored user
                    // info; the open-bank dialog needs neither.
                    new BC_Support_Bank_Dialog(this, mBcBean.getOrgId(), SPUtil.getUserInfo(this)).show();
                } else {
                    new Bottom_Support_Bank_Dialog(this).show();
                }
                break;
        }
    }
}
