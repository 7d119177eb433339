/*
 * Asks for a new phone number in a dialog sized to 80% of the screen width, starting from the
 * current number. Confirm trims the input and, only if OtherTools accepts it, dismisses the dialog
 * and passes the number to the listener. Cancel dismisses and calls no(). my_listener is called
 * without a null check, so it must not be null.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.OtherTools;

/**
 * 描述：修改手机号dialog，输入框预填当前手机号，确定时校验号码后回传
 */
public class Dialog_Update_Phone extends Dialog implements View.OnClickListener {
    private Context context;
    private OnClickBtnListener my_listener;
    private String phone;
    private EditText phoneEdit;

    public Dialog_Update_Phone(Context context, OnClickBtnListener my_listener, String phone) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = my_listener;
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_phone);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Set after setContentView; on a screen 1080 px wide the dialog is 864 px wide, and its
        // height fits its content.
        getWindow().setLayout((int) (metrics.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        phoneEdit = findViewById(R.id.update_phone_edit);
        phoneEdit.setText(phone);
        // Puts the cursor after the prefilled number so the user edits from its end.
        phoneEdit.setSelection(phoneEdit.getText().length());
        findViewById(R.id.update_phone_yes).setOnClickListener(this);
        findViewById(R.id.update_phone_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_phone_yes:
                String phoneNum = phoneEdit.getText().toString().trim();
                // 号码不合法时 isChinaPhoneLegal 已提示，弹窗保持打开
                if (OtherTools.isChinaPhoneLegal(phoneNum)) {
                    // The dialog is dismissed before yes() runs, so the listener sees it already
                    // closed.
                    dismiss();
                    my_listener.yes(phoneNum);
                }
                break;
            case R.id.update_phone_no:
                dismiss();
                my_listener.no();
                break;
        }
    }

    public interface OnClickBtnListener {
        void yes(String phoneNum);

        void no();
    }
}
