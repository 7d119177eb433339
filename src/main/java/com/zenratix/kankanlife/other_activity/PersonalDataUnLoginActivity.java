/*
 * Shows the settings screen for a visitor who is not signed in, as three RecyclerView lists that
 * share one adapter type: personal info and privacy, support contacts, and update check with
 * about. Each list's titles and values are parallel arrays, and each click listener switches on
 * the row position. Reordering an array therefore changes which action a row triggers. Both header
 * buttons only close the screen.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.AboutActivity;
import com.zenratix.kankanlife.adapter.ListPersonalDataRecyclerAdapter;
import com.zenratix.kankanlife.app.UpdateUtils;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;

public class PersonalDataUnLoginActivity extends BasicActivity {
    @BindView(R.id.unlogin_first_listview)
    RecyclerView mFirstList;
    /**
     * Titles and values pair by index: position 0 opens the personal info page and position 1 the
     * privacy settings.
     */
    private String[] firstTitle = {"个人信息", "隐私设置"};
    private String[] firstValue = {"", "设置"};


    private String[] secondTitle = {"在线客服", "联系电话", "商务合作邮箱"};
    /**
     * Positions 1 and 2 are read directly as the dial number and the mailto address.
     */
    private String[] secondValue = {"", "400-000-0000", "service@company.example"};


    @BindView(R.id.unlogin_second_listview)
    RecyclerView mSecondList;

    /**
     * The matching values are built in init, because the version name is read through this
     * activity.
     */
    private String[] thirdTitle = {"检查更新", "关于"};

    @BindView(R.id.unlogin_third_listview)
    RecyclerView mThirdList;

    private long currentTimeMillis = 0;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data_un_login);
        ButterKnife.bind(this);
        setAndroidNativeLightStatusBar(this, true);
        init();
    }

    @OnClick({R.id.setting_return, R.id.return_login})
    public void onClick(View view) {
        // The return and return-to-login buttons both just close this screen.
        switch (view.getId()){
            case R.id.setting_return:
                finish();
                break;
            case R.id.return_login:
                finish();
                break;
        }
    }

    /**
     * 设置数据
     */
    void init() {
        mFirstList.setLayoutManager(new LinearLayoutManager(this));
        ListPersonalDataRecyclerAdapter mFirstAdapter = new ListPersonalDataRecyclerAdapter(this, firstTitle, firstValue);
        mFirstList.setAdapter(mFirstAdapter);
        mFirstAdapter.setOnItemClickListener(new ListPersonalDataRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        //个人信息页面
                        InvokeMethod.invokeHome(PersonalDataUnLoginActivity.this, "minePersonalInfo");
                        PersonalDataUnLoginActivity.this.finish();
                        break;
                    case 1:
                        //隐私设置
                        OtherActivityUtil.toOtherActivity(PersonalDataUnLoginActivity.this, PersonalAdActivity.class);
                        break;
                }

            }
        });
        mSecondList.setLayoutManager(new LinearLayoutManager(this));
        ListPersonalDataRecyclerAdapter mSecondAdapter = new ListPersonalDataRecyclerAdapter(this, secondTitle, secondValue);
        mSecondList.setAdapter(mSecondAdapter);
        mSecondAdapter.setOnItemClickListener(new ListPersonalDataRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        InvokeMethod.invokeHome(PersonalDataUnLoginActivity.this, "weChatService");
                        break;
                    case 1:
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intentTel = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + secondValue[1]));
                        startActivity(intentTel);
                        break;
                    case 2:
                        //发送邮件
                        Uri uri = Uri.parse("mailto:" + secondValue[2]);
                        Intent Email = new Intent(Intent.ACTION_SENDTO, uri);
                        // ACTION_SENDTO with a mailto URI limits the chooser to apps that can send
                        // email.
                        startActivity(Intent.createChooser(Email, "选择邮箱"));
                        break;
                }
            }
        });
        // Row 0 shows the current version name after the 版本号 label; row 1 shows no value.
        String[] thirdValue = new String[]{"版本号: " + OtherTools.getVersionName(this), ""};
        mThirdList.setLayoutManager(new LinearLayoutManager(this));
        ListPersonalDataRecyclerAdapter mThirdAdapter = new ListPersonalDataRecyclerAdapter(this, thirdTitle, thirdValue);
        mThirdList.setAdapter(mThirdAdapter);
        mThirdAdapter.setOnItemClickListener(new ListPersonalDataRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(final int position) {
                switch (position) {
                    case 0:
                        // Starts the update check with this activity as its context.
                        UpdateUtils.update(PersonalDataUnLoginActivity.this);
                        break;
                    case 1:
                        //关于
                        startActivity(new Intent(PersonalDataUnLoginActivity.this, AboutActivity.class));
                        break;

                }

            }
        });
    }


}
