/*
 * Pops up a small dialog that shows the given score as "+score", sized to 70% of the screen width.
 * It closes on a tap on its root layout, or by itself about a second after show. ButterKnife.bind
 * in onCreate fills mReadnewsScore and hooks up the tap through the generated binding, so the
 * field is usable only after that call.
 */
package com.zenratix.kankanlife.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.query.ThreadUtil;

public class Dialog_ReadNews extends Dialog {
    @BindView(R.id.readnews_score)
    TextView mReadnewsScore;
    private Context context;
    private DisplayMetrics metrics;
    private WindowManager wm;
    private RelativeLayout dialog_layout;
    private ViewTreeObserver vto;
    private String score;

    public Dialog_ReadNews(Context context, String score) {
        super(context, R.style.readnews_dialog_orders);
        this.context = context;
        this.score = score;
    }

    @Override
    public void show() {
        super.show();
        // Closes itself about one second after showing; the checks skip dismissal when a tap already
        // closed it or the owning activity is going away.
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(1000);
                if (Dialog_ReadNews.this.isShowing() && !isOwnerGone()) {
                    Dialog_ReadNews.this.dismiss();
                }
            }
        });
    }

    /**
     * Only an Activity context can count as gone; any other context reports false. isDestroyed
     * exists from API 17 (JELLY_BEAN_MR1), so older devices rely on isFinishing alone.
     */
    private boolean isOwnerGone() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.readnews_dialog);
        ButterKnife.bind(this);
        initDialogHeight();
        // String concatenation turns a null score into "+null".
        mReadnewsScore.setText("+" + score);
    }

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        // 为RelativeLayout设置消息监听
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {

                // Reapplied before every draw: a 1000 px wide screen gives a 700 px window, with
                // the height wrapping the content.
                getWindow().setLayout((int) (metrics.widthPixels * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }
    @OnClick(R.id.exit_account_dialog)
    public void onClick(View view) {
        // Only the root layout is bound to this handler, so any tap on the dialog body closes it.
        if (view.getId() == R.id.exit_account_dialog) {
            dismiss();
        }
    }
}
