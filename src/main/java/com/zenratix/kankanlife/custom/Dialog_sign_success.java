/*
 * Shows a sign-in success dialog. It picks one of two images based on the tips text, shows the
 * tips and a "+"-prefixed gold amount, and sizes its window from the display metrics. The
 * constructor only stores the strings. onCreate inflates the layout, binds the views, fills them,
 * then installs a pre-draw hook that sets the window size. The close button only dismisses.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

public class Dialog_sign_success extends Dialog {

    /**
     * Filled by ButterKnife.bind in onCreate; null before the dialog is created.
     */
    @BindView(R.id.sign_img)
    ImageView mSignImg;
    @BindView(R.id.sign_tips)
    TextView mSignTips;
    @BindView(R.id.sign_recive_gold)
    TextView mSignReciveGold;
    private Context mContext;
    private String mTips;
    private String mGoldNum;

    public Dialog_sign_success(Context context, String tips,String goldNum) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mTips = tips;
        this.mGoldNum = goldNum;
    }

    private WindowManager wm;
    private RelativeLayout dialog_layout;
    private ViewTreeObserver vto;
    private DisplayMetrics metrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_success);
        // Binding must come after setContentView, so the views exist, and before init, which
        // writes to these fields.
        ButterKnife.bind(this);
        init();
        initDialog();
    }

    private void init(){
        // Only an exact match on this fixed tips string selects the first image; any other text
        // gets the second. mTips must be non-null or equals throws.
        if(mTips.equals("小主加油!连续签到拿更多")){
            mSignImg.setBackgroundResource(R.drawable.sign_success);
        }else {
            mSignImg.setBackgroundResource(R.drawable.sign_again_success);
        }
        mSignTips.setText(mTips);
        // The amount is shown as given behind a plus sign, so "20" becomes "+20".
        mSignReciveGold.setText("+"+mGoldNum);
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
                // On each pre-draw pass the window is set to 65% of the display in both axes:
                // 1080x1920 gives 702x1248. Returning true lets the draw go ahead.
                dialogWindow.setLayout((int) (metrics.widthPixels * 0.65),
                        (int) (metrics.heightPixels* 0.65));
                return true;
            }
        });
    }

    @Override
    public void show() {
        super.show();

    }

    @OnClick(R.id.close_sign_success)
    public void onViewClicked() {
        dismiss();
    }
}
