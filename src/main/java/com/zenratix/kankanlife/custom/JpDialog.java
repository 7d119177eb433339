/*
 * Centered message dialog showing a text, a confirm button and a close icon, with each click
 * reported to an onClickListener passed at construction. onCreate sets the layout, binds views
 * with ButterKnife, then sizes the window and fills in the text. The listener is called on every
 * click without a null check, so it must not be null.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

public class JpDialog extends Dialog {

    @BindView(R.id.jp_msg_text)
    TextView mJpMsgText;
    @BindView(R.id.jp_veriy)
    Button mJpVeriy;
    @BindView(R.id.jp_close)
    ImageView mJpClose;
    private Context mContext;
    private String Msg;
    private JpDialog.onClickListener mOnClickListenr;
    private Button mJpButton;
    private String mKnow;
    private DisplayMetrics metrics;

    public JpDialog(Context context, String msg,String know, onClickListener onClickListenr) {
        super(context, R.style.dialog_orders);
        mContext = context;
        Msg = msg;
        mKnow = know;
        mOnClickListenr = onClickListenr;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_view);
        ButterKnife.bind(this);
        // Swaps the window background for an empty BitmapDrawable, which has no bitmap to draw.
        getWindow().setBackgroundDrawable(new BitmapDrawable());

        initDialogHeight();

        // Three leading spaces are prepended to the message, and know fills the button label.
        mJpMsgText.setText("   " + Msg);
        mJpVeriy.setText(mKnow);

    }

    /**
     * Sets the window width rather than the height. A pre-draw listener, never removed, resizes
     * the window to 80% of the screen width with wrap-content height before each draw; on a
     * 1080-pixel-wide screen that is (int)(1080 * 0.8) = 864 pixels. Returning true lets the draw
     * go ahead.
     */
    private void initDialogHeight() {
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        final RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.jp_lin);
        ViewTreeObserver vto2 = linearLayout.getViewTreeObserver();
        vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Window dialogWindow = JpDialog.this.getWindow();
                dialogWindow.setLayout((int) (metrics.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @OnClick({R.id.jp_close, R.id.jp_veriy})
    public void onClick(View view) {
        // Close dismisses before calling close(), while the confirm button calls know() before
        // dismissing.
        switch (view.getId()) {
            case R.id.jp_close:
                dismiss();
                mOnClickListenr.close();
                break;
            case R.id.jp_veriy:
                mOnClickListenr.know();
                dismiss();
                break;
        }
    }

    public interface onClickListener {
        void close();
        void know();//按钮监听
    }
}
