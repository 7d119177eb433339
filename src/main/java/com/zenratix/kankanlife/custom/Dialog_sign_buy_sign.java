/*
 * Shows a dialog sized to 75% of the display width and 55% of its height, whose whole root layout
 * acts as one button. onCreate sets the layout, binds the click through ButterKnife, runs init and
 * then initDialog, which registers the pre-draw sizing hook on that root. A click calls the
 * caller's click() if a listener was given; the goldNum string passed to the constructor is only
 * stored.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

public class Dialog_sign_buy_sign extends Dialog {


    private Context mContext;
    private String mGoldNum;
    private OnClickBtnListener mOnClickBtnListener;

    private ViewTreeObserver vto;
    private DisplayMetrics metrics;
    private WindowManager wm;
    private RelativeLayout dialog_layout;

    public Dialog_sign_buy_sign(Context context, String goldNum, OnClickBtnListener onClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mGoldNum = goldNum;
        this.mOnClickBtnListener = onClickBtnListener;
    }

    public interface OnClickBtnListener {
        void click();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_buy_sign);
        ButterKnife.bind(this);
        init();
        initDialog();
    }

    private void initDialog() {
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        dialog_layout = findViewById(R.id.dialog_sign_success_re);
        vto = dialog_layout.getViewTreeObserver();

        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                //宽为屏幕宽度的75%,高为屏幕高度的55%
                getWindow().setLayout((int) (0.75 * metrics.widthPixels), (int) (0.55 * metrics.heightPixels));
                return true;
            }
        });

    }

    @Override
    public void show() {
        super.show();
    }


    @OnClick(R.id.dialog_sign_success_re)
    public void onViewClicked() {
        // A null listener makes clicks do nothing, and this method does not dismiss the dialog
        // itself.
        if (mOnClickBtnListener != null) {
            mOnClickBtnListener.click();
        }
    }

    private void init() {
    }


}
