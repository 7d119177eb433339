/*
 * Shows the user's wallet account. On creation and on every restart it queries the wallet service
 * and decodes the result, which is JSON wrapped in Base64. From that it fills in the balance, a
 * daily-gain estimate and a subsidy line, and copies the card number, phone, name and bank name
 * into static Config fields. A state of 700 makes getToken fetch a new accessToken from a response
 * header and run the query again. Bound clicks and an upward swipe open the recharge, withdraw,
 * manage and bill screens, passing along mMoney and mBankCard, which stay "0" and "" until a query
 * succeeds.
 */
package com.zenratix.kankanlife.wallet;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the touch listener for mAllWalletRe, so swipe detection for the whole page lives in
 * onTouch.
 */
public class WalletActivity extends AppCompatActivity implements View.OnTouchListener {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.wallet_change)
    TextView mWalletChange;
    @BindView(R.id.wallet_title_re)
    RelativeLayout mWalletTitleRe;
    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.image_round)
    ImageView mImageRound;
    @BindView(R.id.today_money)
    TextView mTodayMoney;
    @BindView(R.id.image_round_re)
    RelativeLayout mImageRoundRe;
    @BindView(R.id.total_money)
    TextView mTotalMoney;
    @BindView(R.id.total_money_tips)
    TextView mTotalMoneyTips;
    @BindView(R.id.is_hide_money)
    ImageView mIsHideMoney;
    @BindView(R.id.total_money_tips_re)
    RelativeLayout mTotalMoneyTipsRe;
    @BindView(R.id.total_profit)
    TextView mTotalProfit;
    @BindView(R.id.profit_time)
    TextView mProfitTime;
    @BindView(R.id.profit_tips_lin)
    LinearLayout mProfitTipsLin;
    @BindView(R.id.recharge_money)
    Button mRechargeMoney;
    @BindView(R.id.cash_money)
    Button mCashMoney;
    @BindView(R.id.money_lin)
    LinearLayout mMoneyLin;
    @BindView(R.id.image_slide)
    ImageView mImageSlide;
    @BindView(R.id.image_slide_re)
    RelativeLayout mImageSlideRe;
    @BindView(R.id.all_wallet_re)
    RelativeLayout mAllWalletRe;
    @BindView(R.id.kksb_bt)
    TextView mKksbBt;
    @BindView(R.id.toolbar_return)
    TextView mToolReturn;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    /**
     * True while the balance shows as "****". The is_hide_money click flips it, and onRestart
     * forces it back to true.
     */
    private boolean hide = true;
    private Intent mIntent;
    private Bundle mBundle;
    private String acctName;
    private ObjectAnimator mObjectXAnimator;
    /**
     * Finger positions from the last ACTION_DOWN and the latest ACTION_MOVE; onTouch compares the
     * Y pair to detect an upward swipe.
     */
    private float mPosX, mCurPosX, mPosY, mCurPosY;
    private MyProgressDialog user_dialog;
    private WalletInterface mWalletInterface;
    /**
     * Account balance in fen, as text taken from acctBalance. The withdraw button refuses only
     * while this is exactly the text "0".
     */
    private String mMoney = "0";
    /**
     * Card number from acctNo; while it is empty, both recharge and withdraw stop with a toast.
     */
    private String mBankCard = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding must come before initData and init, because both touch the bound views at once.
        ButterKnife.bind(this);
        // Created before initData, which shows this dialog right away.
        user_dialog = new MyProgressDialog(WalletActivity.this, "刷新账户中...");
        initData();
        init();
        setSupportActionBar(mToolBar);
    }

    private void initData() {
        mWalletInterface = RetrofitWallet.getInstance().create(WalletInterface.class);
        user_dialog.show();
        // Runs in the background; Retrofit on Android delivers these callbacks on the main thread,
        // so the views can be updated directly inside them.
        mWalletInterface.queryAccount(Config.contractNo, KKConfig.user.getTelphone(), Config.accessToken)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                // Any exception from here on is only printed, whether from a null
                                // body, bad JSON or a missing key. The dialog is still dismissed
                                // below.
                                String string = response.body().string();
                                Gson gson = new Gson();
                                WalletResponse walletResponse = gson.fromJson(string, WalletResponse.class);
                                if (walletResponse.getState() == 200) {
                                    // The result field is Base64 text whose decoded bytes form a
                                    // JSON object; a retCode of "000000" marks success.
                                    String base64 = walletResponse.getResult().toString();
                                    byte[] bytes = Base64.decode(base64);
                                    String account = new String(bytes);
                                    JSONObject jsonObject = new JSONObject(account);
                                    LogUtils.info("当前账户信息:" + jsonObject);
                                    if (jsonObject.getString("retCode").equals("000000")) {
                                        mMoney = jsonObject.getString("acctBalance");
                                        double z = Double.parseDouble(mMoney);
                                        // For a balance of "100000" fen: 100000*0.35/365/100 ≈
                                        // 0.9589. fenToYuan then divides by 100 again to get
                                        // 0.0096, which is rounded to two decimals, so the view
                                        // shows "+0.01".
                                        mTodayMoney.setText("+" + fenToYuan("" + ((z * 0.35) / 365 / 100)));
                                        // Same balance: 100000*1.15/365/100 ≈ 3.1507, and
                                        // fenToYuan turns that into "0.03" for the subsidy text.
                                        mKksbBt.setText("看看社保预计补贴" + fenToYuan("" + ((z * 1.15) / 365 / 100)) + "元");
                                        mBankCard = jsonObject.getString("acctNo");
                                        // Static Config fields, readable from anywhere in the
                                        // process once this query succeeds.
                                        Config.cardNum = mBankCard;
                                        Config.phoneNum = jsonObject.getString("phoneNo");
                                        acctName = jsonObject.getString("acctName");
                                        Config.name = acctName;
                                        BankInfoBean bankInfoBean = new BankInfoBean(mBankCard);
                                        Config.bankName = bankInfoBean.getBankName();
                                        LogUtils.info(Config.bankName);
                                    } else {
                                        OtherTools.longToast(jsonObject.getString("retMsg"));
                                    }
                                } else if (walletResponse.getState() == 700) {
                                    // State 700 starts a token refresh; when the new token
                                    // arrives, getToken calls initData again, which re-shows the
                                    // dialog dismissed below.
                                    getToken();
                                } else {
                                    OtherTools.shortToast("获取账户信息失败!失败原因:" + walletResponse.getDescribe());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            OtherTools.shortToast("获取账户信息失败!");
                        }
                        // Reached on every onResponse path, so the dialog shown by initData always
                        // closes when a response arrives.
                        user_dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        user_dialog.dismiss();
                        OtherTools.shortToast("网络异常!");
                    }
                });
    }

    /**
     * Logs in again with the user's phone and id. On success it replaces Config.accessToken and
     * reruns the account query.
     */
    private void getToken() {
        mWalletInterface.checkLogin(KKConfig.user.getTelphone(), KKConfig.user.getId())
                .enqueue(new Callback<WalletResponse>() {
                    @Override
                    public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                        if (response.isSuccessful()) {
                            Headers headers = response.headers();
                            // The token comes from the accessToken response header, not the body;
                            // OkHttp returns null when that header is absent.
                            Config.accessToken = headers.get("accessToken");
                            initData();
                        } else {
                            OtherTools.shortToast("网络异常,请稍后再试!");
                        }
                    }

                    @Override
                    public void onFailure(Call<WalletResponse> call, Throwable t) {
                        OtherTools.shortToast("账户验证失败,请稍后再试!");
                    }
                });
    }

    /**
     * Checks a card number with queryCard using the current token. Only acctCat "01" is accepted;
     * otherwise it toasts that the card is unsupported or the number is wrong.
     */
    private void checkCard(String acctNo) {
        mWalletInterface.queryCard(acctNo, Config.accessToken).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    try {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        WalletResponse walletResponse = gson.fromJson(string, WalletResponse.class);
                        if (walletResponse.getState() == 200) {
                            String base64 = walletResponse.getResult().toString();
                            byte[] bytes = Base64.decode(base64);
                            String bank = new String(bytes);
                            LogUtils.info("卡:" + bank);
                            JSONObject jsonObject = new JSONObject(bank);
                            if (jsonObject.getString("retCode").equals("000000")) {
                                if (jsonObject.getString("acctCat").equals("01")) {
                                    String bankName = jsonObject.getString("bankName");
                                } else {
                                    OtherTools.shortToast("暂不支持该卡,请选择其他卡!");
                                }
                            } else {
                                OtherTools.shortToast("您输入的卡号有误,请检查后重新输入!");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Attaches the swipe listener, styles the status bar, starts the arrow animation and fills in
     * the profit date.
     */
    private void init() {
        mBundle = new Bundle();
        mAllWalletRe.setOnTouchListener(this);
        setWindows();
        anim();
        // 1000*60*60*48 = 172,800,000 ms, so the date shown is two days from now in year.month.day
        // form.
        long time = System.currentTimeMillis() + (1000 * 60 * 60 * 48);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        mProfitTime.setText(sdf.format(time));


    }

    //滑动箭头动画
    private void anim() {
        // Moves the slide arrow 25 px down over 700 ms and jumps it back, repeating until
        // onDestroy cancels it.
        mObjectXAnimator = ObjectAnimator.ofFloat(mImageSlide, "translationY", 0, 25);
        mObjectXAnimator.setDuration(700);
        mObjectXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mObjectXAnimator.setRepeatMode(ValueAnimator.RESTART);
        mObjectXAnimator.start();
    }

    private void setWindows() {
        // Below KitKat the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // 在5.0以上的系统中，直接使用Android原生的API
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#f05326"));
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams winParams = window.getAttributes();
                // On KitKat only the translucent-status flag can be set; it is added to the
                // existing flags rather than replacing them.
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                winParams.flags |= bits;
                window.setAttributes(winParams);
            }
        }
    }

    /**
     * Single handler for all seven click bindings, dispatched by view id.
     */
    @OnClick({R.id.card_return, R.id.wallet_change, R.id.image_slide_re, R.id.is_hide_money, R.id.recharge_money
            , R.id.cash_money, R.id.toolbar_return})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both return controls leave through endWallet.
            case R.id.card_return:
            case R.id.toolbar_return:
                endWallet();
                break;
            case R.id.is_hide_money:
                if (hide) {
                    // Reveals the balance converted from fen, for example "12345" shown as
                    // "123.45".
                    mTotalMoney.setText(fenToYuan(mMoney));
                    mIsHideMoney.setBackgroundResource(R.drawable.wallet_show);
                    hide = false;
                } else {
                    mTotalMoney.setText("****");
                    mIsHideMoney.setBackgroundResource(R.drawable.wallet_hide);
                    hide = true;
                }
                break;
            case R.id.image_slide_re:
                startActivity();
                break;
            case R.id.wallet_change:
                // Passes the raw fen text as the "money" extra, not the converted yuan amount.
                mIntent = new Intent(this, ReadyManageActivity.class);
                mIntent.putExtra("money", mMoney);
                startActivity(mIntent);
                break;
            case R.id.recharge_money:
                // Here the "money" key carries the mode, "recharge" or "cash". mBundle is reused
                // across clicks, so each click overwrites the earlier values.
                mBundle.putString("money", "recharge");
                if (mBankCard.equals("")) {
                    OtherTools.shortToast("账户信息查询失败!");
                    return;
                }
                mBundle.putString("mBankCard", mBankCard);
                mIntent = new Intent(this, RechargeMoneyActivity.class);
                mIntent.putExtra("bundle", mBundle);
                startActivity(mIntent);
                break;
            case R.id.cash_money:
                // This is a text comparison, so a balance such as "0.00" would pass this check.
                if (mMoney.equals("0")) {
                    OtherTools.shortToast("账户余额为零,不支持提现!");
                    return;
                }
                mBundle.putString("money", "cash");
                if (mBankCard.equals("")) {
                    OtherTools.shortToast("账户信息查询失败!");
                    return;
                }
                mBundle.putString("mBankCard", mBankCard);
                mIntent = new Intent(WalletActivity.this, RechargeMoneyActivity.class);
                mIntent.putExtra("bundle", mBundle);
                startActivity(mIntent);
                break;
        }
    }

    //分转元
    private String fenToYuan(String money) {

        // Converts fen to yuan: "12345" becomes "123.45" and "5" becomes "0.05", with at most two
        // decimals and no grouping. Parsing reads a dot as the decimal separator; formatting
        // follows the device's default locale.
        // Text that cannot be parsed is returned unchanged.
        NumberFormat format = NumberFormat.getInstance();
        try {
            // parse(String) reads only a leading number and ignores any trailing text: "12ab"
            // becomes 12 and returns "0.12". A ParseException is thrown only when no number starts
            // the text.
            Number number = NumberFormat.getInstance(Locale.US).parse(money);
            double z = number.doubleValue();
            z = z / 100;
            format.setGroupingUsed(false);
            format.setMaximumFractionDigits(2);
            money = format.format(z);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return money;
    }

    /**
     * Opens ActivityGroup, calls MyApplication.closeActivity, then finishes this screen.
     */
    private void endWallet() {
        mIntent = new Intent(this, ActivityGroup.class);
        startActivity(mIntent);
        MyApplication.closeActivity();
        finish();
    }


    /**
     * Opens the bill screen with a slide-up transition; both the arrow click and the upward swipe
     * use it.
     */
    private void startActivity() {
        mIntent = new Intent(this, WalletBillActivity.class);
        startActivity(mIntent);
        overridePendingTransition(R.anim.up_in, R.anim.up_out);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPosX = event.getX();
                mPosY = event.getY();
                mCurPosX = mPosX;
                mCurPosY = mPosY;
                break;
            case MotionEvent.ACTION_UP:
                // For example, DOWN at Y=800 and the last MOVE at Y=700 gives -100: upward and
                // more than 55 px, so the bill screen opens. A tap with no MOVE gives 0 and does
                // nothing.
                if (mCurPosY - mPosY < 0) {
                    if ((Math.abs(mCurPosY - mPosY)) > 55) {
                        startActivity();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosX = event.getX();
                mCurPosY = event.getY();
                break;
        }
        // Returning true consumes every event, so the gesture keeps arriving here through
        // ACTION_UP.
        return true;
    }

    @Override
    public void onBackPressed() {
        // endWallet already starts ActivityGroup and finishes this screen before the default back
        // handling runs.
        endWallet();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onRestart() {
        // Refreshes the account each time the screen comes back, and masks a balance that was left
        // visible.
        initData();
        if (!hide) {
            mTotalMoney.setText("****");
            mIsHideMoney.setBackgroundResource(R.drawable.wallet_hide);
            hide = true;
        }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator repeats forever, so it is cancelled here to stop it running past this
        // screen.
        if (mObjectXAnimator != null) {
            mObjectXAnimator.cancel();
        }
    }
}
