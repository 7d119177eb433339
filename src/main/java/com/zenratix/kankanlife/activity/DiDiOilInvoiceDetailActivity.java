/*
 * Collects buyer details for the orders picked on the list screen and submits the invoice request.
 * On confirm, onClick checks the title, the email format and, for company invoices, the tax
 * number. It then requests a token and passes the checked values to up. up posts them with the
 * comma-separated order IDs from the intent. The style field, set through the type dialog, decides
 * which rows are shown, whether a tax number is required and whether buyerTaxNo is sent.
 */
package com.zenratix.kankanlife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.dialog.OilInvoiceOpenDialog;
import com.zenratix.kankanlife.entity.OilInvoiceResultBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.service.OilInterface;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

//开票补充信息页面
public class DiDiOilInvoiceDetailActivity extends BasicActivity {


    @BindView(R.id.oil_open_style)
    TextView mOilOpenStyle;
    @BindView(R.id.taitou_edittext)
    EditText mTaitouEdittext;
    @BindView(R.id.taitou_re)
    RelativeLayout mTaitouRe;
    @BindView(R.id.shuihao_edittext)
    EditText mShuihaoEdittext;
    @BindView(R.id.shuihao_re)
    RelativeLayout mShuihaoRe;
    @BindView(R.id.zhanghao_edittext)
    EditText mZhanghaoEdittext;
    @BindView(R.id.zhanghao_re)
    RelativeLayout mZhanghaoRe;
    @BindView(R.id.oil_open_email)
    EditText mOilOpenEmail;
    /**
     * Starts at 0, so a tax number is required until the dialog picks another type. It is read
     * both in the confirm checks and later in up.
     */
    private int style = 0;//0企业发票  1.个人发票
    private User mUser;
    private OilInterface mOilInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_di_di_oil_invoice_detail);
        ButterKnife.bind(this);
        //接口
        mOilInterface = RetrofitManager.getInstance2().create(OilInterface.class);
        //用户信息
        mUser = SPUtil.getUserInfo(this);
    }

    @OnClick({R.id.oil_invoice_return, R.id.oil_invoice_confirm, R.id.oil_open_style})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.oil_invoice_return://返回页面
                finish();
                break;
            case R.id.oil_invoice_confirm://确认开票
                // Only an empty string is rejected; the text is not trimmed before the check.
                final String taitou = mTaitouEdittext.getText().toString();
                if (taitou.equals("")) {
                    OtherTools.shortToast("请填写发票抬头!");
                    return;
                }
                final String email = mOilOpenEmail.getText().toString();
                // The pattern needs word characters, optionally joined by -, + or ., then @, then
                // a domain with at least one dot-separated part. A value with no dot after the @
                // part fails.
                if (email.equals("") || !email.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    OtherTools.shortToast("请填写正确的邮箱地址!");
                    return;
                }
                // Stays empty for personal invoices, where no tax number is asked for.
                String shuihao = "";
                if (style == 0) {
                    shuihao = mShuihaoEdittext.getText().toString();
                    if (shuihao.equals("")) {
                        OtherTools.shortToast("请填写企业税号!");
                        return;
                    }
                }
                // A final copy is needed because the anonymous callback below can only capture
                // effectively final locals, and shuihao is reassigned above.
                final String finalShuihao = shuihao;
                HashMap<String, Object> map = new HashMap<>();
                map.put("tel", DES.decrypt(mUser.getTelphone()));
                long nowTime = System.currentTimeMillis();
                map.put("timestamp", String.valueOf(nowTime));
                String messge = GsonUtil.parseMapToJson(map);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), messge);
                Map<String, String> headerMap = OtherTools.getOilHeader(map, nowTime);
                Call<TestHe> call = mOilInterface.getOilToken(body, headerMap);
                // A fresh token is fetched on every confirm. up runs only when this response's
                // state is 200; otherwise nothing happens and no message is shown.
                new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object response) {
                        TestHe bean = (TestHe) response;
                        if (bean.getState() == 200) {
                            String token = bean.getResult().toString();
                            up(token, taitou, email, finalShuihao);
                        }
                    }
                },false);
                break;
            case R.id.oil_open_style://切换发票类型(个人或企业)
                new OilInvoiceOpenDialog(this, new OilInvoiceOpenDialog.onClick() {
                    @Override
                    public void oilInvoice(String style1, int style2) {
                        // Type 0 shows the tax number and account rows, and any other value hides
                        // them, which keeps the visible form in step with the check at 316.
                        if (style2 == 0) {
                            mShuihaoRe.setVisibility(View.VISIBLE);
                            mZhanghaoRe.setVisibility(View.VISIBLE);
                        } else {
                            mShuihaoRe.setVisibility(View.GONE);
                            mZhanghaoRe.setVisibility(View.GONE);
                        }
                        // The label from the dialog is shown with a trailing space added.
                        mOilOpenStyle.setText(style1 + " ");
                        // Set after the rows change, so the next confirm validates and sends
                        // according to the chosen type.
                        style = style2;
                    }
                }).show();
                break;
        }
    }

    //请求开票
    private void up(String token, String buyerName, String buyerEmail, String buyerTaxNo) {
        // The request body is built from the map, and getOilHeader signs the same map with
        // nowTime, so every field here, including the token, is covered by the header.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", DES.decrypt(mUser.getTelphone()));
        long nowTime = System.currentTimeMillis();
        map.put("timestamp", String.valueOf(nowTime));
        // The invoice type integer itself is sent under "title"; the buyer's title text goes under
        // "buyerName".
        map.put("title", style);
        map.put("token", token);
        if (style == 0) {
            // buyerTaxNo is added only for type 0, so personal invoices omit the key entirely.
            map.put("buyerTaxNo", buyerTaxNo);
        }
        map.put("buyerName", buyerName);
        map.put("buyerEmail", buyerEmail);
        // The order ID string built by DiDiOilInvoiceActivity, for example "A,C".
        map.put("orders", getIntent().getStringExtra("order"));
        map.put("invoiceContent", "1");
        String messge = GsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), messge);
        Map<String, String> headerMap = OtherTools.getOilHeader(map, nowTime);
        Call<OilInvoiceResultBean> call = mOilInterface.goToOpen(body, headerMap);
        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object response) {
                OilInvoiceResultBean bean = (OilInvoiceResultBean) response;
                // This response is checked through getCode rather than getState. Any value other
                // than 200 shows nothing, and on success only a confirmation dialog appears; the
                // screen stays open.
                if (bean.getCode() == 200) {
                    OtherTools.showDialog(DiDiOilInvoiceDetailActivity.this, "信息已成功提交", "确定");
                }
            }
        },false);
    }
}
