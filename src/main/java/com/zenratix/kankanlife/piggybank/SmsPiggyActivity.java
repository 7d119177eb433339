/*
 * Collects an SMS verification code for one of several bank wallet operations and then submits
 * that operation. The "mask" extra picks the operation: null means account opening, and an
 * SmsEnumAction value means withdrawal, recharge, redemption, purchase, bound-card change or
 * phone-number change. A code is requested as the screen opens. A successful send starts a
 * 60-second countdown driven by a Handler runnable, and the isClick flag blocks resending until
 * the countdown ends or the send fails. The confirm button passes the typed code and intent extras
 * to the matching BankInterface call, often follows up with a status query, and then opens a
 * result screen.
 */
package com.zenratix.kankanlife.piggybank;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bean.BankErrorMsgBean;
import com.zenratix.kankanlife.piggybank.bean.BuyBean;
import com.zenratix.kankanlife.piggybank.bean.ChangeCardBean;
import com.zenratix.kankanlife.piggybank.bean.ChangePhoneBean;
import com.zenratix.kankanlife.piggybank.bean.IdCardBean;
import com.zenratix.kankanlife.piggybank.bean.InOrOutCashBean;
import com.zenratix.kankanlife.piggybank.bean.OpenSmsBean;
import com.zenratix.kankanlife.piggybank.bean.QueryBuyOrSellBean;
import com.zenratix.kankanlife.piggybank.bean.QueryInOrOutBean;
import com.zenratix.kankanlife.piggybank.bean.SellBean;
import com.zenratix.kankanlife.piggybank.bean.TransSmsBean;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.NetUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import retrofit2.Call;

public class SmsPiggyActivity extends BaseActivity {

