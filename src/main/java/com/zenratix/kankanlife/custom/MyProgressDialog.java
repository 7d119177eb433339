/*
 * Shows a wait dialog that the back key cannot cancel, with a message and an image rocking back
 * and forth, sized to 80% of the screen width by a pre-draw listener. show starts a once-a-second
 * countdown on a Handler; the runnable counts down and dismisses the dialog when the count runs
 * out, and dismiss removes the pending tick. Both show and dismiss check the owning Activity so a
 * finishing one is not shown on.
 */
package com.zenratix.kankanlife.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

public class MyProgressDialog extends Dialog {

    private String message;
    private Activity context;
    /**
     * Seconds of countdown. Each show starts it again from 15.
     */
    private int count = 15;
    private Handler handler;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private RelativeLayout dialog_layout;
    private ViewTreeObserver vto;
    TextView txt;

    public MyProgressDialog(Activity context, String message) {
        // new Handler() binds to the looper of the constructing thread, so the dialog must be
        // built on a thread that has one, and the countdown runs there.
        super(context, R.style.dialog_orders);
        this.context = context;
        this.message = message;
        this.handler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_wait);
        txt = (TextView) findViewById(R.id.tipTextView);
        ImageView img = (ImageView) findViewById(R.id.img);
        // Rocks the image between -90 and 90 degrees about its centre, 1.8 seconds each way,
        // reversing without end.
        RotateAnimation ra = new RotateAnimation(-90f, 90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator liner = new LinearInterpolator();
        ra.setInterpolator(liner);
        ra.setDuration(1800);//动画持续时间(毫秒)
        ra.setRepeatCount(Animation.INFINITE);//设置无限循环
        ra.setRepeatMode(Animation.REVERSE);//设置为反向(效果为来回旋转)
        img.startAnimation(ra);
        setCancelable(false);//物理返回键不可取消对话框
        txt.setText(message);
        // Must come after setContentView, since it looks up the root layout to attach the pre-draw
        // listener.
        initDialogHeight();

    }

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = (RelativeLayout) findViewById(R.id.dialog_progress_wait_view);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The width is 80% of the screen, e.g. 1080 gives 864. This runs before every draw,
                // and returning true lets the draw go ahead.
                MyProgressDialog.this.getWindow().setLayout((int) (metrics.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @Override
    public void show() {
        // Nothing is shown for a finishing Activity. Resetting count and removing any pending tick
        // keep repeated show calls from running two countdowns.
        if (!context.isFinishing()) {
            super.show();
            count = 15;
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    public void dismiss() {
        // A finishing Activity's dialog is dismissed while its window is still attached (in
        // onDestroy or after finish()); once the destroyed Activity's windows are removed, it is not.
        if (!context.isFinishing() || getWindow().getDecorView().getParent() != null) {
            super.dismiss();
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Starting at 15, sixteen ticks take count down to -1, and the tick after that, about
            // 17 seconds after show, dismisses the dialog.
            if (count >= 0) {
                count--;
                handler.postDelayed(this, 1000);
            } else {
                dismiss();
            }
        }
    };
}
