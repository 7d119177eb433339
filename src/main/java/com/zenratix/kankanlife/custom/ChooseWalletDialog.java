/*
 * Shows a centred dialog with an HTML-formatted notice and two buttons, and reports the pressed
 * button to the SetOnClickNewOrOld callback as 0 or 1 before closing. The generated
 * ChooseWalletDialog_ViewBinding fills mChooseWalletText and routes both button clicks to
 * onViewClicked.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class ChooseWalletDialog extends AbstractDialog {
    @BindView(R.id.choose_wallet_text)
    TextView mChooseWalletText;
    private Context mContext;
    private SetOnClickNewOrOld mSetOnClickNewOrOld;

    public ChooseWalletDialog(Context context,
                              SetOnClickNewOrOld setOnClickNewOrOld) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mSetOnClickNewOrOld = setOnClickNewOrOld;
    }


    @Override
    protected void initView() {
        // Width is 80% of the screen width, truncated to int, so a 1080 px wide screen gives an
        // 864 px dialog; the height follows the content.
        initDialogView(mContext, Gravity.CENTER,
                false, 0, 0,
                (int) (0.8 * ScreenUtil.getScreenWidth(mContext)),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The leading non-breaking spaces indent the first line, since Html.fromHtml collapses
        // ordinary leading whitespace; the font tag colours the middle sentence.
        String s = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                "存钱罐正在升级中，<font color='#e54e31'>我们提供了不同的产品和利率，请选择您需要的产品进行购买</font>，感谢您" +
                "对我们的支持！";
        Spanned spanned = Html.fromHtml(s);
        mChooseWalletText.setText(spanned);
    }


    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.choose_wallet_dialog);
    }


    @OnClick({R.id.new_wallet, R.id.old_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_wallet:
                // With a null callback the click does nothing and the dialog stays open.
                if (mSetOnClickNewOrOld != null) {
                    mSetOnClickNewOrOld.onClickNewOrOld(0);
                    dismiss();
                }
                break;
            case R.id.old_wallet:
                if (mSetOnClickNewOrOld != null) {
                    mSetOnClickNewOrOld.onClickNewOrOld(1);
                    dismiss();
                }
                break;
        }
    }

    /**
     * choice is 0 for the new_wallet button and 1 for old_wallet.
     */
    public interface SetOnClickNewOrOld {
        void onClickNewOrOld(int choice);
    }
}
