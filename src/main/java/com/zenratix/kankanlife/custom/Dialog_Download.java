/*
 * Shows a bottom-anchored dialog with a file name, a size in KB, and cancel and confirm buttons.
 * The constructor stores the name, size and callback. The AbstractDialog hooks set the layout and
 * fill the two text views from the stored values. The click handler either only dismisses, or runs
 * the setOnClick callback first.
 */
package com.zenratix.kankanlife.custom;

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
import com.zenratix.kankanlife.utils.ScreenUtil;

/**
 * 描述：下载进度对话框
 */

public class Dialog_Download extends AbstractDialog {

    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_size)
    TextView mTextSize;
    @BindView(R.id.cancle_download)
    TextView mCancleDownload;
    @BindView(R.id.sure_download)
    TextView mSureDownload;

    private Context mContext;
    private long size;
    private String name;

    private setOnClick mSetOnClick;

    /**
     * Callback run when the confirm button is tapped, before the dialog is dismissed.
     */
    public interface setOnClick {
        void onClick();
    }

    public Dialog_Download(Context context, long size, String name, setOnClick setOnClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mSetOnClick = setOnClick;
        this.size = size;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.BOTTOM, false, 0, 0, (int) (0.9 * ScreenUtil.getScreenWidth(mContext)), ViewGroup.LayoutParams.WRAP_CONTENT);
        mTextName.setText(name);
        // Integer division by 1024 truncates, so a size of 5000 shows "4KB" and any size below
        // 1024 shows "0KB".
        mTextSize.setText(size / 1024 + "KB");
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.download_progress_dialog);
    }

    @OnClick({R.id.cancle_download, R.id.sure_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case  R.id.cancle_download:
                dismiss();
                break;
            case  R.id.sure_download:
                // The dialog closes on confirm only when a callback was given; with a null
                // callback the tap leaves it open.
                if (mSetOnClick != null) {
                    mSetOnClick.onClick();
                    dismiss();
                }
                break;
        }
    }
}
