/*
 * Shows an information-audit status screen under a set title. Both the title's return view and the
 * system back button send the user to ActivityGroup and close this screen.
 */
package com.zenratix.kankanlife.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.utils.BaseActivity;

public class InfoAuditActivity extends BaseActivity {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_re)
    RelativeLayout mTitleRe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_audit);
        ButterKnife.bind(this);
        setWindows("#ffffff");
        setAndroidNativeLightStatusBar(this,true);

        init();
    }

    private void init() {
        mTitleName.setText("信息审核");
    }

    @OnClick({R.id.card_return, R.id.back_you_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                startActivity(new Intent(this, ActivityGroup.class));
                finish();
                break;
        }
    }

    /**
     * ActivityGroup is started and this screen finished before the superclass runs, so back leads
     * to ActivityGroup rather than only closing this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ActivityGroup.class));
        finish();
        super.onBackPressed();
    }
}
