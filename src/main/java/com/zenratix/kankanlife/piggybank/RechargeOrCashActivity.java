/*
 * Lets the user enter an amount to move into or out of an account, then hands the request to an
 * SMS confirmation screen. onCreate reads the "mask" extra, which selects the data source and the
 * labels. The BICAIBANK masks take card data from a BCEleAccountBean.ResultBean, and any other
 * mask takes it from an AccountDetailBean. A TextWatcher keeps the submit button enabled only
 * while the amount field has text. onViewClicked checks the amount against the balance and the
 * card limits. BICAIBANK modes then ask the server whether the operation is available before
 * opening BCSmsActivity, while the other masks open SmsPiggyActivity directly with card fields
 * cached in onCreate.
 */
package com.zenratix.kankanlife.piggybank;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.BiCaiInterface;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.bicai.BCCheckOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCEleAccountBean;
import com.zenratix.kankanlife.piggybank.bicai.BCSmsActivity;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.wallet.BankInfoBean;

import java.util.HashMap;
import java.util.List;

public class RechargeOrCashActivity extends BaseActivity {
    @BindView(R.id.delete_all_money)
    ImageView mDeleteAllMoney;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.cash_jine_number)
    TextView mCashJineNumber;
    @BindView(R.id.increase_money)
    EditText mIncreaseMoney;
    @BindView(R.id.cash_style_text)
    TextView mCashStyleText;
    @BindView(R.id.all_cash_money)
    TextView mAllCashMoney;
    @BindView(R.id.bind_bank_logo)
    ImageView mBindBankLogo;
    @BindView(R.id.bank_all_text)
    TextView mBankAllText;
    @BindView(R.id.bank_first_text)
    TextView mBankFirstText;
    @BindView(R.id.in_cash_bank_detail)
    TextView mInCashBankDetail;
    @BindView(R.id.in_cash_bank_name)
    TextView mInCashBankName;
    @BindView(R.id.text_cardno)
    TextView mTextCardno;
    @BindView(R.id.cash_bank_text)
    TextView mCashBankText;
    @BindView(R.id.change_new_bank)
    TextView mChangeNewBank;
    @BindView(R.id.cash_tip_text)
    TextView mCashTipText;
    @BindView(R.id.cash_money_button)
    Button mCashMoneyButton;
    /**
     * The mode chosen by the caller. It is compared with equals throughout, so the "mask" extra
     * must be present or onCreate throws.
     */
    private SmsEnumAction mMask;
    private Intent mIntent;
    /**
     * The balance as the caller passed it in "yve". It is kept as a string and parsed only when a
     * withdrawal is checked.
     */
    private String mAvail_bal;
    private AccountDetailBean mAccountdetail;
    /**
     * mCardNo through mName are filled only by the AccountDetailBean branch of onCreate and
     * forwarded to SmsPiggyActivity. They stay null in BICAIBANK modes.
     */
    private String mCardNo;
    private String mBankphone;
    private String mBanknumber;
    private String mIdNo;
    private String mName;
    /**
     * Set only in BICAIBANK modes. It supplies the labels, the limits, the hotline and the orgId
     * for the availability check.
     */
    private BCEleAccountBean.ResultBean mBcBean;
    private BiCaiInterface mBiCaiInterface;
    private User mUser;
    private MyProgressDialog mDialog;
    /**
     * The caller's "from" extra, or 0 if it is missing. It is passed unchanged to whichever SMS
     * screen comes next.
     */
    private int mFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_or_cash);
        // Must follow setContentView so the @BindView fields and the @OnClick handler find their
        // views.
        ButterKnife.bind(this);
        mIntent = getIntent();
        mMask = (SmsEnumAction) mIntent.getSerializableExtra("mask");
        mAvail_bal = mIntent.getStringExtra("yve");
        mCashJineNumber.setText(ProductListUtil.dealValue(mAvail_bal) + "元");
        mFrom = mIntent.getIntExtra("from", 0);
        if (mMask.equals(SmsEnumAction.BICAIBANK_Withdrawal) || mMask.equals(SmsEnumAction.BICAIBANK_Recharge)) {
            // The request client and user are kept for the availability check in onViewClicked,
            // and the dialog is shown during that request.
            mBiCaiInterface = RequestManager.creatBC();
            mUser = SPUtil.getUserInfo(this);

            mDialog = new MyProgressDialog(this, "请稍候...");
            mBcBean = (BCEleAccountBean.ResultBean) mIntent.getSerializableExtra("bc_bean");
            String orgName = mBcBean.getOrgName();
            mBankAllText.setText(orgName);
            // The first character of the org name fills the badge text, so an empty name makes
            // substring throw.
            mBankFirstText.setText(orgName.substring(0, 1));
            String bankElecAccountNum = mBcBean.getBankElecAccountNum();
            // Only the last four characters of the account number are shown: "6222000012345678"
            // becomes "**** 5678". The number needs at least four characters.
            mTextCardno.setText("**** " + bankElecAccountNum.substring(bankElecAccountNum.length() - 4, bankElecAccountNum.length()));
            List<BCEleAccountBean.ResultBean.CardListBean> cardList = mBcBean.getCardList();
            // The first card in the list is displayed here and is used again for the recharge
            // limit in onViewClicked, so the list must not be empty.
            BCEleAccountBean.ResultBean.CardListBean cardListBean = cardList.get(0);
            Glide.with(this).load(cardListBean.getBankLogoUrl()).into(mBindBankLogo);
            mInCashBankName.setText(cardListBean.getBankName());
            BCEleAccountBean.ResultBean.CardListBean.BankCardQuotaDescDtoBean bankCardQuotaDescDto = cardListBean.getBankCardQuotaDescDto();
            String singleDedctDesc = bankCardQuotaDescDto.getSingleDedctDesc();
            String dayDedctDesc = bankCardQuotaDescDto.getDayDedctDesc();
            String s = "";
            // If either limit text is non-empty, both are joined with two spaces and a null one
            // counts as empty, so single "5000" with day null gives "5000  ". The fallback text is
            // used only when both are null or empty.
            if ((singleDedctDesc != null && !singleDedctDesc.equals(""))
                    || (dayDedctDesc != null && !dayDedctDesc.equals(""))) {
                s = (singleDedctDesc != null ? singleDedctDesc : "") + "  " + (dayDedctDesc != null ? dayDedctDesc : "");
            } else {
                s = "无限额";
            }
            mInCashBankDetail.setText(s);
        } else {
            mAccountdetail = (AccountDetailBean) mIntent.getSerializableExtra("accountdetail");
            List<AccountDetailBean.SUBPACKSBean> subpacks = mAccountdetail.getSUBPACKS();
            // Every sub-account whose CD_STAT is null or empty is applied in turn, so the last
            // such entry wins. If none qualifies, the card fields stay null and the card views
            // keep their layout defaults.
            for (int i = 0; i < subpacks.size(); i++) {
                AccountDetailBean.SUBPACKSBean bean = subpacks.get(i);
                String cd_stat = bean.getCD_STAT();
                if (cd_stat == null || cd_stat.equals("")) {
                    mCardNo = bean.getCARDNBR();
                    mTextCardno.setText("**** " + mCardNo.substring(mCardNo.length() - 4, mCardNo.length()));
                    mBankphone = bean.getMO_PHONE();
                    mBanknumber = bean.getSIGCARD();
                    BankInfoBean bankInfoBean = new BankInfoBean(mBanknumber);
                    // The bank name resolves to one index into three parallel tables: the logo,
                    // the single limit and the daily limit.
                    int bankPosition = ProductListUtil.getBankPosition(bankInfoBean.getBankName());
                    mBindBankLogo.setBackgroundResource(PigConfig.support_bank_logo[bankPosition]);
                    mInCashBankDetail.setText("单笔扣款限额" + ProductListUtil.support_bank_min[bankPosition]
                            + ",每日扣款限额" + ProductListUtil.support_bank_max[bankPosition]);
                    mInCashBankName.setText(bankInfoBean.getBankName() + "("
                            + mBanknumber.substring(mBanknumber.length() - 4, mBanknumber.length())
                            + ")");
                    mName = mAccountdetail.getNAME();
                    mIdNo = mAccountdetail.getCUSTID();
                }
            }
        }
        // Recharge modes hide the full-balance link, the tip and the change-card link. For
        // BICAIBANK, the hint shows the account's chargeMinLimitAmt.
        if (mMask.equals(SmsEnumAction.OpenBankD_Recharge) || mMask.equals(SmsEnumAction.BICAIBANK_Recharge)) {
            if (mMask.equals(SmsEnumAction.OpenBankD_Recharge)) {
                ProductListUtil.setEditText(mIncreaseMoney, "充值金额1元起");
            } else {
                String chargeMinLimitAmt = mBcBean.getChargeMinLimitAmt();
                ProductListUtil.setEditText(mIncreaseMoney, "充值金额" + chargeMinLimitAmt + "元起");
            }
            mTitlebarName.setText("充值");
            mCashStyleText.setText("充值金额");
            mAllCashMoney.setVisibility(View.GONE);
            mCashTipText.setVisibility(View.GONE);
            mCashBankText.setText("付款方式");
            mChangeNewBank.setVisibility(View.GONE);
            mCashMoneyButton.setText("充值");
        } else if (mMask.equals(SmsEnumAction.OpenBankD_Withdraw) || mMask.equals(SmsEnumAction.BICAIBANK_Withdrawal)) {
            if (mMask.equals(SmsEnumAction.OpenBankD_Withdraw)) {
                ProductListUtil.setEditText(mIncreaseMoney, "请输入提现金额");
            } else {
                String withdrawMinLimitAmt = mBcBean.getWithdrawMinLimitAmt();
                String withdrawMaxLimitAmt = mBcBean.getWithdrawMaxLimitAmt();
                ProductListUtil.setEditText(14, mIncreaseMoney, "提现最小" + withdrawMinLimitAmt + "元,最大" + withdrawMaxLimitAmt + "元");
            }
            mTitlebarName.setText("提现");
            mCashStyleText.setText("提现金额");
            mAllCashMoney.setVisibility(View.VISIBLE);
            mCashTipText.setVisibility(View.VISIBLE);
            mCashBankText.setText("收款银行卡");
            mChangeNewBank.setVisibility(View.GONE);
            mCashMoneyButton.setText("提现");
        }
        // This runs on every edit, including setText from the clear and full-balance buttons, so
        // those also update the submit button.
        mIncreaseMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear icon and disables the submit button. Any other text,
                // even a lone dot, enables it, and validation is left to the submit click.
                if(s.toString().equals("")){
                    mDeleteAllMoney.setVisibility(View.GONE);
                    mCashMoneyButton.setEnabled(false);
                    mCashMoneyButton.setBackgroundResource(R.drawable.btn_noclick_mainactivity);
                }else{
                    mDeleteAllMoney.setVisibility(View.VISIBLE);
                    mCashMoneyButton.setEnabled(true);
                    mCashMoneyButton.setBackgroundResource(R.drawable.btn_click);
                }
            }
        });
    }

    /**
     * ButterKnife.bind in onCreate registers this handler for all six ids, and the clicked view's
     * id picks the action.
     */
    @OnClick({R.id.about_return, R.id.click_kefu_phone, R.id.all_cash_money, R.id.change_new_bank, R.id.cash_money_button, R.id.delete_all_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.delete_all_money:
                // Clearing the field fires the TextWatcher, which then disables the submit button.
                mIncreaseMoney.setText("");
                break;
            case R.id.click_kefu_phone:
                if (mMask.equals(SmsEnumAction.BICAIBANK_Withdrawal) || mMask.equals(SmsEnumAction.BICAIBANK_Recharge)) {
                    // Dials the first hotline listed on the account, so that list must hold at
                    // least one entry.
                    OtherActivityUtil.openTelphone(this, mBcBean.getCustServiceHotLine().get(0));
                } else {
                    OtherActivityUtil.openTelphone(this, "400-000-0000");
                }
                break;
            case R.id.all_cash_money:
                // Only null or the exact strings "0" and "0.00" count as no balance here. Any
                // other value is copied unchanged into the amount field.
                if (mAvail_bal == null || mAvail_bal.equals("0") || mAvail_bal.equals("0.00")) {
                    OtherTools.showDialog(this, "电子账户余额不足", "确定");
                    return;
                }
                mIncreaseMoney.setText(mAvail_bal);
                break;
            case R.id.change_new_bank:
                OtherTools.shortToast("功能开放中...");
                break;
            case R.id.cash_money_button:
                // The text is not trimmed. It goes straight to parseDouble, and text that is not a
                // number is rejected with a dialog.
                String trim = mIncreaseMoney.getText().toString();
                // This check still runs on submit even though the TextWatcher normally disables
                // the button while the field is empty.
                if (trim.equals("")) {
                    OtherTools.showDialog(this, "请输入金额", "确定");
                    return;
                }
                double doubleMoney;
                try {
                    doubleMoney = Double.parseDouble(trim);
                } catch (NumberFormatException e) {
                    OtherTools.showDialog(this, "请输入正确的金额", "确定");
                    return;
                }
                // Inputs such as "0" or "0.00" parse to 0.0 and are rejected here.
                if (doubleMoney == 0) {
                    OtherTools.showDialog(this, "金额不能为零", "确定");
                    return;
                }
                // A withdrawal may not exceed the parsed balance. With a balance of "100.50",
                // entering 200 is rejected and 100.5 passes.
                if (mMask.equals(SmsEnumAction.OpenBankD_Withdraw) || mMask.equals(SmsEnumAction.BICAIBANK_Withdrawal)) {
                    if (mAvail_bal == null || mAvail_bal.equals("0") || mAvail_bal.equals("0.00") || doubleMoney > Double.parseDouble(mAvail_bal)) {
                        OtherTools.showDialog(this, "电子账户余额不足", "确定");
                        return;
                    }
                }
                if (mMask.equals(SmsEnumAction.OpenBankD_Recharge)) {
                    BankInfoBean bankInfoBean = new BankInfoBean(mBanknumber);
                    int bankPosition = ProductListUtil.getBankPosition(bankInfoBean.getBankName());
                    // The table entry has its 万元 suffix stripped and is scaled by 10000, so "5万元"
                    // gives 50000.0. Any amount above that is refused.
                    double supportMax = Double.parseDouble(ProductListUtil.support_bank_min[bankPosition].replace("万元", "")) * 10000;
                    if (doubleMoney > supportMax) {
                        OtherTools.showDialog(this, "单次充值金额超过银行卡上限", "确定");
                        return;
                    }
                }
                if (mMask.equals(SmsEnumAction.BICAIBANK_Recharge)) {
                    List<BCEleAccountBean.ResultBean.CardListBean> cardList = mBcBean.getCardList();
                    BCEleAccountBean.ResultBean.CardListBean cardListBean = cardList.get(0);
                    BCEleAccountBean.ResultBean.CardListBean.BankCardQuotaDescDtoBean bankCardQuotaDescDto =  cardListBean.getBankCardQuotaDescDto();
                    // A BICAIBANK recharge is capped by the first card's singleDedct, parsed as a
                    // number. The limit text shown in onCreate plays no part in this check.
                    double singleDedct = Double.parseDouble(bankCardQuotaDescDto.getSingleDedct());
                    if(doubleMoney > singleDedct){
                        OtherTools.showDialog(this, "单次充值金额超过银行卡上限", "确定");
                        return;
                    }
                }
                // 在此处请求对应的验证
                // 充值（提现）是否可用  成功才往下走
                if (mMask.equals(SmsEnumAction.BICAIBANK_Recharge) || mMask.equals(SmsEnumAction.BICAIBANK_Withdrawal)) {
                    HashMap<String, Object> map = new HashMap<>();
                    // The stored phone number is decrypted before it is put in the body, and orgId
                    // comes from the account bean.
                    map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                    map.put("orgId", mBcBean.getOrgId());
                    // The mode picks the recharge check or the withdrawal check. Both get a body
                    // built from the same map, and mDialog is passed to the request helper.
                    RequestManager.requestBcPost(mMask.equals(SmsEnumAction.BICAIBANK_Recharge)
                            ? mBiCaiInterface.bcRechargeCheck(BCUtils.getBody(this, map))
                            : mBiCaiInterface.bcWithdrawalCheck(BCUtils.getBody(this, map)), mDialog, new BCCallBackListener() {
                        @Override
                        public void callListener(Object result) {
                            BCCheckOpenBean bean = (BCCheckOpenBean) result;
                            // Only code 200 moves on. The amount is sent as the double's string
                            // form, so an input of 50 becomes "50.0".
                            if (bean.getCode() == 200) {
                                Intent intent = new Intent(RechargeOrCashActivity.this, BCSmsActivity.class);
                                intent.putExtra("bc_money", "" + doubleMoney);
                                intent.putExtra("bc_sms", mMask);
                                intent.putExtra("bc_bean", mBcBean);
                                intent.putExtra("from",mFrom);
                                startActivity(intent);
                            } else {
                                // Any other code shows the server's message as a toast, and the
                                // user stays on this screen.
                                OtherTools.shortToast(bean.getMessage());
                            }
                        }
                    });
                    // Returns so that the path below does not also start SmsPiggyActivity.
                    // Navigation for BICAIBANK happens later, in the callback.
                    return;
                }
                // Every non-BICAIBANK mask reaches this point. It forwards the card fields cached
                // in onCreate, which are null if no sub-account matched there.
                Intent intent = new Intent(this, SmsPiggyActivity.class);
                intent.putExtra("money", "" + doubleMoney);
                intent.putExtra("mask", mMask);
                intent.putExtra("banknumber", mBanknumber);
                intent.putExtra("bankphone", mBankphone);
                intent.putExtra("idno", mIdNo);
                intent.putExtra("name", mName);
                intent.putExtra("cardno", mCardNo);
                intent.putExtra("from", mFrom);
                startActivity(intent);
                break;
        }
    }
}
