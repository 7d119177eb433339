/*
 * Shows a dialog with a number text and an express ad view inside a frame, and notifies a listener
 * when its button is tapped. Setup runs through AbstractDialog hooks: abstractSetContentView
 * supplies the layout, and initView sizes the window, fills the number and attaches one ad.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.List;

public class DoubleGoldDialog extends AbstractDialog {

    @BindView(R.id.dialog_sign_number)
    TextView mDialogSignNumber;
    @BindView(R.id.dialog_ad_framelayout)
    FrameLayout mDialogAdFramelayout;
    private Context context;
    private OnClickBtnListener mOnClickBtnListener;
    private String number;
    /**
     * May be null, in which case no ad is attached.
     */
    private List<TTNativeExpressAd> mAdList;

    public DoubleGoldDialog(Context context, String number, List<TTNativeExpressAd> adList, OnClickBtnListener onClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = onClickBtnListener;
        this.context = context;
        this.number = number;
        this.mAdList = adList;
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.double_gold_dialog);
    }

    @Override
    protected void initView() {
        // The width is 80% of the screen width, so 1080 gives 864 pixels; the height wraps the
        // content.
        initDialogView(context, Gravity.CENTER, false, 0, 0,(int) (ScreenUtil.getScreenWidth(context)*0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialogSignNumber.setText(number);
        if (mAdList != null) {
            // The first ad's view is used unless it already has a parent, in which case the second
            // ad is attached instead. That branch reads index 1, so the list then needs two
            // entries.
            TTNativeExpressAd ttNativeExpressAd = mAdList.get(0);
            View expressAdView = ttNativeExpressAd.getExpressAdView();
            if (expressAdView.getParent() != null) {
                TTNativeExpressAd ttNativeExpressAd1 = mAdList.get(1);
                View expressAdView1 = ttNativeExpressAd1.getExpressAdView();
                mDialogAdFramelayout.addView(expressAdView1);
                // render is called only after the view has been added to the frame.
                ttNativeExpressAd1.render();
            } else {
                mDialogAdFramelayout.addView(expressAdView);
                ttNativeExpressAd.render();
            }
        }
    }

    @OnClick(R.id.dialog_sign_button)
    public void onViewClicked(View view) {
        // Only one id is wired to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.dialog_sign_button:
                // With a null listener the tap neither notifies nor dismisses.
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.click();
                    dismiss();
                }
                break;
        }
    }

    public interface OnClickBtnListener {
        void click();
    }
}
