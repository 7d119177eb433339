/*
 * Shows a centred confirmation dialog. Its text is the tip string passed in. Its picture is chosen
 * by matching that string against a fixed set of region strings, with the type code deciding which
 * set is used. The companion binding class fills mTip and mImageTip and routes both button clicks
 * into onClick, so those fields are usable only once the binding has run. The confirm button hands
 * control to the caller's onClick callback and then closes the dialog, while cancel just closes
 * it.
 */
package com.zenratix.kankanlife.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class Dialog_Third_Auth_Tip extends AbstractDialog {
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.image_tip)
    ImageView mImageTip;
    private Context mContext;
    /**
     * Callback for the confirm button; it can be replaced after construction through setOnClick.
     */
    private onClick mOnClick;
    private String mString;
    private int mType;

    public Dialog_Third_Auth_Tip(Context context, onClick onClick , String tip , int type) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mOnClick = onClick;
        mString = tip;
        mType = type;
    }

    @Override
    protected void initView() {
        // Width is 83% of the reported screen width, truncated by the cast: a width of 1080 gives
        // 1080 * 0.83 = 896.4, which becomes 896.
        int width = (int) (ScreenUtil.getScreenWidth(mContext) * 0.83f);
        initDialogView(mContext, Gravity.CENTER, false, 0f, 0f, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTip.setText(mString);
        // Types 101 and 102 pick from two separate image sets. Any other type, or a tip matching
        // none of the listed strings, leaves the image view with whatever the layout gives it.
        if (mType == 101){
            if (mString.equals("国家"))
                mImageTip.setImageResource(R.drawable.third_auth_tip_image);
            else if (mString.equals("山东省"))
                mImageTip.setImageResource(R.drawable.third_auth_tip_image_shandong);
            else if (mString.equals("江苏省"))
                mImageTip.setImageResource(R.drawable.third_auth_tip_image_jiangsu);
            else if (mString.equals("贵州省"))
                mImageTip.setImageResource(R.drawable.third_auth_tip_image_guizhou);
            else if (mString.equals("河北省"))
                mImageTip.setImageResource(R.drawable.third_auth_tip_image_hebei);
            else if (mString.equals("河南省"))
                mImageTip.setImageResource(R.drawable.third_auth_tip_image_henan);
        }else if (mType == 102){
            // Same match-by-text scheme as above, but against the second image set; a string found
            // in both branches maps to a different image here.
            if (mString.equals("河南省洛阳市"))
                mImageTip.setImageResource(R.drawable.third_bt_tip_image_henanluoyang);
            else if (mString.equals("河南省"))
                mImageTip.setImageResource(R.drawable.third_bt_tip_image_henan);
            else if (mString.equals("河北省廊坊市"))
                mImageTip.setImageResource(R.drawable.third_bt_tip_image_hebeilangfang);
            else if (mString.equals("广西省"))
                mImageTip.setImageResource(R.drawable.third_bt_tip_image_guangxi);
            else if (mString.equals("江西省"))
                mImageTip.setImageResource(R.drawable.third_bt_tip_image_jiangxi);
            else if (mString.equals("云南省"))
                mImageTip.setImageResource(R.drawable.third_bt_tip_image_yunnan);
        }
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_third_auth_tip);
    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.cancel_auth, R.id.goto_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_auth:
                dismiss();
                break;
            case R.id.goto_auth:
                // With no callback set, the confirm button does nothing and the dialog stays open.
                if (mOnClick != null) {
                    mOnClick.click();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the caller to run the follow-up action when the user confirms.
     */
    public interface onClick {
        void click();
    }

    public void setOnClick(Dialog_Third_Auth_Tip.onClick onClick) {
        mOnClick = onClick;
    }
}
