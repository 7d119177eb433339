/*
 * Builds a confirmation dialog entirely in code: a bold centred title, a grey message, and two
 * equal-width buttons with "no" on the left and "yes" on the right. Button clicks read the
 * listener fields at click time, so setters may run before or after show(), and a null listener
 * makes that button do nothing. The buttons never dismiss the dialog themselves; a listener has to
 * call dismiss().
 */
package com.zenratix.kankanlife.civil.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题、内容与"是/否"两个按钮的提示框; 文字和监听可在 show() 前后设置
 */
public class SelfDialog extends Dialog {

    private final TextView titleTv;
    private final TextView messageTv;
    private final Button yes;
    private final Button no;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public SelfDialog(Context context) {
        super(context);
        // Touches outside are ignored, but the back key can still cancel the dialog, since
        // setCancelable is left at its default.
        setCanceledOnTouchOutside(false);
        // 16 dp converted to pixels and truncated; at density 2.0 pad is 32 px, at 1.5 it is 24.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        titleTv = new TextView(context);
        titleTv.setTextSize(18);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setGravity(Gravity.CENTER);
        root.addView(titleTv);

        messageTv = new TextView(context);
        messageTv.setTextSize(15);
        messageTv.setTextColor(Color.DKGRAY);
        messageTv.setPadding(0, pad, 0, pad);
        root.addView(messageTv);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        no = new Button(context);
        yes = new Button(context);
        // Width 0 with weight 1 for both buttons splits the row evenly, whatever the length of
        // their text.
        buttons.addView(no, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(yes, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        setContentView(root);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it: only a String argument is
     * written into titleTv, while other CharSequence arguments go to the window title.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }

    public void setYESstr(String str) {
        yes.setText(str);
    }

    public void setNOstr(String str) {
        no.setText(str);
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        this.yesOnclickListener = listener;
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        this.noOnclickListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
