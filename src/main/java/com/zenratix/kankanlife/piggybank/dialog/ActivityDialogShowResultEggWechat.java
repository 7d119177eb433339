/*
 * A centered, non-cancelable dialog that shows two reward counts and uses Glide to load an image
 * from a URL into a bound ImageView. Constructor arguments are kept in fields and read only in
 * initView, which needs the views bound by ActivityDialogShowResultEggWechat_ViewBinding first.
 * The action button calls the setOnViewClick callback and then dismisses, while the close button
 * only dismisses.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class ActivityDialogShowResultEggWechat extends AbstractDialog {
    @BindView(R.id.activity_result_egg)
    TextView mActivityResultEgg;
    @BindView(R.id.activity_result_oil)
    TextView mActivityResultOil;
    @BindView(R.id.egg_wechat)
    ImageView mEggWechat;
    private Context mContext;
    private setOnViewClick mSetOnViewClick;
    /**
     * Image address handed to Glide; it is never shown as text.
     */
    private String activeUrl;
    private int eggNum;
    private int iolnum;

    public ActivityDialogShowResultEggWechat(Context context, String url, int egg, int iol,
                                             setOnViewClick mSetOnViewClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mSetOnViewClick = mSetOnViewClick;
        this.activeUrl = url;
        this.eggNum = egg;
        this.iolnum = iol;
    }


    @Override
    protected void initView() {
        // Width is 90% of the screen width, truncated to int, so a 1080 px screen gives 972.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0,
                (int) (ScreenUtil.getScreenWidth(mContext) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivityResultEgg.setText(eggNum + "个鸡蛋");
        mActivityResultOil.setText(iolnum + "桶油");
        // The bundled drawable fills the ImageView until the image at activeUrl has loaded.
        Glide.with(mContext).load(activeUrl).placeholder(R.drawable.bank_activity_wechat_icon).into(mEggWechat);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_activity_show_result_egg_wechat);
    }

    @Override
    public void show() {
        super.show();
        // Applied after the base show(), so back-key and outside-touch dismissal stay off while
        // the dialog is visible.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.bank_activity_close, R.id.dialog_activity_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_activity_close:
                dismiss();
                break;
            case R.id.dialog_activity_button:
                // The callback runs before dismiss; with a null listener the tap leaves the dialog
                // open.
                if (mSetOnViewClick != null) {
                    mSetOnViewClick.onViewClick();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface setOnViewClick {
        void onViewClick();

    }

}
