/*
 * Shows a two-button prompt whose message and button labels the caller can override, and reports
 * the choice through an OnClickBtnListener. onCreate sets the layout, binds the views and clicks,
 * replaces each non-empty label, removes the default background, and sizes the window before each
 * draw. A click on either button calls the matching listener method and then dismisses the dialog.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
 * 权限提示
 */
public class Dialog_Permission_Tip extends Dialog {
    private Context context;
    private LinearLayout dialog_layout;
    private WindowManager wm;
    private ViewTreeObserver vto;
    private DisplayMetrics metrics;

    /**
     * When this is null, neither button does anything, and the dialog is not dismissed either.
     */
    private OnClickBtnListener my_listener;
    private String hint;
    private String sure;
    private String cancle;

    @BindView(R.id.sure_exit_hint)
    TextView sureExitHint;
    @BindView(R.id.sure_exit_account)
    TextView sureExitAccount;
    @BindView(R.id.cancel_exit_account)
    TextView cancelExitAccount;

    /**
     * hint, sure and cancle must not be null, because onCreate calls equals on each one and would
     * throw NullPointerException.
     */
    public Dialog_Permission_Tip(Context context, OnClickBtnListener my_listener, String hint, String sure, String cancle) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = my_listener;
        this.hint = hint;
        this.sure = sure;
        this.cancle = cancle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_tip);
        ButterKnife.bind(this);
        // An empty argument keeps the text already set in the layout, and any other value replaces
        // it. These lines rely on the bind call above having filled the fields.
        if (!hint.equals("")) {
            sureExitHint.setText(hint);
        }
        if (!sure.equals("")) {
            sureExitAccount.setText(sure);
        }
        if (!cancle.equals("")) {
            cancelExitAccount.setText(cancle);
        }
        // The empty BitmapDrawable draws nothing, so no default dialog frame shows around the
        // layout.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        initDialogHeight();
    }

    // 点击接口
    public interface OnClickBtnListener {
        void sure();

        void cancle();
    }

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 75% of screen width, e.g. 810 of 1080 pixels, with height wrapping the content.
                getWindow().setLayout((int) (0.75 * metrics.widthPixels), WindowManager.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @OnClick({R.id.cancel_exit_account, R.id.sure_exit_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_exit_account:
                if (my_listener != null) {
                    // The listener runs first, so its code executes while the dialog is still
                    // showing.
                    my_listener.cancle();
                    dismiss();
                }
                break;
            case R.id.sure_exit_account:
                if (my_listener != null) {
                    my_listener.sure();
                    dismiss();
                }
                break;
        }
    }
}
