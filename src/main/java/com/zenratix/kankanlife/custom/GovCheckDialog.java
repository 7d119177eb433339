/*
 * A dialog 90% of the screen width with two buttons and an underlined text link. One button calls
 * the listener's yes and the other calls no. Each then dismisses, but only when a listener is set.
 * The link opens a fixed web page through OtherActivityUtil and leaves the dialog open.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class GovCheckDialog extends AbstractDialog{

    @BindView(R.id.text_07)
    TextView mText07;
    private SetOnClick mSetOnClick;
    private Context mContext;

    public GovCheckDialog(Context context, SetOnClick mLickListener) {
        super(context, R.style.dialog_orders);
        this.mContext=context;
        this.mSetOnClick=mLickListener;
    }

    @Override
    protected void initView() {
        // For example, a 1080 px wide screen gives 1080 × 0.9 = 972 px.
        int width = (int) (ScreenUtil.getScreenWidth(mContext) * 0.9) ;
        initDialogView(mContext, Gravity.CENTER, false, 0f, 0f, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The underline is added to the paint's existing flags rather than replacing the whole
        // flag set.
        mText07.getPaint().setFlags(mText07.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.gov_check_dialog);
    }

    @OnClick({R.id.gov_dialog_button_nocheck, R.id.gov_dialog_button_check, R.id.text_07})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Without a listener, neither button dismisses the dialog.
            case R.id.gov_dialog_button_nocheck:
                if (null != mSetOnClick) {
                    mSetOnClick.no();
                    dismiss();
                }
                break;
            case R.id.gov_dialog_button_check:
                if (null != mSetOnClick) {
                    mSetOnClick.yes();
                    dismiss();
                }
                break;
            // This branch never dismisses, so the dialog is still showing after the web page
            // closes.
            case R.id.text_07:
                OtherActivityUtil.toWXPayWebview(mContext, "个人数据报告使用说明", "http://h5.example/appH5/xy/index.html");
                break;
        }
    }

    //接口回调
    public interface SetOnClick{
        void yes();
        void no();
    }
}
