/*
 * Lists the user's fuel orders that can be invoiced and lets the user pick some to send to the
 * invoice detail screen. onCreate builds the OilInterface client and loads the stored user, then
 * init runs two chained requests: a token request keyed by the decrypted phone number, and, only
 * after it succeeds, a request for the first 20 invoice records using that token. The records fill
 * mList, which the adapter is built over and notified about after each change. The open button
 * joins the IDs of checked rows with commas and starts DiDiOilInvoiceDetailActivity with them.
 * onRestart calls init again, so the list is fetched anew each time the screen returns to the
 * foreground.
 */
package com.zenratix.kankanlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.OilInvoiceAdapter;
import com.zenratix.kankanlife.entity.OilInvoiceBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.service.OilInterface;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

//滴滴加油开票首页
public class DiDiOilInvoiceActivity extends BasicActivity {


    @BindView(R.id.oil_invoice_recyview)
    RecyclerView mOilInvoiceRecyview;
    /**
     * Placeholder image, shown only when the records request returns a null or empty result and
     * hidden when it returns rows.
     */
    @BindView(R.id.oil_no_invoice)
    ImageView mOilNoInvoice;//暂无发票订单
    /**
     * Read from SPUtil once in onCreate; its telephone value is stored encrypted and is passed
     * through DES.decrypt before each request.
     */
    private User mUser;
    private OilInterface mOilInterface;
    /**
     * Rows shown by the adapter; onClick reads each row's checked flag from this list, so the
     * adapter and the button must share the same instance.
     */
    private List<OilInvoiceBean.ResultBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_di_di_oil_invoice);
        ButterKnife.bind(this);
        //接口实例化
        mOilInterface = RetrofitManager.getInstance2().create(OilInterface.class);
        //获取用户信息
        mUser = SPUtil.getUserInfo(this);
        init();
    }

    /**
     * Each call builds a new layout manager and a new adapter over the same mList, then starts the
     * token request. A reload therefore replaces the adapter instead of reusing the old one.
     */
    private void init() {
        mOilInvoiceRecyview.setLayoutManager(new LinearLayoutManager(this));
        OilInvoiceAdapter adapter = new OilInvoiceAdapter(this, mList);
        mOilInvoiceRecyview.setAdapter(adapter);
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", DES.decrypt(mUser.getTelphone()));
        // The same nowTime goes into the body timestamp and into getOilHeader, so body and header
        // carry the same reading of the clock.
        long nowTime = System.currentTimeMillis();
        map.put("timestamp", String.valueOf(nowTime));
        String messge = GsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), messge);
        Map<String, String> headerMap = OtherTools.getOilHeader(map, nowTime);
        Call<TestHe> call = mOilInterface.getOilToken(body, headerMap);
        // The records request is made inside this callback because it needs the token from the
        // first response.
        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object response) {
                TestHe bean = (TestHe) response;
                // Any state other than 200 ends the chain silently and leaves mList as it was.
                if (bean.getState() == 200) {
                    String token = bean.getResult().toString();
                    //请求开票记录
                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put("token", token);
                    // Only page 1 with 20 records is ever requested, so orders beyond the
                    // twentieth are not listed.
                    map1.put("pageIndex", "1");
                    map1.put("pageSize", "20");
                    // A fresh timestamp is taken for the second request, and the same value is
                    // again shared by its body and header.
                    long nowTime1 = System.currentTimeMillis();
                    map1.put("timestamp", String.valueOf(nowTime1));
                    String message = GsonUtil.parseMapToJson(map1);
                    RequestBody body1 = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), message);
                    Map<String, String> header = OtherTools.getOilHeader(map1, nowTime1);
                    Call<OilInvoiceBean> openInvoice = mOilInterface.getOpenInvoice(body1, header);
                    new OkhttpPost<>(openInvoice).postRequest(new OkhttpPost.successResponse() {
                        @Override
                        public void success(Object response) {
                            OilInvoiceBean bean1 = (OilInvoiceBean) response;
                            if (bean1.getState() == 200) {
                                List<OilInvoiceBean.ResultBean> result = bean1.getResult();
                                // A null or empty result empties mList and shows the placeholder
                                // image.
                                // Clear before adding so that a reload from onRestart replaces
                                // the rows instead of appending to them.
                                mList.clear();
                                if (result != null && result.size() > 0) {
                                    mList.addAll(result);
                                    mOilNoInvoice.setVisibility(View.GONE);
                                } else {
                                    mOilNoInvoice.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    },false);

                }
            }
        },false);

    }

    @OnClick({R.id.oil_invoice_open, R.id.oil_invoice_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.oil_invoice_open://是开票
                // An empty list stops here, before the loop, with a toast asking for an order to
                // exist.
                int size = mList.size();
                if (size == 0) {
                    OtherTools.shortToast("当前没有可开票订单!");
                    return;
                }
                String order = "";

                // Builds a comma-separated list of checked IDs in list order. For example, rows
                // with IDs A, B and C where only A and C are checked give "A,C".
                for (int i = 0; i < size; i++) {
                    OilInvoiceBean.ResultBean resultBean = mList.get(i);
                    if (resultBean.isChecked()) {
                        String orderId = resultBean.getOrderId();
                        if (!order.equals("")){
                            order+=",";
                        }
                        order+=orderId;
                    }
                }
                // Rows exist but none is checked, so there is nothing to send.
                if (order.equals("")){
                    OtherTools.shortToast("请选择开票订单!");
                    return;
                }
                LogUtils.info(order);
                Intent intent = new Intent(this,DiDiOilInvoiceDetailActivity.class);
                // The detail screen reads this "order" extra in up() and sends it as the "orders"
                // field.
                intent.putExtra("order",order);
                startActivity(intent);
                break;
            case R.id.oil_invoice_return://返回页面
                finish();
                break;
        }
    }

    /**
     * Reloads the records when the user comes back, for example from the detail screen after an
     * invoice was submitted.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        init();
    }
}
