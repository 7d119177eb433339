/*
 * Shows a dialog anchored to the bottom of the screen with edit, delete and cancel buttons for an
 * image at a caller-supplied position. The caller provides a listener and opens the dialog with
 * show(int). On first show, onCreate inflates the layout, binds the three buttons through
 * ButterKnife, styles and anchors the window, and forces full width. Edit and delete dismiss the
 * dialog and then report the stored position. Cancel only dismisses.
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

public class Dialog_Select_Update_Image_List extends Dialog {
    private Context context;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private Window dialogWindow;
    /**
     * Private, so only show(int) changes it; until then, callbacks receive -9999.
     */
    private int position = -9999;
    private ViewTreeObserver vto;
    private LinearLayout dialog_layout;
    /**
     * Called without a null check, so the constructor needs a listener or the edit and delete
     * buttons throw.
     */
    private OnClickBtnListener my_listener;

    public interface OnClickBtnListener {
        void edit_image(int position);
        void delete_image(int position);
    }

    public Dialog_Select_Update_Image_List(final Context context, final OnClickBtnListener my_listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = my_listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_update_image_list);
        // Has to come after setContentView; the binding throws if edit_image, delete_image or
        // cancel_select_head is absent.
        ButterKnife.bind(this);

        dialogWindow =  getWindow();
        // An empty BitmapDrawable replaces the theme's window background.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);

        initDialogHeight();
    }

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // The layout must contain the id select_head_dialog, or the next line fails on a null
        // view.
        dialog_layout = findViewById(R.id.select_head_dialog);
        vto = dialog_layout.getViewTreeObserver();
        // Never unregistered, so full width and wrap-content height are reapplied before every
        // draw; returning true keeps the draw going.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @OnClick({R.id.edit_image, R.id.delete_image, R.id.cancel_select_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_image:
                // Dismissal happens before the listener hears about the edit, which then receives
                // the stored position.
                Dialog_Select_Update_Image_List.this.dismiss();
                my_listener.edit_image(position);
                break;
            case R.id.delete_image:
                // Delete follows the same order: dismiss first, then report the position.
                Dialog_Select_Update_Image_List.this.dismiss();
                my_listener.delete_image(position);
                break;
            case R.id.cancel_select_head:
                Dialog_Select_Update_Image_List.this.dismiss();
                break;
            default:
                break;
        }
    }

    public void show(int position) {
        // The first show() runs onCreate. Setting the position straight after still comes before
        // any click, since clicks arrive in later main-thread events.
        this.show();
        this.position = position;
    }
}
