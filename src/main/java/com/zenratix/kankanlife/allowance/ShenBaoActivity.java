/*
 * Shows the signed-in user's application records in a list and lets the user narrow them by
 * scanning an ID card. On creation it requests every record with blank filters. The filter bar
 * first asks for camera permission and then opens a ShenlingQueryMenu popup. The scan result
 * arrives in onActivityResult, which passes the recognized number and a compressed card photo to
 * that popup through SendImg. The popup then runs the filtered request and refills this activity's
 * list views.
 */
package com.zenratix.kankanlife.allowance;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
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
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.civil.bean.ShenLingBean;
import com.zenratix.kankanlife.civil.utils.CameraUtils;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.Constans;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShenBaoActivity extends BaseActivity {
    /**
     * Kept so onActivityResult can reach the popup opened by startPOP; it stays null until the
     * filter bar has been tapped with camera permission granted.
     */
    private ShenlingQueryMenu shenlingQueryMenu;

    /**
     * Callback through which the activity hands the compressed ID-card bitmap and the recognized
     * number to the popup that started the scan.
     */
    public interface SendImg {
        void sendIMG(Bitmap b, String idNumber);
    }

    @BindView(R.id.shenbao_return)
    TextView shenbaoReturn;

    @BindView(R.id.shenbao_title)
    RelativeLayout shenbaoTitle;

    @BindView(R.id.shenbao_rv)
    RecyclerView shenbaoRv;
    @BindView(R.id.shenbao_filter_query)
    LinearLayout shenbaoFilterQuery;
    @BindView(R.id.nodataimg)
    ImageView nodataimg;

    private SendImg sendImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shenbaolayout);
        ButterKnife.bind(this);
        initData();

    }

    /**
     * Loads the full record list when Constans.user is set, otherwise opens LoginActivity. The two
     * empty strings leave the ID filter blank, unlike the menu's query, which passes an encrypted
     * ID number. State 200 with a non-empty list installs a fresh adapter, 500 hides the list and
     * shows nodataimg, 700 goes to OtherUtils.notLogin, and any other state toasts the server's
     * describe text.
     */
    private void initData() {
        if (Constans.user != null) {
            Call<ShenLingBean> call = NetWorkManager.getRequestLiu1().shenLing(Constans.user.getId(), "", "", Constans.TOKEN);
            call.enqueue(new Callback<ShenLingBean>() {
                @Override
                public void onResponse(Call<ShenLingBean> call, Response<ShenLingBean> response) {
                    if (response.isSuccessful() && response != null) {
                        int state = response.body().getState();
                        if (state == 200) {
                            List<ShenLingBean.ResultBean> list = response.body().getResult();
                            // A 200 reply with an empty list leaves both the list and nodataimg as
                            // they are.
                            if (list.size() != 0) {
                                shenbaoRv.setLayoutManager(new LinearLayoutManager(ShenBaoActivity.this));
                                ShenlingRvAdapter adapter = new ShenlingRvAdapter(ShenBaoActivity.this, list);
                                shenbaoRv.setAdapter(adapter);
                            }

                        } else if (state == 500) {
                            shenbaoRv.setVisibility(View.GONE);
                            nodataimg.setVisibility(View.VISIBLE);

                        } else if (state == 700) {
                            OtherUtils.notLogin(ShenBaoActivity.this);

                        } else {
                            ToastUtil.showToast(response.body().getDescribe());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ShenLingBean> call, Throwable t) {
                    // Failures are printed and the user is told the request failed.
                    System.out.println(t.getMessage());
                    ToastUtil.showToast("网络请求失败，请稍后重试");
                }
            });
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }


    }

    /**
     * Both bound views route here, and the binding passes the clicked view, so the switch picks
     * the action by its id.
     */
    @OnClick({R.id.shenbao_filter_query, R.id.shenbao_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shenbao_filter_query:
                // The popup is only created once CAMERA is granted, because tapping its image
                // starts a camera scan; a refusal does nothing.
                AppPermissionRequest.getInstanse().checkPermission(ShenBaoActivity.this
                        , new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                startPOP();
                            }

                            @Override
                            public void onFail() {

                            }
                        }, Manifest.permission.CAMERA);

                break;
            case R.id.shenbao_return:
                finish();
                break;
        }
    }

    /**
     * Builds a new menu on each call and replaces the stored reference, so later scan results go
     * to the newest popup.
     */
    private void startPOP() {
        shenlingQueryMenu = new ShenlingQueryMenu(this);
        shenlingQueryMenu.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying request code 600 and a non-null Intent are read.
        if (requestCode == 600 && data != null) {
            InfoCollection infoCollection = (InfoCollection) data.getExtras().getSerializable("info");//获取传来的数据
            String userName = infoCollection.getFieldString(TFieldID.NAME);//姓名
            String idCardNumb = infoCollection.getFieldString(TFieldID.NUM);//身份号
            // The photo comes from CameraActivity's static takeBitmap field, not from the result
            // Intent.
            Bitmap takeBitmap = CameraActivity.takeBitmap;//身份证照片
            // Both the name and the number must be recognized; if either is null the user is asked
            // to rescan the card.
            if (userName != null && idCardNumb != null) {//认证成功
                if (OtherUtils.isEmpty(takeBitmap)) {
                    ToastUtil.showToast("请重新拍摄");
                } else {
                    // The photo is compressed before it is handed over; if no menu has been
                    // opened, the result is dropped.
                    Bitmap bitmap = CameraUtils.YaSuoIdCardBitmap(takeBitmap);
                    if (shenlingQueryMenu != null) {
                        shenlingQueryMenu.sendIMG(bitmap, idCardNumb);
                    }
                }

            } else {
                ToastUtil.showToast("识别错误，请重新拍摄身份证");
            }
        }
    }

}
