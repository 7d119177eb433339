/*
 * Centred promotion dialog that shows a title and a description passed in by the caller. Its
 * single image action opens a campaign web page and then closes the dialog. Before the white web
 * view opens the URL, OtherTools.dealBcWefareUrl transforms it using the user and the context.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class BcActivityDialogShow extends AbstractDialog {


    private Context mContext;
    private String top;
    private String descrip;
    private String url;
    private User mUser;
    @BindView(R.id.text_top)
    TextView mTextTop;
    @BindView(R.id.text_descrip)
    TextView mTextDescrip;

    public BcActivityDialogShow(Context context, String top, String descrip, String url, User user) {
        super(context, R.style.dialog_orders);
        mContext = context;
        this.top = top;
        this.descrip = descrip;
        this.url = url;
        this.mUser = user;
    }

    @Override
    protected void initView() {
        // Width is 80% of the screen truncated to int; for example, a screen width of 1080 gives
        // (int)(1080 * 0.8) = 864.
        initDialogView(mContext, Gravity.CENTER, false, 0f, 0f, (int) (ScreenUtil.getScreenWidth(mContext) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        mTextTop.setText(top);
        mTextDescrip.setText(descrip);

    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_bc_activity_show);
    }

    @OnClick(R.id.image_get)
    public void onViewClicked() {
        // The stored url is not opened as is; dealBcWefareUrl first derives the address from it
        // and the user.
        String welfareUrl = OtherTools.dealBcWefareUrl(url, mUser, mContext);
        OtherActivityUtil.toNormalWhiteWebview(mContext, "存钱罐活动", welfareUrl);
        dismiss();
    }

}
