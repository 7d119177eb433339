/*
 * Shows a confirmation dialog with a cancel button and a confirm button, sized to 80 percent of
 * the screen width. onCreate inflates the layout, binds the clicks through ButterKnife, stops the
 * dialog being cancelled, clears the themed window background and installs a pre-draw hook that
 * sets the width. Both buttons close the dialog, and only the confirm button then notifies the
 * listener passed to the constructor.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

public class Dialog_Go_Lvsetongdao extends Dialog {
    private DisplayMetrics metrics;
    private WindowManager wm;
    private Context context;
    private LinearLayout dialog_layout;
    private ViewTreeObserver vto;
    /**
     * Notified only by the confirm button, after the dialog is dismissed.
     */
    private OnClickBtnListener my_listener;

    public Dialog_Go_Lvsetongdao(Context context, OnClickBtnListener my_listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = my_listener;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_lvsetongdao);
        ButterKnife.bind(this);
        // With cancelling disabled, the back key and touches outside the dialog leave it open, so
        // the two buttons are the only way to close it.
        setCancelable(false);
        // A bitmap drawable with no bitmap draws nothing, so only the layout's own background
        // shows.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        initDialogHeight();
    }

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = (LinearLayout) findViewById(R.id.go_lvsetongdao_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Applied again before each draw. For example, a display 720 pixels wide gives
                // (int)(0.8 * 720) = 576 pixels, and the height wraps the content.
                getWindow().setLayout((int) (0.8 * metrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });

    }
    @OnClick({R.id.cancel_go, R.id.sure_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_go:
                dismiss();
                break;
            case R.id.sure_go:
                dismiss();
                my_listener.sure_go();
                break;
        }
    }
    public interface OnClickBtnListener{
        void sure_go();
    }
}
