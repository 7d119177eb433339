/*
 * Starts the face photo capture: a tap on the ready button opens the camera with a timestamped
 * output file, and a successful result hands that file path under "photo" in a bundle to
 * PhotoEditActivity. The path is kept in cc between launching the camera and receiving its result.
 * It is saved and restored with the instance state, so it survives the activity being recreated
 * while the camera is open.
 */
package com.zenratix.kankanlife.card_collection;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.MIUIUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReadyPhotoActivity extends BaseActivity {

    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.ready_face_button)
    Button mReadyFaceButton;
    /**
     * Null until a capture starts or state is restored; set to the empty string when a capture is
     * cancelled.
     */
    private String cc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring here lets onActivityResult still find the output path if the activity was
        // rebuilt while the camera ran.
        if (savedInstanceState != null) {
            cc = savedInstanceState.getString("cc");
        }
        setContentView(R.layout.activity_ready_photo);
        ButterKnife.bind(this);
        setWindows();
        if(MIUIUtils.isMIUI()){
            //设置状态栏黑色字体图标
            MIUIUtils.MIUISetStatusBarLightMode(this,true);
        }else{
            //设置状态栏黑色字体图标
            setAndroidNativeLightStatusBar(this,true);
        }
    }

    @OnClick({R.id.id_card_return, R.id.ready_face_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_card_return:
                finish();
                break;
            case R.id.ready_face_button:
                // useCamera fills cc before the camera starts; request code 0 is the one handled
                // in onActivityResult.
                startActivityForResult(useCamera(),0);
                break;
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate under the same "cc" key.
        outState.putString("cc", cc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 0:
                if(resultCode!=RESULT_OK){
                    // A cancelled capture leaves no usable path.
                    cc = "";
                }else{
                    Bundle bundle = new Bundle();
                    // Only the path is passed; PhotoEditActivity loads the image from it.
                    bundle.putString("photo", cc);
                    nextActivity(PhotoEditActivity.class,false,bundle);
                }
                break;
            default:
                break;
        }
    }

    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // One-second resolution: captures within the same second reuse a name.
        String desFilename= new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File filesDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        cc = filesDir.getAbsolutePath() + "/" + desFilename;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本是否在7.0以上
            Uri imageUri = FileProvider.getUriForFile(getApplicationContext(),
                    "com.zenratix.kankanlife.fileprovider",
                    new File(cc));//通过FileProvider创建一个content类型的Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            Uri imageUri = Uri.fromFile(new File(cc));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        return intent;
    }
}
