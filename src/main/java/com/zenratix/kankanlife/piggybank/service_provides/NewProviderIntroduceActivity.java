/*
 * Sets the title, then routes the return and apply clicks through one onClick. Return just closes
 * the screen. Apply opens NewProviderActivity and also closes this one, so going back from the
 * application skips this introduction.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherActivityUtil;

/**
 * 服务商介绍: what the provider levels offer, for a user who has not applied yet; "立即申请"
 * starts the application.
 */
public class NewProviderIntroduceActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_provider_introduce);
        ((TextView) findViewById(R.id.titlebar_name)).setText("服务商介绍");
        findViewById(R.id.about_return).setOnClickListener(this);
        findViewById(R.id.new_provider_apply).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the two ids registered in onCreate reach this handler; any other id falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.new_provider_apply:
                OtherActivityUtil.toOtherActivity(this, NewProviderActivity.class);
                finish();
                break;
        }
    }
}
