/*
 * A progress dialog with an indeterminate spinner showing the given message or a default loading
 * text, which a touch outside it does not close.
 */
package com.zenratix.kankanlife.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class MyLoading extends ProgressDialog {

    public MyLoading(Context context) {
        this(context, "加载中...");
    }

    public MyLoading(Context context, String message) {
        super(context);
        setMessage(message);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        show();
    }
}
