/*
 * Shows a dialog with a gold amount and a multiplier that counts up over one second from 1.0 to a
 * random value between 1.1 and 2.0. The confirm button passes the shown multiplier text to the
 * caller's listener and dismisses. onCreate inflates, binds, fills the gold text and installs a
 * pre-draw sizing hook before starting the animation, so mLongBeishu is bound before the first
 * update.
 */
package com.zenratix.kankanlife.custom;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

import java.util.Random;

public class Dialog_sign_success_long extends Dialog {

    @BindView(R.id.long_gold_num)
    TextView mLongGoldNum;
    @BindView(R.id.long_beishu)
    TextView mLongBeishu;
    private Context mContext;
    private String mGoldNum;
    /**
     * If this is null the button does nothing, not even dismiss.
     */
    private OnClickBtnListener mOnClickBtnListener;
    private WindowManager wm;
    private RelativeLayout dialog_layout;
    private ViewTreeObserver vto;
    private DisplayMetrics metrics;

    public Dialog_sign_success_long(Context context, String goldNum,OnClickBtnListener onClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mGoldNum = goldNum;
        this.mOnClickBtnListener = onClickBtnListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_success_long);
        ButterKnife.bind(this);
        init();
        initDialog();
        // nextInt(10)+11 gives an end value of 11 to 20. The animator runs from 10 to it, with one
        // new random draw each time onCreate runs.
        final ValueAnimator animator = ValueAnimator.ofInt(10, new Random().nextInt(10) + 11);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String value = animation.getAnimatedValue().toString();
                // Each two-digit value becomes one-decimal text from its first and last digits: 10
                // gives "1.0", 17 gives "1.7", 20 gives "2.0". This relies on every animated value
                // having exactly two digits.
                String substring = value.substring(0, 1);
                String substring1 = value.substring(value.length()-1, value.length());
                mLongBeishu.setText(substring+"."+substring1);
            }
        });
        animator.start();
    }

    private void init(){
        mLongGoldNum.setText("+"+mGoldNum);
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
                Window dialogWindow = getWindow();
                // 80% of the width and 60% of the height: 1080x1920 gives 864x1152.
                dialogWindow.setLayout((int) (metrics.widthPixels * 0.8),
                        (int) (metrics.heightPixels* 0.6));
                return true;
            }
        });
    }

    @Override
    public void show() {
        super.show();

    }

    @OnClick(R.id.long_button)
    public void onViewClicked() {
        if(mOnClickBtnListener!=null){
            // Sends the text shown at tap time, so a tap mid-animation sends an intermediate value
            // such as "1.3".
            mOnClickBtnListener.click(mLongBeishu.getText().toString());
            dismiss();
        }
    }

    /**
     * Receives the multiplier as display text, for example "1.5".
     */
    public interface OnClickBtnListener{
        void click(String beishu);
    }
}
