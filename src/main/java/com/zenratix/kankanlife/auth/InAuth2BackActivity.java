/*
 * Shows a prompt screen whose tip panel and image are sized from the display metrics. It can hide
 * the arrow and the tip text, and it reports the user's choice back to the launching activity
 * through the result code. Views are bound before any sizing, so the bound fields exist when
 * onCreate measures and resizes them.
 */
package com.zenratix.kankanlife.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.utils.StatusBarCompat;

public class InAuth2BackActivity extends Activity {


    @BindView(R.id.tips_lin)
    LinearLayout mTipsLin;
    @BindView(R.id.gps_arrow)
    ImageView mGpsArrow;
    @BindView(R.id.gps_next)
    ImageView mGpsNext;
    @BindView(R.id.auth_back_tip)
    TextView mAuthBackTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_auth2_back);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The status bar styling is applied only on API 22 and above.
            StatusBarCompat.compat(this, 8388608);
        }

        Intent intent = getIntent();
        // A missing key extra reads as 0, so only an explicit 10 hides the arrow and tip;
        // INVISIBLE keeps their space in the layout.
        int key = intent.getIntExtra("key", 0);
        if (key == 10) {
            mGpsArrow.setVisibility(View.INVISIBLE);
            mAuthBackTip.setVisibility(View.INVISIBLE);
        }


        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTipsLin.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = mGpsNext.getLayoutParams();

        // Integer division happens before the multiply: a 1000 px wide, 1920 px tall display gives
        // 1000 / 3 * 2 = 666 px width and 1920 / 5 = 384 px height.
        layoutParams.width = width / 3 * 2;
        layoutParams.height = height / 5;

        // Takes the width minus 40 dp, then five eighths of it: if dp2px gives 120 px on a 1080 px
        // screen, that is 960, and 960 / 8 * 5 = 600 px.
        int i = width - ScreenUtil.dp2px(this, 40);
        layoutParams1.width = i / 8 * 5;


        mTipsLin.setLayoutParams(layoutParams);
        mGpsNext.setLayoutParams(layoutParams1);


        initView();
        initData();
    }

    private void initView() {
        mGpsNext.setVisibility(View.GONE);
    }

    private void initData() {

    }

    @OnClick({R.id.cancel_exit_account, R.id.sure_exit_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_exit_account:
                CensusUtils.eventGs("AuthGreenSureReturn");
                // Result code 100 marks this choice for the caller. The other button sets no
                // result, so the caller gets RESULT_CANCELED.
                setResult(100);
                finish();
                break;
            case R.id.sure_exit_account:
                finish();
                CensusUtils.eventGs("AuthGreenGoto");
                break;
            default:
                break;
        }
    }
}
