/*
 * Runs the About screen: onCreate inflates the layout, binds the views, and fills in the title,
 * the version label and the measured size of the app's "kankan" external files folder. Clicks from
 * nine views all arrive at one onClick, which picks an action by view id. Those actions open web
 * pages, start other screens, launch an external chat, run an update check or clear cached files.
 * The update check goes through update(), which first refuses to run when there is no network.
 */
package com.zenratix.kankanlife.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.UpdateUtils;
import com.zenratix.kankanlife.other_activity.FeedBackActivity;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.FileUtils;
import com.zenratix.kankanlife.utils.NetUtil;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.File;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.update_txt)
    TextView updateTxt;
    @BindView(R.id.update_img)
    ImageView updateImg;
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.about_version_code)
    TextView aboutVersionCode;
    @BindView(R.id.cache_size)
    TextView mCacheSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; until then every bound field is null.
        ButterKnife.bind(this);
        titlebarName.setText(MyApplication.res.getText(R.string.about));
        aboutVersionCode.setText("版本号：" + OtherTools.getVersionName(this));
        // The size is measured only here, once per creation; afterwards only the clear_cache
        // branch changes this label.
        mCacheSize.setText(FileUtils.getFormatSize(FileUtils.getFolderSize(new File(MyApplication.sMyApplication.getExternalFilesDir("kankan").getAbsolutePath()))));
    }

    /**
     * Each id here must exist in the layout and have a case below; a listed id without a case
     * would run the switch and do nothing.
     */
    @OnClick({R.id.about_return, R.id.user_text01, R.id.user_text02, R.id.user_detail, R.id.app_update, R.id.feedback, R.id.qq_support, R.id.app_introduce,R.id.clear_cache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.user_text01:
                OtherActivityUtil.toNormalWebview(this,"用户协议","http://web.app.example/agreement/userAgreement.html");
                break;
            case R.id.user_text02:
                OtherActivityUtil.toNormalWebview(this,"隐私协议","http://support.app.example/ys/privacy.html");
                break;
            case R.id.user_detail:
                OtherActivityUtil.toNormalWebview(AboutActivity.this, "个人信息清单", "http://support.app.example/ys/info_collect_detail.html");
                break;
            case R.id.app_update:
                // 9999 marks this as a user-started check, which makes update() test connectivity
                // before doing anything else.
                update(9999);
                break;
            case R.id.feedback:
                startActivity(new Intent(AboutActivity.this, FeedBackActivity.class));
                break;
            case R.id.qq_support:
                // 跳转QQ聊天界面
                if (!OtherTools.isApplicationAvilible(this, "com.tencent.mobileqq")) {//判断客户端是否安装了QQ
                    OtherTools.shortToast("请安装QQ后重试!");
                    // The method returns here, so no chat intent is started when the app is not
                    // installed.
                    return;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789")));
                break;
            case R.id.app_introduce:
                startActivity(new Intent(this, AppIntroduceActivity.class));
                break;
            case R.id.clear_cache:
                FileUtils.clearFiles();
                // The label is set to fixed text rather than re-measured, so it shows 0.0KB even
                // if clearFiles left some files behind.
                mCacheSize.setText("0.0KB");
                OtherTools.shortToast("清除成功!");
                break;
        }
    }
    /**
     * Only s == 9999 gets the offline guard: with 9999 and a network state of -1 it shows a toast
     * and stops, and any other value goes straight to UpdateUtils.update.
     */
    void update(int s) {
        if (s == 9999 && NetUtil.getNetWorkState(this) == -1) {
            OtherTools.shortToast(MyApplication.res.getString(R.string.not_connect_web));
            return;
        }
        UpdateUtils.update(this);

    }
}
