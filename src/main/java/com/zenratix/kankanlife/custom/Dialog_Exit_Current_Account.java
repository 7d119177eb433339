/*
 * Builds a confirm/cancel dialog whose hint, button texts, cancel visibility and optional big hint
 * depend on which constructor is used. onCreate sets the layout, binds the views, replaces layout
 * texts only with non-empty strings, and adds a pre-draw listener that sizes the window to 80% of
 * the display width. Calling show(int) instead of show() ties the dialog to a position, which
 * makes the confirm button report sure(position) rather than sure(). The cancel button dismisses
 * and then reports cancle().
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

/**
 * 描述：退出当前账号dialog
 */

public class Dialog_Exit_Current_Account extends Dialog {
    @BindView(R.id.sure_exit_hint)
    TextView sureExitHint;
    @BindView(R.id.sure_exit_account)
    TextView sureExitAccount;
    @BindView(R.id.cancel_exit_account)
    TextView cancelExitAccount;
    @BindView(R.id.big_hint)
    TextView bigHint;
    private LinearLayout dialog_layout;
    private DisplayMetrics metrics;
    private WindowManager wm;
    private Context context;
    private ViewTreeObserver vto;
    private OnClickBtnListener my_listener;
    private String hint;
    private String sure;
    /**
     * Placeholder kept until show(int) sets a real position; it is only passed on when isDelete is
     * true.
     */
    private int position = -9999;
    private boolean isDelete = false;
    /**
     * When false, the cancel button is hidden and the dialog cannot be cancelled by the back key.
     */
    private boolean is = true;
    /**
     * Empty by default, so the layout's own cancel text stays unless a constructor supplies one.
     */
    private String cancle = "";
    private boolean isLeft = false;
    private String big_hint = "工本费8元";

    /**
     * Only this constructor sets isLeft and big_hint; with the others isLeft stays false and
     * onCreate never touches the big hint.
     */
    public Dialog_Exit_Current_Account(Context context, OnClickBtnListener my_listener, String hint, String sure, String cancle, String big_hint, boolean isLeft) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = my_listener;
        this.hint = hint;
        this.sure = sure;
        this.cancle = cancle;
        this.isLeft = isLeft;
        this.big_hint = big_hint;
    }

    public Dialog_Exit_Current_Account(Context context, OnClickBtnListener my_listener, String hint, String sure, String cancle) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = my_listener;
        this.hint = hint;
        this.sure = sure;
        this.cancle = cancle;
    }

    public Dialog_Exit_Current_Account(Context context, OnClickBtnListener my_listener, String hint, String sure) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = my_listener;
        this.hint = hint;
        this.sure = sure;
    }

    /**
     * Passing is as false gives a single-button dialog that cannot be cancelled.
     */
    public Dialog_Exit_Current_Account(Context context, OnClickBtnListener my_listener, String hint, String sure, boolean is) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = my_listener;
        this.hint = hint;
        this.sure = sure;
        this.is = is;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_current_account);
        ButterKnife.bind(this);
        // An empty string means keep the text the layout already has; only non-empty values
        // replace it.
        if (!hint.equals("")) {
            sureExitHint.setText(hint);
        }
        if (!sure.equals("")) {
            sureExitAccount.setText(sure);
        }
        if (!cancle.equals("")) {
            cancelExitAccount.setText(cancle);
        }
        if (!is) {
            cancelExitAccount.setVisibility(View.GONE);
            setCancelable(false);
        }
        // Left-aligns the hint and reveals the big hint with the big_hint text.
        if (isLeft) {
            sureExitHint.setGravity(Gravity.LEFT);
            bigHint.setVisibility(View.VISIBLE);
            bigHint.setText(big_hint);
        }
        // An empty BitmapDrawable replaces the window background, so only the layout's own
        // background is drawn.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        initDialogHeight();
    }

    /**
     * show() runs first; isDelete and position are set right after, which is enough because they
     * are read only when a button is later tapped.
     */
    public void show(int position) {
        this.show();
        this.isDelete = true;
        this.position = position;
    }

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = (LinearLayout) findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Applies the width on every pre-draw pass: a 1080-pixel-wide display gives 864
                // pixels, with the height wrapping the content. Returning true lets the draw go
                // ahead.
                getWindow().setLayout((int) (metrics.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @OnClick({R.id.cancel_exit_account, R.id.sure_exit_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_exit_account:
                dismiss();
                my_listener.cancle();
                break;
            case R.id.sure_exit_account:
                dismiss();
                if (isDelete) {
                    my_listener.sure(position);
                } else {
                    my_listener.sure();
                }
                break;
        }
    }

    /**
     * 写该接口是为了触发监听器
     */
    public interface OnClickBtnListener {
        public void sure(int position);

        public void sure();

        public void cancle();
    }
}
