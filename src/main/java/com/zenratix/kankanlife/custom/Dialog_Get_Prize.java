/*
 * Shows a share dialog whose width is set to 80 percent of the screen and whose two buttons
 * forward to a callback supplied by the caller. The constructor stores the context and the
 * callback. onCreate inflates the layout, lets ButterKnife attach the click handlers through the
 * generated binding, and then installs a pre-draw hook that applies the width. Clicks on the two
 * targets reach onViewClicked, which chooses the callback method by view id.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

public class Dialog_Get_Prize extends Dialog {
    private DisplayMetrics metrics;
    private WindowManager wm;
    private Context context;
    private RelativeLayout dialog_layout;
    private ViewTreeObserver vto;
    /**
     * Receives the two share choices. It may be null, in which case the clicks do nothing.
     */
    private toWxFx mToWxFx;
    public Dialog_Get_Prize(Context context,toWxFx mToWxFx) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.mToWxFx = mToWxFx;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_prize_dialog);

        ButterKnife.bind(this);
        // Must follow setContentView, because it looks up the root layout by id.
        initDialogHeight();


    }
    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = (RelativeLayout) findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs before every draw and applies the width again. For example, a display 1080
                // pixels wide gives (int)(0.8 * 1080) = 864 pixels, and the height follows the
                // content.
                Dialog_Get_Prize.this.getWindow().setLayout((int) (0.8 * metrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });

    }

    @OnClick({R.id.to_wx_hy, R.id.to_wx_py})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_wx_hy:
                if (mToWxFx!=null){
                    mToWxFx.toWxHy();
                }
                break;
            case R.id.to_wx_py:
                if (mToWxFx!=null){
                    mToWxFx.toWxPyq();
                }
                break;
        }
    }
    public interface toWxFx{
         void toWxHy();
         void toWxPyq();
    }
}
