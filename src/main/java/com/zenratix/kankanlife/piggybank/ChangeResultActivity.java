/*
 * Builds the title and message from the intent: "newCardBind" wins whenever it is present, even if
 * "phone" is also set, and only otherwise is the phone message shown; both buttons just close the
 * screen.
 */
package com.zenratix.kankanlife.piggybank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

/**
 * Result of a change confirmed by SMS: the new bound card ("newCardBind") or the new reserved
 * phone ("phone").
 */
public class ChangeResultActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.change_result_text)
    TextView mChangeResultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_result);
        ButterKnife.bind(this);
        String newCard = getIntent().getStringExtra("newCardBind");
        String phone = getIntent().getStringExtra("phone");
        if (newCard != null) {
            mTitlebarName.setText("更换银行卡");
            // Keeps the last four characters, e.g. "6222021234567890" gives "7890"; Math.max keeps
            // a number shorter than four characters whole instead of throwing.
            mChangeResultText.setText("绑定银行卡已更换为尾号" + newCard.substring(Math.max(newCard.length() - 4, 0)) + "的银行卡");
        } else {
            mTitlebarName.setText("修改预留手机号");
            // Only an 11-character number is masked, e.g. "13812345678" becomes "138****5678";
            // numbers of other lengths are shown unchanged.
            if (phone != null && phone.length() == 11) phone = phone.substring(0, 3) + "****" + phone.substring(7);
            mChangeResultText.setText("预留手机号已修改为" + phone);
        }
    }

    @OnClick({R.id.about_return, R.id.change_result_button})
    public void onViewClicked(View view) {
        finish();
    }
}
