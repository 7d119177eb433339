/*
 * Shows a layout with a progress bar, a LeanTextView and a container, binds them through
 * ButterKnife, which loads UpDataActivity_ViewBinding. On API 22 and newer it also applies
 * StatusBarCompat.compat to the status bar.
 */
package com.zenratix.kankanlife.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.LeanTextView;
import com.zenratix.kankanlife.utils.StatusBarCompat;

public class UpDataActivity extends Activity {

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.text_progress)
    LeanTextView mTextProgress;
    @BindView(R.id.up_lin)
    RelativeLayout mUpLin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatalayout);
        ButterKnife.bind(this);
        // Below LOLLIPOP_MR1 the status-bar call is skipped and the system default stays in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarCompat.compat(this, 0x00800000);
        }
        init();
    }

    private void init() {
    }
}
