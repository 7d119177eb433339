/*
 * Shows a centered dialog 70% of the screen width that displays a result string given by the
 * caller. Its button only dismisses the dialog, with no callback. mLoginGoldResultNum is filled by
 * LoginGoldResultDialog_ViewBinding, which must run before initView uses it.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class LoginGoldResultDialog extends AbstractDialog {

    @BindView(R.id.login_gold_result_num)
    TextView mLoginGoldResultNum;
    private Context mContext;
    private String mResultNum;

    public LoginGoldResultDialog(Context context, String resultNum) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mResultNum = resultNum;
    }

    @Override
    protected void initView() {

        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.7f), ViewGroup.LayoutParams.WRAP_CONTENT);

        // The caller's string is shown as given, with no formatting.
        mLoginGoldResultNum.setText(mResultNum);


    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.login_gold_result);
    }

    /**
     * The only action is closing; the caller gets no notice of the click.
     */
    @OnClick(R.id.login_gold_result_btn)
    public void onViewClicked() {
        dismiss();
    }
}
