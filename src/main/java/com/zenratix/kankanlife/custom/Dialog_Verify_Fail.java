/*
 * Shows the face-verification failure dialog at 80% of the screen width, with its views bound by
 * ButterKnife. onClick dismisses first, then calls set() for the retry button or audit() for the
 * manual-audit id; any other id only dismisses.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.R;

/**
 * 描述：人脸验证失败dialog，可重新验证或转人工审核
 */
public class Dialog_Verify_Fail extends Dialog {
    @BindView(R.id.verify_fail_img)
    ImageView verifyFailImg;
    @BindView(R.id.verify_fail_txt)
    TextView verifyFailTxt;
    @BindView(R.id.verify_fail_btn)
    Button verifyFailBtn;
    private Context context;
    private OnClickBtnListener my_listener;

    public Dialog_Verify_Fail(Context context, OnClickBtnListener my_listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = my_listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify_fail);
        // Must follow setContentView, because binding looks the ids up in the content view just
        // installed.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        getWindow().setLayout((int) (metrics.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void onClick(View view) {
        // Runs for every id, before any listener method is called.
        dismiss();
        switch (view.getId()) {
            case R.id.verify_fail_btn://重新验证
                my_listener.set();
                break;
            case R.id.manual_audit://人工审核
                my_listener.audit();
                break;
        }
    }

    public interface OnClickBtnListener {
        void set();

        void audit();
    }
}
