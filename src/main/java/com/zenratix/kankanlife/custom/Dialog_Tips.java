/*
 * Reuses the account-exit dialog's layout and callbacks. After the parent's onCreate has built the
 * views, it hides the cancel button when cancle is empty.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * 描述：提示dialog，与退出账号dialog相同；cancle 为空时只有确定按钮
 */
public class Dialog_Tips extends Dialog_Exit_Current_Account {
    private boolean hasCancle;

    public Dialog_Tips(Context context, OnClickBtnListener my_listener, String hint, String sure, String cancle) {
        super(context, my_listener, hint, sure, cancle);
        // null is not equal to "", so a null cancle still keeps the cancel button.
        hasCancle = !"".equals(cancle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!hasCancle) {
            cancelExitAccount.setVisibility(View.GONE);
        }
    }
}
