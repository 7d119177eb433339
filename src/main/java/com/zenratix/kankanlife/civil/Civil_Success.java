/*
 * Shows the outcome of a verification held in the shared Constans.recorduser: a status text chosen
 * from the record's code, two images, the current time and the record's address. initData reads
 * the record once when the screen is created and then sets the shared field to null, so this
 * screen uses up the record. If the record is already null, the screen closes at once. The return
 * view closes the screen, and the home button starts ActivityGroup before closing.
 */
package com.zenratix.kankanlife.civil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.civil.base.BaseActivity;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.schedulers.SchedulerProvider;
import com.zenratix.kankanlife.custom.Dialog_Focus_Wechat_Count;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.LogUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Civil_Success extends BaseActivity {
    @BindView(R.id.civil_success_return)
    TextView civilSuccessReturn;
    @BindView(R.id.civil_success_layout)
    RelativeLayout civilSuccessLayout;
    @BindView(R.id.shebaojv02)
    TextView shebaojv02;
    @BindView(R.id.img_success)
    ImageView imgSuccess;
    @BindView(R.id.img_02)
    ImageView img02;
    @BindView(R.id.img_01)
    ImageView img01;
    @BindView(R.id.img_layout2)
    LinearLayout imgLayout2;
    @BindView(R.id.success_time)
    TextView successTime;
    @BindView(R.id.txt01)
    LinearLayout txt01;
    @BindView(R.id.success_address)
    TextView successAddress;
    @BindView(R.id.txt02)
    LinearLayout txt02;
    @BindView(R.id.success_img_bg)
    RelativeLayout successImgBg;
    @BindView(R.id.img_layout)
    RelativeLayout imgLayout;
    @BindView(R.id.verify_success)
    TextView verifySuccess;
    @BindView(R.id.home_page)
    Button homePage;
    @BindView(R.id.buts_layout)
    LinearLayout butsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civilsuccesslayout);
        ButterKnife.bind(this);
        // The returned instance is not stored.
        SchedulerProvider.getInstance();
        initData();
    }

    private void initData() {
        // Leaving here avoids reading fields of a null record. finish() only schedules the close,
        // so the return is what stops the rest of the method.
        if (Constans.recorduser == null) {
            finish();
            return;
        }
        Integer civil_recordCode = Constans.recorduser.getCivil_recordCode();
        String civil_recordAddress = Constans.recorduser.getCivil_recordAddress();
        // Two codes lead to the success text, so 0 shows the same text as 200100, and two lead to
        // the review text. A code outside the five listed leaves verifySuccess with its layout
        // text and colour.
        if (civil_recordCode == 200100 || civil_recordCode == 0) {//认证成功
            Constans.recorduser.getCivil_recordDsec();
            verifySuccess.setText("认证成功");
        } else if (civil_recordCode == 200200) {//认证失败
            // Only the non-success branches set red, so the success text keeps the colour from the
            // layout.
            verifySuccess.setTextColor(Color.RED);
            verifySuccess.setText("认证失败");
        } else if (civil_recordCode == 200300 || civil_recordCode == 28) {//认证审核中
            verifySuccess.setTextColor(Color.RED);
            verifySuccess.setText("认证审核中");
        }
        String civil_recordDefultPhoto = Constans.recorduser.getCivil_recordDefultPhoto();//第一张图
        String civil_recordOpenpath = Constans.recorduser.getCivil_recordOpenpath();//第二张图像
        // The second photo is decoded from its path into a bitmap that serves as the fallback for
        // the first image, so img01 shows the second photo when the first fails to load.
        Bitmap bitmap = OtherUtils.YaSuoBitmap2(civil_recordOpenpath);
        Drawable drawable = new BitmapDrawable(bitmap);
        Glide.with(this)
                .load(civil_recordDefultPhoto)
                .error(drawable)
                .into(img01);
        // img02 loads the same path directly and falls back to the app icon instead.
        Glide.with(this)
                .load(civil_recordOpenpath)
                .error(R.drawable.ic_launcher)
                .into(img02);
        //认证时间
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");//设置日期格式
        // The time shown is the moment this screen is built, not a time taken from the record.
        Date date = new Date(System.currentTimeMillis());
        successTime.setText(df.format(date));
        //认证地址
        successAddress.setText(civil_recordAddress);

        //清空认证数据
        Constans.recorduser = null;
    }

    /**
     * Both branches end in finish(). Only home_page first starts ActivityGroup, so the new
     * activity is launched before this one closes.
     */
    @OnClick({R.id.civil_success_return, R.id.home_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civil_success_return:
                finish();
                break;
            case R.id.home_page:
                LogUtils.info("home");
                startActivity(new Intent(this, ActivityGroup.class));
                finish();
                break;
        }
    }

    /**
     * Sends the result with the user's name, a title built from the verification type, and the
     * phone number. A reply state other than 200 opens a dialog whose button calls
     * OtherUtils.sendWXMsg, unless the screen was left while the reply was pending.
     */
    public void sendWXServiceMSG(String remark) {
        // Reads the shared record directly, so Constans.recorduser must be non-null when this is
        // called.
        String name = Constans.recorduser.getCivil_name();
        String title = Constans.recorduser.getCivilType()+"认证结果";
        String phoneNum = Constans.recorduser.getTel();
        String url="http://www.baidu.com";

        Call<ResponseBody> call = NetWorkManager.getRequestLiu().sendWX_MSG("http://wechat.vendor.example/app/push0", name, title, remark, phoneNum, url);
        // enqueue runs the request off the main thread and, on Android, Retrofit delivers the
        // callbacks on the main thread, which lets onResponse show the dialog.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                if (response.isSuccessful()&& response != null) {
                    try {
                        // A response body can be read only once, so the string is kept in res and
                        // used both for parsing and for printing.
                        String res = response.body().string();
                        JSONObject obj = new JSONObject(res);
                        // state is read as an Integer. A reply of {"state":200} shows nothing,
                        // while {"state":500} shows the dialog if the screen is still open.
                        Integer status = (Integer) obj.get("state");
                        if (status != 200 && !isFinishing()) {
                            new Dialog_Focus_Wechat_Count(Civil_Success.this, new Dialog_Focus_Wechat_Count.OnClickBtnListener() {
                                @Override
                                public void click() {
                                    OtherUtils.sendWXMsg(Civil_Success.this);
                                }
                            }).show();
                        }
                        System.out.println(res);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

}
