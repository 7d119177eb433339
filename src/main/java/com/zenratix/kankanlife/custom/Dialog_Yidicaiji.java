/*
 * Shows a non-cancelable confirmation dialog whose text view displays the string passed in as
 * mYuan. The constructor only stores the context, the listener and the text. onCreate inflates the
 * layout, binds the two buttons through ButterKnife and calls initDialogHeight, which fills in the
 * text and registers a pre-draw hook that sizes the window to 80% of the display width. The
 * confirm button dismisses the dialog and then calls the listener's sure_go; the cancel button
 * only dismisses.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

public class Dialog_Yidicaiji extends Dialog{

    private Context context;
    private OnClickBtnListener my_listener;
    private ViewTreeObserver vto;
    private DisplayMetrics metrics;
    private WindowManager wm;
    private RelativeLayout dialog_layout;
    private TextView yidicaji_01;
    private String yuan;

    public Dialog_Yidicaiji(Context context, OnClickBtnListener my_listener, String mYuan) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = my_listener;
        this.yuan = mYuan;
    }

    public interface OnClickBtnListener{
        void sure_go();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yidicaiji);
        ButterKnife.bind(this);
        setCancelable(false);//触摸或点击返回键,Dialog不消失
        // A BitmapDrawable with no bitmap replaces the theme's window background, so only the
        // layout's own drawing shows behind the content.
        getWindow().setBackgroundDrawable(new BitmapDrawable());

        //一定要放在父类的方法后面执行
        initDialogHeight();
    }


    void initDialogHeight(){
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        dialog_layout = findViewById(R.id.yidicaiji_dialog);
        yidicaji_01 = findViewById(R.id.yidicaji_01);
        yidicaji_01.setText(yuan);

        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            public boolean onPreDraw() {
                //宽度为屏幕宽度的80%
                getWindow().setLayout((int) (0.8 * metrics.widthPixels), WindowManager.LayoutParams.WRAP_CONTENT);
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
}
