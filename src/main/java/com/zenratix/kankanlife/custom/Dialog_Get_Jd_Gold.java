/*
 * Shows a centered dialog with a cancel view and a confirm view, both wrapping their content in
 * size. Cancel only dismisses; confirm runs the setOnClick callback and then dismisses. Views are
 * bound in onCreate after the superclass call.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

public class Dialog_Get_Jd_Gold extends AbstractDialog {

    private Context mContext;
    private setOnClick mSetOnClick;

    public interface setOnClick{
        void onClick();
    }

    public Dialog_Get_Jd_Gold(Context context,setOnClick setOnClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mSetOnClick = setOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Both size arguments are WRAP_CONTENT, so the window takes the layout's own size rather
        // than a fraction of the screen.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_get_jd_gold);
    }

    @OnClick({ R.id.dialog_jd_gold_cancle, R.id.dialog_jd_gold_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_jd_gold_cancle:
                dismiss();
                break;
            case R.id.dialog_jd_gold_button:
                // The dismiss sits inside the null check, so without a callback a confirm tap
                // leaves the dialog open.
                if (mSetOnClick != null) {
                    mSetOnClick.onClick();
                    dismiss();
                }
                break;
        }
    }
}
