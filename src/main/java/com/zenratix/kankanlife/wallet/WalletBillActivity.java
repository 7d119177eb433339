/*
 * Shows the wallet's bill records for one calendar month, opening on the current month. onCreate
 * binds the views, builds the progress dialog and the Retrofit service, then initBill posts an
 * orders query. On a 200 state it Base64-decodes the result into JSON and fills the ListView with
 * Bill rows. Tapping the time row opens a date picker whose pick runs initBill again for that
 * month. A downward swipe, the return text or the slide_bill image closes the screen through
 * finish, which adds a slide-down transition, and onDestroy cancels the pending call so its
 * callback returns without touching views.
 */
package com.zenratix.kankanlife.wallet;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.google.gson.Gson;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ClassName: WalletBillActivity
 * Description: 账单明细
 */
public class WalletBillActivity extends BaseActivity implements View.OnTouchListener, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.bill_detail_change)
    TextView mBillDetailChange;
    @BindView(R.id.wallet_title_re)
    RelativeLayout mWalletTitleRe;
    @BindView(R.id.bill_detail_back)
    ImageView mBillDetailBack;
    @BindView(R.id.bill_tips)
    TextView mBillTips;
    @BindView(R.id.slide_bill)
    ImageView mSlideBill;
    @BindView(R.id.bill_time)
    TextView mBillTime;
    @BindView(R.id.time_tips_lin)
    LinearLayout mTimeTipsLin;
    @BindView(R.id.future_get)
    TextView mFutureGet;
    @BindView(R.id.detail_list)
    ListView mDetailList;
    @BindView(R.id.bill_detail_re)
    RelativeLayout mBillDetailRe;

    /**
     * 滑动手势
     */
    private float mPosX;
    /**
     * Y of the touch-down point; compared with mCurPosY on release to tell whether the finger
     * moved down.
     */
    private float mPosY;
    /**
     * Last positions seen during ACTION_MOVE. They are reset to the down point on ACTION_DOWN, so
     * a tap without movement gives a distance of zero.
     */
    private float mCurPosX;
    private float mCurPosY;
    /**
     * Rows shown by the list; replaced by a new list on every successful query with state 200.
     */
    private ArrayList<Bill> mList = null;
    private DatePicker mPicker;
    private DatePickerDialog mDatePickerDialog;
    private BillDetailAdapter mAdapter;
    private ObjectAnimator mObjectXAnimator;
    private MyProgressDialog mBillDialog;
    private WalletInterface mWalletInterface;
    /**
     * Kept so onDestroy can cancel it. Each initBill overwrites it, so only the latest request can
     * be cancelled.
     */
    private Call<ResponseBody> mBillCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_bill);
        ButterKnife.bind(this);
        mBillDialog = new MyProgressDialog(this, "账单查询中...");
        mWalletInterface = RetrofitWallet.getInstance().create(WalletInterface.class);
        init();
        //获取当前日期
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String d = format.format(System.currentTimeMillis());
        // init clears mFutureGet, so the current-month label has to be set after init runs.
        mFutureGet.setText(d.substring(0, 4) + "年" + d.substring(4, 6) + "月");
        // The range runs from the first of the current month to today: substring(0, 6) keeps
        // yyyyMM and "01" is appended, so on the 17th the query covers days 01 to 17.
        initBill(d.substring(0, 6) + "01", d);
        anim();
    }

    private void initBill(String startTime, String endTime) {
        LogUtils.info("查询日期:" + startTime + ":" + endTime);
        mBillDialog.show();
        // Always asks for page 1 with queryNum 10; nothing in this class asks for a later page.
        mBillCall = mWalletInterface.orders(Config.contractNo, Config.accessToken, Config.accountTelephone, startTime, endTime, 1, 10);
        mBillCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Set when onDestroy cancels the call; returning here keeps a closed
                        // screen's views untouched.
                        if (call.isCanceled()) {
                            return;
                        }
                        // HTTP errors skip parsing but still reach the dismiss at the end of this
                        // callback.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            LogUtils.info("查询成功!");
                            try {
                                String strResponse = response.body().string();
                                Gson gson = new Gson();
                                WalletResponse walletResponse = gson.fromJson(strResponse, WalletResponse.class);
                                LogUtils.info(walletResponse.toString());
                                // A state other than 200 leaves the previous list on screen and
                                // shows no message.
                                if (walletResponse.getState() == 200) {
                                    // The result field holds Base64 text, and its decoded form is
                                    // the JSON string parsed below.
                                    byte[] decode = Base64.decode(walletResponse.getResult().toString());
                                    String string = new String(decode);
                                    LogUtils.info("账单详细:" + string);
                                    if (mList != null && mList.size() > 0) {
                                        mList.clear();
                                        mList = null;
                                    }
                                    mList = new ArrayList<>();
                                    // A plain substring test. Any decoded text containing
                                    // "records" takes this branch, and if that key is not a JSON
                                    // array, getJSONArray throws into the catch below.
                                    if (string.contains("records")) {
                                        JSONObject jsonObject = new JSONObject(string);
                                        JSONArray array = jsonObject.getJSONArray("records");
                                        for (int i = 0; i < array.length(); i++) {
                                            Bill bill = new Bill();
                                            bill = gson.fromJson(array.get(i).toString(), Bill.class);
                                            mList.add(bill);
                                        }
                                    } else {
                                        // With no records, a single placeholder row carries the
                                        // message in its amount field and the query end date as
                                        // its time. So after a state of 200 the list always holds
                                        // at least one row.
                                        Bill bill = new Bill();
                                        bill.setTransDatetime(endTime);
                                        bill.setDcFlag("");
                                        bill.setAmount("当前没有账单记录!");
                                        mList.add(bill);
                                        LogUtils.info("账单详细:当前没有账单记录!");
                                    }
                                    // A new adapter is built for each response instead of
                                    // notifying the old one.
                                    mAdapter = new BillDetailAdapter(WalletBillActivity.this, mList);
                                    mDetailList.setAdapter(mAdapter);
                                }
                            } catch (Exception e) {
                                // Any parse error removes the list's adapter entirely, unlike the
                                // non-200 case, which keeps the old rows.
                                mDetailList.setAdapter(null);
                                OtherTools.shortToast("账单查询失败!");
                                LogUtils.info("当前错误:" + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                        mBillDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A cancelled call ends here as a failure. Returning before the toast
                        // means closing the screen shows no network error.
                        if (call.isCanceled()) {
                            return;
                        }
                        OtherTools.shortToast("网络连接失败!");
                        mBillDialog.dismiss();
                    }
                });
    }

    /**
     * 动画提示
     */
    private void anim() {
        // Moves the image from 25 px below its place back to rest over 700 ms and jumps back at
        // each restart. It repeats until onDestroy cancels it.
        mObjectXAnimator = ObjectAnimator.ofFloat(mSlideBill, "translationY", 25f, 0f);
        mObjectXAnimator.setDuration(700);
        mObjectXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mObjectXAnimator.setRepeatMode(ValueAnimator.RESTART);
        mObjectXAnimator.start();
    }

    private void init() {
        setWindows();
        //滑动事件(关闭界面)
        mBillDetailRe.setOnTouchListener(this);
        mFutureGet.setText("");
        /** 设置可选日期的时间范围(0: 年月日模式)*/
        mPicker = new DatePicker(this, 0);
        // Dates outside this range cannot be chosen in the picker.
        mPicker.setRangeStart(2019, 5, 1);
        mPicker.setRangeEnd(2099, 12, 31);
        mPicker.setTextColor(Color.parseColor("#f05326"));
        mPicker.setTextSize(20);
    }

    @Override
    public void finish() {
        // The clicks and the swipe all close the screen through here, so each of them gets the
        // slide-down transition.
        super.finish();
        overridePendingTransition(R.anim.down_in, R.anim.down_out);
    }

    @OnClick({R.id.card_return, R.id.bill_detail_change, R.id.slide_bill, R.id.time_tips_lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return: {
                //返回
                finish();
            }
            break;
            // The hint image closes the screen just as the return text does.
            case R.id.slide_bill: {
                finish();
            }
            break;
            case R.id.time_tips_lin: {
                //弹出日期选择
                mPicker.show();
                // Setting the listener again on each open replaces the previous one, so a pick is
                // handled once.
                mPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        mBillTime.setText(year + "年" + month + "月");
                        // Joining the strings as yyyyMMdd lets a plain int comparison order the
                        // dates, as long as month and day have two digits each.
                        int startTime = Integer.parseInt(year + month + day);

                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                        String d = format.format(System.currentTimeMillis());
                        int endTime = Integer.parseInt(d);
                        // A date after today is rejected here. mBillTime already shows the picked
                        // month at this point, but the list and mFutureGet are left unchanged.
                        if (startTime > endTime) {
                            OtherTools.shortToast("您选择的日期有误哦!");
                            return;
                        }
                        String startDate = startTime + "";
                        mFutureGet.setText(startDate.substring(0, 4) + "年" + startDate.substring(4, 6) + "月");
                        String endDate = d;
                        // The current month ends at today, and an earlier month ends on its last
                        // day. Calendar months are 0-based, hence month - 1. For example, February
                        // in a non-leap year gives getActualMaximum 28, so endDate becomes
                        // yyyyMM28.
                        if (!startDate.substring(0, 6).equals(d.substring(0, 6))) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
                            endDate = startDate.substring(0, 6) + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                        }
                        //查询账单明细
                        initBill(startDate.substring(0, 6) + "01", endDate);
                        LogUtils.info("当前选择时间:" + year + month + day);
                    }
                });
            }
            break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPosX = event.getX();
                mPosY = event.getY();
                mCurPosX = mPosX;
                mCurPosY = mPosY;
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosX = event.getX();
                mCurPosY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only a downward move of more than 30 px closes the screen. Down at y=100 and up
                // at y=140 gives 40 and finishes; up at y=120 gives 20, and any upward move does
                // not finish. Horizontal movement is ignored.
                if (mCurPosY - mPosY > 0 && (Math.abs(mCurPosY - mPosY) > 30)) {
                    finish();
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps ACTION_MOVE and ACTION_UP coming to
        // this listener.
        return true;
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear from the platform dialog is 0-based, so 1 is added before display.
        mBillTime.setText(year + "年" + (monthOfYear + 1) + "月");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mObjectXAnimator != null) {
            // Stops the endlessly repeating hint animation along with the screen.
            mObjectXAnimator.cancel();
        }
        if (mBillCall != null) {
            // Cancelling makes both callbacks see isCanceled and return before they touch any
            // view.
            mBillCall.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press hides a visible loading dialog. The key is then still passed on to the
        // default handling, and the request itself keeps running.
        if (mBillDialog != null && mBillDialog.isShowing()) {
            mBillDialog.dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
