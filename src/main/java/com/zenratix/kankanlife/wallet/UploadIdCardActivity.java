/*
 * Lets the user photograph the front and back of an ID card, run text recognition on each shot,
 * and forward the results to ConfirmYourInfoActivity. A tap on either image sets style (1 front, 2
 * back) and asks for camera permission. takePic then starts the recognition engine and opens the
 * camera screen for a result. onActivityResult uses style to decide which fields to read, shows
 * the captured bitmap, saves it to a file and stores the text and file path in mBundle. The upload
 * button only moves on once the name, address, number and period strings are all non-empty, so the
 * front and back captures may happen in either order.
 */
package com.zenratix.kankanlife.wallet;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.idcard.TFieldID;
import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.EngineConfig;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

public class UploadIdCardActivity extends BaseActivity {
    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_re)
    RelativeLayout mTitleRe;
    @BindView(R.id.scan_tips)
    TextView mScanTips;
    @BindView(R.id.take_front)
    ImageView mTakeFront;
    @BindView(R.id.take_back)
    ImageView mTakeBack;
    @BindView(R.id.image_lin)
    LinearLayout mImageLin;
    @BindView(R.id.up_load_idcard)
    Button mUpLoadIdcard;
    /**
     * One engine instance serves every capture; takePic starts it up and hands it to the camera
     * screen inside EngineConfig.
     */
    private TRECAPIImpl mEngine = new TRECAPIImpl();
    //地址
    private String mAddress = "";
    //姓名
    private String mName = "";
    //证号
    private String mNum = "";
    /**
     * Validity period read from the back of the card; it stays empty until a back capture returns
     * a non-empty value, and the upload check relies on that.
     */
    private String mPeriod = "";
    //第二个类型 是前面照片 还是后面照片 1或2 ，1 前面 2 后面
    private int style;
    /**
     * Shown while a camera result is handled and dismissed on every exit path of that handling.
     */
    private MyProgressDialog please_wait_dialog;
    /**
     * Collects the keys front, name, address, num, back and period over both captures; it is
     * created once in init so results from separate camera trips end up in the same bundle.
     */
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_id_card);
        ButterKnife.bind(this);
        setWindows("#ffffff");
        setAndroidNativeLightStatusBar(this, true);
        // Runs after ButterKnife.bind because init writes to the bound mTitleName.
        init();
    }

    private void init() {
        mTitleName.setText("上传身份证");
        mBundle = new Bundle();
        please_wait_dialog = new MyProgressDialog(UploadIdCardActivity.this, MyApplication.res.getString(R.string.please_wait));
    }

    @OnClick({R.id.card_return, R.id.take_front, R.id.take_back, R.id.up_load_idcard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                this.finish();
                break;
            case R.id.take_front:
                // Clearing the front fields before a retake means a failed or abandoned front
                // capture leaves the upload check blocked until a new front result arrives.
                mAddress = "";
                mName = "";
                mNum = "";
                //第一个拍照区域
                style = 1;
                // takePic runs only when the camera permission is granted; onFail is empty, so a
                // refusal makes the tap do nothing.
                AppPermissionRequest.getInstanse().checkPermission(UploadIdCardActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        takePic(TengineID.TIDCARD2);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.take_back:
                // Same reset for the back side: mPeriod must be filled again by a successful back
                // capture.
                mPeriod = "";
                //第二个拍照区域
                style = 2;
                AppPermissionRequest.getInstanse().checkPermission(UploadIdCardActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        takePic(TengineID.TIDCARD2);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.up_load_idcard:
                //点击上传按钮
                if ("".equals(mAddress == null ? "" : mAddress) || "".equals(mName == null ? "" : mName) || "".equals(mNum == null ? "" : mNum)) {
                    OtherTools.shortToast("请重拍正面照");
                    return;
                }
                if (mPeriod == null || mPeriod.equals("")) {
                    OtherTools.shortToast("请重拍背面照");
                    return;
                }
                // Only reached when all four recognized strings are present; the bundle may still
                // lack front or back if no bitmap was available at capture time.
                nextActivity(ConfirmYourInfoActivity.class, false, mBundle);
                break;
        }
    }

    /**
     * Configures the engine for the given card type with recognition mode 0, starts it up, and
     * opens the camera screen with request code 600 in take-photo mode with edge matting, copy
     * checking, in-rect decoding and data saving all turned off.
     */
    void takePic(TengineID engineID) {
        mEngine.TR_SetSupportEngine(engineID);

        mEngine.TR_SetParam(TParam.T_SET_RECMODE, 0);

        TStatus status;
        status = mEngine.TR_StartUP(this, mEngine.TR_GetEngineTimeKey());
        // It is the return value of this second call, not the startup status, that produces the
        // unsupported-type toast; that check returns before status is looked at.
        if (mEngine.TR_SetSupportEngine(engineID) == TStatus.TR_FAIL) {
            Toast.makeText(this, "不支持当前类型", Toast.LENGTH_SHORT).show();
            return;
        }

        if (status == TStatus.TR_OK) {
            Intent intent = new Intent(getApplicationContext(),
                    com.turui.android.activity.CameraActivity.class);
            // 识别参数
            EngineConfig config = new EngineConfig(this.mEngine, engineID);
            config.setEngingModeType(EngineConfig.EngingModeType.TAKE);
            config.setShowModeChange(true);
            config.setbMattingOfIdcard(false);// 是否启用抠边
            config.setCheckCopyOfIdcard(false);
            config.setDecodeInRectOfTakeMode(false);
            config.setSaveToData(false);
            // The camera screen is given 601 as its result code, but onActivityResult only checks
            // the request code, so resultCode plays no part here.
            config.setResultCode(601);
            intent.putExtra("EngineConfig", config);

            // Request code 600 is the only value onActivityResult reacts to.
            this.startActivityForResult(intent, 600);
        } else {
            LogUtils.info(status.toString());
            OtherTools.shortToast("初始化失败!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 600) {
            // Any non-null data is handled as a recognition result; null data only shows the retry
            // toast.
            if (data != null) {
                //有data数据就是识别成功了
                //加载弹窗
                please_wait_dialog.show();
                // The recognized fields arrive as a serializable InfoCollection under the "info"
                // extra.
                InfoCollection info = (InfoCollection) data.getExtras().getSerializable("info");
                // style was set in onClick before the camera opened, so it names the side this
                // result belongs to.
                if (style == 1) {
                    //这是身份证正面
                    //地址
                    mAddress = info.getFieldString(TFieldID.ADDRESS);
                    //姓名
                    mName = info.getFieldString(TFieldID.NAME);
                    //证号
                    mNum = info.getFieldString(TFieldID.NUM);
                    // If any front field is missing, the partly read values stay in the fields,
                    // and the upload check rejects them until a new front capture succeeds.
                    if (mAddress == null || mAddress.equals("") || mName == null || mName.equals("") || mNum == null || mNum.equals("")) {
                        OtherTools.shortToast("请重新拍摄身份证正面照");
                        please_wait_dialog.dismiss();
                        return;
                    }
                    // The captured image is read from CameraActivity's static takeBitmap; if it is
                    // null, no preview is shown and no "front" path is stored, but the text fields
                    // are still saved.
                    if (CameraActivity.takeBitmap != null) {
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value of 100 has no effect; the bytes
                        // are only used for the Glide preview.
                        CameraActivity.takeBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                        byte[] result = output.toByteArray();
                        Glide.with(this)
                                .load(result)
                                .into(mTakeFront);
                        String front_path = OtherTools.saveIdCard(CameraActivity.takeBitmap);

                        File file1 = new File(front_path);
                        long file1_size = 0;
                        // The size is measured only for logging; when the file is missing it stays
                        // 0.
                        if (file1.exists()) {
                            try (FileInputStream in = new FileInputStream(file1)) {
                                file1_size = in.available();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            LogUtils.info("文件不存在!");
                        }
                        DecimalFormat df = new DecimalFormat("#.00");
                        // Sizes of 1024 bytes or less are not logged; for example 52736 bytes is
                        // logged as 52736 / 1024.00 = "51.50KB".
                        if (file1_size > 1024) {
                            LogUtils.info("前文件大小:" + df.format(file1_size / 1024.00) + "KB");
                        }
                        mBundle.putString("front", front_path);
                    }

                    // Stored after the image block, so the text values reach the bundle even when
                    // no bitmap was captured.
                    mBundle.putString("name", mName);
                    mBundle.putString("address", mAddress);
                    mBundle.putString("num", mNum);
                } else if (style == 2) {
                    //这是身份证反面
                    mPeriod = info.getFieldString(TFieldID.PERIOD);
                    // An empty period leaves mPeriod empty, which keeps the upload check on the
                    // back side failing.
                    if (mPeriod == null || mPeriod.equals("")) {
                        OtherTools.shortToast("请重新拍摄身份证背面照");
                        please_wait_dialog.dismiss();
                        return;
                    }
                    // Same preview, save and size-log steps as for the front, with the path stored
                    // under "back".
                    if (CameraActivity.takeBitmap != null) {
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        CameraActivity.takeBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                        byte[] result = output.toByteArray();
                        Glide.with(this)
                                .load(result)
                                .into(mTakeBack);

                        String back_path = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                        File file2 = new File(back_path);
                        long file2_size = 0;
                        if (file2.exists()) {
                            try (FileInputStream in = new FileInputStream(file2)) {
                                file2_size = in.available();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            LogUtils.info("后文件不存在!");
                        }

                        DecimalFormat df = new DecimalFormat("#.00");
                        if (file2_size > 1024) {
                            LogUtils.info("文件大小:" + df.format(file2_size / 1024.00) + "KB");
                        }
                        mBundle.putString("back", back_path);
                    }
                    mBundle.putString("period", mPeriod);
                }
                // Reached after either side is stored, or directly if style is neither 1 nor 2.
                please_wait_dialog.dismiss();
            } else {
                OtherTools.shortToast("识别失败,请重试!");
            }
        }
    }
}
