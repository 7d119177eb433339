/*
 * Shows a success card 80% of the screen wide and as tall as its content. Its heading depends on
 * the calling Context, and it shows the given name plus a fixed message built around the given
 * address. The three buttons only call the matching listener method. Because of
 * setCancelable(false) and the absence of any dismiss call here, closing the dialog is left to the
 * listener.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.SuccessActivity;

public class Dialog_Collect_Success extends Dialog {
    @BindView(R.id.success_name)
    TextView successName;
    @BindView(R.id.success_address)
    TextView successAddress;
    private Context context;
    @BindView(R.id.sure_exit_hint)
    TextView mSureExitHint;
    @BindView(R.id.exit_account_dialog)
    LinearLayout exit_account_dialog;
    /**
     * Required: every button calls it without a null check.
     */
    private OnClickBtnListener my_listener;
    private String successName2;
    private String successAddress2;

    public Dialog_Collect_Success(Context context, OnClickBtnListener listener, String successName2, String successAddress2) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = listener;
        this.successName2 = successName2;
        this.successAddress2 = successAddress2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_collect_success);
        ButterKnife.bind(this);
        // The back key and outside touches do not close the dialog.
        setCancelable(false);
        // A SuccessActivity context gets the first heading; any other context gets the second.
        if (context instanceof SuccessActivity){
            mSureExitHint.setText("恭喜认证成功");
        }else {
            mSureExitHint.setText("恭喜采集成功");
        }
        successName.setText(successName2);
        // The address is dropped into a fixed sentence; a null address would appear as the text
        // null.
        successAddress.setText("　　我在家乡"+successAddress2+"可以刷脸进行社保认证了。足不出村，足不出户；轻松认证，放心领钱！\n　　看看社保，科技惠民，科技便民，人工智能走入寻常百姓家。");
        // An empty BitmapDrawable draws nothing, so it replaces the window's default background
        // and only the layout's own background shows.
        this.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Comes after setContentView because it looks views up by id.
        initDialogHeight();
    }

    private DisplayMetrics metrics;
    private WindowManager wm;
    private ViewTreeObserver vto;
    private LinearLayout dialog_layout;
    private View xu_line;

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        xu_line = findViewById(R.id.xu_line);
        dialog_layout = (LinearLayout) findViewById(R.id.exit_account_dialog);
        // 软件绘制，使虚线能显示出来
        xu_line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        vto = dialog_layout.getViewTreeObserver();
        // Reapplied before every draw. The width is widthPixels * 0.8 cut to an int, so 1080 gives
        // 864 and 1366 gives 1092.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getWindow().setLayout((int) (metrics.widthPixels * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }


    /**
     * Each button maps to one listener method and leaves the dialog open.
     */
    @OnClick({R.id.fanhuishouye, R.id.pengyouquan, R.id.weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhuishouye:
                my_listener.fanhuishouye();
                break;
            case R.id.pengyouquan:
                my_listener.pengyouquan();
                break;
            case R.id.weixin:
                my_listener.weixin();
                break;
        }
    }
    public interface OnClickBtnListener {

        void fanhuishouye();

        void pengyouquan();

        void weixin();
    }

}
