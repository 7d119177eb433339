package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.utils.BaseActivity;

/**
 * 认证查询: the authentication records of the account, and the ID cards bound for looking up
 * other people's records.
 */
public class AuthQueryActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_query);
        ButterKnife.bind(this);
        mTitlebarName.setText("认证查询");
    }

    @OnClick({R.id.about_return, R.id.auth_query_record, R.id.auth_query_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.auth_query_record:
                // The records screen needs the province list first; ClickEvent fetches it.
                InvokeMethod.invokeHome(this, "moreRZCX");
                break;
            case R.id.auth_query_bind:
                startActivity(new Intent(this, BindIDListActivity.class));
                break;
        }
    }
}
