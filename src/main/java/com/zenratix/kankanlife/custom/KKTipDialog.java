/*
 * Centered confirm/cancel dialog with a content text and up to two buttons; a button whose label
 * is null is hidden along with the divider line. The caller chooses which buttons appear through
 * the constructor it uses and receives taps through OnClickBtnListener. Each tap calls the
 * listener and then dismisses; with a null listener, taps do nothing and the dialog stays open.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.ScreenUtil;

/*
* 提示框
* */
public class KKTipDialog extends AbstractDialog {

    private Context context;
    private String cancel, sure, content;
    private OnClickBtnListener mOnClickBtnListener;

    @BindView(R.id.kk_content_dialog)
    TextView mKkContentDialog;
    @BindView(R.id.kk_cancle)
    TextView mKkCancle;
    @BindView(R.id.kk_line_dialog)
    ImageView mKkLineDialog;
    @BindView(R.id.kk_sure)
    TextView mKkSure;

    public KKTipDialog(Context context, OnClickBtnListener mOnClickBtnListener, String cancel, String sure, String content) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = mOnClickBtnListener;
        this.context = context;
        this.cancel = cancel;
        this.sure = sure;
        this.content = content;
    }
    /**
     * Cancel-only form: sure stays null, so initView hides the sure button and the divider.
     */
    public KKTipDialog(Context context, OnClickBtnListener mOnClickBtnListener, String cancel, String content) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = mOnClickBtnListener;
        this.context = context;
        this.cancel = cancel;
        this.content = content;
    }

    /**
     * Sure-only form. The listener comes last, so this signature differs from the cancel-only one,
     * which has the same parameter types in another order.
     */
    public KKTipDialog(Context context, String sure, String content,OnClickBtnListener mOnClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = mOnClickBtnListener;
        this.context = context;
        this.sure = sure;
        this.content = content;
    }

    @Override
    protected void initView() {
        // Width is 80% of ScreenUtil's screen width, truncated: a width of 1080 gives 864.
        initDialogView(context, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(context) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The divider is hidden when either label is null, so it shows only when both buttons do.
        if (sure == null) {
            mKkSure.setVisibility(View.GONE);
            mKkLineDialog.setVisibility(View.GONE);
        } else {
            mKkSure.setText(sure);
        }

        if (cancel == null) {
            mKkCancle.setVisibility(View.GONE);
            mKkLineDialog.setVisibility(View.GONE);
        } else {
            mKkCancle.setText(cancel);
        }
        mKkContentDialog.setText(content);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.kk_tip_dialog_view);
    }

    @OnClick({R.id.kk_cancle, R.id.kk_sure})
    public void onViewClicked(View view) {
        // The callback runs before dismiss.
        switch (view.getId()) {
            case R.id.kk_cancle:
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.cancel();
                    dismiss();
                }
                break;
            case R.id.kk_sure:
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.sure();
                    dismiss();
                }
                break;
        }
    }

    public interface OnClickBtnListener {
        void cancel();
        void sure();
    }

}
