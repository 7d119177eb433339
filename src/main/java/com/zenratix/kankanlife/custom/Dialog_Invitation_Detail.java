/*
 * Shows a dialog that closes when either of two views is tapped. onCreate sets the layout, binds
 * the click handler and removes the default window background. It then registers a pre-draw
 * listener that resizes the window to a fixed share of the screen before each draw.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

/*
 *邀请明细 详情
 */
public class Dialog_Invitation_Detail extends Dialog {

    private RelativeLayout dialog_layout;
    private WindowManager wm;
    private ViewTreeObserver vto;
    private DisplayMetrics metrics;
    private Context context;

    public Dialog_Invitation_Detail(Context context) {
        super(context, R.style.dialog_orders);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invitation_detail);
        // Binding must follow setContentView so the clickable views exist to be found.
        ButterKnife.bind(this);
        // A BitmapDrawable with no bitmap draws nothing, so no default dialog background shows
        // around the layout.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        initDialogHeight();
    }


    /**
     * Reads the display size once here, and the listener below reuses these metrics on every
     * frame.
     */
    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.dialog_invitation_detail_re);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs before every frame and sets the window to 75% width by 50% height, for
                // example 810 by 960 on a 1080 by 1920 screen. The casts truncate fractions.
                // Returning true lets the draw proceed.
                getWindow().setLayout((int) (0.75 * metrics.widthPixels), (int) (0.5 * metrics.heightPixels));
                return true;
            }
        });
    }

    @OnClick({R.id.invitation_detail_know, R.id.close_invitation_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invitation_detail_know:
            case R.id.close_invitation_detail:
                dismiss();
                break;
        }
    }
}
