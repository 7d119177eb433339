/*
 * Shows a dialog with the account name given in title and an image chosen from that title, sized
 * to 80% of the display width before drawing. onCreate binds the title and image views through
 * ButterKnife, sizes the window through initDialog, then picks the image and writes the label. The
 * focus_and_copy view runs the caller's click() and then dismisses the dialog, but only when a
 * listener was supplied.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

/**
 * 关注公众号 Dailog
 */

public class Dialog_focus_number extends Dialog {

    private Context mContext;
    private ViewTreeObserver vto;
    private DisplayMetrics metrics;
    private WindowManager wm;
    private RelativeLayout dialog_layout;
    private String title;//判断显示哪个公众号
    private onClick onClick;
    @BindView(R.id.focus_title)
    TextView mFocusTitle;
    @BindView(R.id.focus_image)
    ImageView mFocusImage;

    public Dialog_focus_number(Context context, onClick onClick, String title) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.onClick = onClick;
        this.title = title;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_focus_number);
        ButterKnife.bind(this);
        initDialog();
        // Only these two exact titles switch the image; any other title keeps whatever background
        // the layout gives focus_image, while the label below still shows the title.
        if (title.equals("看看社保")){
            mFocusImage.setBackgroundResource(R.drawable.focus_number);
        }else if (title.equals("看看认证")){
            mFocusImage.setBackgroundResource(R.drawable.foucs_number_rz);
        }

        // For the title "看看认证" the label reads "公众号账号:看看认证".
        mFocusTitle.setText("公众号账号:" + title);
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
                //宽度为屏幕宽度的80%
                getWindow().setLayout((int) (0.8 * metrics.widthPixels), WindowManager.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick(R.id.focus_and_copy)
    public void onViewClicked() {
        // With a null listener the click is ignored and the dialog stays open, since dismiss()
        // sits inside the check.
        if (onClick != null) {
            onClick.click();
            dismiss();
        }
    }

    public interface onClick {
        void click();
    }
}
