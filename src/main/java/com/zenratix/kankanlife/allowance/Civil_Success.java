/*
 * Shows the result of a record check, built from a Socail_civil_Bean and an optional recordId
 * passed in the launching Intent. initData sets the status text from the bean's record code. On
 * success it also sends a result message through NetWorkManager and stores the person's name and
 * id number in a short JSON list in shared preferences. It then loads two photos with Glide, shows
 * the current time and shows the record address. The return control closes the screen; the home
 * button opens ActivityGroup and clears Constans.recorduser first.
 */
package com.zenratix.kankanlife.allowance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import com.getui.gs.sdk.GsManager;
import com.google.gson.Gson;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.civil.base.BaseActivity;
import com.zenratix.kankanlife.civil.bean.Socail_civil_Bean;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.custom.Dialog_Focus_Wechat_Count;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.xmly.SharedPreferencesUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Civil_Success extends BaseActivity{
    @BindView(R.id.civil_success_return)
    TextView civilSuccessReturn;
    @BindView(R.id.civil_success_layout)
    RelativeLayout civilSuccessLayout;
    @BindView(R.id.shebaojv02)
    TextView shebaojv02;
    @BindView(R.id.home_page)
    Button homePage;
    @BindView(R.id.verify_success)
    TextView verifySuccess;
    @BindView(R.id.img_success)
    ImageView imgSuccess;

    @BindView(R.id.txt01)
    LinearLayout txt01;
    @BindView(R.id.img_layout2)
    LinearLayout imgLayout2;

    @BindView(R.id.txt02)
    LinearLayout txt02;
    @BindView(R.id.success_img_bg)
    RelativeLayout successImgBg;

    @BindView(R.id.buts_layout)
    LinearLayout butsLayout;


    @BindView(R.id.img_01)
    ImageView img01;
    @BindView(R.id.img_02)
    ImageView img02;

    @BindView(R.id.img_layout)
    RelativeLayout imgLayout;

    @BindView(R.id.success_time)
    TextView successTime;

    @BindView(R.id.success_address)
    TextView successAddress;


    /**
     * Set in initData from the Intent. sendWXServiceMSG reads the name, type and phone from it, so
     * it must be set before that call.
     */
    private Socail_civil_Bean socail_civil_bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civilsuccesslayout);
        ButterKnife.bind(this);
        // If initData closes the activity because no bean was passed, the "record_success" event
        // below is still logged.
        initData();
        GsManager.getInstance().onEvent("record_success");
    }

    private void initData() {
        Intent intent = getIntent();
        String recordId = intent.getStringExtra("recordId");
        socail_civil_bean = (Socail_civil_Bean) intent.getSerializableExtra("socail_civil_bean");
        // Nothing below can run without a bean, so the screen shows a toast and closes.
        if (OtherUtils.isEmpty(socail_civil_bean)) {
            ToastUtil.showToast("未知错误，请重新认证！");
            finish();
            return;
        }
        // The comparisons below unbox recordCode, so the bean must carry a non-null code.
        Integer recordCode = socail_civil_bean.getCivil_recordCode();
        String civil_address = socail_civil_bean.getCivil_recordAddress();
        // Codes 200100 and 0 count as success, 200200 as failure, and 200300 and 28 as under
        // review. Any other code leaves the status text as the layout defines it.
        if (recordCode == 200100||recordCode == 0){
            String civil_Dsec = socail_civil_bean.getCivil_recordDsec();
            // The message is sent only when a record id came with the Intent, because the id
            // becomes the vid in the message link.
            if (!OtherUtils.isEmpty(recordId)){
                sendWXServiceMSG(civil_Dsec,recordId);
            }
            verifySuccess.setText("认证成功");
            // "recordpeople" holds a JSON array of strings, each one an AuthSuccessPeople
            // serialised to JSON. A null value means nothing has been stored yet.
            String recordpeople = SharedPreferencesUtil.getString("account", this, "recordpeople");
            if (recordpeople != null) {
                ArrayList<String> accountList = SharedPreferencesUtil.getAccountList(recordpeople);
                AuthSuccessPeople authSuccessPeople = new AuthSuccessPeople();
                authSuccessPeople.setIdname(socail_civil_bean.getCivil_name());
                authSuccessPeople.setIdcard(socail_civil_bean.getCivil_idnum());
                String beanToJson = GsonUtil.getBeanToJson(authSuccessPeople);
                // Entries match by exact JSON text. Example: with five entries stored and a new
                // person, entry 0 (the earliest added) is removed and the new entry appended,
                // leaving five. A person already in the list causes no change.
                if (accountList.size() >= 5 && !accountList.contains(beanToJson)) {
                    accountList.remove(0);
                    accountList.add(beanToJson);
                } else if (!accountList.contains(beanToJson)){
                    accountList.add(beanToJson);
                }
                // The whole list is serialised again and written back, replacing the stored value.
                String accountListJsonString = new Gson().toJson(accountList);
                SharedPreferencesUtil.putAccount("recordpeople", accountListJsonString);
            } else {
                // This is the first stored success, so the list holds only this person.
                ArrayList<String> accountList = new ArrayList<>();
                AuthSuccessPeople authSuccessPeople = new AuthSuccessPeople();
                authSuccessPeople.setIdname(socail_civil_bean.getCivil_name());
                authSuccessPeople.setIdcard(socail_civil_bean.getCivil_idnum());
                String beanToJson = GsonUtil.getBeanToJson(authSuccessPeople);
                accountList.add(beanToJson);
                String accountListJsonString = new Gson().toJson(accountList);
                SharedPreferencesUtil.putAccount("recordpeople", accountListJsonString);
            }
        }
        else if (recordCode == 200200){
                // Failure and review show red text, while success keeps the layout's colour.
                verifySuccess.setTextColor(Color.RED);
                verifySuccess.setText("认证失败");
        }
        else if (recordCode == 200300||recordCode == 28){
            verifySuccess.setTextColor(Color.RED);
            verifySuccess.setText("认证审核中");
        }
        String civil_url = socail_civil_bean.getCivil_recordDefultPhoto();
        String civil_openpath = socail_civil_bean.getCivil_recordOpenpath();


        // The local photo at civil_openpath is decoded by OtherUtils.YaSuoBitmap2 and used as
        // img01's fallback if civil_url fails to load.
        Bitmap bitmap = OtherUtils.YaSuoBitmap2(civil_openpath);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        Glide.with(Civil_Success.this).load(civil_url).error(bitmapDrawable).into(img01);
        // img02 loads the same local path directly and falls back to the launcher icon.
        Glide.with(Civil_Success.this).load(civil_openpath).error(R.drawable.ic_launcher).into(img02);
        // The time shown is when this screen opened, formatted in the device's default time zone,
        // not a time taken from the bean.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date2 = new Date(System.currentTimeMillis());
        String format = format1.format(date2);
        successTime.setText(format);
        successAddress.setText(civil_address);
    }


    @OnClick({R.id.civil_success_return, R.id.home_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civil_success_return:
                finish();
                break;
            case R.id.home_page:
                // Constans.recorduser is reset only on the way home. A plain return leaves it as
                // it is.
                startActivity(new Intent(this, ActivityGroup.class));
                Constans.recorduser = null;
                finish();
                break;
        }
    }


    /**
     * 发送微信消息
     */
    public void sendWXServiceMSG(String civil_desc,String recordId){
        // The request reads these fields from socail_civil_bean, so initData must have set it
        // first.
        String civil_name = socail_civil_bean.getCivil_name();
        String civilType = socail_civil_bean.getCivilType();
        String civil_telephone = socail_civil_bean.getTel();
        // Title is the civil type plus "认证结果". Content is civil_desc. The link's vid is the record
        // id.
        Call<ResponseBody> responseBodyCall = NetWorkManager.getRequestLiu1().sendWX_MSG(
                "http://push.example/app/push0",civil_name,civilType+"认证结果",civil_desc,civil_telephone,
                "http://pages.example/authRecord/kkmz.html?vid="+recordId+"&appName=看看卫健");
        // The reply arrives later, when the activity may already be finishing. That is why
        // isFinishing is checked before showing the dialog.
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A "state" of 200 needs no action. 700 goes to OtherUtils.notLogin. Any other
                // state shows Dialog_Focus_Wechat_Count, whose button calls OtherUtils.sendWXMsg,
                // unless the screen was left while the reply was pending.
                if (response.isSuccessful()&&response!=null){
                    try {
                        String jsonString = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        // A missing "state" key throws JSONException, which is caught below, so no
                        // dialog appears in that case.
                        Integer state = (Integer) jsonObject.get("state");
                        if (state != 200) {
                            if (state == 700) {
                                OtherUtils.notLogin(getApplicationContext());
                            } else if (!isFinishing()) {
                                new Dialog_Focus_Wechat_Count(Civil_Success.this, new Dialog_Focus_Wechat_Count.OnClickBtnListener() {
                                    @Override
                                    public void click() {
                                        OtherUtils.sendWXMsg(Civil_Success.this);
                                    }
                                }).show();
                            }
                        }
                        // The raw body is printed whatever the state was.
                        System.out.println(jsonString);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed request leaves the screen unchanged and shows nothing to the user.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
