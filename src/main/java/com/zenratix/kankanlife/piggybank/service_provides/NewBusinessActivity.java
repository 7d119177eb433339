/*
 * Shows an invitation-code poster and lets the user share it, save it to the gallery or copy the
 * code. onCreate reads the intent extras "business", "code", "level" and "name". It puts the code
 * on the clipboard exactly as received, then hands it to initBitmap, which decodes it with
 * NewBusinessUtil.decryptCode and draws it onto an image. For business 1 the image is drawn at
 * once; otherwise it arrives later through a CallBackBitmap. Either way the bitmap is saved
 * through OtherTools and its file path is kept in mPath, which the share and save buttons read
 * later.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.thirdclass.UMShareListenerImp;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * 邀请码
 */
public class NewBusinessActivity extends BaseActivity {

    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.business_image)
    ImageView mBusinessImage;
    @BindView(R.id.business_fx_01)
    TextView mBusinessFx01;
    @BindView(R.id.business_fx_02)
    TextView mBusinessFx02;
    @BindView(R.id.business_fx_03)
    TextView mBusinessFx03;
    @BindView(R.id.business_fx_04)
    TextView mBusinessFx04;
    /**
     * Value of the "business" extra, 0 when absent; 1 selects the customer poster and any other
     * value the provider poster, and it is also passed to the intro dialog.
     */
    private int mBusiness;
    /**
     * Clipboard service; both copy sites check it for null before use.
     */
    private ClipboardManager mTvCopy;
    private User mUser;
    /**
     * The code as passed in the intent, before decryptCode; this form, not the decoded text drawn
     * on the poster, is what both clipboard copies hold.
     */
    private String mCode;
    /**
     * Set only inside the provider callback, while mBitmap01 is set only in the customer branch,
     * so at most one of the two is non-null.
     */
    private Bitmap mBitmap02;
    private Bitmap mBitmap01;
    /**
     * File path returned by saveMyBitmap; the share and save buttons build their File from it.
     */
    private String mPath;
    /**
     * Rebuilt by initShareAction on every share click.
     */
    private ShareAction shareAction;
    private UMShareListenerImp umShareListener = new UMShareListenerImp();
    /**
     * Value of the "level" extra, 0 when absent; only passed on to the intro dialog.
     */
    private int mLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_business);
        // Binding must come before initBitmap, which writes to mTitlebarName and mBusinessImage.
        ButterKnife.bind(this);
        // Needed only in the provider branch of initBitmap, for the user's photo.
        mUser = SPUtil.getUserInfo(this);
        mTvCopy = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        Intent intent = getIntent();
        mBusiness = intent.getIntExtra("business", 0);
        mCode = intent.getStringExtra("code");
        LogUtils.info(mCode);
        mLevel = intent.getIntExtra("level", 0);
        if (mTvCopy != null) {
            // The code is on the clipboard as soon as the screen opens, under an empty label.
            mTvCopy.setPrimaryClip(ClipData.newPlainText("", mCode));
        }
        String providerName = intent.getStringExtra("name");
        initBitmap(mBusiness, mCode, providerName);
    }

    /**
     * Draws the decoded code onto a poster, shows it, and saves it twice: once to the system
     * gallery and once to a file whose path goes into mPath.
     */
    private void initBitmap(int business, String code, String providerName) {
        String busniessCode = NewBusinessUtil.decryptCode(code);
        if (business == 1) {
            mTitlebarName.setText("客户推广");
            // Every X is removed from the decoded code, not just a leading one; e.g. "X12X3" is
            // drawn as "邀请码:123".
            mBitmap01 = NewBusinessUtil.setTextToImg(this, "邀请码:" + (busniessCode.contains("X") ? busniessCode.replace("X", "") : busniessCode));
            mBusinessImage.setImageBitmap(mBitmap01);
            OtherTools.saveBitmapToSystem(mBitmap01);
            mPath = OtherTools.saveMyBitmap(mBitmap01);
        } else {
            mTitlebarName.setText("服务商推广");
            // The provider branch strips Y instead of X and also draws providerName and the user's
            // photo; the bitmap arrives asynchronously, so mBitmap02 and mPath stay unset until
            // back runs.
            NewBusinessUtil.setTextToImg(this, "邀请码:" + (busniessCode.contains("Y") ? busniessCode.replace("Y", "") : busniessCode), providerName, mUser.getPhoto(), new CallBackBitmap() {
                @Override
                public void back(Bitmap bitmap) {
                    mBitmap02 = bitmap;
                    mBusinessImage.setImageBitmap(bitmap);
                    OtherTools.saveBitmapToSystem(bitmap);
                    mPath = OtherTools.saveMyBitmap(bitmap);
                }
            });
        }
    }

    /**
     * One handler for six views: back, intro, two share buttons, save and copy.
     */
    @OnClick({R.id.about_return, R.id.business_fx_01, R.id.business_fx_02, R.id.business_fx_03, R.id.business_fx_04, R.id.business_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_intro:
                new NewProviderDialogIntro(this, mBusiness, mLevel).show();
                break;
            case R.id.about_return:
                finish();
                break;
            case R.id.business_fx_01://微信好友
                // Each share click builds a fresh ShareAction from the current mPath and only then
                // picks the platform.
                initShareAction(mPath);
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                break;
            case R.id.business_fx_02://微信朋友圈
                initShareAction(mPath);
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                break;
            case R.id.business_fx_03://保存本地
                // Copies the poster file at mPath into the media store.
                File file = new File(mPath);
                try {
                    // From Android Q the file is copied into a new MediaStore row under its name
                    // (a row may no longer point at a path). Older versions copy it with
                    // insertImage. Either copy can throw an IOException.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                            Files.copy(file.toPath(), out);
                        }
                    } else {
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    }
                } catch (IOException e) {
                    LogUtils.info(e.getMessage());
                    e.printStackTrace();
                    // Leaving here skips the scan broadcast and the success toast, so the toast
                    // shows only after a copy that did not throw.
                    break;
                }
                // Asks the media scanner to scan the source file at mPath.
                getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                OtherTools.shortToast("保存成功!");
                break;
            case R.id.business_fx_04://复制
                if (mTvCopy != null) {
                    // Copies mCode as received, the same undecoded text put on the clipboard in
                    // onCreate.
                    mTvCopy.setText(mCode);
                    OtherTools.shortToast("复制成功!");
                }
                break;
        }
    }

    /**
     * Wraps the local file as a UMImage that also serves as its own thumbnail, and attaches the
     * shared listener for share results.
     */
    void initShareAction(String path) {
        shareAction = new ShareAction(this);
        UMImage umImage = new UMImage(this, new File(path));// 本地文件
        umImage.setThumb(umImage);
        shareAction.withMedia(umImage)
                .setCallback(umShareListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both bitmaps are passed, though at most one was ever set.
        OtherTools.recycleBitmaps(mBitmap01,mBitmap02);
    }
}
