/*
 * Shows the ID cards bound to the logged-in user and starts binding new ones. flash loads the list
 * from SheBaoService into bindIDList, the same list the adapter draws, and switches between the
 * list and the empty layout. Adding a card asks for camera permission, opens the OCR camera under
 * request 600, saves the recognized image and hands name, number and path to BindIDActivity under
 * request 0. When BindIDActivity returns result code 666 the list is reloaded. The bangding_id
 * button refuses a new card once five are listed.
 */
package com.zenratix.kankanlife.other_activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.idcard.TFieldID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.ListIDsAdapter;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.BindID;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.service.SheBaoService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.VerifyID;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class BindIDListActivity extends BaseActivity {
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.bangding_id)
    TextView bangdingId;
    @BindView(R.id.id_listview)
    ListView idListview;
    @BindView(R.id.null_rel)
    RelativeLayout nullRel;
    private ListIDsAdapter listIDsAdapter;
    /**
     * Image path: capture target from useCamera, or the saved OCR bitmap passed on to
     * BindIDActivity.
     */
    private String cc = "";
    /**
     * Shared with listIDsAdapter by reference, so it is refilled in place and never replaced.
     */
    private List<BindID> bindIDList = new ArrayList<>();
    private Call<ClassInfo<List<BindID>>> call_list;
    private SheBaoService sheBaoService;
    private MyProgressDialog please_wait_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_list);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Needs the views bound by ButterKnife.bind; the adapter gets bindIDList before the first
     * flash fills it.
     */
    void init() {
        please_wait_dialog = new MyProgressDialog(this, MyApplication.res.getString(R.string.please_wait));
        titlebarName.setText("认证查询");
        bangdingId.setVisibility(View.VISIBLE);
        sheBaoService = RetrofitManager.getInstance().create(SheBaoService.class);
        listIDsAdapter = new ListIDsAdapter(this, bindIDList);
        idListview.setAdapter(listIDsAdapter);
        flash();

    }

    void flash() {
        // Without a logged-in user no request is made and the views keep their current state.
        if (!OtherTools.isLoginSuccess(this)) {
            return;
        }
        call_list = sheBaoService.getBindIdCardsList(KKConfig.user.getId());
        // No progress dialog is passed for this request.
        new BaseTask<>(call_list).handleResponse(new BaseTask.ResponseListener<List<BindID>>() {
            @Override
            public void onSuccess(List<BindID> data) {
                // Cleared first, so a null or empty response leaves the list empty and shows the
                // empty layout; a response of three cards shows the list with three rows.
                bindIDList.clear();
                if (data != null && data.size() != 0) {
                    for (BindID i : data) {
                        bindIDList.add(i);
                    }
                }
                if (bindIDList == null || bindIDList.size() == 0) {
                    nullRel.setVisibility(View.VISIBLE);
                    idListview.setVisibility(View.GONE);
                } else {
                    idListview.setVisibility(View.VISIBLE);
                    nullRel.setVisibility(View.GONE);
                    listIDsAdapter.notifyDataSetChanged();
                }

            }
        }, null);
    }

    @OnClick({R.id.about_return, R.id.bangding_id,R.id.gogogo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.bangding_id:
                // With five or more cards listed the limit toast shows and the camera is not
                // opened; the gogogo button calls paishe with no such count.
                if(bindIDList.size()>=5){
                    OtherTools.longToast("最多只能绑定5个身份证！");
                    return;
                }
                paishe();
                break;
            case R.id.gogogo:
                paishe();
                break;
        }
    }

    /**
     * Same capture intent as in BindIDActivity, here resolving the FileProvider URI against this
     * activity; the path goes to cc for the request-0 OCR branch.
     */
    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 调用照相机
// 指定调用相机拍照后照片的储存路径

        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filename = timeStampFormat.format(new Date()) + ".jpg";
        File mediaImage = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        assert mediaImage != null;
        cc = mediaImage.getAbsolutePath() + "/" + filename;


        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this,
                        "com.zenratix.kankanlife.fileprovider", new File(cc))
                        : Uri.fromFile(new File(cc)));
        return intent;
    }
    /**
     * Opens the OCR camera only after the CAMERA permission is granted; a refusal does nothing.
     */
    void paishe(){
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                        OCRUtils.takePic(BindIDListActivity.this, 600);
                    }

                    @Override
                    public void onFail() {

                    }
                }, "android.permission.CAMERA"
        );
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 0 serves two launches: the camera, which reports RESULT_OK, and BindIDActivity,
        // which reports 666 after a successful bind; the result code tells them apart. Backing out
        // of BindIDActivity gives RESULT_CANCELED, so nothing happens.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    new OCRAsyncTask(cc).execute();
                }else if(resultCode == 666){
                    // The empty layout is hidden before the reload; flash shows it again if the
                    // list is still empty.
                    if(nullRel.getVisibility() == View.VISIBLE){
                        nullRel.setVisibility(View.GONE);
                    }
                    flash();//刷新本地
                }
                break;
            case 600:
                if (data != null) {
                    InfoCollection infoCollection = (InfoCollection) data.getExtras().getSerializable("info");
                    String name = infoCollection.getFieldString(TFieldID.NAME);
                    String num = infoCollection.getFieldString(TFieldID.NUM);
                    // Starts at "0" so that a ParseException from IDCardValidate lets the number
                    // through, just as an accepted number does.
                    String result = "0";
                    try {
                        result = VerifyID.IDCardValidate(num);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (!result.equals("0")) {
                        OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                        return;
                    }
                    // The image comes from CameraActivity's static takeBitmap; if it is null, cc
                    // is cleared and BindIDActivity is not opened.
                    if (CameraActivity.takeBitmap == null) {
                        OtherTools.shortToast("未获取到证件图片,请重新拍摄!");
                        cc = "";
                        return;
                    }
                    cc = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                    LogUtils.info("图片路径:" + cc);
                    // BindIDActivity gets the recognized name and number plus the saved image
                    // path; its 666 result comes back under request 0.
                    Intent intent = new Intent(this, BindIDActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("id", num);
                    intent.putExtra("path", cc);
                    startActivityForResult(intent, 0);
                }
                break;
        }

    }

    /**
     * Runs OCR on the path given at construction, with the wait dialog shown first; a recognized
     * name opens BindIDActivity with cc as the photo path.
     */
    class OCRAsyncTask extends AsyncTask<String, Void, People> {
        String ss;

        public OCRAsyncTask(String s) {
            this.ss = s;
        }

        @Override
        protected People doInBackground(String... params) {
          return   OtherTools.OCRFORPATH(ss,BindIDListActivity.this);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog.show();
        }

        @Override
        protected void onPostExecute(People result) {
            super.onPostExecute(result);
            try{
                if(result == null){

                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error_null));
                    return;
                }
            // An empty name means recognition failed; a null name throws and is caught below.
            if (!result.getName().equals("")) {
                Intent intent = new Intent(BindIDListActivity.this, BindIDActivity.class);
                intent.putExtra("name", result.getName());
                intent.putExtra("id", result.getID());
                intent.putExtra("path", cc);
                startActivityForResult(intent, 0);
            } else
                OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error));
        }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
