/*
 * Shows the verify_layout screen with its views bound through ButterKnife. Both the return text
 * and the bottom button only close the screen, returning to whatever started it.
 */
package com.zenratix.kankanlife.civil;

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
import com.zenratix.kankanlife.utils.BasicActivity;

public class RecordVerify extends BasicActivity {
    @BindView(R.id.civil_verify_return)
    TextView civilVerifyReturn;
    @BindView(R.id.civil_verify_layout)
    RelativeLayout civilVerifyLayout;
    @BindView(R.id.civil_verify_img)
    ImageView civilVerifyImg;
    @BindView(R.id.civil_verify_tv)
    TextView civilVerifyTv;
    @BindView(R.id.civil_verify_bt)
    Button civilVerifyBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_layout);
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.civil_verify_return,R.id.civil_verify_bt})
    public void onViewClicked(View view) {
        // Only these two ids are bound to this method, and each one simply finishes the activity.
        switch (view.getId()) {
            case R.id.civil_verify_return:
                finish();
                break;
            case R.id.civil_verify_bt:
                finish();
                break;
        }
    }
}
