/*
 * Sets the title and routes two clicks: the return arrow closes the screen, and the apply button
 * opens NewPartnerActivity and then closes this screen.
 */
package com.zenratix.kankanlife.partnership;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherActivityUtil;

/**
 * Shown to users who are not partners yet: what a partner does, and the way to apply.
 */
public class JoinPartnerActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_partner);
        // Binding after setContentView so titlebar_name can be found.
        ButterKnife.bind(this);
        mTitlebarName.setText("成为合伙人");
    }

    @OnClick({R.id.about_return, R.id.join_partner_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.join_partner_button:
                OtherActivityUtil.toOtherActivity(this, NewPartnerActivity.class);
                // Finishing after starting the form means back from the form returns past this
                // screen.
                finish();
                break;
        }
    }
}
