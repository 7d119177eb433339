/*
 * Shows a tips screen whose panel size comes from the screen's pixel dimensions. It has two
 * buttons that both close it; only the cancel button sets result code 100 for the caller. An int
 * extra "key" equal to 10 hides the arrow image and the tip text.
 */
package com.zenratix.kankanlife.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.utils.StatusBarCompat;

public class InAuth2BackActivity extends Activity {

    @BindView(R.id.gps_arrow)
    ImageView mGpsArrow;
    @BindView(R.id.gps_next)
    ImageView mGpsNext;
    @BindView(R.id.tips_lin)
    LinearLayout mTipsLin;
    @BindView(R.id.auth_back_tip)
    TextView mAuthBackTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_auth2_back);
        ButterKnife.bind(this);
        // The status-bar call runs only on API 22 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

            StatusBarCompat.compat(this, 8388608);

        }

        Intent intent = getIntent();

        // Defaults to 0 when the extra is absent, so only an explicit 10 hides the two views.
        int key = intent.getIntExtra("key", 0);
        if (key == 10) {
            mGpsArrow.setVisibility(View.INVISIBLE);
            mAuthBackTip.setVisibility(View.INVISIBLE);

        }


        initView();
        initData();
    }

    private void initView() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        // The cast requires the panel's parent to be a RelativeLayout; any other parent throws
        // ClassCastException here.
        RelativeLayout.LayoutParams LinParams = (RelativeLayout.LayoutParams) mTipsLin.getLayoutParams();
        ViewGroup.LayoutParams NextParams = mGpsNext.getLayoutParams();
        // Integer division happens first: with a width of 1080 px this gives 1080/3=360, times 2 =
        // 720; with a height of 1920 px the panel height is 1920/5 = 384.
        LinParams.width = widthPixels / 3 * 2;

        LinParams.height = heightPixels / 5;

        // Example: if the width is 1080 and dp2px returns 120, then (1080-120)/8 = 120, times 5 =
        // 600 px.
        NextParams.width = (widthPixels - ScreenUtil.dp2px(this, 40)) / 8 * 5;


        mTipsLin.setLayoutParams(LinParams);


        mGpsNext.setLayoutParams(NextParams);


        // GONE makes the image take no space, so its computed width only matters if it is shown
        // again later.
        mGpsNext.setVisibility(View.GONE);
    }


    private void initData() {

    }


    @OnClick({R.id.cancel_exit_account, R.id.sure_exit_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_exit_account:
                // The sure button calls finish without setResult, so the caller receives Android's
                // default RESULT_CANCELED instead of 100.
                setResult(100);
                finish();
                break;
            case R.id.sure_exit_account:
                finish();
                break;
        }
    }

}
