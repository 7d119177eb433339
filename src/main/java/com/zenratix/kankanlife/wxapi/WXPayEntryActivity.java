/*
 * Shows an order and pays for it, mainly through WeChat Pay. A sure_pay click calls pay, which
 * asks PayService for a signed WeChat order, decrypts three of its fields with DES, and sends a
 * PayReq through IWXAPI. The outcome arrives in one of two ways. WeChat can call onResp, because
 * onCreate and onNewIntent pass intents to the SDK with this activity as handler. Or onRestart
 * runs when the user comes back while a request is still open. Both paths run a clone of the
 * getWxPayStatus call prepared in init, then finish. isOnlyOne blocks double submits. An Alipay
 * path runs PayTask on a background thread and reports back through mHandler.
 */
package com.zenratix.kankanlife.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.PayWaysListAdapter;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.Order;
import com.zenratix.kankanlife.entity.PaySign;
import com.zenratix.kankanlife.entity.PhoneRechargeProduct;
import com.zenratix.kankanlife.entity.WxOrder;
import com.zenratix.kankanlife.other_activity.PaySuccessActivity;
import com.zenratix.kankanlife.service.PayService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.PayResult;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created and registered in onCreate; used both to send PayReq and to route WeChat replies
     * back to onResp.
     */
    private IWXAPI msgApi;

    private WxOrder wxOrder;

    @BindView(R.id.titlebar_name)
    TextView titlebarName;

    @BindView(R.id.order_details)
    TextView orderDetails;

    @BindView(R.id.order_money)
    TextView orderMoney;

    @BindView(R.id.select_pay_ways_list)
    ListView selectPayWaysList;

    @BindView(R.id.order_no)
    TextView orderNo;

    @BindView(R.id.order_phone)
    TextView orderPhone;

    @BindView(R.id.order_money_02)
    TextView orderMoney02;

    private Order order;
    private PayService payService;

    private PayWaysListAdapter payWaysListAdapter;
    private ArrayList<Integer> pay_ways_logos = new ArrayList<>();
    private ArrayList<String> pay_ways_titles = new ArrayList<>();
    private ArrayList<String> pay_ways_contents = new ArrayList<>();

    private Call<ClassInfo<WxOrder>> call_wxpaysigninfo;
    private Call<ClassInfo<PaySign>> call_get_paySign;
    private Call<ClassInfo<String>> get_WxPayStatus;

    /**
     * Index of the chosen row in the payment list, set by item clicks; per the comments in
     * onClick, 0 is WeChat and 1 is Alipay.
     */
    private int pay_ways = 0; //默认微信支付

    private static final int SDK_PAY_FLAG = 1;

    private PhoneRechargeProduct product;

    /**
     * True while no order-sign request is in flight; pay clears it and every handled outcome sets
     * it back.
     */
    private boolean isOnlyOne = true;

    private Intent intent;

    private String conditionstr = "";
    /**
     * Set just before a PayReq is sent and cleared when a pay reply reaches onResp. onRestart
     * queries the status only while it is still set.
     */
    private boolean isYanzheng = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // The launching intent is handed to the SDK, which calls onReq or onResp on this handler
        // when the intent carries a WeChat message.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.handleIntent(getIntent(), this);
        init();
    }

    @OnClick({R.id.about_return, R.id.sure_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.sure_pay:
                // Only the first row (0) pays; any other row just shows an "Alipay not supported"
                // toast, so pay is reached only with 0.
                if (pay_ways == 0) { // 0: 微信支付 //1: 支付宝支付
                    pay(pay_ways);
                } else {
                    OtherTools.longToast("暂不支持支付宝付款！");
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent current before the SDK dispatches the WeChat
        // reply it carries.
        setIntent(intent);
        msgApi.handleIntent(intent, this);
    }

    void init() {
        titlebarName.setText(MyApplication.res.getString(R.string.online_pay));
        // payService must exist before the status call is built a few lines below.
        payService = RetrofitManager.getInstance().create(PayService.class);
        // The title and content lists must be filled before the adapter is built from them.
        initDate();
        intent = getIntent();
        conditionstr = intent.getStringExtra("conditionstr");
        order = (Order) intent.getSerializableExtra("order");
        // With no order extra, a default Order is used (a fixed description, 8.00 and a fixed
        // order-number text), so the labels and the status call still have values.
        if(order==null){
            order = new Order();
            order.setOrderDetail("异地采集认证工本费");
            order.setRealPayMoney(8.00);
            order.setOrderNo("订单号");
        }
        // Built once here. Because a Retrofit Call can run only once, onRestart and onResp execute
        // clones of it.
        get_WxPayStatus = payService.getWxPayStatus(order.getOrderNo(),conditionstr);
        product = (PhoneRechargeProduct) intent.getSerializableExtra("product");
        orderMoney.setText("订单金额 : " + order.getRealPayMoney() + "元");
        orderNo.setText("订单编号 : " + order.getOrderNo());
        try {
            // The detail may be JSON holding produce_description; when parsing or the lookup
            // fails, the catch shows the raw detail text instead.
            JSONObject jsonObject = new JSONObject(order.getOrderDetail());
            orderDetails.setText("产品名称 : " + jsonObject.getString("produce_description"));
        }catch (Exception e){
            e.printStackTrace();
            orderDetails.setText("产品名称 : " + order.getOrderDetail());
        }
        orderMoney02.setText("" + order.getRealPayMoney());

        payWaysListAdapter = new PayWaysListAdapter(this, pay_ways_logos, pay_ways_titles, pay_ways_contents);
        selectPayWaysList.setAdapter(payWaysListAdapter);
        selectPayWaysList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembers the chosen position for onClick and tells the adapter which row to
                // mark.
                pay_ways = position;
                payWaysListAdapter.show(position);
            }
        });

    }

    void initDate() {
        pay_ways_logos.add(R.drawable.wechat_pay_logo);
        String[] pay_ways_contents_array = MyApplication.res.getStringArray(R.array.pay_ways_contents);
        String[] pay_ways_titles_array = MyApplication.res.getStringArray(R.array.pay_ways_titles);
        for (String content : pay_ways_contents_array) {
            pay_ways_contents.add(content);
        }
        for (String title : pay_ways_titles_array) {
            pay_ways_titles.add(title);
        }
    }

    void pay(int pay_ways) {
        // The first call clears the flag and proceeds; a second click before the flag is reset
        // only shows a "do not resubmit" toast and returns.
        if(isOnlyOne){
            isOnlyOne = false;
        }else {
            OtherTools.shortToast("请不要重复提交！");
            return;
        }
        //获取服务器生成的签名数据
        if (pay_ways == 1) {
            //1: 支付宝支付
            startPay("");

        } else if (pay_ways == 0) { //0: 微信支付
            // Asks the server to sign a WeChat order for the current user and this order number,
            // passing conditionstr along.
            call_wxpaysigninfo = payService.getWxOrder(KKConfig.user.getId(), order.getOrderNo(), 2, 1,conditionstr);
            call_wxpaysigninfo.enqueue(new Callback<ClassInfo<WxOrder>>() {
                @Override
                public void onResponse(Call<ClassInfo<WxOrder>> call, Response<ClassInfo<WxOrder>> response) {
                    try {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int code = response.body().getCode();
                            // Code 1017 is the success reply; any other code is turned into a
                            // message by getStatusString. Every branch here sets isOnlyOne back,
                            // so the user can try again.
                            if (code == 1017) {
                                isOnlyOne = true;
                                wxOrder = response.body().getResult();
                                System.out.println("返回的JSON --》" + new Gson().toJson(wxOrder));
                                PayReq request = new PayReq();
                                // appId, partnerId and prepayId arrive DES-encrypted and are
                                // decrypted. Nonce, timestamp and sign are used as received, and
                                // packageValue is the fixed value the WeChat SDK expects.
                                request.appId = com.zenratix.kankanlife.utils.DES.decrypt(wxOrder.getAppid());
                                request.partnerId = com.zenratix.kankanlife.utils.DES.decrypt(wxOrder.getPartnerid());
                                request.prepayId = com.zenratix.kankanlife.utils.DES.decrypt(wxOrder.getPrepayid());
                                request.nonceStr = wxOrder.getNoncestr();
                                request.timeStamp = wxOrder.getOrderTimestamp();
                                request.sign = wxOrder.getSign();
                                request.packageValue = "Sign=WXPay";
                                // Set before sendReq, so if the user returns without onResp
                                // arriving, onRestart still checks the payment status.
                                isYanzheng = true;
                                msgApi.sendReq(request);
                            } else {
                                isOnlyOne = true;
                                OtherTools.shortToast(OtherTools.getStatusString(code));
                            }
                        } else {
                            isOnlyOne = true;
                            System.out.println("错误码-->" + response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ClassInfo<WxOrder>> call, Throwable t) {
                    isOnlyOne = true;
                    OtherTools.shortToast(KKConfig.appContext.getString(R.string.failure));
                    System.out.println("https测试-->" + t.toString());
                }
            });
        }

    }

    /**
     * 支付宝支付业务
     */
    void startPay(final String signInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread. Its result map
        // goes to the UI thread as a message tagged SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WXPayEntryActivity.this);
                Map<String, String> result = alipay.payV2(signInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs on
     * the UI thread and may show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    System.out.println("阿里支付错误码-->" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        OtherTools.shortToast("支付成功");
                        startActivity(new Intent(WXPayEntryActivity.this, PaySuccessActivity.class));
                        finish();
                    } else {
                        isOnlyOne = true;
                        // 判断resultStatus 为非9000则代表可能支付失败
                        OtherTools.shortToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Covers a return from WeChat before any pay reply: isYanzheng is still true, so the
        // server is asked directly. If onResp already ran, the flag is false and nothing happens.
        if(isYanzheng){
            get_WxPayStatus = get_WxPayStatus.clone();
            get_WxPayStatus.enqueue(new Callback<ClassInfo<String>>() {
                @Override
                public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                    if (response.isSuccessful() && response.errorBody() == null) {
                        int code =response.body().getCode();
                        // Code 1018 means the server records the order as paid; result code 99999
                        // tells the caller. The screen finishes whatever the code.
                        if (code==1018){
                            OtherTools.longToast("支付成功！");
                            Intent intent = new Intent();
                            setResult(99999, intent);   //设置返回数据
                        }else {
                            OtherTools.shortToast(OtherTools.getStatusString(code));
                        }
                    } else {
                        System.out.println("错误码-->" + response.code());
                    }
                    finish();
                }

                @Override
                public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                    OtherTools.shortToast(KKConfig.appContext.getString(R.string.failure));
                    finish();
                    System.out.println("https测试-->" + t.toString());
                }
            });
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay replies are handled. Clearing isYanzheng stops onRestart from querying the
        // status a second time.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            isYanzheng = false;
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK://微信支付成功
                    // Even when WeChat reports success, the server status is checked before the
                    // caller is told; this is the same check as in onRestart.
                    get_WxPayStatus = get_WxPayStatus.clone();
                    get_WxPayStatus.enqueue(new Callback<ClassInfo<String>>() {
                        @Override
                        public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                            if (response.isSuccessful() && response.errorBody() == null) {
                                int code =response.body().getCode();
                                if (code==1018){
                                    OtherTools.longToast("支付成功！");
                                    Intent intent = new Intent();
                                    setResult(99999, intent);   //设置返回数据
                                }else {
                                    OtherTools.shortToast(OtherTools.getStatusString(code));
                                }
                            } else {
                                System.out.println("错误码-->" + response.code());
                            }
                            finish();
                        }

                        @Override
                        public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                            OtherTools.shortToast(KKConfig.appContext.getString(R.string.failure));
                            finish();
                            System.out.println("https测试-->" + t.toString());
                        }
                    });
                    break;
                // Failure and cancel only show a toast and close the screen. Other error codes
                // match no case and leave the screen open.
                case BaseResp.ErrCode.ERR_COMM://支付失败
                    OtherTools.longToast("支付失败！");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://取消支付
                    OtherTools.longToast("用户取消了！");
                    finish();
                    break;
            }
        }
    }
}
