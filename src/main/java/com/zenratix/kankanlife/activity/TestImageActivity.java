/*
 * Sends a photo to a remote image service and shows the processed result. onCreate posts the name
 * string to the token endpoint and stores the returned token. Tapping test_image launches the
 * camera, and onActivityResult runs the shot through YaSuoBitmap and saveMyBitmap, stores the path
 * in mImagePath and shows it. Tapping test_button posts the token and the file as Base64 JSON,
 * then shows the decoded result_64 image. The button does nothing useful until the token request
 * has succeeded and a photo has been taken.
 */
package com.zenratix.kankanlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public class TestImageActivity extends BaseActivity {

    @BindView(R.id.test_image)
    ImageView mTestImage;
    @BindView(R.id.after_image)
    ImageView mAfterImage;
    @BindView(R.id.test_button)
    Button mTestButton;
    /**
     * Base URL for both requests; "token" and "face/id_photo_base64/" are appended to it.
     */
    private String url = "https://test4.example/";
    private String name = "your-server-name";
    private String mToken;
    private String mImagePath;
    /**
     * Request code for the camera launch, matched in onActivityResult.
     */
    private final int local = 1000;
    /**
     * Holds the string returned by OCRUtils.openLocalCamera, which onActivityResult reads to load
     * the photo. It is saved in the instance state so it survives the activity being recreated
     * while the camera is open.
     */
    private String mCamera = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_image);
        ButterKnife.bind(this);
        // Restores the value written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mCamera = savedInstanceState.getString("mCamera", "");
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                name);
        Call call = news2Money.token(url + "token", requestBody);
        OkhttpPost<Token> okhttpPost = new OkhttpPost<Token>(call);
        okhttpPost.postRequest(new OkhttpPost.successResponse<Token>() {
            @Override
            public void success(Token object) {
                // mToken stays null until this callback runs; until then the button only shows
                // "请稍后再试".
                mToken = object.token;
            }
        },false);
    }

    @OnClick({R.id.test_image, R.id.test_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.test_image:
                mCamera =OCRUtils.openLocalCamera(this,local);
                break;
            case R.id.test_button:
                if (mImagePath == null || mImagePath.equals("")) {
                    OtherTools.shortToast("请拍照片");
                    return;
                }
                if (mToken == null || mToken.equals("")) {
                    OtherTools.shortToast("请稍后再试");
                    return;
                }
                Map<String,String> map = new HashMap<>();
                map.put("token",mToken);
                // The image travels as Base64 text next to the token in one JSON object.
                map.put("base64",Base64.fileToBase64(mImagePath));
                String jsonToString = GsonUtil.getBeanToJson(map);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                        jsonToString);
                Call<ResponseBody> call = news2Money.dealImage(url + "face/id_photo_base64/", requestBody);
                OkhttpPost<ResponseBody> okhttpPost = new OkhttpPost<ResponseBody>(call);
                okhttpPost.postRequest(new OkhttpPost.successResponse<ResponseBody>() {
                    @Override
                    public void success(ResponseBody object) {
                        try {
                            String res = object.string();
                            LogUtils.info(res);
                            // result_64 holds the processed image as Base64 and is decoded to
                            // bytes for Glide. Any failure, such as a missing field or an
                            // unreadable body, lands in the catch and shows "图片处理失败".
                            JSONObject jsonObject =new JSONObject(res);
                            String resultST = jsonObject.getString("result_64");
                            Glide.with(TestImageActivity.this).load(Base64.decode(resultST)).into(mAfterImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                            OtherTools.shortToast("图片处理失败");
                        }
                    }
                },false);
                break;
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCamera", mCamera);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case local:
                if (resultCode == RESULT_OK) {
                    // On success, the photo named by mCamera goes through YaSuoBitmap and then
                    // saveMyBitmap, and the saved path becomes mImagePath.
                    mImagePath = OtherTools.saveMyBitmap(OtherTools.YaSuoBitmap(mCamera));
                    Glide.with(this).load(mImagePath).into(mTestImage);
                } else {
                    // A cancelled or failed capture clears the path, so the button asks for a
                    // photo again.
                    mImagePath = "";
                }
                break;
            default:
                mImagePath = "";
        }
    }

    /**
     * Shape of the token response; only the token field is read.
     */
    public class Token {
        public String token;

        public Token(String token) {
            this.token = token;
        }
    }
}
