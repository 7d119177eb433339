/*
 * Shows a short sign-in result dialog with a base gold amount, a "+"-prefixed extra amount and a
 * hint line. Its button notifies the caller and closes. The constructor stores the strings and
 * listener. onCreate inflates, binds, fills the three texts, then installs a pre-draw hook that
 * sets the window to 80% by 60% of the display.
 */
package com.zenratix.kankanlife.custom;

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

public class Dialog_sign_success_short extends Dialog {

    @BindView(R.id.short_gold_num)
    TextView mShortGoldNum;
    @BindView(R.id.short_gold_num_more)
    TextView mShortGoldNumMore;
    @BindView(R.id.short_sign_hint)
    TextView mShortSignHint;
    private Context mContext;
    private String mTips;
    private String mGoldNum;
    private String mGoldNumMore;
    /**
     * When null, the button neither notifies nor dismisses.
     */
    private OnClickBtnListener mOnClickBtnListener;

    public Dialog_sign_success_short(Context context, String tips,String goldNum,String goldNumMore,OnClickBtnListener onClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mTips = tips;
        this.mGoldNum = goldNum;
        this.mGoldNumMore = goldNumMore;
        this.mOnClickBtnListener = onClickBtnListener;
    }

    private WindowManager wm;
    private RelativeLayout dialog_layout;
    private ViewTreeObserver vto;
    private DisplayMetrics metrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_success_short);
        // Has to follow setContentView and precede init, which uses the bound fields.
        ButterKnife.bind(this);
        init();
        initDialog();
    }

    private void init(){
        // The base amount is shown as given; only the extra amount gets a plus sign, so "50"
        // becomes "+50".
        mShortGoldNum.setText(mGoldNum);
        mShortGoldNumMore.setText("+"+mGoldNumMore);
        mShortSignHint.setText(mTips);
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
                // Sizes against the display: 720x1280 gives 576x768.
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

    @OnClick(R.id.short_button)
    public void onViewClicked() {
        if(mOnClickBtnListener!=null){
            // The listener runs before dismiss, while the dialog is still showing.
            mOnClickBtnListener.click();
            dismiss();
        }
    }


    /**
     * Callback with no arguments; it only signals that the button was tapped.
     */
    public interface OnClickBtnListener{
        void click();
    }
}
