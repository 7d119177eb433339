/*
 * Shows the user's fuel orders and leads to order details and to invoicing. onCreate loads the
 * user, creates the OilInterface client and sets up the adapter over mOrderList. A row click sends
 * the clicked order bean as the "oil_detail" extra to DiDiOilOrderDetailActivity. initOrder then
 * posts a single request for page 1 of 20 orders with orderStatus "1" and fills the list from the
 * response. The invoice button opens DiDiOilInvoiceActivity, which fetches its own records
 * separately.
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
import com.zenratix.kankanlife.adapter.OilOrderAdapter;
import com.zenratix.kankanlife.entity.OilOrderBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.service.OilInterface;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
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

//滴滴加油订单首页
public class DiDiOilOrderActivity extends BasicActivity {

    @BindView(R.id.oil_order_recyview)
    RecyclerView mOilOrderRecyview;
    private User mUser;
    private OilInterface mOilInterface;
    private OilOrderAdapter mAdapter;
    /**
     * Shared by the adapter and the click listener, so a clicked position indexes the same rows
     * that are on screen.
     */
    private List<OilOrderBean.ResultBean> mOrderList = new ArrayList<>();
    @BindView(R.id.oil_no_order)
    ImageView mOilNoOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_di_di_oil_order);
        ButterKnife.bind(this);
        //用户信息
        mUser = SPUtil.getUserInfo(this);
        //接口实例化
        mOilInterface = RetrofitManager.getInstance2().create(OilInterface.class);
        //订单适配器
        mOilOrderRecyview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OilOrderAdapter(this, mOrderList);
        mOilOrderRecyview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OilOrderAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The bean is put into the intent as an extra, which requires ResultBean to be
                // Serializable or Parcelable.
                OilOrderBean.ResultBean resultBean = mOrderList.get(position);
                Intent intent = new Intent(DiDiOilOrderActivity.this, DiDiOilOrderDetailActivity.class);
                intent.putExtra("oil_detail", resultBean);
                startActivity(intent);
            }
        });

        initOrder();
    }

    private void initOrder() {
        HashMap<String, Object> map = new HashMap<>();
        // This request sends the decrypted number under "phone", while the token requests on the
        // invoice screens use "tel".
        map.put("phone", DES.decrypt(mUser.getTelphone()));
        map.put("orderStatus", "1");
        map.put("pageIndex", "1");
        map.put("pageSize", "20");
        // One clock reading feeds both the body timestamp and getOilHeader, so body and header
        // match.
        long nowTimes = System.currentTimeMillis();
        map.put("timestamp", String.valueOf(nowTimes));
        String message = GsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), message);
        Map<String, String> headerMap = OtherTools.getOilHeader(map, nowTimes);
        Call<OilOrderBean> call = mOilInterface.getOilOrder(body, headerMap);
        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object response) {
                OilOrderBean bean = (OilOrderBean) response;
                if (bean.getState() == 200) {
                    List<OilOrderBean.ResultBean> result = bean.getResult();
                    // A non-empty result replaces the rows. An empty or null result only shows the
                    // placeholder and leaves mOrderList as it was, and a state other than 200
                    // changes nothing.
                    if (result != null && result.size() > 0) {
                        mOrderList.clear();
                        mOrderList.addAll(result);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mOilNoOrder.setVisibility(View.VISIBLE);
                    }
                }
            }
        },false);
    }

    @OnClick({R.id.oil_order_return, R.id.oil_order_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.oil_order_return://返回页面
                finish();
                break;
            case R.id.oil_order_invoice://加油开发票
                OtherActivityUtil.toOtherActivity(this,DiDiOilInvoiceActivity.class);
                break;
        }
    }
}
