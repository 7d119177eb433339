/*
 * A dialog that can't be cancelled, showing the given name followed by "告诉您", with a close button
 * that dismisses it and an action button that calls the caller's setOnClick. The action button
 * does not dismiss the dialog, so closing it after the action is up to the caller.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.utils.ScreenUtil;

/**
 * A centred dialog 90% of the screen wide, e.g. 972 px on a 1080 px screen, with wrap-content
 * height.
 */
public class NewBusinessOneDialog extends AbstractDialog {
    @BindView(R.id.business_one_text)
    TextView mBusinessOneText;
    private Context mContext;
    /**
     * May be null; the action button then does nothing.
     */
    private setOnClick mSetOnClick;
    private String mName;

    public NewBusinessOneDialog(Context context, setOnClick setOnClick, String name) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mSetOnClick = setOnClick;
        mName = name;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.CENTER, false, 0.0F, 0.0F, (int) (ScreenUtil.getScreenWidth(mContext) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        // mName is joined as is, so a null name shows as "null 告诉您".
        mBusinessOneText.setText(mName + " 告诉您");
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.new_business_one_dialog);
    }

    @OnClick({R.id.business_one_close,R.id.business_one_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_one_close:
                dismiss();
                break;
            // The dialog stays open after the callback runs.
            case R.id.business_one_button:
                if (mSetOnClick != null){
                    mSetOnClick.onClick();
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show() on every show, so the back key and outside touches cannot close
        // the dialog; only the close button does.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

    }

    /**
     * Callback for the action button; it takes no arguments, so the caller must capture any
     * context it needs.
     */
    public interface setOnClick {
        void onClick();
    }
}
