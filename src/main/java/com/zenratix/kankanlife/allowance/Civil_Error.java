/*
 * Shows the failure screen for a record attempt. onCreate sets the layout, binds the views with
 * ButterKnife and logs a "record_fail" event through GsManager. The return text and the button
 * both close the activity.
 */
package com.zenratix.kankanlife.allowance;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

public class Civil_Error extends BaseActivity{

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
        ButterKnife.bind(this);
        GsManager.getInstance().onEvent("record_fail");
    }


    @OnClick({R.id.civil_error_return, R.id.civil_error_bt})
    public void onViewClicked(View view) {
        // Both bound ids lead to finish(), so either control returns to the activity that started
        // this one. Ids not listed in @OnClick never reach this switch.
        switch (view.getId()) {
            case R.id.civil_error_return:
                finish();
                break;
            case R.id.civil_error_bt:
                finish();
                break;
        }
    }
}