    /**
     * Views filled in by ButterKnife.bind in onCreate; they are null until that call runs.
     */
    @BindView(R.id.sms_button)
    Button mSmsButton;
    @BindView(R.id.sms_code)
    EditText mSmsCode;
    @BindView(R.id.sms_phone_number)
    TextView mSmsPhoneNumber;
    @BindView(R.id.sms_send_message)
    TextView mSmsSendMessage;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    /**
     * Bank card number from the "banknumber" extra; it goes to openAccount and to the recharge and
     * withdrawal calls.
     */
    private String mBanknumber;
    /**
     * Phone number the code is sent to; it is shown masked on screen and passed to most bank
     * calls.
     */
    private String mBankphone;
    /**
     * Sequence number returned by a successful non-opening SMS send and passed back with the code
     * on confirm. It stays null until such a send succeeds, and the account-opening path never
     * sets it.
     */
    private String mSmsSeq;
    private Intent mIntent;
    /**
     * Operation selector; null selects account opening in the title, in the send step and on
     * confirm.
     */
    private SmsEnumAction mMask;
    /**
     * Caller tag from the "from" extra, 0 when absent; only the recharge success path reads it,
     * where 1000 changes the destination screen.
     */
    private int mFrom;
    /**
     * Progress dialog handed to the request helpers so they can manage it around each call.
     */
    private MyProgressDialog mDialog;
    private BankInterface mBankInterface;
    /**
     * Stored user whose id is sent with account opening and product purchase.
     */
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_piggy);
        ButterKnife.bind(this);

        GsManager.getInstance().onEvent("wallet_ys_sms");

        // Single BankInterface instance used for every SMS and transaction call in this screen.
        mBankInterface = RequestManager.creat();
        mIntent = getIntent();
        mFrom = mIntent.getIntExtra("from", 0);
        // Must be read before initTitleName, which chooses the title from it.
        mMask = (SmsEnumAction) mIntent.getSerializableExtra("mask");
        initTitleName();
        mBanknumber = mIntent.getStringExtra("banknumber");
        mBankphone = mIntent.getStringExtra("bankphone");
        // Keeps the first three and last four characters, so an 11-character number abcdefghijk
        // shows as abc****hijk. A number shorter than four characters would make substring throw.
        if (mBankphone != null) {
            mSmsPhoneNumber.setText(mBankphone.substring(0, 3) + "****" +
                    mBankphone.substring(mBankphone.length() - 4, mBankphone.length()));
        }

        mDialog = new MyProgressDialog(this, "交易正在处理中...");

        // Enables the confirm button as soon as any text is present; the six-character minimum is
        // checked only when the button is tapped.
        mSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("")) {
                    mSmsButton.setBackgroundResource(R.drawable.btn_noclick_mainactivity);
                    mSmsButton.setEnabled(false);//控制按钮的可点击性
                } else {
                    mSmsButton.setBackgroundResource(R.drawable.btn_click);
                    mSmsButton.setEnabled(true);
                }
            }
        });

        // Sends the first code while the screen is created; the send step does not need mUser,
        // which is loaded just below.
        if (isClick) {
            isClick = false;
            autoSendMassage();
        }
        // Read once here and used later by the confirm handler for account opening and purchase.
        mUser = SPUtil.getUserInfo(this);

    }

    /**
     * Sets the title from mMask; an SmsEnumAction value not listed here leaves whatever title the
     * layout provides.
     */
    private void initTitleName() {
        if (mMask == null) {
            mTitlebarName.setText("开户短信验证");
        } else {
            if (mMask.equals(SmsEnumAction.OpenBankD_Withdraw)) {
                mTitlebarName.setText("提现短信验证");
            } else if (mMask.equals(SmsEnumAction.OpenBankD_Recharge)) {
                mTitlebarName.setText("充值短信验证");
            } else if (mMask.equals(SmsEnumAction.OpenBankD_ProRedem)) {
                mTitlebarName.setText("赎回短信验证");
            } else if (mMask.equals(SmsEnumAction.OpenBankD_ProPurchase)) {
                mTitlebarName.setText("购买短信验证");
            } else if (mMask.equals(SmsEnumAction.OpenBankD_UpdBindCard)) {
                mTitlebarName.setText("修改绑定卡验证");
            } else if (mMask.equals(SmsEnumAction.OpenBankD_UpdMobNo)) {
                mTitlebarName.setText("修改手机号验证");
            }
        }
    }


    /**
     * Handles the back arrow, the resend link and the confirm button.
     */
    @OnClick({R.id.about_return, R.id.sms_send_message, R.id.sms_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.sms_send_message:
                // Same guard as in onCreate, so taps during a pending send or a running countdown
                // do nothing.
                if (isClick) {
                    isClick = false;
                    autoSendMassage();
                }
                break;
            case R.id.sms_button:

                String code = mSmsCode.getText().toString();
                // Rejects codes under six characters (for example "12345") with a toast. Longer
                // codes are sent unchanged.
                if (code.equals("") || code.length() < 6) {
                    OtherTools.shortToast("请输入正确的验证码");
                    return;
                }

                // Read once for all branches; the withdrawal, recharge, redemption and purchase
                // calls use it.
                String money = mIntent.getStringExtra("money");

                // Account opening. The dialog is shown here; the withdrawal and recharge branches
                // only hand it to OkhttpPost.
                if (mMask == null) {
                    mDialog.show();
                    // Identity data from the previous screen; the calls on it below need it to be
                    // present.
                    IdCardBean idCard = (IdCardBean) mIntent.getSerializableExtra("idcard");
                    String zhiyecode = mIntent.getStringExtra("zhiyecode");

                    String mac = NetUtil.getMac(SmsPiggyActivity.this);

                    // Sends identity fields, bank card, phone, MAC address, user id and SMS code
                    // as positional arguments. A reply whose code is "0" opens the success screen
                    // with the returned virtual card number; any other reply shows the bank's
                    // message.
                    RequestManager.requestPost(mBankInterface.openAccount(idCard.getAddress(), idCard.getAuthority(),
                            idCard.getBirthDate(), zhiyecode, mBanknumber, mac,
                            "", idCard.getIdno(), "", mBankphone, idCard.getName(), idCard.getNationality(), "2004", "",
                            "1", "01", ProductListUtil.getSex(idCard.getSex()),
                            "1", mUser.getId() + "", code, "乌当银行", idCard.getValidity(), ""), mDialog,
                            new CallBackListener() {
                                @Override
                                public void callListener(String result) {
                                    IdCardBean idCardBean = GsonUtil.parseJsonToBean(result, IdCardBean.class);
                                    if (idCardBean.getCode().equals("0")) {
                                        String cardNo = idCardBean.getVirtualCardNo();
                                        Intent intent = new Intent(SmsPiggyActivity.this, OpenSuccessAccountActivity.class);
                                        intent.putExtra("cardNo", cardNo);
                                        startActivity(intent);
                                    } else {
                                        OtherTools.shortToast(idCardBean.getMsg());
                                    }
                                }
                            });

                } else if (mMask.equals(SmsEnumAction.OpenBankD_Withdraw)) {
                    // Withdrawal: account, identity number and name come from extras, the bank
                    // card and phone from fields.
                    String cardno = mIntent.getStringExtra("cardno");
                    String idno = mIntent.getStringExtra("idno");
                    String name = mIntent.getStringExtra("name");

                    // Pairs the typed code with mSmsSeq from the most recent successful send.
                    Call<TestHe> call = mBankInterface.accountDecrease(cardno, money,
                            mBanknumber, idno, name, code, mSmsSeq, mBankphone, "");

                    OkhttpPost<TestHe> userOkhttpPost = new OkhttpPost<>(call, mDialog);
                    userOkhttpPost.postRequest(new OkhttpPost.successResponse() {
                        @Override
                        public void success(Object result) {
                            final TestHe testHe = (TestHe) result;

                            LogUtils.info("提现结果:" + testHe.toString());

                            // State 200 means the result holds Base64 text; it is decoded to JSON
                            // before parsing.
                            if (testHe.getState() == 200) {
                                //Base64 解码结果，再解析为 bean
                                byte[] decode = Base64.decode((String) testHe.getResult());
                                InOrOutCashBean inOrOutCashBean = GsonUtil.parseJsonToBean(new String(decode), InOrOutCashBean.class);

                                // RETCODE "00000000" is success. The response's descript is then
                                // passed to transactionQuery, whose reply is only logged; the
                                // result screen opens whatever it contains.
                                if (inOrOutCashBean.getRETCODE().equals("00000000")) {
                                    Call<TestHe> queryCall = mBankInterface.transactionQuery(cardno, testHe.getDescript(), "");
                                    RequestManager.requestPost(queryCall, mDialog, new CallBackListener() {
                                        @Override
                                        public void callListener(String result) {
                                            QueryInOrOutBean queryInOrOutBean = GsonUtil.parseJsonToBean(result, QueryInOrOutBean.class);
                                            LogUtils.info("提现查询:" + queryInOrOutBean.toString());

                                            Intent intent = new Intent(SmsPiggyActivity.this, DealResultShowActivity.class);
                                            intent.putExtra("function", "提现");
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    OtherTools.shortToast("交易错误:" + inOrOutCashBean.getRETMSG());
                                }

                            } else {
                                // Error path: descript is parsed as a bank error, preferring
                                // RETCODE and falling back to code. If parsing fails, or both are
                                // missing so the equals call throws inside the try, the catch uses
                                // CE999999.
                                String descript = testHe.getDescript();
                                String substring;
                                String code = "CE999999";
                                try {
                                    BankErrorMsgBean msgBean = GsonUtil.parseJsonToBean(descript, BankErrorMsgBean.class);
                                    substring = msgBean.RETCODE;
                                    if (substring == null || substring.equals("")) {
                                        substring = msgBean.code;
                                    }

                                    // CE999028 also opens the withdrawal result screen, and the
                                    // error toast below is still shown.
                                    if (substring.equals("CE999028")) {
                                        Intent intent = new Intent(SmsPiggyActivity.this, DealResultShowActivity.class);
                                        intent.putExtra("function", "提现");
                                        startActivity(intent);
                                    }

                                } catch (Exception e) {
                                    substring = code;
                                }

                                OtherTools.longToast("错误信息:" + ProductListUtil.showErrorMsg(substring));
                            }
                        }
                    }, false);

                } else if (mMask.equals(SmsEnumAction.OpenBankD_Recharge)) {
                    // Recharge mirrors withdrawal, using accountIncrease with the same arguments.
                    String cardno = mIntent.getStringExtra("cardno");
                    String idno = mIntent.getStringExtra("idno");
                    String name = mIntent.getStringExtra("name");

                    Call<TestHe> call = mBankInterface.accountIncrease(cardno, money, mBanknumber,
                            idno, name, code, mSmsSeq, mBankphone, "");
                    OkhttpPost<TestHe> userOkhttpPost = new OkhttpPost<>(call, mDialog);
                    userOkhttpPost.postRequest(new OkhttpPost.successResponse() {
                        @Override
                        public void success(Object result) {
                            TestHe testHe = (TestHe) result;
                            if (testHe.getState() == 200) {
                                //Base64 解码结果，再解析为 bean
                                byte[] decode = Base64.decode((String) testHe.getResult());
                                InOrOutCashBean inOrOutCashBean = GsonUtil.parseJsonToBean(new String(decode), InOrOutCashBean.class);
                                LogUtils.info("充值结果:" + inOrOutCashBean.toString());

                                if (inOrOutCashBean.getRETCODE().equals("00000000")) {
                                    Call<TestHe> queryCall = mBankInterface.transactionQuery(cardno, testHe.getDescript(), "");
                                    RequestManager.requestPost(queryCall, mDialog, new CallBackListener() {
                                        @Override
                                        public void callListener(String result) {
                                            QueryInOrOutBean queryInOrOutBean = GsonUtil.parseJsonToBean(result, QueryInOrOutBean.class);
                                            LogUtils.info("充值查询:" + queryInOrOutBean.toString());

                                            // A caller tagged 1000 gets a toast and
                                            // InCreaseActivity instead of the generic result
                                            // screen.
                                            if (mFrom == 1000) {
                                                OtherTools.longToast("充值成功!");
                                                Intent intent1 = new Intent(SmsPiggyActivity.this, InCreaseActivity.class);
                                                startActivity(intent1);
                                            } else {
                                                Intent intent = new Intent(SmsPiggyActivity.this, DealResultShowActivity.class);
                                                intent.putExtra("function", "充值");
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                } else {
                                    OtherTools.shortToast("交易错误:" + inOrOutCashBean.getRETMSG());
                                }
                            } else {
                                // Same error-code derivation as withdrawal, but no code here opens
                                // the result screen; the raw descript is also logged.
                                String descript = testHe.getDescript();
                                String substring;
                                String code = "CE999999";
                                try {
                                    BankErrorMsgBean msgBean = GsonUtil.parseJsonToBean(descript, BankErrorMsgBean.class);
                                    substring = msgBean.RETCODE;
                                    if (substring == null || substring.equals("")) {
                                        substring = msgBean.code;
                                    }
                                } catch (Exception e) {
                                    substring = code;
                                }

                                LogUtils.info(descript);

                                OtherTools.longToast("错误信息:" + ProductListUtil.showErrorMsg(substring));

                            }
                        }
                    }, false);
                } else if (mMask.equals(SmsEnumAction.OpenBankD_ProRedem)) {
                    // Redemption sends empty identity number and name, and reads the phone from
                    // the "bankphone" extra again. The ORDERNO in the reply feeds orderQuery, and
                    // the result screen opens once that query answers.
                    mDialog.show();
                    String cardno = mIntent.getStringExtra("cardno");
                    String bankphone1 = mIntent.getStringExtra("bankphone");
                    String id = mIntent.getStringExtra("id");
                    Call<TestHe> call = mBankInterface.reduceProduct(cardno, money, id, "", "",
                            code, mSmsSeq, bankphone1, "");
                    RequestManager.requestPost(call, mDialog, new CallBackListener() {
                        @Override
                        public void callListener(String result) {
                            SellBean sellBean = GsonUtil.parseJsonToBean(result, SellBean.class);
                            LogUtils.info("赎回结果:" + sellBean.toString());

                            String orderno = sellBean.getORDERNO();
                            Call<TestHe> queryCall = mBankInterface.orderQuery(cardno, orderno, "");
                            RequestManager.requestPost(queryCall, mDialog, new CallBackListener() {
                                @Override
                                public void callListener(String result) {
                                    QueryBuyOrSellBean queryBuyOrSellBean = GsonUtil.parseJsonToBean(result, QueryBuyOrSellBean.class);
                                    LogUtils.info("赎回查询:" + queryBuyOrSellBean.toString());

                                    Intent intent = new Intent(SmsPiggyActivity.this, DealResultShowActivity.class);
                                    intent.putExtra("function", "赎回");
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                } else if (mMask.equals(SmsEnumAction.OpenBankD_ProPurchase)) {

                    // Purchase passes a fixed bank name, a null argument and the product code
                    // saved by ProductListUtil, along with the user id.
                    mDialog.show();
                    String cardno = mIntent.getStringExtra("cardno");
                    String idno = mIntent.getStringExtra("idno");
                    String name = mIntent.getStringExtra("name");

                    Call<TestHe> call = mBankInterface.buyProduct(cardno, money, "乌当农商银行", idno, name, null,
                            ProductListUtil.getSaveWDProductCode(SmsPiggyActivity.this), code, mSmsSeq, mBankphone,
                            mUser.getId() + "", "");
                    RequestManager.requestPost(call, mDialog, new CallBackListener() {
                        @Override
                        public void callListener(String result) {
                            BuyBean buyBean = GsonUtil.parseJsonToBean(result, BuyBean.class);
                            LogUtils.info("购买结果:" + buyBean.toString());

                            // The order number from the purchase reply drives orderQuery; the
                            // amount is forwarded to the result screen.
                            String orderno = buyBean.getORDERNO();
                            Call<TestHe> queryCall = mBankInterface.orderQuery(cardno, orderno, "");
                            RequestManager.requestPost(queryCall, mDialog, new CallBackListener() {
                                @Override
                                public void callListener(String result) {
                                    QueryBuyOrSellBean queryBuyOrSellBean = GsonUtil.parseJsonToBean(result, QueryBuyOrSellBean.class);
                                    LogUtils.info("购买查询:" + queryBuyOrSellBean.toString());
                                    Intent intent = new Intent(SmsPiggyActivity.this, DealResultShowActivity.class);
                                    intent.putExtra("function", "购买");
                                    intent.putExtra("money", money);
                                    startActivity(intent);
                                }
                            });

                        }
                    });
                } else if (mMask.equals(SmsEnumAction.OpenBankD_UpdBindCard)) {
                    // Bound-card change: the old and new card numbers both come from extras.
                    mDialog.show();
                    String accNo = mIntent.getStringExtra("accNo");
                    String cardBind = mIntent.getStringExtra("cardBind");
                    String idNo = mIntent.getStringExtra("idNo");
                    String name = mIntent.getStringExtra("name");
                    String newCardBind = mIntent.getStringExtra("newCardBind");

                    Call<TestHe> call = mBankInterface.changeCard(accNo, cardBind, idNo, name, newCardBind,
                            code, mSmsSeq, mBankphone, "");
                    RequestManager.requestPost(call, mDialog, new CallBackListener() {
                        @Override
                        public void callListener(String result) {
                            ChangeCardBean changeCardBean = GsonUtil.parseJsonToBean(result, ChangeCardBean.class);
                            // SIGNFLAG "1" is success and opens ChangeResultActivity with the new
                            // card; anything else shows RETMSG.
                            if (changeCardBean.getSIGNFLAG().equals("1")) {
                                Intent intent = new Intent(SmsPiggyActivity.this, ChangeResultActivity.class);
                                intent.putExtra("newCardBind", newCardBind);
                                startActivity(intent);
                            } else {
                                OtherTools.shortToast("错误信息:" + changeCardBean.getRETMSG());
                            }
                            LogUtils.info(changeCardBean.toString());
                        }
                    });
                } else if (mMask.equals(SmsEnumAction.OpenBankD_UpdMobNo)) {
                    // Phone change: the reply is only logged, and ChangeResultActivity opens with
                    // the current phone whatever the reply says.
                    mDialog.show();
                    String accNo = mIntent.getStringExtra("accNo");
                    String cardBind = mIntent.getStringExtra("cardBind");
                    String idNo = mIntent.getStringExtra("idNo");
                    String name = mIntent.getStringExtra("name");
                    Call<TestHe> call = mBankInterface.changeTel(accNo, cardBind, idNo, name, code, mSmsSeq, mBankphone, "");
                    RequestManager.requestPost(call, mDialog, new CallBackListener() {
                        @Override
                        public void callListener(String result) {

                            ChangePhoneBean changePhoneBean = GsonUtil.parseJsonToBean(result, ChangePhoneBean.class);
                            LogUtils.info(changePhoneBean.toString());

                            Intent intent = new Intent(SmsPiggyActivity.this, ChangeResultActivity.class);
                            intent.putExtra("phone", mBankphone);
                            startActivity(intent);
                        }
                    });

                }

                break;
        }
    }

    /**
     * 发送短信验证码
     */
    private void autoSendMassage() {
        // Account opening has its own SMS endpoint, which takes only the phone; success is code
        // "0".
        if (mMask == null) {
            Call<TestHe> call = mBankInterface.openAccountSms(mBankphone, "");
            RequestManager.requestPost(call, null, new CallBackListener() {
                @Override
                public void callListener(String result) {
                    OpenSmsBean openSmsBean = GsonUtil.parseJsonToBean(result, OpenSmsBean.class);
                    // On failure the countdown is not started and resending is allowed again.
                    if (openSmsBean.getCode().equals("0")) {
                        OtherTools.longToast("短信发送成功");
                        // The first decrement happens here (60 becomes 59), and the runnable takes
                        // over one second later.
                        mSmsSendMessage.setText("剩余" + (--verification_code_count_down) + "秒");
                        mSmsSendMessage.setTextColor(Color.parseColor("#808080"));
                        handler.postDelayed(runnable, 1000);
                    } else {
                        OtherTools.shortToast(openSmsBean.getMsg() + "");
                        isClick = true;
                    }
                }

                @Override
                public void failed() {
                    isClick = true;
                }
            });
        } else {

            //按业务类型选择发送短信所用的卡号
            String cardno = "";

            // Recharge and withdrawal send the bank card, purchase and redemption the "cardno"
            // extra, a card change the new card and a phone change the currently bound card. Any
            // other value sends an empty string.
            if (mMask.equals(SmsEnumAction.OpenBankD_Recharge) || mMask.equals(SmsEnumAction.OpenBankD_Withdraw)) {
                cardno = mIntent.getStringExtra("banknumber");
            } else if (mMask.equals(SmsEnumAction.OpenBankD_ProPurchase) || mMask.equals(SmsEnumAction.OpenBankD_ProRedem)) {
                cardno = mIntent.getStringExtra("cardno");
            } else if (mMask.equals(SmsEnumAction.OpenBankD_UpdBindCard)) {
                cardno = mIntent.getStringExtra("newCardBind");
            } else if (mMask.equals(SmsEnumAction.OpenBankD_UpdMobNo)) {
                cardno = mIntent.getStringExtra("cardBind");
            }

            // The SmsEnumAction value is sent so the bank knows which transaction the code is for.
            Call<TestHe> yjf = mBankInterface.sms(cardno, mMask.getValue(), mBankphone, "");
            RequestManager.requestPost(yjf, null, new CallBackListener() {
                @Override
                public void callListener(String result) {
                    LogUtils.info("发短信:" + result);
                    TransSmsBean transSmsBean = GsonUtil.parseJsonToBean(result, TransSmsBean.class);
                    // RETCODE "00000000" marks a sent code; the countdown then starts exactly as
                    // in the account-opening path.
                    if (transSmsBean.getRETCODE().equals("00000000")) {
                        OtherTools.longToast("短信发送成功");
                        mSmsSendMessage.setText("剩余" + (--verification_code_count_down) + "秒");
                        mSmsSendMessage.setTextColor(Color.parseColor("#808080"));
                        handler.postDelayed(runnable, 1000);
                        // Saved only on success, so confirm always uses the sequence of the latest
                        // code that was delivered.
                        mSmsSeq = transSmsBean.getSMS_SEQ();
                    } else {
                        OtherTools.shortToast(transSmsBean.getRETMSG() + "");
                        isClick = true;
                    }
                }

                @Override
                public void failed() {
                    isClick = true;
                }
            });
        }
    }

    /**
     * Field initialisers run before onCreate, so this is already true there and the first code is
     * sent as soon as the screen opens. It goes false before each send, so repeated taps while a
     * request or countdown is running cannot start a second send. The countdown runnable sets it
     * back to true when the count reaches 0, and a send the bank rejects or the network loses sets
     * it back at once.
     */
    private boolean isClick = true;
    /**
     * Created when the activity is constructed, so it posts to that thread's looper and the
     * runnable can update views.
     */
    private Handler handler = new Handler();

    /**
     * Starts at 60. The send callback shows 59 and each tick shows one less, down to 0; the tick
     * after 0 restores 60 and re-enables resending, about 60 seconds in total.
     */
    private int verification_code_count_down = 60;//倒计时

    // 倒计时runnable
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // At zero the resend link is re-enabled, shows the resend text in blue, and the
            // counter returns to 60 for the next send.
            if (verification_code_count_down == 0) {
                // 验证码计时完成后重置信息
                mSmsSendMessage.setEnabled(true);
                isClick = true;
                mSmsSendMessage.setText("重新发送");
                mSmsSendMessage.setTextColor(Color.parseColor("#086cd6"));
                verification_code_count_down = 60;
            } else {
                // Keeps resending blocked and the link disabled on every tick until the count runs
                // out.
                isClick = false;
                mSmsSendMessage.setEnabled(false);
                // The remaining seconds are placed between two string resources.
                mSmsSendMessage.setText(MyApplication.res.getString(R.string.count_down_hint_1) + (--verification_code_count_down) + MyApplication.res.getString(R.string.count_down_hint_2));
                mSmsSendMessage.setTextColor(Color.parseColor("#808080"));
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending tick so the runnable does not touch views or repost itself after the
        // screen is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
