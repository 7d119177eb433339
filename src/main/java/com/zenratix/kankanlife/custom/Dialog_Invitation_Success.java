/*
 * Displays a dialog built from two integers passed to the constructor, base and count. onCreate
 * sets the layout, binds three text views and the button, and fills in the texts. It then sizes
 * the window through a pre-draw listener to a fixed share of the screen. Tapping the button only
 * dismisses the dialog.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

/*
 *显示 邀请成功 弹框
 */
public class Dialog_Invitation_Success extends Dialog {

    private RelativeLayout dialog_layout;
    private WindowManager wm;
    private ViewTreeObserver vto;
    private DisplayMetrics metrics;
    private Context context;
    private int base;
    private int count;

    @BindView(R.id.success_num)
    TextView mSuccessNum;
    @BindView(R.id.text_01)
    TextView mText01;
    @BindView(R.id.text_02)
    TextView mText02;

    public Dialog_Invitation_Success(Context context, int base, int count) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.base = base;
        this.count = count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invitation_success);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // init() must come after ButterKnife.bind, because the text views stay null until they are
        // bound.
        init();
        initDialogHeight();
    }

    private void init() {
        // The total is the int product, so base 10 and count 3 show "+ 30", and a product beyond
        // Integer.MAX_VALUE wraps around. The next two lines embed count and base on their own.
        mSuccessNum.setText("+ "+base*count);
        mText01.setText("恭喜成功邀请"+count+"位好友");
        mText02.setText("邀请一位好友奖励"+base+"金币");
    }

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.dialog_invitation_success_re);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Recomputed before every draw as 75% of screen width by 50% of height. Returning
                // true keeps the frame from being cancelled.
                getWindow().setLayout((int) (0.75 * metrics.widthPixels), (int) (0.5 * metrics.heightPixels));
                return true;
            }
        });
    }

    @OnClick(R.id.success_button)
    public void onViewClicked() {
        dismiss();
    }
}
