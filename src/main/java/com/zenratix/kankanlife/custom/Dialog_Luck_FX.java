/*
 * Shows a dialog with two choices, each forwarding to one method of the toWxFx callback supplied
 * by the caller. onCreate sets the layout, binds the clicks and sizes the window on each pre-draw.
 * This dialog keeps the theme's window background. It never dismisses itself, so closing it after
 * a choice is up to the callback or the caller.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

/**
 * 分享到微信好友或朋友圈
 */
public class Dialog_Luck_FX extends Dialog {
    private Context context;
    private RelativeLayout dialog_layout;
    private WindowManager wm;
    private ViewTreeObserver vto;
    private DisplayMetrics metrics;
    /**
     * This may be null, and then both clicks do nothing.
     */
    private toWxFx mToWxFx;

    public Dialog_Luck_FX(Context context,toWxFx mToWxFx) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.mToWxFx = mToWxFx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luck_fx_dialog);
        // Binding needs the layout set just above, or the option views cannot be found.
        ButterKnife.bind(this);
        initDialogHeight();
    }

    /**
     * Callback the caller implements. re_luck_pyq calls toWxPyq() and re_luck_hy calls toWxHy().
     */
    public interface toWxFx{
        void toWxPyq();
        void toWxHy();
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
                // Width is 80% of the screen, e.g. 864 on a 1080-pixel-wide screen; height follows
                // the content.
                getWindow().setLayout((int) (0.8 * metrics.widthPixels), WindowManager.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    /**
     * Each branch null-checks the callback and leaves the dialog showing after the call.
     */
    @OnClick({R.id.re_luck_pyq, R.id.re_luck_hy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_luck_pyq:
                if (mToWxFx!=null){
                    mToWxFx.toWxPyq();
                }
                break;
            case R.id.re_luck_hy:
                if (mToWxFx!=null){
                    mToWxFx.toWxHy();
                }
                break;
        }
    }
}
