/*
 * Shows a custom keyboard for a KeyBoardEditText in a bottom-anchored Dialog. show builds the
 * dialog, hooks the layout's MykeyBoardView to the edit text and wires a close label, and dismiss
 * hides it.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

public class KeyBoardDialog {
    /**
     * Created anew by each show call, and null until the first one.
     */
    private Dialog mDialog;
    private Context context;
    private KeyBoardEditText mKeyBoardEditText;

    public KeyBoardDialog(Context context, KeyBoardEditText mKeyBoardEditText) {
        this.context = context;
        this.mKeyBoardEditText = mKeyBoardEditText;

    }

    /*
     * 展示dialog
     * */
    public void show() {
        // Each call builds a new Dialog and overwrites mDialog, so dismiss reaches only the most
        // recent one.
        mDialog = new Dialog(context, R.style.readnews_dialog_orders);
        View view = LayoutInflater.from(context).inflate(R.layout.key_board_dialog_view, null, false);
        MykeyBoardView keyBoardView = (MykeyBoardView) view.findViewById(R.id.dialog_keyboard);
        mKeyBoardEditText.setKeyboardType(keyBoardView, true);
        TextView close = (TextView) view.findViewById(R.id.close_keyboard);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(view);
        mDialog.show();
        // Gravity and the full-width, wrap-content size are applied to the window once the dialog
        // is shown; the attributes are read, changed and written back to the same window.
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(params);
    }

    /*
     * 隐藏dialog
     * */
    public void dismiss() {
        // Does nothing before the first show or when the dialog is already hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
