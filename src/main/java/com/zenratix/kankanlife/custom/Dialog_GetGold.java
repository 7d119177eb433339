/*
 * Shows a gold-collection dialog whose window is sized to 75% of the display width each time it is
 * about to draw. onCreate sets the layout, binds the gold button and installs that sizing
 * listener. Taps on the gold button run the optional callback and leave the dialog open, while the
 * close view only dismisses it.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

/**
 * 描述：领取金币对话框
 */

public class Dialog_GetGold extends Dialog {

    @BindView(R.id.dlg_gold_btn)
    ImageView mDlgGoldBtn;
    private RelativeLayout dialog_layout;
    private DisplayMetrics metrics;
    private WindowManager wm;
    private Context context;
    private ViewTreeObserver vto;
    private Dialog_GetGold.OnClickBtnListener mOnClickBtnListener;

    public Dialog_GetGold(Context context, Dialog_GetGold.OnClickBtnListener listener) {
        super(context, R.style.dialog_orders);
        mOnClickBtnListener = listener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getgold_dialog);
        ButterKnife.bind(this);
        initDialogHeight();
    }

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The root is found by this id and cast to RelativeLayout, so the view with this id in
        // getgold_dialog must be a RelativeLayout or the cast throws.
        dialog_layout = (RelativeLayout) findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs on every pre-draw pass: a 1080-pixel-wide display gives an 810-pixel-wide
                // window, with the height wrapping the content.
                getWindow().setLayout((int) (metrics.widthPixels * 0.75), WindowManager.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @OnClick({R.id.dlg_gold_btn, R.id.close_getgold})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_getgold:
                dismiss();
                break;
            case R.id.dlg_gold_btn:
                // No dismiss follows, so the dialog stays showing unless the callback closes it.
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.click();
                }
                break;
        }
    }

    public interface OnClickBtnListener {
        void click();
    }
}
