/*
 * Shows one electronic bank account with its balance, its masked account number and its held
 * products, in one of two modes chosen by the "bicai" extra. In the BICAIBANK_PRODUCT mode the
 * account comes from a serialized BanksBean, and two POST requests through RequestManager load the
 * electronic-account details and the holdings. In the other mode everything comes from intent
 * extras: an AccountDetailBean, a balance string and a list of bought products. onViewClicked
 * branches on the same mode to open trade details, account details, recharge or withdrawal. In the
 * first mode most actions depend on mEleAccountBeanResult, which stays null until the account
 * request succeeds.
 */
package com.zenratix.kankanlife.piggybank;

import okhttp3.RequestBody;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.KKTipDialog;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.other_activity.CommonWhiteWebActivity;
import com.zenratix.kankanlife.piggybank.adapter.BcPropertyAdapter;
import com.zenratix.kankanlife.piggybank.adapter.PropertyAdapter;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.BiCaiInterface;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.bean.AlreadyBuyBean;
import com.zenratix.kankanlife.piggybank.bicai.BCAlreadyOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCCheckOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCEleAccountBean;
import com.zenratix.kankanlife.piggybank.bicai.BCQueryHoldInfoBean;
import com.zenratix.kankanlife.piggybank.bicai.BCToJsBean;
import com.zenratix.kankanlife.piggybank.bicai.BCTradeDetailActivity;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.AppUtil;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class CurrentBankActivity extends BaseActivity {

    @BindView(R.id.current_bank_yue)
    TextView mCurrentBankYue;
    @BindView(R.id.recy_current_bank)
    RecyclerView mRecyCurrentBank;
    @BindView(R.id.null_product)
    ImageView mNullProduct;
    @BindView(R.id.dz_text_02)
    TextView mDzText02;
    @BindView(R.id.dz_text_03)
    TextView mDzText03;
    @BindView(R.id.show_hide_number)
    ImageView mShowHideNumber;
    @BindView(R.id.dz_text_04)
    TextView mDzText04;
    @BindView(R.id.bottom_bank_text)
    TextView mBottomBankText;
    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.title_detail)
    TextView mTitleDetail;
    @BindView(R.id.recy_current_bc_bank)
    RecyclerView mRecyCurrentBcBank;
    private AccountDetailBean mAccountdetail;
    private AccountDetailBean.SUBPACKSBean mSubpacksBean;
    private String mCardnbr;
    /**
     * Mask state of the account number: 0 shows only the first and last four characters, 1 shows
     * the whole number in groups of four; show_hide_number_re flips it.
     */
    private int show = 0;
    /**
     * Balance text from the "yue" extra, set only in the second mode and passed on as "yve" to
     * recharge and withdrawal.
     */
    private String yue;
    private BankInterface mBankInterface;
    private BiCaiInterface mBiCaiInterface;
    /**
     * Number of bought products in the second mode, sent as "size" to the account detail screen;
     * it is 0 when the list is empty or missing.
     */
    private int alreadyBuySize;
    private BcPropertyAdapter mBcPropertyAdapter;
    /**
     * Backing list shared with mBcPropertyAdapter; the holdings callback refills it in place and
     * then notifies the adapter, so the adapter keeps the same reference.
     */
    private ArrayList<BCQueryHoldInfoBean.ResultBean.RetListBean> bcAllBuyList = new ArrayList<>();
    private BCAlreadyOpenBean.ResultBean.BanksBean mBanksBean;
    private User mUser;
    private SmsEnumAction mBicai;
    /**
     * Created only in the BICAIBANK_PRODUCT branch of onCreate; the recharge and withdrawal checks
     * show it only under that same mode.
     */
    private MyProgressDialog mDialog;
    /**
     * Starts empty so the copy button and mask toggle always have a non-null string; it is then
     * set from BankUserCode in the first mode or CARDNBR in the second.
     */
    private String mEleNumber = "";
    /**
     * Stays null until the bcEleAccount response arrives with state 200; item clicks, account
     * details, recharge and withdrawal in the first mode check it first and stop with a toast or a
     * dialog.
     */
    private BCEleAccountBean.ResultBean mEleAccountBeanResult;//查询电子户的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_bank);
        ButterKnife.bind(this);
        GsManager.getInstance().onEvent("wallet_account_detail");
        // Read once here; its phone field, after DES.decrypt, goes out as loginPhoneNum in every
        // request in the first mode and to the trade detail screen.
        mUser = SPUtil.getUserInfo(this);
        Intent intent = getIntent();
        mBicai = (SmsEnumAction) intent.getSerializableExtra("bicai");
        if (mBicai != null && mBicai.equals(SmsEnumAction.BICAIBANK_PRODUCT)) {
            // Shown before the account request and passed to requestBcPost with it; the holdings
            // request below passes null instead.
            mDialog = new MyProgressDialog(this, "请稍候...");
            mDialog.show();
            mRecyCurrentBcBank.setVisibility(View.VISIBLE);
            mRecyCurrentBank.setVisibility(View.GONE);
            mBiCaiInterface = RequestManager.creatBC();
            mBanksBean = (BCAlreadyOpenBean.ResultBean.BanksBean) intent.getSerializableExtra("bc_product");
            mDzText02.setText(mBanksBean.getBankName());
            mEleNumber = mBanksBean.getBankUserCode();
            // Masks all but the first and last four characters, e.g. "6222021234567890" becomes
            // "6222  ****  ****  ****  7890"; the number needs at least four characters.
            mDzText03.setText(mEleNumber.substring(0, 4) + "  ****  ****  ****  " + mEleNumber.substring(mEleNumber.length() - 4, mEleNumber.length()));
            mDzText04.setText(mBanksBean.getBalanceDesc());

            HashMap<String, Object> map = new HashMap<>();
            map.put("orgId", mBanksBean.getOrgId());
            map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
            RequestBody body = BCUtils.getBody(this, map);
            Call<BCEleAccountBean> call = mBiCaiInterface.bcEleAccount(body);
            RequestManager.requestBcPost(call, mDialog, new BCCallBackListener() {
                @Override
                public void callListener(Object response) {
                    BCEleAccountBean bean = (BCEleAccountBean) response;
                    // Only state 200 counts as success; any other state shows the describe text
                    // and leaves mEleAccountBeanResult null, so later actions stop at their null
                    // checks.
                    if (bean.getState() == 200) {
                        mEleAccountBeanResult = bean.getResult();
                    } else {
                        OtherTools.shortToast(bean.getDescribe());
                    }
                }
            });
            mRecyCurrentBcBank.setLayoutManager(new LinearLayoutManager(this));
            mBcPropertyAdapter = new BcPropertyAdapter(this, bcAllBuyList, mBiCaiInterface, mUser, mBanksBean.getOrgId());
            mRecyCurrentBcBank.setAdapter(mBcPropertyAdapter);
            mBcPropertyAdapter.setItemClickListener(new BcPropertyAdapter.OnitemClickListener() {
                @Override
                public void itemClick(int position, String yuji) {
                    // The detail screen needs the account result as "bc_bean", so a tap before the
                    // account response arrives only shows a wait toast.
                    if (mEleAccountBeanResult == null) {
                        OtherTools.shortToast("请稍后...");
                        return;
                    }
                    BCQueryHoldInfoBean.ResultBean.RetListBean bean = bcAllBuyList.get(position);
                    Intent i = new Intent(CurrentBankActivity.this, ProductListDetailActivity.class);
                    i.putExtra("bc_yuji", yuji);
                    i.putExtra("bicai", mBicai);
                    i.putExtra("bc_already_buy", bean);
                    i.putExtra("bc_bean", mEleAccountBeanResult);
                    startActivity(i);
                }
            });

            // The same map, still holding orgId and loginPhoneNum, gains the first-page and
            // product-type filters for the holdings query.
            map.put("currentPage", "1");
            map.put("prdType", "4");
            map.put("depositTypeId", "4");
            map.put("reqType", "0");
            RequestBody body1 = BCUtils.getBody(this, map);
            Call<BCQueryHoldInfoBean> queryHoldInfoCall = mBiCaiInterface.queryHoldInfo(body1);
            RequestManager.requestBcPost(queryHoldInfoCall, null, new BCCallBackListener() {
                @Override
                public void callListener(Object response) {
                    BCQueryHoldInfoBean bcBean = (BCQueryHoldInfoBean) response;
                    // A non-200 state is ignored here; an empty or missing list shows the
                    // empty-product image and leaves the balance text unchanged.
                    if (bcBean.getState() == 200) {
                        BCQueryHoldInfoBean.ResultBean result = bcBean.getResult();
                        List<BCQueryHoldInfoBean.ResultBean.RetListBean> retList = result.getRetList();
                        if (retList == null || retList.size() <= 0) {
                            mNullProduct.setVisibility(View.VISIBLE);
                        } else {
                            bcAllBuyList.clear();
                            bcAllBuyList.addAll(retList);
                            mBcPropertyAdapter.notifyDataSetChanged();
                            String totalHoldAmount = result.getTotalHoldAmount();//累计持有金额
                            // The total held amount goes through ProductListUtil.dealValue before
                            // display.
                            mCurrentBankYue.setText(ProductListUtil.dealValue(totalHoldAmount));
                        }
                    }
                }
            });
            mBottomBankText.setText("本服务由" + mBanksBean.getBankName() + "提供");
            // Ends onCreate here so none of the second-mode setup runs.
            return;
        } else {
            // Second mode: the account, balance and bought products all come from the intent.
            mBankInterface = RequestManager.creat();
            mAccountdetail = (AccountDetailBean) intent.getSerializableExtra("accountdetail");

            List<AccountDetailBean.SUBPACKSBean> subpacks = mAccountdetail.getSUBPACKS();
            // mSubpacksBean is assigned before the status check, so after the loop it holds the
            // last entry of the list, while mCardnbr holds the last entry whose CD_STAT is null or
            // empty.
            for (int i = 0; i < subpacks.size(); i++) {
                mSubpacksBean = subpacks.get(i);
                String cdStat = mSubpacksBean.getCD_STAT();
                if (cdStat != null && !cdStat.equals("")) {
                    continue;
                }
                mCardnbr = mSubpacksBean.getCARDNBR();
                mEleNumber = mCardnbr;
                mDzText03.setText(mCardnbr.substring(0, 4) + "  ****  ****  ****  " + mCardnbr.substring(mCardnbr.length() - 4, mCardnbr.length()));
            }
            yue = intent.getStringExtra("yue");
            mDzText04.setText(yue);
            // Raw list of AlreadyBuyBean.ResultBean items; each is cast when read.
            List list = (List) intent.getSerializableExtra("buyObject");
            if (list != null && list.size() > 0) {
                alreadyBuySize = list.size();
                int sum = 0;
                // Adds the int account values of all items, e.g. 10000 and 2345 give 12345.
                for (int i = 0; i < list.size(); i++) {
                    AlreadyBuyBean.ResultBean results = (AlreadyBuyBean.ResultBean) list.get(i);
                    int account = results.getAccount();
                    sum += account;
                }
                String resultSum = sum + "";
                // Left-pads to at least three digits so the split below always leaves one digit
                // before the point and two after, e.g. 7 becomes "007".
                while (resultSum.length() < 3) {
                    resultSum = "0" + resultSum;
                }
                // Inserts a decimal point before the last two digits, so the summed account values
                // are shown as hundredths: a sum of 12345 becomes "123.45", and 5 becomes "0.05".
                resultSum = resultSum.substring(0, resultSum.length() - 2) + "." + resultSum.substring(resultSum.length() - 2, resultSum.length());
                mCurrentBankYue.setText(resultSum);
                mRecyCurrentBank.setLayoutManager(new LinearLayoutManager(this));
                PropertyAdapter adapter = new PropertyAdapter(this, (ArrayList) list, mBankInterface);
                mRecyCurrentBank.setAdapter(adapter);
                adapter.setItemClickListener(new PropertyAdapter.OnitemClickListener() {
                    @Override
                    public void itemClick(int position) {
                        // Indexes the same list that the adapter was given, so the position
                        // matches the tapped row.
                        AlreadyBuyBean.ResultBean bean = (AlreadyBuyBean.ResultBean) list.get(position);
                        Intent i = new Intent(CurrentBankActivity.this, ProductListDetailActivity.class);
                        i.putExtra("accountDetail", mAccountdetail);
                        i.putExtra("cardno", mCardnbr);
                        i.putExtra("account", bean.getAccount());
                        i.putExtra("bean", bean);
                        startActivity(i);
                    }
                });
            } else {
                // With no bought products, the size sent to account details is 0 and the balance
                // shows "0.00".
                alreadyBuySize = 0;
                mNullProduct.setVisibility(View.VISIBLE);
                mCurrentBankYue.setText("0.00");
            }
        }
    }

    /**
     * One handler for seven view ids; most branches test the same mode as onCreate and build
     * different extras for each mode.
     */
    @OnClick({R.id.about_return, R.id.current_bank_set, R.id.dz_button_01, R.id.dz_button_02, R.id.show_hide_number_re, R.id.title_detail, R.id.copy_bank_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_bank_number://复制电子账户账号
                // Copies mEleNumber, the full unmasked number, whatever the mask state; the toast
                // appears even when no clipboard service is returned.
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clip != null) {
                    clip.setText(mEleNumber);
                }
                OtherTools.shortToast("卡号已复制!");
                break;
            case R.id.title_detail://交易明细
                GsManager.getInstance().onEvent("wallet_trade_detail");
                // The first mode opens BCTradeDetailActivity with orgId and the decrypted phone;
                // the second opens TransactionsActivity with the card number.
                if (mBicai != null && mBicai.equals(SmsEnumAction.BICAIBANK_PRODUCT)) {
                    Intent in = new Intent(this, BCTradeDetailActivity.class);
                    in.putExtra("orgId", mBanksBean.getOrgId());
                    in.putExtra("userPhone", DES.decrypt(mUser.getTelphone()));
                    startActivity(in);
                } else {
                    Intent in = new Intent(this, TransactionsActivity.class);
                    in.putExtra("cardno", mCardnbr);
                    startActivity(in);
                }
                break;
            case R.id.about_return:
                finish();
                break;
            case R.id.current_bank_set://账户详情
                GsManager.getInstance().onEvent("wallet_ele_detail");
                Intent in = new Intent(this, DZAccountListDetailActivity.class);
                if (mBicai != null && mBicai.equals(SmsEnumAction.BICAIBANK_PRODUCT)) {
                    // Account details in the first mode need the loaded account result, so a
                    // failed or pending request shows a retry dialog instead.
                    if (mEleAccountBeanResult == null) {
                        OtherTools.showDialog(this, "账户信息查询失败,请返回重试", "确定");
                        return;
                    }
                    in.putExtra("bicai", mBicai);
                    in.putExtra("bc_bean", mEleAccountBeanResult);
                } else {
                    in.putExtra("accountdetail", mAccountdetail);
                    in.putExtra("card_phone", mSubpacksBean);
                    in.putExtra("size", alreadyBuySize);
                }
                startActivity(in);
                break;
            case R.id.dz_button_01://充值
                GsManager.getInstance().onEvent("wallet_start_recharge");
                Intent in01 = new Intent(this, RechargeOrCashActivity.class);
                if (mBicai != null && mBicai.equals(SmsEnumAction.BICAIBANK_PRODUCT)) {
                    // The first mode must pass a server-side recharge check before
                    // RechargeOrCashActivity opens; the intent is only started from the callback.
                    if (mEleAccountBeanResult == null) {
                        OtherTools.showDialog(this, "账户信息查询失败,请返回重试", "确定");
                        return;
                    }
                    mDialog.show();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                    map.put("orgId", mBanksBean.getOrgId());
                    RequestBody body = BCUtils.getBody(this, map);
                    Call<BCCheckOpenBean> call = mBiCaiInterface.bcRechargeCheck(body);
                    RequestManager.requestBcPost(call, mDialog, new BCCallBackListener() {
                        @Override
                        public void callListener(Object response) {
                            BCCheckOpenBean bean = (BCCheckOpenBean) response;
                            // This response is checked through getCode, not getState; 200 opens
                            // recharge with BICAIBANK_Recharge and the loaded balance.
                            if (bean.getCode() == 200) {
                                in01.putExtra("mask", SmsEnumAction.BICAIBANK_Recharge);
                                in01.putExtra("bc_bean", mEleAccountBeanResult);
                                in01.putExtra("yve", mEleAccountBeanResult.getBalance());
                                startActivity(in01);
                            } else if (bean.getData().getCode().equals("Y00010")) {//不支持在线充值
                                KKTipDialog tipDialog = new KKTipDialog(CurrentBankActivity.this, new KKTipDialog.OnClickBtnListener() {
                                    @Override
                                    public void sure() {
                                        AppUtil.copyValue(CurrentBankActivity.this, mEleNumber);
                                    }

                                    @Override
                                    public void cancel() {
                                        //转账攻略
                                        BCEleAccountBean.ResultBean.CardListBean bean = mEleAccountBeanResult.
                                                getCardList().get(0);
                                        String realName = mEleAccountBeanResult.getRealName();
                                        // Masks the holder's name before it goes to the web page.
                                        realName = createAsterisk(realName);
                                        BCToJsBean bcToJsBean = new BCToJsBean(bean.getBankName(), bean.getLastFourCardNo(), bean.getBankLogoUrl(), mEleAccountBeanResult.getOrgName(), mEleAccountBeanResult.getOrgLogo(), mEleAccountBeanResult.getBankElecAccountNum(), realName);
                                        // The guide data is serialized to JSON and passed as
                                        // "bc_js" to the web screen.
                                        String beanToJson = GsonUtil.getBeanToJson(bcToJsBean);
                                        Intent i = new Intent(CurrentBankActivity.this, CommonWhiteWebActivity.class);
                                        i.putExtra("titlebarName", "转账攻略");
                                        i.putExtra("bc_js", beanToJson);
                                        i.putExtra("url", "http://nginx.example/appH5/transMoney/index.html");
                                        startActivity(i);
                                    }
                                }, "转账攻略", "复制卡号", mBanksBean.getBankName() + "暂不支持在线充值,请使用手机银行APP、网银或银行网点进行转账");
                                tipDialog.show();
                            } else {
                                OtherTools.shortToast(bean.getMessage());
                            }
                        }
                    });
                    // Returns so the second-mode extras below are not added; in this mode the
                    // screen is started only from the callback.
                    return;
                }
                // Second mode: opens recharge at once, with OpenBankD_Recharge, the balance text
                // and the account detail.
                in01.putExtra("mask", SmsEnumAction.OpenBankD_Recharge);
                in01.putExtra("yve", yue);
                in01.putExtra("accountdetail", mAccountdetail);
                startActivity(in01);
                break;
            case R.id.dz_button_02://提现
                GsManager.getInstance().onEvent("wallet_start_withdrawal");
                Intent in02 = new Intent(this, RechargeOrCashActivity.class);
                // Withdrawal mirrors recharge: the same null check, then bcWithdrawalCheck, but
                // any code other than 200 only shows the message.
                if (mBicai != null && mBicai.equals(SmsEnumAction.BICAIBANK_PRODUCT)) {
                    if (mEleAccountBeanResult == null) {
                        OtherTools.showDialog(this, "账户信息查询失败,请返回重试", "确定");
                        return;
                    }
                    mDialog.show();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                    map.put("orgId", mBanksBean.getOrgId());
                    RequestBody body = BCUtils.getBody(this, map);
                    Call<BCCheckOpenBean> call = mBiCaiInterface.bcWithdrawalCheck(body);
                    RequestManager.requestBcPost(call, mDialog, new BCCallBackListener() {
                        @Override
                        public void callListener(Object response) {
                            BCCheckOpenBean bean = (BCCheckOpenBean) response;
                            if (bean.getCode() == 200) {
                                // On code 200 the withdrawal screen opens with
                                // BICAIBANK_Withdrawal and the loaded balance.
                                in02.putExtra("mask", SmsEnumAction.BICAIBANK_Withdrawal);
                                in02.putExtra("bc_bean", mEleAccountBeanResult);
                                in02.putExtra("yve", mEleAccountBeanResult.getBalance());
                                startActivity(in02);
                            } else {
                                OtherTools.shortToast(bean.getMessage());
                            }
                        }
                    });
                    return;
                }
                // Second mode: opens withdrawal at once, with OpenBankD_Withdraw, the balance text
                // and the account detail.
                in02.putExtra("mask", SmsEnumAction.OpenBankD_Withdraw);
                in02.putExtra("yve", yue);
                in02.putExtra("accountdetail", mAccountdetail);
                startActivity(in02);
                break;
            case R.id.show_hide_number_re:
                // Flips between the full grouped number and the masked form built the same way as
                // in onCreate.
                if (show == 0) {
                    show = 1;
                    mShowHideNumber.setBackgroundResource(R.drawable.bank_ele_show_number);
                    // For a 16-digit number this gives four groups of four, each followed by two
                    // spaces.
                    mDzText03.setText(formatNumber(mEleNumber, 4));
                } else {
                    show = 0;
                    mShowHideNumber.setBackgroundResource(R.drawable.bank_ele_hide_number);//睁眼闭眼
                    mDzText03.setText(mEleNumber.substring(0, 4) + "  ****  ****  ****  " + mEleNumber.substring(mEleNumber.length() - 4, mEleNumber.length()));
                }
                break;
        }
    }

    /**
     * 每隔 num 位加空格，用于显示完整银行卡号
     */
    private String formatNumber(String cardNo, int num) {
        // Zero or a negative group size returns the number unchanged, which also avoids dividing
        // by zero below.
        if (num <= 0) {
            return cardNo;
        }
        String result = "";
        // Null or empty input returns an empty string.
        if (cardNo != null && !cardNo.equals("")) {
            int length = cardNo.length();
            // n counts whole groups; characters past the last whole group are appended once, on
            // the final pass.
            int n = length / num;


            // Example with num 4 and 19 digits: n is 4, four groups of four are emitted, then the
            // last 3 digits; with 16 digits the tail is empty, so the result ends with two spaces.
            for (int i = 0; i < n; i++) {
                result += cardNo.substring(i * num, num * (i + 1)) + "  ";
                if (i == n - 1) {
                    result += cardNo.substring(num * n, length);
                }
            }
        }
        return result;
    }

    /**
     * Example: "abcd" gives "***d"; an empty name gives an empty string; the result is always as
     * long as the input.
     */
    public String createAsterisk(String name) {      //姓名除最后一个字外都替换为*
        StringBuffer buffer = new StringBuffer();
        int length = name.length();
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                buffer.append(name.charAt(i));
            } else {
                buffer.append("*");
            }
        }
        return buffer.toString();
    }
}
