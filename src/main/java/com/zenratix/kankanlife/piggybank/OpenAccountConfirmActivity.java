/*
 * Confirmation screen shown before an account is opened. onCreate only lays out and binds the
 * views, and the agree button starts PropertyDetailsActivity. No other bound view is read or
 * changed in this class, and no handler is attached to the return view here.
 */
package com.zenratix.kankanlife.piggybank;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

public class OpenAccountConfirmActivity extends BaseActivity {

    @BindView(R.id.about_return)
    TextView aboutReturn;
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.go_publish_img)
    ImageView goPublishImg;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.bangding_id)
    TextView bangdingId;
    @BindView(R.id.bankcard_layout)
    RelativeLayout bankcardLayout;
    @BindView(R.id.accountfirm_bank_name)
    TextView accountfirmBankName;
    @BindView(R.id.accountfirm_introduce)
    TextView accountfirmIntroduce;
    @BindView(R.id.accountfirm_tips)
    LinearLayout accountfirmTips;
    @BindView(R.id.agree_openaccount)
    Button agreeOpenaccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accountconfirmlayout);
        // Must come after setContentView so that the bound ids exist in the window.
        ButterKnife.bind(this);
    }



    @OnClick(R.id.agree_openaccount)
    public void onViewClicked() {

        startActivity(new Intent(this,PropertyDetailsActivity.class));
    }
}
