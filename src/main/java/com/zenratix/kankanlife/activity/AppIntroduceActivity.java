/*
 * Shows a single built-in introduction image under a title bar reading 功能介绍, with a return control
 * that closes the screen. The image loads through GlideUtil into appIntroduceImg after the layout
 * is set and ButterKnife.bind has run.
 */
package com.zenratix.kankanlife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.GlideUtil;

/**
 * 功能介绍: one picture that introduces the app's functions.
 */
public class AppIntroduceActivity extends BaseActivity {
    ImageView appIntroduceImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_introduce);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.titlebar_name)).setText("功能介绍");
        // The return button only finishes this activity; nothing is passed back to the caller.
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GlideUtil.loadNormal(this, R.drawable.activity_app_introduce_img, appIntroduceImg);
    }
}
