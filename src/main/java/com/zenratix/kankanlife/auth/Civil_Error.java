/*
 * Shows a fixed failure text with a retry button, both set in code after binding. The button
 * finishes with result code 1002. The return link finishes without setting a result, so the caller
 * receives the default RESULT_CANCELED and can tell the two exits apart.
 */
package com.zenratix.kankanlife.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

/**
 * Failure screen of the face comparison. The button asks the caller to try again (result 1002,
 * which AuthB31Activity answers by restarting its camera); the return link only closes it.
 */
public class Civil_Error extends BaseActivity {

    @BindView(R.id.civil_error_return)
    TextView civilErrorReturn;
    @BindView(R.id.civil_error_layout)
    RelativeLayout civilErrorLayout;
    @BindView(R.id.civil_error_img)
    ImageView civilErrorImg;
    @BindView(R.id.civil_error_tv)
    TextView civilErrorTv;
    @BindView(R.id.civil_error_bt)
    Button civilErrorBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civilerrorlayout);
        // Must follow setContentView so the bound views exist before their text is set below.
        ButterKnife.bind(this);
        civilErrorTv.setText("人脸比对未通过,请重新认证");
        civilErrorBt.setText("重新认证");
    }

    @OnClick({R.id.civil_error_return, R.id.civil_error_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civil_error_return:
                finish();
                break;
            case R.id.civil_error_bt:
                // setResult has to come before finish for the code to reach the caller's
                // onActivityResult.
                setResult(1002);
                finish();
                break;
        }
    }
}
