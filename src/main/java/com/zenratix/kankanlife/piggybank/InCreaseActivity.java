/*
 * Lets a user buy a savings product for a typed amount, in one of two modes chosen by the "mask"
 * extra. BICAIBANK_Buy takes the product from the "bc_detail" extra and loads the bound electronic
 * account by request. Any other mask takes account data from the "accountdetail" extra and queries
 * the balance by card number. refreshData fills the shared fields (card, balance, product rules)
 * on create and again on restart. The amount watcher, the welfare request and the click handler
 * read those fields. A purchase must pass agreement, amount, balance and product-rule checks
 * before an SMS screen opens, and a balance failure offers recharge through inCreaseMoney.
 */
package com.zenratix.kankanlife.piggybank;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.KKTipDialog;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.BiCaiInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.bean.BcWelfareBean;
import com.zenratix.kankanlife.piggybank.bean.QueryAccountBean;
import com.zenratix.kankanlife.piggybank.bicai.BCBankListDetailBean;
import com.zenratix.kankanlife.piggybank.bicai.BCCheckOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCEleAccountBean;
import com.zenratix.kankanlife.piggybank.bicai.BCSmsActivity;
import com.zenratix.kankanlife.piggybank.dialog.BankAgreementDialog;
import com.zenratix.kankanlife.piggybank.dialog.BcBankAgreementDialog;
import com.zenratix.kankanlife.piggybank.dialog.BcWelfareDialogShow;
import com.zenratix.kankanlife.piggybank.service_provides.bean.ActivityBusinessBean;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.AppUtil;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class InCreaseActivity extends BaseActivity {


    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.in_bank_icon)
    ImageView mInBankIcon;
    @BindView(R.id.in_bank_name)
    TextView mInBankName;
    @BindView(R.id.increase_fukuan_fangshi)
    TextView mIncreaseFukuanFangshi;
    @BindView(R.id.increase_bank_name)
    TextView mIncreaseBankName;
    @BindView(R.id.increase_bank_yve)
    TextView mIncreaseBankYve;
    @BindView(R.id.increase_bank_action)
    TextView mIncreaseBankAction;
    @BindView(R.id.increase_lilv)
    TextView mIncreaseLilv;
    @BindView(R.id.increase_money)
    EditText mIncreaseMoney;
    @BindView(R.id.delete_all_money)
    ImageView mDeleteAllMoney;
    @BindView(R.id.all_buy_money)
    TextView mAllBuyMoney;
    @BindView(R.id.bc_fuli_tip_money)
    TextView mBcFuliTipMoney;
    @BindView(R.id.text_01)
    TextView mText01;
    @BindView(R.id.fuli_intro)
    TextView mFuliIntro;
    @BindView(R.id.increase_button)
    Button mIncreaseButton;
    @BindView(R.id.buy_box)
    CheckBox mBuyBox;
    @BindView(R.id.buy_xieyi_text)
    TextView mBuyXieyiText;
    @BindView(R.id.fuli_re)
    RelativeLayout mFuliRe;
    /**
     * Set only when the mask is not BICAIBANK_Buy, and handed on unchanged to the recharge screen.
     */
    private AccountDetailBean mAccountdetail;  //传入的用户账户数据
    private Intent mIntent;
    /**
     * Balance as text, filled either by the electronic account response or by flashAccountMoney;
     * it stays null until one of them succeeds, and the buy button treats null, "0" and "0.00" as
     * no balance.
     */
    private String mAvail_bal;
    /**
     * Read from the "mask" extra in onCreate before refreshData, and every mode check compares it
     * with BICAIBANK_Buy, so it must be non-null.
     */
    private SmsEnumAction mMask;        //标志位
    /**
     * In BICAIBANK_Buy mode this is the electronic account number; otherwise it is the card of the
     * chosen sub-account.
     */
    private String mCardNo;             //银行卡号
    private String mName;               //用户名字
    private String mIdNo;               //用户身份证号
    /**
     * Like mBankphone, mName and mIdNo, set only outside BICAIBANK_Buy mode and forwarded to
     * SmsPiggyActivity.
     */
    private String mBanknumber;         //签约流水号
    private String mBankphone;


    /**
     * Created in onCreate and used only for the balance query in flashAccountMoney.
     */
    private BankInterface mBankInterface;   //银行接口

    /**
     * Flipped by the buy_box click; the buy button stops with a toast while it is false.
     */
    private boolean isChecked = false;                  //是否勾选协议
    private BCBankListDetailBean.DataBean mBicai_detail;    //获取传入的bean对象
    /**
     * Stays null outside BICAIBANK_Buy mode, which also keeps the welfare request from being sent.
     */
    private BiCaiInterface mBiCaiInterface;

    /**
     * Created only in BICAIBANK_Buy mode; it is shown before each request in that mode and passed
     * to requestBcPost with the call.
     */
    private MyProgressDialog mDialog;

    /**
     * Built in each BICAIBANK_Buy refresh and shown from the agreement text.
     */
    private BcBankAgreementDialog mBcBankAgreementDialog;

    /**
     * Filled by the bcEleAccount response and passed on to BCSmsActivity and the recharge screen.
     */
    private BCEleAccountBean.ResultBean mEleAccountBeanResult;      //该银行用户对应的绑卡信息

    /**
     * Null until the welfare request returns state 200; the amount watcher and the welfare clicks
     * check it first.
     */
    private BcWelfareBean.ResultBean mBcWelfareBeanResult;   //福利活动信息
    /**
     * Read once from SPUtil; its stored phone is decrypted with DES for each request body in
     * BICAIBANK_Buy mode, and its id is sent with the welfare request.
     */
    private User mUser;


    /**
     * The order of steps matters: mMask must be read before refreshData dereferences it, and
     * refreshData must run before the welfare check, because it is what sets mBiCaiInterface.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_crease);
        ButterKnife.bind(this);
        mBankInterface = RequestManager.creat();
        // Reports a "wallet_start_buy" event through GsManager each time the screen is created.
        GsManager.getInstance().onEvent("wallet_start_buy");
        mUser = SPUtil.getUserInfo(InCreaseActivity.this);
        mIntent = getIntent();
        mTitlebarName.setText("产品购买");
        mMask = (SmsEnumAction) mIntent.getSerializableExtra("mask");
        refreshData(mIntent);

//---------------------------以下是设置输入金额监听事件------------------------------------------------------
        mIncreaseMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The buy button and the clear icon follow whether the field is empty, so clearing
                // the field disables buying.
                String string = s.toString();
                if (string.equals("")) {
                    mIncreaseButton.setEnabled(false);
                    mIncreaseButton.setBackgroundResource(R.drawable.can_not_click);
                    mDeleteAllMoney.setVisibility(View.GONE);
                } else {
                    mIncreaseButton.setEnabled(true);
                    mIncreaseButton.setBackgroundResource(R.drawable.can_click);
                    mDeleteAllMoney.setVisibility(View.VISIBLE);
                }

                // Drops any decimal part, so "12.5" becomes "12". The setText call runs this
                // watcher again with the dotless text, and that second pass takes the normal path.
                if (string.contains(".")) {
                    int index = string.indexOf(".");
                    mIncreaseMoney.setText(string.substring(0, index));
                }
                // Reads the field again instead of using string, so the integer part is what gets
                // parsed after a truncation.
                String sMoney = mIncreaseMoney.getText().toString();
                try {
                    // Picks the welfare tip by tier: below 500 shows a fixed 100; 500–1999 uses
                    // criterion 0; 2000–4999 uses criterion 1; 5000 and up uses criterion 2. For
                    // example, 2500 uses index 1. Empty or non-numeric text, or a value beyond int
                    // range, throws. So does a criterion list shorter than the index. Each of
                    // these is caught below and leaves the tip text unchanged.
                    int money = Integer.parseInt(sMoney);
                    if (money < 500) {
                        if (mBcWelfareBeanResult != null) {
                            mBcFuliTipMoney.setText("  最高送" + 100 + "元");
                        }
                    } else if (500 <= money && money < 2000) {
                        if (mBcWelfareBeanResult != null) {
                            mBcFuliTipMoney.setText("  存满十五天送" + mBcWelfareBeanResult.getCriterion().get(0).getAWardInfo() + "元");
                        }
                    } else if (2000 <= money && money < 5000) {
                        if (mBcWelfareBeanResult != null) {
                            mBcFuliTipMoney.setText("  存满十五天送" + mBcWelfareBeanResult.getCriterion().get(1).getAWardInfo() + "元");
                        }
                    } else {
                        if (mBcWelfareBeanResult != null) {
                            mBcFuliTipMoney.setText("  存满十五天送" + mBcWelfareBeanResult.getCriterion().get(2).getAWardInfo() + "元");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //首先判断活动是否开启,如果开启则调用接口
        String value = (String) SPUtil.getParam(this, "704_activity", "");
        // The welfare request is made only when the cached "704_activity" config exists, its
        // code is 0 and mBiCaiInterface is set. mBiCaiInterface is assigned only in the
        // BICAIBANK_Buy branch of refreshData, which runs before this.
        if (value!=null && !value.equals("")) {
            // The cached config is parsed as JSON; only its code is read here.
            ActivityBusinessBean activityBusinessBean = GsonUtil.parseJsonToBean(value,
                    ActivityBusinessBean.class);
            if (activityBusinessBean.getCode()==0 && mBiCaiInterface != null) {
                Call call = mBiCaiInterface.bcWelfare(mUser.getId());
                OkhttpPost okhttpPost = new OkhttpPost(call);
                okhttpPost.postRequest(new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object o) {
                        BcWelfareBean bean = (BcWelfareBean) o;
                        // Only state 200 reveals the welfare area and stores the result; any other
                        // state keeps it hidden.
                        if (bean.getState() == 200) {
                            mFuliRe.setVisibility(View.VISIBLE);
                            mBcWelfareBeanResult = bean.getResult();
                            List<BcWelfareBean.ResultBean.CriterionBean> criterion = mBcWelfareBeanResult.getCriterion();

                            // Each criterion with status 1 overwrites the tip, so the last such
                            // entry wins; if none has status 1, the tip text is left as set in the
                            // layout.
                            for (int i = 0; i < criterion.size(); i++) {
                                if (criterion.get(i).getStatus() == 1) {
                                    mBcFuliTipMoney.setText("  存满十五天送" + mBcWelfareBeanResult.getCriterion().get(i).getAWardInfo() + "元");
                                }
                            }
                        }
                    }
                }, false);
            }
        }
    }

    /**
     * Loads the fields and labels for the current mode. It is called from onCreate and from
     * onRestart, so the balance is reloaded after returning from other screens. In BICAIBANK_Buy
     * mode each call creates a new progress dialog, interface and agreement dialog.
     */
    private void refreshData(Intent intent) {
        if (mMask.equals(SmsEnumAction.BICAIBANK_Buy)) {
            mDialog = new MyProgressDialog(this, "请稍候...");
            mBiCaiInterface = RequestManager.creatBC();
            mDialog.show();
            mBicai_detail = (BCBankListDetailBean.DataBean) intent.getSerializableExtra("bc_detail");
            mInBankName.setText(mBicai_detail.getOrgName());
            //最小购买金额和递增金额
            ProductListUtil.setEditText(mIncreaseMoney, mBicai_detail.getMinPurchaseAmountLabel() + "," + "递增金额" + mBicai_detail.getIncreaseAmountLabel());
            mIncreaseLilv.setText(mBicai_detail.getInterestRate() + "%");
            // The request body carries the product's orgId and the decrypted login phone, and
            // BCUtils.getBody turns it into the request.
            HashMap<String, Object> map = new HashMap<>();
            map.put("orgId", mBicai_detail.getOrgId());
            map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
            RequestManager.requestBcPost(mBiCaiInterface.bcEleAccount(BCUtils.getBody(this, map)), mDialog, new BCCallBackListener() {
                @Override
                public void callListener(Object o) {
                    BCEleAccountBean bean = (BCEleAccountBean) o;
                    if (bean.getState() == 200) {
                        mEleAccountBeanResult = bean.getResult();
                        Glide.with(InCreaseActivity.this).load(mEleAccountBeanResult.getOrgLogo()).into(mInBankIcon);
                        mCardNo = mEleAccountBeanResult.getBankElecAccountNum();
                        // Shows only the last four digits of the account number, so an account
                        // ending in "12345678" is shown as "OrgName(5678)".
                        int length = mCardNo.length();
                        mIncreaseBankName.setText(mEleAccountBeanResult.getOrgName() + "(" + mCardNo.substring(length - 4, length) + ")");
                        mAvail_bal = mEleAccountBeanResult.getBalance();
                        // The amount is wrapped in a font tag and rendered with Html.fromHtml, so
                        // only the number is colored.
                        String valueYve = "账户余额<font color='#086cd6'>" + ProductListUtil.dealValue(mAvail_bal) + "</font>" + "元";
                        mIncreaseBankYve.setText(Html.fromHtml(valueYve));
                    } else {
                        // Any state other than 200 shows the response's describe text, and the
                        // balance stays as it was.
                        OtherTools.shortToast(bean.getDescribe());
                    }
                }
            });
            mBcBankAgreementDialog = new BcBankAgreementDialog(this, mBiCaiInterface, mBicai_detail.getOrgId(), mUser, mMask, mBicai_detail.getProductId() + "");
        } else {
            mAccountdetail = (AccountDetailBean) intent.getSerializableExtra("accountdetail");
            List<AccountDetailBean.SUBPACKSBean> subpacks = mAccountdetail.getSUBPACKS();
            // The last sub-account whose CD_STAT is empty or null supplies the card, phone,
            // signing number, name and ID. The substring below runs only once mCardNo has been
            // set.
            for (int i = 0; i < subpacks.size(); i++) {
                AccountDetailBean.SUBPACKSBean subpacksBean = subpacks.get(i);
                String cd_stat = subpacksBean.getCD_STAT();
                if (cd_stat == null || cd_stat.equals("")) {
                    mCardNo = subpacksBean.getCARDNBR();
                    mBankphone = subpacksBean.getMO_PHONE();
                    mBanknumber = subpacksBean.getSIGCARD();
                    mName = mAccountdetail.getNAME();
                    mIdNo = mAccountdetail.getCUSTID();
                }
            }
            if (mCardNo != null) {
                // This mode shows the first four digits of the card, while BICAIBANK_Buy shows the
                // last four.
                mIncreaseBankName.setText("示例银行电子账户(" + mCardNo.substring(0, 4) + ")");
            }
            // Rate, minimum amount and unit amount all come from the saved product detail, which
            // is read through ProductListUtil on each call.
            mIncreaseLilv.setText(ProductListUtil.dealValue(ProductListUtil.getSaveWDProducDetail(this).getRATE()) + "%");
            String minAmt = ProductListUtil.getSaveWDProducDetail(this).getMIN_AMT();
            String uniAmt = ProductListUtil.getSaveWDProducDetail(this).getUNI_AMT();
            ProductListUtil.setEditText(mIncreaseMoney, minAmt + "元起购," + uniAmt + "元递增");
            mInBankIcon.setBackgroundResource(R.drawable.bank_wudang);
            // mCardNo may still be null here when no sub-account matched; flashAccountMoney then
            // does nothing.
            flashAccountMoney(mCardNo);
        }
    }

    /**
     * Queries the balance for a card through mBankInterface, with no progress dialog, and updates
     * mAvail_bal and the label from the parsed response.
     */
    private void flashAccountMoney(String cardNum) {
        if (cardNum == null) {
            return;
        }
        //账户余额查询
        retrofit2.Call call = mBankInterface.accountBalance(cardNum, "");
        RequestManager.requestPost(call, null, new CallBackListener() {
            @Override
            public void callListener(String response) {
                QueryAccountBean question =
                        GsonUtil.parseJsonToBean(response, QueryAccountBean.class);
                LogUtils.info("账户余额:" + question.toString());
                // Only a RETCODE of "00000000" updates the balance; any other code leaves the
                // previous value and label in place.
                if (question.getRETCODE().equals("00000000")) {
                    mAvail_bal = question.getAVAIL_BAL();
                    String valueYve = "账户余额<font color='#086cd6'>" + ProductListUtil.dealValue(mAvail_bal) + "</font>" + "元";
                    mIncreaseBankYve.setText(Html.fromHtml(valueYve));
                }
            }
        });
    }


    @OnClick({R.id.about_return, R.id.increase_bank_action, R.id.increase_button, R.id.delete_all_money
            , R.id.all_buy_money, R.id.quick_choose_text01, R.id.quick_choose_text02
            , R.id.quick_choose_text03, R.id.buy_xieyi_text, R.id.buy_box, R.id.bc_fuli_tip_money, R.id.fuli_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                // Going back starts PiggyBankActivity explicitly and then finishes this screen.
                Intent intent = new Intent(this, PiggyBankActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.increase_bank_action:
                inCreaseMoney();
                break;
            // Checks run in this order: agreement, empty amount, missing or zero balance, numeric
            // parse, amount above balance, zero amount, then the product rules for the mode.
            case R.id.increase_button:
                String money = mIncreaseMoney.getText().toString();
                if (!isChecked) {
                    OtherTools.shortToast("请勾选相关协议");
                    return;
                }
                if (money.equals("")) {
                    OtherTools.showDialog(InCreaseActivity.this, "请输入金额", "确定");
                } else {
                    // Built before the balance checks so that each balance failure can show it;
                    // confirming it goes to inCreaseMoney.
                    final KKTipDialog dialog = new KKTipDialog(this, "去充值", "您的余额不足,请先充值", new KKTipDialog.OnClickBtnListener() {
                        @Override
                        public void sure() {
                            inCreaseMoney();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    // Null means no balance response has arrived yet, and it is handled like an
                    // empty balance.
                    if (mAvail_bal == null) {
                        //余额为空弹出充值提示框
                        dialog.show();
                        return;
                    } else if ((mAvail_bal.equals("0") || mAvail_bal.equals("0.00"))) {
                        //余额为0弹出充值提示框
                        dialog.show();
                        return;
                    } else {
                        //获取金额并转换
                        final double finalParseDouble;
                        try {
                            finalParseDouble = Double.parseDouble(money);
                        } catch (NumberFormatException e) {
                            OtherTools.showDialog(InCreaseActivity.this, "请输入正确的金额", "确定");
                            return;
                        }
                        //购买金额与当前余额对比, 如果大于当前余额,则调用充值
                        if (finalParseDouble > Double.parseDouble(mAvail_bal)) {
                            dialog.show();
                            return;
                        }
                        // A zero amount also leads to the recharge prompt.
                        if (finalParseDouble == 0) {
                            dialog.show();
                            return;
                        }
                        if (mMask.equals(SmsEnumAction.BICAIBANK_Buy)) {
                            double minPurchaseAmount = mBicai_detail.getMinPurchaseAmount();     //最低购买金额
                            double increaseAmount = mBicai_detail.getIncreaseAmount();           //递增金额
                            //小于最低购买起点,提示
                            if (finalParseDouble < minPurchaseAmount) {
                                OtherTools.showDialog(InCreaseActivity.this, "购买金额不得少于" + minPurchaseAmount + "元", "确定");
                            } else {
                                // Skipping the check when the step is 0 matters, because a double
                                // taken modulo 0 is NaN, and NaN != 0 would refuse every amount.
                                if (increaseAmount == 0) {
                                    //递增金额没有作要求的
                                } else {
                                    //购买金额必须是递增金额的整倍数
                                    double v = finalParseDouble % increaseAmount;
                                    if (v != 0) {
                                        OtherTools.showDialog(InCreaseActivity.this, "购买金额必须是" + increaseAmount + "的整倍数", "确定");
                                        return;
                                    }
                                }
                                // The purchase check is sent only after local validation, and the
                                // same dialog is passed along with the request.
                                mDialog.show();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                                map.put("prdIndexId", mBicai_detail.getProductId());
                                map.put("orgId", mBicai_detail.getOrgId());
                                RequestManager.requestBcPost(mBiCaiInterface.bcPurchaseCheck(BCUtils.getBody(this, map)), mDialog
                                        , new BCCallBackListener() {
                                            @Override
                                            public void callListener(Object o) {
                                                BCCheckOpenBean checkOpenBean = (BCCheckOpenBean) o;
                                                // Code 200 opens BCSmsActivity. The amount is passed
                                                // as the double's text, so 1000 becomes "1000.0",
                                                // along with the account bean, mask and product id.
                                                if (checkOpenBean.getCode() == 200) {
                                                    Intent intent1 = new Intent(InCreaseActivity.this, BCSmsActivity.class);
                                                    intent1.putExtra("bc_bean", mEleAccountBeanResult);
                                                    intent1.putExtra("bc_money", finalParseDouble + "");
                                                    intent1.putExtra("bc_sms", SmsEnumAction.BICAIBANK_Buy);
                                                    intent1.putExtra("prdIndexId", mBicai_detail.getProductId() + "");
                                                    startActivity(intent1);
                                                } else {
                                                    OtherTools.shortToast("错误信息:" + checkOpenBean.getMessage());
                                                }
                                            }
                                        });
                            }
                        } else {
                            //最低购买起点
                            String minAmt = ProductListUtil.getSaveWDProducDetail(this).getMIN_AMT();
                            if (finalParseDouble < Double.parseDouble(minAmt)) {
                                OtherTools.showDialog(InCreaseActivity.this, "购买金额不得少于" + minAmt + "元", "确定");
                            } else {
                                String uniAmt = ProductListUtil.getSaveWDProducDetail(this).getUNI_AMT();
                                // With a unit of "100", an amount of 1250 leaves 50 and is
                                // refused.
                                double v = finalParseDouble % Double.parseDouble(uniAmt);
                                if (v != 0) {
                                    OtherTools.showDialog(InCreaseActivity.this, "购买金额必须是" + uniAmt + "的整倍数", "确定");
                                    return;
                                }
                                if (mMask.equals(SmsEnumAction.OpenBankD_ProPurchase)) {
                                }
                                // The SMS screen receives the signing number, phone, ID, name and
                                // card taken from the sub-account in refreshData.
                                Intent intent0 = new Intent(InCreaseActivity.this, SmsPiggyActivity.class);
                                // The amount is sent multiplied by 100, so "1200" becomes
                                // "120000". Integer.parseInt works here because the watcher has
                                // already removed any decimal part.
                                intent0.putExtra("money", Integer.parseInt(money) * 100 + "");
                                intent0.putExtra("mask", mMask);
                                intent0.putExtra("banknumber", mBanknumber);
                                intent0.putExtra("bankphone", mBankphone);
                                intent0.putExtra("idno", mIdNo);
                                intent0.putExtra("name", mName);
                                intent0.putExtra("cardno", mCardNo);
                                startActivity(intent0);
                            }
                        }
                    }
                }
                break;
            case R.id.delete_all_money:
                // Clearing the text goes through the watcher, which disables the buy button and
                // hides this icon.
                mIncreaseMoney.setText("");
                break;
            case R.id.all_buy_money:
                // Only null and "0" count as an empty balance here; a balance such as "1234.56" is
                // filled in and then cut to "1234" by the watcher.
                if (mAvail_bal == null || mAvail_bal.equals("0")) {
                    OtherTools.shortToast("您的余额不足,请先充值!");
                } else {
                    mIncreaseMoney.setText(mAvail_bal);
                }
                break;
            case R.id.quick_choose_text01:
                // The three preset amounts, 500, 2000 and 5000, sit on the welfare tier boundaries
                // used by the watcher.
                mIncreaseMoney.setText("500");
                break;
            case R.id.quick_choose_text02:
                mIncreaseMoney.setText("2000");
                break;
            case R.id.quick_choose_text03:
                mIncreaseMoney.setText("5000");
                break;

            case R.id.bc_fuli_tip_money:       //福利活动
            case R.id.fuli_intro:
                // Does nothing until the welfare request has produced a result.
                if (mBcWelfareBeanResult != null) {
                    BcWelfareDialogShow dialogShow = new BcWelfareDialogShow(this, mBcWelfareBeanResult);
                    dialogShow.show();
                }
                break;
            case R.id.buy_box:
                // Both branches invert the flag, and setChecked then makes the box match it.
                if (isChecked) {
                    isChecked = !isChecked;
                } else {
                    isChecked = !isChecked;
                }
                mBuyBox.setChecked(isChecked);
                break;
            case R.id.buy_xieyi_text:
                // 协议说明
                if (mMask.equals(SmsEnumAction.BICAIBANK_Buy)) {
                    mBcBankAgreementDialog.show();
                } else {
                    //弹出协议
                    BankAgreementDialog bankAgreementDialog = new BankAgreementDialog(InCreaseActivity.this,
                            mName, mIdNo.replaceAll("(\\w{3})\\w{13}(\\w{2})", "$1************$2"),
                            ProductListUtil.getSaveWDProductCode(this));
                    bankAgreementDialog.show();
                }
                break;
        }
    }

    /**
     * Opens the recharge screen with "from" set to 1000. In BICAIBANK_Buy mode it first asks the
     * server whether online recharge is allowed; in the other mode it goes there directly with the
     * balance and account detail. The intent is final so the callback can use it.
     */
    private void inCreaseMoney() {
        final Intent rechargeIntent = new Intent(this, RechargeOrCashActivity.class);
        rechargeIntent.putExtra("from", 1000);
        if (mMask.equals(SmsEnumAction.BICAIBANK_Buy)) {
            mDialog.show();
            HashMap<String, Object> map = new HashMap<>();
            map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
            map.put("orgId", mBicai_detail.getOrgId());
            RequestManager.requestBcPost(mBiCaiInterface.bcRechargeCheck(BCUtils.getBody(this, map)), mDialog
                    , new BCCallBackListener() {
                        @Override
                        public void callListener(Object o) {
                            BCCheckOpenBean checkOpenBean = (BCCheckOpenBean) o;
                            // Code 200 opens recharge with the BICAIBANK_Recharge mask, the
                            // account bean and its balance.
                            if (checkOpenBean.getCode() == 200) {
                                rechargeIntent.putExtra("mask", SmsEnumAction.BICAIBANK_Recharge);
                                rechargeIntent.putExtra("bc_bean", mEleAccountBeanResult);
                                rechargeIntent.putExtra("yve", mEleAccountBeanResult.getBalance());
                                startActivity(rechargeIntent);
                            } else if (checkOpenBean.getData().getCode().equals("Y00010")) {
                                new KKTipDialog(InCreaseActivity.this, new KKTipDialog.OnClickBtnListener() {
                                    @Override
                                    public void sure() {
                                        AppUtil.copyValue(InCreaseActivity.this, mCardNo);
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                }, "取消", "复制卡号", mEleAccountBeanResult.getOrgName() + "暂不支持在线充值,请复制当前银行卡号并使用绑定的银行卡进行充值").show();
                            } else {
                                OtherTools.shortToast(checkOpenBean.getMessage());
                            }
                        }
                    });
        } else {
            rechargeIntent.putExtra("mask", SmsEnumAction.OpenBankD_Recharge);
            rechargeIntent.putExtra("yve", mAvail_bal);
            rechargeIntent.putExtra("accountdetail", mAccountdetail);
            startActivity(rechargeIntent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshData(mIntent);
    }
}
