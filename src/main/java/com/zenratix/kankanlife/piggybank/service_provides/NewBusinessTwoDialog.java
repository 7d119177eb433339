/*
 * Same dialog as NewBusinessOneDialog, but it shows the name followed by "邀请您入驻" and uses its own
 * layout and action id. The close button dismisses the dialog; the action button calls the
 * caller's setOnClick and leaves the dialog open. Back and outside touches are turned off each
 * time it is shown.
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

public class NewBusinessTwoDialog extends AbstractDialog {
    @BindView(R.id.business_two_text)
    TextView mBusinessTwoText;
    private Context mContext;
    private setOnClick mSetOnClick;
    /**
     * Joined into the message as is, so a null name shows as "null 邀请您入驻".
     */
    private String mName;

    public NewBusinessTwoDialog(Context context, setOnClick SetOnClick, String name) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mSetOnClick = SetOnClick;
        mName = name;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.CENTER, false, 0.0F, 0.0F, (int) (ScreenUtil.getScreenWidth(mContext) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The message is set here from mName, which the constructor stores.
        mBusinessTwoText.setText(mName + " 邀请您入驻");
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.new_business_two_dialog);
    }

    /**
     * The close id is business_one_close, the same id NewBusinessOneDialog uses, so this layout
     * must define a view with that id.
     */
    @OnClick({R.id.business_one_close, R.id.business_two_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_one_close:
                dismiss();
                break;
            case R.id.business_two_button:
                // With no callback the button does nothing.
                if (mSetOnClick != null) {
                    mSetOnClick.onClick();
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        this.setCanceledOnTouchOutside(false);
        // Set after super.show(), so only the close button can dismiss the dialog.
        this.setCancelable(false);

    }

    public interface setOnClick {
        void onClick();
    }
}
