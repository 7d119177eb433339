/*
 * Scans an ID card with an OCR camera flow, then queries allowance payout records for the
 * recognised ID number and shows them in a list. Either query button calls startocr, and the scan
 * comes back through onActivityResult. If both name and number were read, getNETdata AES-encrypts
 * the number and sends it with the session token through Retrofit. The callback then switches
 * between three views: the result list, the button area and the no-data image. A loading dialog is
 * shown before the request and dismissed in both the response and failure callbacks.
 */
package com.zenratix.kankanlife.allowance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.idcard.TFieldID;
import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.MyLoading;
import com.zenratix.kksocialsecurity.OCR;
import com.zenratix.silentliveface.ImageProcess;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JinTieQueryActivity extends BaseActivity {

    @BindView(R.id.jintiefafang_return)
    TextView jintiefafangReturn;
    @BindView(R.id.again_query)
    TextView againQuery;
    @BindView(R.id.jingtiefafangtitle)
    RelativeLayout jingtiefafangtitle;
    @BindView(R.id.img_hu)
    ImageView imgHu;
    @BindView(R.id.jingtie_query_bt)
    Button jingtieQueryBt;
    @BindView(R.id.jintiefafang_rv)
    RecyclerView jintiefafangRv;
    /**
     * Hidden after any 200 or 500 reply, so the first query button disappears once a query has
     * answered. The again_query view stays available for a new scan.
     */
    @BindView(R.id.bt_layout)
    LinearLayout btLayout;
    /**
     * Shown instead of the list when the reply has state 500 or an empty result.
     */
    @BindView(R.id.jintiefafang_nodataimg)
    ImageView jintiefafangNodataimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jintielayout);
        ButterKnife.bind(this);

    }

    /**
     * The initial query button and the again_query view both start the same OCR flow. The return
     * view just closes the screen.
     */
    @OnClick({R.id.again_query, R.id.jintiefafang_return, R.id.jingtie_query_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.again_query:
                startocr();
                break;
            case R.id.jintiefafang_return:
                finish();
                break;
            case R.id.jingtie_query_bt:
                startocr();
                break;
        }
    }


    private void startocr() {
        // onActivityResult handles only request code 600, so the scan result is expected to come
        // back under that code.
        OCR.getOCRinfo(this, TengineID.TIDCARD2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a missing result Intent, is ignored without a message.
        if (requestCode == 600 && data != null) {
            Bundle extras = data.getExtras();
            InfoCollection infoOCR = (InfoCollection) extras.getSerializable("info");
            String name = infoOCR.getFieldString(TFieldID.NAME);
            String idNumber = infoOCR.getFieldString(TFieldID.NUM);
            // The captured frame is read from a static field of the camera activity, not from the
            // result Intent.
            Bitmap bitmap = CameraActivity.takeBitmap;

            // The buffer is sized for four bytes per pixel, so a 1000 by 600 frame gets 2,400,000
            // bytes. That holds a full uncompressed frame, so the quality-95 JPEG fits.
            byte[] temp = new byte[bitmap.getHeight() * bitmap.getWidth() * 4];
            ImageProcess.CompressBmp2Jpeg(bitmap, temp, 95);
            OtherUtils.Bytes2Bimap(temp);
            // Both the name and the number must have been recognised. Otherwise a toast asks the
            // user to photograph the card again and no request is sent.
            if (name != null && idNumber != null) {
                getNETdata(idNumber);
            } else {
                ToastUtil.showToast("识别错误，请重新拍摄身份证");
            }
        }
    }

    private void getNETdata(String idNumber) {
        try {
            // Encryption runs before the loading dialog is created. If it throws, the catch below
            // shows a toast and no dialog is left open.
            String aesid = AES.Encrypt(idNumber);
            MyLoading myLoading = new MyLoading(JinTieQueryActivity.this);
            myLoading.showDialog();
            // The encrypted number and the global token are the only inputs to the request.
            Call<JinTieFaFangBean> call = NetWorkManager.getRequestLiu1().faFang(aesid, Constans.TOKEN);
            call.enqueue(new Callback<JinTieFaFangBean>() {
                @Override
                public void onResponse(Call<JinTieFaFangBean> call, Response<JinTieFaFangBean> response) {
                    myLoading.dismiss();
                    if (response.isSuccessful() && response != null) {
                        int state = response.body().getState();

                        if (state == 200) {
                            List<JinTieFaFangBean.ResultBean> result = response.body().getResult();
                            // An empty list is handled the same way as state 500: the list and
                            // button area are hidden and the no-data image is shown.
                            if (result.size() == 0) {
                                jintiefafangRv.setVisibility(View.GONE);
                                btLayout.setVisibility(View.GONE);
                                jintiefafangNodataimg.setVisibility(View.VISIBLE);
                            } else {
                                // A new layout manager and adapter are set on every successful
                                // reply, so a later scan replaces the earlier rows rather than
                                // adding to them.
                                jintiefafangRv.setLayoutManager(new LinearLayoutManager(JinTieQueryActivity.this));
                                JinTieFaFangAdapter jinTieFaFangAdapter = new JinTieFaFangAdapter(JinTieQueryActivity.this, result);
                                jintiefafangRv.setAdapter(jinTieFaFangAdapter);
                                jintiefafangRv.setVisibility(View.VISIBLE);
                                btLayout.setVisibility(View.GONE);
                                jintiefafangNodataimg.setVisibility(View.GONE);
                            }
                        } else if (state == 500) {
                            jintiefafangRv.setVisibility(View.GONE);
                            btLayout.setVisibility(View.GONE);
                            jintiefafangNodataimg.setVisibility(View.VISIBLE);
                        } else if (state == 700) {
                            // State 700 goes to OtherUtils.notLogin with the application context,
                            // and the views are left unchanged.
                            OtherUtils.notLogin(getApplicationContext());
                        } else {
                            // For any other state the server's describe text is shown as it is.
                            ToastUtil.showToast(response.body().getDescribe());
                        }
                    } else {
                        ToastUtil.showToast("查询失败，请稍后重试");
                    }
                }

                @Override
                public void onFailure(Call<JinTieFaFangBean> call, Throwable t) {
                    // Transport failures dismiss the loading dialog and show the same generic
                    // failure toast used for non-successful HTTP responses.
                    myLoading.dismiss();
                    ToastUtil.showToast("查询失败，请稍后重试");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询失败，请稍后重试");
        }
    }

}
