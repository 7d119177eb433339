/*
 * Builds the privacy settings screen by hand, without ButterKnife. The switch starts from the
 * stored preference and writes each toggle straight back, while the activity itself handles the
 * back and privacy-policy clicks.
 */
package com.zenratix.kankanlife.other_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.SPUtil;

/**
 * 隐私设置: turns personalised ad recommendation on or off (kept under "personal_ad", on by
 * default) and opens the privacy policy.
 */
public class PersonalAdActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_ad);
        setAndroidNativeLightStatusBar(this, true);
        ((TextView) findViewById(R.id.titlebar_name)).setText("隐私设置");
        findViewById(R.id.about_return).setOnClickListener(this);
        findViewById(R.id.personal_ad_privacy).setOnClickListener(this);
        Switch adSwitch = findViewById(R.id.personal_ad_switch);
        // The cast relies on SPUtil returning the stored type as a Boolean, with true used when
        // nothing is stored yet.
        adSwitch.setChecked((boolean) SPUtil.getParam(this, "personal_ad", true));
        // The listener is attached after setChecked, so restoring the saved state does not write
        // it back again.
        adSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.setParam(PersonalAdActivity.this, "personal_ad", isChecked);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.personal_ad_privacy:
                // Opens the policy address from KKConfig in the generic web screen, under the
                // title 隐私政策.
                OtherActivityUtil.toNormalWebview(this, "隐私政策", KKConfig.privacyAgreement);
                break;
        }
    }
}
