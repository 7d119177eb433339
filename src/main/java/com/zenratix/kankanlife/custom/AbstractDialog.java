/*
 * Base for the app's dialogs. onCreate runs the subclass's content-view hook, binds views with
 * ButterKnife, then calls the subclass's initView; each subclass shown calls initDialogView from
 * there to set gravity and a window size that is reapplied before every draw. Showing and
 * dismissing both depend on the state of the Activity context.
 */
package com.zenratix.kankanlife.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.ScreenUtil;

public abstract class AbstractDialog extends Dialog {

    /**
     * Window size applied on each pre-draw. It is either a fraction of the screen or the raw width
     * and height passed to initDialogView.
     */
    private int mWidth;
    private int mHeight;
    private ViewTreeObserver vto;
    private Context context;
    private RelativeLayout dialog_layout;

    public AbstractDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, or ButterKnife's required-view lookups find
        // nothing. initView runs last so that bound fields are non-null inside it.
        abstractSetContentView();
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void show() {
        // The dialog is shown only when the context is an Activity that is not finishing; with any
        // other context, show does nothing.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.show();
            }
        }
    }

    @Override
    public void dismiss() {
        // With a non-Activity context nothing was shown, so dismiss does nothing. A finishing
        // Activity's dialog is dismissed while its window is still attached (in onDestroy or after
        // finish()); once the destroyed Activity's windows are removed, dismiss does nothing.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing() || getWindow().getDecorView().getParent() != null) {
                super.dismiss();
            }
        }
    }

    protected void initDialogView(Context context, int gravity, boolean isDefaultSize, float widthSize, float heightSize
            , int width, int height) {

        getWindow().setGravity(gravity);

        // Example: a screen width of 1080 with widthSize 0.8 gives mWidth 864, with any fraction
        // dropped by the int cast.
        if (isDefaultSize) {
            int screenWidth = ScreenUtil.getScreenWidth(context);
            int screenHeight = ScreenUtil.getScreenHeight(context);
            this.mWidth = (int) (screenWidth * widthSize);
            this.mHeight = (int) (screenHeight * heightSize);
        } else {
            mWidth = width;
            mHeight = height;
        }

        // Every subclass layout must contain a RelativeLayout with this id; a missing id makes the
        // next line throw on null, and a different view type throws on the cast.
        dialog_layout = (RelativeLayout) findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Runs before every draw, so the size is re-imposed even if the window layout
                // changes later; returning true lets the draw go ahead.
                getWindow().setLayout(mWidth, mHeight);
                return true;
            }
        });

    }


    protected abstract void abstractSetContentView();

    protected abstract void initView();
}
