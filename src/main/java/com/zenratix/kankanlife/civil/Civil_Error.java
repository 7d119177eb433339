/*
 * Shows the error layout and closes the screen when either the return view or the button is
 * clicked. It holds no other state.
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
import com.zenratix.kankanlife.civil.base.BaseActivity;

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
        // Binding must follow setContentView, since the views are looked up in the content that
        // was just set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.civil_error_return, R.id.civil_error_bt})
    public void onViewClicked(View view) {
        // Both ids lead to finish(), so either click simply closes this activity.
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
