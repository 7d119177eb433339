/*
 * Collects a cardholder's name, bank card number and reserved phone number, then hands them on to
 * an ID card upload screen. The card number field regroups itself with spaces as the user types.
 * When that field loses focus, the digits go to a wallet query service whose Base64-encoded JSON
 * reply fills in the bank name and card type. The add button validates the inputs and opens a
 * confirmation dialog, whose sure() callback copies the values into Config static fields before
 * moving on. A camera button starts an OCR engine for bank cards and launches a camera screen
 * whose result comes back through onActivityResult.
 */
package com.zenratix.kankanlife.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.idcard.TFieldID;
import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.EngineConfig;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the confirmation dialog's button listener and as the card number field's focus
 * listener, so both kinds of callback land on this instance.
 */
public class AddBankCardActivity extends BaseActivity implements Dialog_Exit_Current_Account.OnClickBtnListener, View.OnFocusChangeListener {

    @BindView(R.id.img_tips)
    ImageView mImgTips;
    @BindView(R.id.tel_qus)
    ImageView mTelQus;
    @BindView(R.id.img_tips_01)
    ImageView mImgTips01;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.card_return)
    TextView mCardReturn;

    @BindView(R.id.card_tips_name)
    RelativeLayout mCardTipsName;
    @BindView(R.id.name_tips_re)
    RelativeLayout mNameTipsRe;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.card_name)
    EditText mCardName;
    @BindView(R.id.card_tips_re)
    RelativeLayout mCardTipsRe;
    @BindView(R.id.card_style_re)
    RelativeLayout mCardStyleRe;
    @BindView(R.id.card_num)
    EditText mCardNum;
    @BindView(R.id.card_tips_style)
    RelativeLayout mCardTipsStyle;
    @BindView(R.id.phone_num_re)
    RelativeLayout mPhoneNumRe;
    @BindView(R.id.phone_num)
    EditText mPhoneNum;
    @BindView(R.id.card_style)
    EditText mCardStyle;
    @BindView(R.id.take_card_pic)
    ImageView mTakeCardPic;
    @BindView(R.id.bank_tips)
    TextView mBankTips;
    @BindView(R.id.card_info_tips)
    TextView mCardInfoTips;
    @BindView(R.id.agreement_rb)
    RadioButton mAgreementRb;
    @BindView(R.id.agreement_tx_01)
    TextView mAgreementTx01;
    @BindView(R.id.agreement_tx_02)
    TextView mAgreementTx02;
    @BindView(R.id.add_bank_button)
    Button mAddBankButton;
    // OCR的引擎
    private TRECAPIImpl mEngine = new TRECAPIImpl();

    /**
     * Created once in init() and shown while the OCR engine starts up in the camera button branch.
     */
    private MyProgressDialog please_wait_dialog;
    /**
     * Rebuilt on every press of the add button that passes validation, with this activity as its
     * listener.
     */
    private Dialog_Exit_Current_Account dialog_comfirm;
    @BindView(R.id.card_tips)
    TextView mCardTips;
    @BindView(R.id.phone_tips)
    TextView mPhoneTips;
    @BindView(R.id.style_tips)
    TextView mStyleTips;
    @BindView(R.id.agree_re)
    RelativeLayout mAgreeRe;
    /**
     * Popup tip shown by the phone question icon; onCreate sizes it and onTouchEvent hides it.
     */
    @BindView(R.id.custom_bubble)
    BubbleLayout mBubbleLayout;
    @BindView(R.id.name_tips)
    TextView mNameTips;
    @BindView(R.id.style_text)
    TextView mStyleText;

    private LeftMenu leftMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        // Binding must follow setContentView so the views exist, and init() below relies on the
        // bound fields being non-null.
        ButterKnife.bind(AddBankCardActivity.this);
        setWindows("#ffffff");
        setAndroidNativeLightStatusBar(AddBankCardActivity.this, true);
        init();
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        ViewGroup.LayoutParams params = mBubbleLayout.getLayoutParams();
        // Makes the bubble two thirds of the screen width, with the division done first: a
        // 1080-pixel screen gives 360 * 2 = 720, and a 1081-pixel screen also gives 720.
        params.width = (width / 3) * 2;
        mBubbleLayout.setLayoutParams(params);
        // Losing focus on the card number field is what triggers the bank lookup in checkCard().
        mCardNum.setOnFocusChangeListener(this);
    }

    private void init() {
        setEditText(mName, "持卡人姓名");
        setEditText(mCardNum, "持卡人银行卡号");
        setEditText(mPhoneNum, "请输入银行预留手机号");
        mTitleName.setText("添加银行卡");
        mCardStyle.setText("储蓄卡");
        please_wait_dialog = new MyProgressDialog(AddBankCardActivity.this, MyApplication.res.getString(R.string.please_wait));
        // The bank name field takes neither touch focus nor a long press, so a tap reaches the
        // card_name click handler and opens the supported bank list instead of a keyboard.
        mCardName.setFocusableInTouchMode(false);
        mCardName.setLongClickable(false);
        //禁止编辑
        mCardStyle.setEnabled(false);
        // The supported bank names come from a string array resource and are passed, together with
        // the bank name field, to the LeftMenu that card_name clicks show.
        List<String> list = Arrays.asList(MyApplication.res.getStringArray(R.array.support_bank));
        mSupportBank = new LeftMenu(AddBankCardActivity.this, list, mCardName, "支持银行");
        mWalletInterface = RetrofitWallet.getInstance().create(WalletInterface.class);
    }

    /**
     * Gives only the hint a 13 dip text size: the span covers the whole hint string and is set on
     * the hint alone, so typed text keeps the field's own size.
     */
    private void setEditText(EditText editText, String s) {
        SpannableString spannableString = new SpannableString(s);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spannedString = new SpannedString(spannableString);
        editText.setHint(spannedString);
    }

    private LeftMenu mSupportBank;

    /**
     * 银行卡号格式化
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @OnTextChanged(value = R.id.card_num, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field needs no grouping, so clearing the field is left alone.
        if (s == null || s.length() == 0)
            return;
        // Rebuilds the text so digits sit in groups of six, four, four and then the rest, keeping
        // spaces only at indexes 6, 11 and 16 and dropping any others.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // 分隔位置以外的空格丢弃
            if (i != 6 && i != 11 && i != 16 && s.charAt(i) == ' ') {
                continue;
            }
            sb.append(s.charAt(i));
            // When the builder reaches length 7, 12 or 17 and its last char is a digit, a space is
            // inserted before that digit. For example, typing the seventh digit of 6222021 turns
            // the builder into 622202 1.
            if ((sb.length() == 7 || sb.length() == 12 || sb.length() == 17)) {
                if (sb.charAt(sb.length() - 1) == ' ') {
                    continue;
                } else {
                    sb.insert(sb.length() - 1, ' ');
                    continue;
                }
            }
        }
        // Rewrites only when the text changed. The rebuilt text formats to itself, so when the
        // setText below fires this method again, that second pass stops here instead of looping.
        if (!sb.toString().equals(s.toString())) {
            // The cursor goes one past the edit start and then shifts across a separator. In the
            // example above, start is 6, the char there is now a space and before is 0, so index
            // becomes 8, the end of the 8-char text. A one-char deletion (before 1) moves it back
            // by one instead.
            int index = start + 1;
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            mCardNum.setText(sb.toString());
            // Clamped to the new length so setSelection never gets a position past the end.
            mCardNum.setSelection(Math.min(index, sb.length()));
        }
    }

    /*
     * 查询接口
     * */
    private WalletInterface mWalletInterface;

    private void checkCard() {
        // Strips the display spaces so the service receives bare digits; they are sent with the
        // access token from Config.
        String cardNum = mCardNum.getText().toString().replaceAll(" ",
                "");
        mWalletInterface.queryCard(cardNum, Config.accessToken).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (response.errorBody() == null) {
                        try {
                            String body = response.body().string();
                            WalletResponse walletResponse = new Gson().fromJson(body, WalletResponse.class);
                            // A state of 200 means the result field holds Base64 text. It is
                            // decoded to a JSON string whose retCode and acctCat decide the
                            // outcome.
                            if (walletResponse.getState() == 200) {
                                //返回码
                                byte[] decode = Base64.decode(walletResponse.getResult().toString());
                                String result = new String(decode);
                                LogUtils.info("卡:" + result);
                                JSONObject jsonObject = new JSONObject(result);
                                // retCode 000000 counts as a valid card. Only acctCat 01 fills the
                                // bank name, sets the type to debit card and reveals the card type
                                // row; any other category gets a not-supported toast.
                                if (jsonObject.getString("retCode").equals("000000")) {
                                    //判断卡种
                                    if (jsonObject.getString("acctCat").equals("01")) {
                                        mCardName.setText(jsonObject.getString("bankName"));
                                        mCardStyle.setText("储蓄卡");
                                        mCardStyleRe.setVisibility(View.VISIBLE);
                                    } else {
                                        OtherTools.shortToast("暂不支持该卡,请选择其他卡!");
                                    }
                                } else {
                                    OtherTools.shortToast("您输入的卡号有误,请检查后重新输入!");
                                }
                            } else {
                                OtherTools.shortToast(walletResponse.getDescribe());
                            }
                        } catch (Exception e) {
                            // Any parse, decode or missing-field error lands here and is shown as
                            // a query-failure toast.
                            e.printStackTrace();
                            OtherTools.shortToast("卡号查询失败,请稍后重试!");
                        }
                    }
                }
                // Flips check on every response that arrives, whether successful or not. Network
                // failures go to onFailure and leave it unchanged.
                check = !check;
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                OtherTools.shortToast("卡号查询失败,请稍后重试!");
            }
        });
    }

    /**
     * These values are captured by the add button branch and read by sure(), so they match what
     * the confirmation dialog displayed.
     */
    private String mInputName;//姓名
    private String mInputCardNum;//卡号
    private String mInputPhoneNum;//手机号
    private String mBankPath;//照片路径

    /**
     * Choosing modify in the confirmation dialog does nothing here, leaving the form as it was for
     * editing.
     */
    @Override
    public void cancle() {
    }

    @Override
    public void sure(int whichBtn) {
    }


    @Override
    public void sure() {
        // Publishes the confirmed values through Config static fields for later screens, then
        // opens the ID card upload screen. This depends on the add button branch having filled the
        // fields first.
        Config.name = mInputName;
        Config.cardNum = mInputCardNum;
        Config.phoneNum = mInputPhoneNum;
        nextActivity(UploadIdCardActivity.class, false, null);
    }

    /**
     * Starts true and is flipped by each lookup response in checkCard().
     */
    private boolean check = true;

    @Override
    public void onFocusChange(View view, boolean b) {
        // Acts only when focus is lost. An empty or all-space field shows a prompt instead of
        // starting a query.
        if (!b) {
            String replaceAll = mCardNum.getText().toString().replaceAll(" ",
                    "").trim();
            if (!replaceAll.equals("")) {
                checkCard();
            } else {
                OtherTools.shortToast("请输入正确的银行卡号!");
            }
        }
    }

    @OnClick({R.id.agreement_rb, R.id.add_bank_button,
            R.id.card_return, R.id.take_card_pic,
            R.id.tel_qus, R.id.card_name, R.id.agree_re})
    public void onClick(View view) {
        switch (view.getId()) {
            //协议选择
            case R.id.agreement_rb:
                // The button's own checked state is overwritten from globalValue on each tap, so
                // repeated taps toggle agreement on and off, which a plain RadioButton would not
                // do by itself.
                boolean b = globalValue.isCheck();
                if (b) {
                    mAgreementRb.setChecked(false);
                } else {
                    mAgreementRb.setChecked(true);
                }
                globalValue.setCheck(!b);
                break;
            case R.id.card_name:
                mSupportBank.show();
                break;
            //添加
            case R.id.add_bank_button:
                // Checks run in order: phone, card number, name, agreement. An invalid phone
                // returns without a toast from this method; each other failed check shows one.
                mInputPhoneNum = mPhoneNum.getText().toString().trim();
                boolean chinaPhoneLegal = OtherTools.isChinaPhoneLegal(mInputPhoneNum);
                if (!chinaPhoneLegal) {
                    return;
                }
                mInputName = mName.getText().toString().trim();
                mInputCardNum = mCardNum.getText().toString().replaceAll(" ",
                        "").trim();
                if (mInputCardNum.equals("")) {
                    OtherTools.shortToast("请输入正确的银行卡号!");
                    return;
                }
                if (mInputName.length() == 0) {
                    OtherTools.shortToast("请输入正确的名字!");
                    return;
                }
                if (!globalValue.isCheck()) {
                    OtherTools.shortToast("请先阅读并同意协议!");
                    return;
                }

                // The dialog repeats all three values; its confirm button ends in sure() and its
                // modify button in cancle().
                dialog_comfirm = new Dialog_Exit_Current_Account
                        (AddBankCardActivity.this, this,
                                "姓名:" + mInputName + "\n" + "银行卡号:" + mInputCardNum + "\n" + "银行预留手机号:" + mInputPhoneNum + "\n" + "请确认是否输入正确!",
                                "确认", "修改");
                dialog_comfirm.show();
                break;
            //关闭
            case R.id.card_return:
                finish();
                break;
            //识别卡
            case R.id.take_card_pic:
                // The wait dialog covers engine start-up and is dismissed on every path out of
                // this branch.
                please_wait_dialog.show();
                //设置识别引擎支持银行卡类型
                if (mEngine.TR_SetSupportEngine(TengineID.TIDBANK) == TStatus.TR_FAIL) {
                    Toast.makeText(AddBankCardActivity.this, "不支持当前类型", Toast.LENGTH_SHORT).show();
                    please_wait_dialog.dismiss();
                    return;
                }
                mEngine.TR_SetSupportEngine(TengineID.TIDBANK);
                //设置模式为识别模式
                mEngine.TR_SetParam(TParam.T_SET_RECMODE, 1);
                //获取时间Key值，用来比较是否过期
                long lKey = mEngine.TR_GetEngineTimeKey();
                // Start-up uses the engine's time key. Any status other than TR_OK only logs that
                // status, and the camera is not opened.
                TStatus s = mEngine.TR_StartUP(this, lKey);
                if (s == TStatus.TR_OK) {
                    Intent intentC = new Intent(getApplicationContext(), CameraActivity.class);
                    // The shared engine instance travels in the intent extra, configured for
                    // take-picture mode with matting, copy checks, in-frame decoding and image
                    // saving all off.
                    EngineConfig engineConfig = new EngineConfig(mEngine, TengineID.TIDBANK);
                    engineConfig.setEngingModeType(EngineConfig.EngingModeType.TAKE);//设置拍摄模式
                    engineConfig.setShowModeChange(true);//是否显示切换模式的按钮
                    engineConfig.setbMattingOfIdcard(false);//是否进行抠图
                    engineConfig.setCheckCopyOfIdcard(false);//是否进行复印件检测
                    engineConfig.setDecodeInRectOfTakeMode(false);//是否在裁切框内解码
                    engineConfig.setSaveToData(false);//结果图片是否保存
                    engineConfig.setResultCode(601);//返回结果标识
                    intentC.putExtra("EngineConfig", engineConfig);
                    // Request code 600 is the one onActivityResult handles.
                    startActivityForResult(intentC, 600);
                    please_wait_dialog.dismiss();
                } else {
                    please_wait_dialog.dismiss();
                    LogUtils.info(s.toString());
                }
                break;
            case R.id.tel_qus:
                // Stays visible until a touch outside its vertical span reaches onTouchEvent.
                mBubbleLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Holds the agreement flag. It starts false, so the user must tap the agreement button once
     * before the add button proceeds.
     */
    public class GlobalValue {
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    final GlobalValue globalValue = new GlobalValue();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        int bottom = mBubbleLayout.getBottom();
        int top = mBubbleLayout.getTop();
        if (y >= top && y <= bottom) {
        } else {
            mBubbleLayout.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Brackets its background work between showing the shared wait dialog in onPreExecute and
     * dismissing it in onPostExecute, both on the UI thread.
     */
    class OCRAsyncTask extends AsyncTask<String, Void, BankInfo> {
        String imagePath;

        public OCRAsyncTask(String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        protected BankInfo doInBackground(String[] objects) {
            return null;
        }

        @Override
        protected void onPostExecute(BankInfo bankInfo) {
            super.onPostExecute(bankInfo);
            please_wait_dialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog.show();

        }
    }

    /**
     * Runs one recognition pass on its own engine: start-up with the time key, bank card mode,
     * image load, recognition, then field reads. Each failing step prints a message and returns
     * null; TR_TIME_OUT is the only start-up status checked.
     */
    BankInfo getBankInfo(String imagePath, Context mContext) {
        TRECAPIImpl engine = new TRECAPIImpl();
        TStatus ts = TStatus.TR_FAIL;
        //获取时间Key值，用来比较是否过期
        long lKey = engine.TR_GetEngineTimeKey();
        ts = engine.TR_StartUP(mContext, lKey);
        if (ts == TStatus.TR_TIME_OUT) {
            System.out.print("引擎过期\n");
            return null;
        }
        engine.TR_SetSupportEngine(TengineID.TIDBANK);
        ts = engine.TR_SetParam(TParam.T_SET_RECMODE, 1);
        if (ts != TStatus.TR_OK) {
            System.out.print("引擎不支持\n");
            return null;
        }
        ts = engine.TR_LoadImage(imagePath);
        if (ts != TStatus.TR_OK) {
            System.out.print("引擎加载图片失败\n");
            return null;
        }
        engine.TR_RECOCR();
        // The image is freed right after recognition. The name and number fields are read
        // afterward, before TR_ClearUP shuts the engine down.
        engine.TR_FreeImage();
        BankInfo bankInfo = new BankInfo();
        engine.TR_GetOCRFieldStringBuf(TFieldID.TBANK_NAME);
        bankInfo.setBank_name(engine.TR_GetOCRFieldStringBuf(TFieldID.TBANK_NAME));
        bankInfo.setBank_num(engine.TR_GetOCRFieldStringBuf(TFieldID.TBANK_NUM));
        engine.TR_ClearUP();
        LogUtils.info(bankInfo.toString());
        return bankInfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 600, the camera launch, is handled, and a null intent is skipped. The bank
        // name is read from the InfoCollection stored under info and logged.
        if (requestCode != 0) {
            switch (requestCode) {
                case 600:
                    if (null != data) {
                        Bundle bundle = data.getExtras();
                        InfoCollection infoCollection = (InfoCollection) bundle.getSerializable("info");
                        //获取字段信息
                        LogUtils.info(infoCollection.getFieldString(TFieldID.TBANK_NAME));
                        LogUtils.info("111111111111");
                    }
                    break;
            }
        }
    }


}
