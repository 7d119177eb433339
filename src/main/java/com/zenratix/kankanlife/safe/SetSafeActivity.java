/*
 * Settings screen for a gesture password. On every resume it reads the stored value and shows
 * either the build button or the change and delete buttons. onClick sends each button to
 * DrawPswActivity with a create flag and a mode string. Reading the value in onResume, not
 * onCreate, makes the screen reflect a pattern created or deleted in DrawPswActivity once the user
 * returns.
 */
package com.zenratix.kankanlife.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

/**
 * 安全设置: shows whether a gesture password is stored (DrawPswActivity keeps it under "num" in
 * "PswNum") and opens DrawPswActivity to create, change or delete it.
 */
public class SetSafeActivity extends BaseActivity {
    TextView pswReturn;
    TextView pswTitleName;
    RelativeLayout pswTitleble;
    ImageView setSafeImage;
    TextView setText1;
    TextView setText2;
    Button buildPsw;
    Button changePsw;
    Button deletePsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_safe);
        // Must follow setContentView so the views exist to bind; pswTitleName is used on the very
        // next line.
        ButterKnife.bind(this);
        pswTitleName.setText("手势密码");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // DrawPswActivity stores the pattern as at least four digits, and "123" once deleted.
        boolean hasPsw = getSharedPreferences("PswNum", Context.MODE_PRIVATE).getString("num", "123").length() >= 4;
        // Example: a missing key yields the default "123", length 3, so the build button shows; a
        // stored "0147" has length 4, so change and delete show instead.
        if (hasPsw) {
            setText1.setText("已设置手势密码");
            setText2.setText("您可以修改或删除手势密码");
            buildPsw.setVisibility(View.GONE);
            changePsw.setVisibility(View.VISIBLE);
            deletePsw.setVisibility(View.VISIBLE);
        } else {
            setText1.setText("未设置手势密码");
            setText2.setText("设置手势密码,保护您的账户安全");
            buildPsw.setVisibility(View.VISIBLE);
            changePsw.setVisibility(View.GONE);
            deletePsw.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the clicked view's id; any id other than the four listed does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.psw_return:
                finish();
                break;
            case R.id.build_psw:
                toDrawPsw(true, "build");
                break;
            case R.id.change_psw:
                // A new pattern is drawn twice and replaces the stored one.
                toDrawPsw(true, "change");
                break;
            case R.id.delete_psw:
                toDrawPsw(false, "delete");
                break;
        }
    }

    /**
     * creat travels as the mIsCreat extra: true for build and change, which both draw a new
     * pattern, and false for delete. type names the mode as a plain string.
     */
    private void toDrawPsw(boolean creat, String type) {
        Intent intent = new Intent(this, DrawPswActivity.class);
        intent.putExtra("mIsCreat", creat);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
