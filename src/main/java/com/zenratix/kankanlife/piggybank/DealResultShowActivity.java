/*
 * Shows the result screen after a wallet operation; the "function" extra picks the texts, icons
 * and analytics event. onCreate binds the views, sets the title to the function plus "结果", shows
 * the current time and passes control to initFunction. For "购买" it may also send a one-time notice
 * to the server, built from stored preferences, the user's phone, the amount and the GPS location.
 * Each exit (either result button, the return view or the back key) opens PiggyBankActivity and
 * finishes this one; they differ only in the check-account flag. onDestroy always raises
 * PigBankEvent's refresh-list flag.
 */
package com.zenratix.kankanlife.piggybank;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.piggybank.util.PigBankEvent;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherUtils;
import com.zenratix.kankanlife.utils.SPUtil;

import java.math.BigDecimal;

import retrofit2.Call;

public class DealResultShowActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.text_01)
    TextView mText01;
    @BindView(R.id.text_02)
    TextView mText02;
    @BindView(R.id.text_03)
    TextView mText03;
    @BindView(R.id.text_04)
    TextView mText04;
    @BindView(R.id.out_cash_dialog_button)
    Button mOutCashDialogButton;
    @BindView(R.id.out_cash_check_button)
    Button mOutCashCheckButton;
    @BindView(R.id.deal_result_icon)
    ImageView mDealResultIcon;
    @BindView(R.id.deal_result_icon_02)
    ImageView mDealResultIcon02;
    @BindView(R.id.cash_out_time)
    TextView mCashOutTime;
    /**
     * Kept so initFunction can read the "orderMsgContent" extra in the "充值" branch.
     */
    private Intent mIntent;
    /**
     * The amount as a string. The "购买" branch parses it as a double and divides it by 100.
     */
    private String mMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_result_show);
        // Binding must follow setContentView because it searches the inflated layout; every view
        // field used below is null before this call.
        ButterKnife.bind(this);
        mIntent = getIntent();
        // Must not be null: initFunction switches on it, and a switch on a null String throws
        // NullPointerException.
        String function = mIntent.getStringExtra("function");
        mMoney = mIntent.getStringExtra("money");
        mTitlebarName.setText(function + "结果");
        String todayDetailTime = OtherUtils.getTodayDetailTime();
        mCashOutTime.setText(todayDetailTime);
        initFunction(function);
    }

    @OnClick({R.id.out_cash_dialog_button, R.id.out_cash_check_button, R.id.about_return})
    public void onViewClicked(View view) {
        // Both result buttons set the check-account flag to true; only the return view sets it to
        // false before going back.
        switch (view.getId()) {
            case R.id.out_cash_dialog_button:
                PigBankEvent.setCheckAccount(true);
                startActivity(new Intent(DealResultShowActivity.this, PiggyBankActivity.class));
                // Finishing after the start takes this screen off the back stack, so pressing back
                // in the piggy bank does not return here.
                DealResultShowActivity.this.finish();
                break;
            case R.id.out_cash_check_button:
                PigBankEvent.setCheckAccount(true);
                startActivity(new Intent(DealResultShowActivity.this, PiggyBankActivity.class));
                DealResultShowActivity.this.finish();
                break;
            case R.id.about_return:
                PigBankEvent.setCheckAccount(false);
                startActivity(new Intent(DealResultShowActivity.this, PiggyBankActivity.class));
                DealResultShowActivity.this.finish();
                break;
        }
    }

    //判断不同的flag
    private void initFunction(String function) {
        // A value that matches no case leaves the texts and icons as the layout defines them.
        switch (function) {
            case "购买":
                // SPUtil returns Object, so these casts assume the values were stored as boolean
                // and int; the defaults are false and 0.
                boolean isNew = (boolean) SPUtil.getParam(DealResultShowActivity.this, "isNew", false);
                int activeType = (int) SPUtil.getParam(DealResultShowActivity.this, "activeType", 0);
                // The notice is sent once: both preferences are reset before the request, so a
                // later purchase result finds isNew false and skips this block.
                if (isNew && activeType != 0) {
                    SPUtil.setParam(DealResultShowActivity.this, "activeType", 0);
                    SPUtil.setParam(DealResultShowActivity.this, "isNew", false);
                    User userInfo = SPUtil.getUserInfo(DealResultShowActivity.this);
                    if (userInfo != null) {
                        String phone = userInfo.getTelphone();
                        // For example, "12345" becomes 123.45. Double.parseDouble throws if the
                        // extra is null or not numeric.
                        BigDecimal money = BigDecimal.valueOf(Double.parseDouble(mMoney) / 100);
                        String prov = "";
                        String city = "";
                        String towns = "";
                        // When no GPS info is available, the three location values are sent as
                        // empty strings.
                        if (GpsUtil.getGpsInfo() != null) {
                            prov = GpsUtil.getGpsInfo().getProvice();
                            city = GpsUtil.getGpsInfo().getCity();
                            towns = GpsUtil.getGpsInfo().getSubLocality();
                        }
                        // notice type sent to the server is derived from the stored active type
                        activeType = activeType * 100 + 2;

                        Call call = RequestManager.creat().saveNotice(activeType, phone, money, prov, city, towns, "android");
                        // The server's reply is not used; the success callback does nothing.
                        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                            @Override
                            public void success(Object response) {

                            }
                        }, false);
                    }
                }

                //发送【购买成功】事件
                GsManager.getInstance().onEvent("wallet_buy_success");

                mDealResultIcon.setBackgroundResource(R.drawable.cash_out_ok);
                mText01.setText("购买成功");
                mText02.setText("购买已提交,请等待银行处理!");
                mText03.setText("购买成功");
                mText03.setTextColor(Color.parseColor("#4d4d4d"));
                // The purchase result has no arrival-time text, so the fourth line is hidden.
                mText04.setVisibility(View.GONE);
                mDealResultIcon02.setBackgroundResource(R.drawable.cash_dialog_g);
                // Only the purchase result makes the check button visible.
                mOutCashCheckButton.setVisibility(View.VISIBLE);
                break;
            case "赎回":
                //发送【赎回成功】事件
                GsManager.getInstance().onEvent("wallet_sell_success");

                mDealResultIcon.setBackgroundResource(R.drawable.cash_out_ok);
                mText01.setText("赎回成功");
                mText02.setText("赎回已提交,请等待银行处理!");
                mText03.setText("赎回成功");
                mText03.setTextColor(Color.parseColor("#4d4d4d"));
                mText04.setVisibility(View.GONE);
                mDealResultIcon02.setBackgroundResource(R.drawable.cash_dialog_g);
                break;
            case "充值":
                //发送【充值成功】事件
                GsManager.getInstance().onEvent("wallet_recharge_success");

                String orderMsgContent = mIntent.getStringExtra("orderMsgContent");
                // With no order message the recharge is shown as arrived. Otherwise it is shown as
                // "充值处理中", with the message as the expected arrival time in mText04, which stays
                // visible.
                if (orderMsgContent == null) {
                    mDealResultIcon.setBackgroundResource(R.drawable.cash_out_ok);
                    mText01.setText("充值成功");
                    mText02.setText("充值已提交,请等待银行处理!");
                    mText03.setText("到账成功");
                    mText03.setTextColor(Color.parseColor("#4d4d4d"));
                    mText04.setVisibility(View.GONE);
                    mDealResultIcon02.setBackgroundResource(R.drawable.cash_dialog_g);
                } else {
                    mDealResultIcon.setBackgroundResource(R.drawable.cash_out_ok);
                    mText01.setText("充值处理中");
                    mText02.setText("充值已提交,请等待银行处理!");
                    mText03.setText("预计到账时间");
                    mText04.setText(orderMsgContent);
                }
                break;
            case "提现":
                //发送【提现成功】事件
                GsManager.getInstance().onEvent("wallet_withdrawal_success");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for a repeat count of 0 means a held back key acts only once. Returning true
        // consumes the event, so default back handling does not also run; this matches the return
        // view.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PigBankEvent.setCheckAccount(false);
            startActivity(new Intent(DealResultShowActivity.this, PiggyBankActivity.class));
            DealResultShowActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set on every destroy, including the finish on each exit path, so whatever reads the flag
        // knows to reload its list.
        PigBankEvent.setRefreshList(true);
        LogUtils.info("result:onDestroy");
    }
}
