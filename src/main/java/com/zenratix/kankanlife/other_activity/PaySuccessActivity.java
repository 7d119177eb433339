/*
 * Shows a fixed result title, and both the back arrow and the confirm button simply close the
 * screen.
 */
package com.zenratix.kankanlife.other_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

/**
 * Shown once the payment provider confirmed the collection fee as paid.
 */
public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        mTitlebarName.setText("支付结果");
    }

    @OnClick({R.id.about_return, R.id.pay_success_button})
    public void onViewClicked(View view) {
        // No branch on the view id is needed, since both bound ids lead to finish.
        finish();
    }
}
