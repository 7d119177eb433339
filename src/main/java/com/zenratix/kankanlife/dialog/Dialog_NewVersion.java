/*
 * Shows a centred dialog with a message and two buttons. Each button dismisses the dialog and then
 * calls cancelClick or onClick on the setOnClick callback, which comes from the constructor. If no
 * callback is given, neither button does anything.
 */
package com.zenratix.kankanlife.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class Dialog_NewVersion extends AbstractDialog {

    private Context mContext;
    private setOnClick mSetOnClick;
    @BindView(R.id.new_version_msg)
    TextView mNewVersionMsg;
    private String msg;

    public Dialog_NewVersion(Context context, String msg, setOnClick setOnClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mSetOnClick = setOnClick;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding reads the dialog window's decor view, so the content view must be set before
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Width is 80% of the screen width, so a 1080 px screen gives 864 px.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        mNewVersionMsg.setText(msg);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_new_version);
    }

    @OnClick({R.id.cancle_download_new_version, R.id.download_new_version})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cancle_download_new_version) {
            // Without a callback this branch skips dismiss too, so the dialog stays open.
            if (mSetOnClick != null) {
                // dismiss runs before the callback, so the callback runs after the dismiss call
                // has already been made.
                dismiss();
                mSetOnClick.cancelClick();
            }
        } else if (id == R.id.download_new_version) {
            if (mSetOnClick != null) {
                dismiss();
                mSetOnClick.onClick();
            }
        }
    }

    /**
     * Receives which of the two buttons was pressed: onClick for download, cancelClick for cancel.
     */
    public interface setOnClick {
        void onClick();

        void cancelClick();
    }
}
