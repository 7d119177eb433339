/*
 * Shows a dialog anchored to the bottom of the screen with album, camera and cancel buttons,
 * tagged with a caller-supplied position. The caller passes a listener to the constructor and
 * opens the dialog with show(int). On first show, onCreate inflates the layout, has ButterKnife
 * route the three buttons to onClick, styles the window and forces full width. Album and camera
 * dismiss the dialog and then report the stored position to the listener. Cancel only dismisses.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

public class Dialog_Select_Head_List extends Dialog {
    private Context context;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private Window dialogWindow;
    /**
     * Stays at -9999 until show(int) sets it, so opening the dialog with a plain show() makes the
     * listener receive -9999.
     */
    public int position = -9999;
    private LinearLayout dialog_layout;
    private ViewTreeObserver vto;
    /**
     * Never checked for null, so the constructor must receive a listener; otherwise the album and
     * camera buttons throw on click.
     */
    private OnClickBtnListener my_listener;

    public interface OnClickBtnListener {
        void photoAlbum(int position);
        void takePhoto(int position);
    }

    public Dialog_Select_Head_List(final Context context, final OnClickBtnListener my_listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = my_listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_head_list);
        // Has to follow setContentView, because the binding looks up photo_album, take_photo and
        // cancel_select_head in the inflated layout and throws if any are missing.
        ButterKnife.bind(this);

        dialogWindow =  getWindow();
        // An empty BitmapDrawable replaces the theme's window background.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);

        initDialogHeight();
    }

    void initDialogHeight() {
        // Pulls the screen metrics into fields; the pre-draw listener below sizes the window only
        // by layout constants and does not use them.
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        dialog_layout = findViewById(R.id.select_head_dialog);
        vto = dialog_layout.getViewTreeObserver();
        // The listener is never removed, so the width is set to match the parent and the height to
        // wrap content before every draw; returning true lets each draw proceed.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @OnClick({R.id.photo_album, R.id.take_photo, R.id.cancel_select_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_album:
                // The dialog is dismissed first and the listener is told afterwards, with the
                // position given to show(int).
                Dialog_Select_Head_List.this.dismiss();
                my_listener.photoAlbum(position);
                break;
            case R.id.take_photo:
                Dialog_Select_Head_List.this.dismiss();
                my_listener.takePhoto(position);
                break;
            case R.id.cancel_select_head:
                Dialog_Select_Head_List.this.dismiss();
                break;
            default:
                break;
        }
    }

    public void show(int position) {
        // The first show() runs onCreate synchronously. The position is stored right after, and
        // clicks are handled in later main-thread events, so they see the new value.
        this.show();
        this.position = position;
    }
}
