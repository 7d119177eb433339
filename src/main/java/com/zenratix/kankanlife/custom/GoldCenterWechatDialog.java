/*
 * A centered, wrap-content dialog that shows an image loaded from a URL with Glide, plus one
 * button. A tap on the button calls the listener and then closes the dialog. initView sizes the
 * window and starts the image load. It uses mGoldCenterImage, which the binding class assigns, so
 * binding must already have run.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenratix.kankanlife.R;

public class GoldCenterWechatDialog extends AbstractDialog{
    private OnClickBtnListener mOnClickBtnListener;
    private String url;
    private Context context;

    public GoldCenterWechatDialog(Context context , String url ,OnClickBtnListener mOnClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = mOnClickBtnListener;
        this.context = context;
        this.url = url;
    }

    @BindView(R.id.gold_center_image)
    ImageView mGoldCenterImage;


    @Override
    protected void initView() {
        initDialogView(context, Gravity.CENTER, false, 0f, 0f, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bundled placeholder stays in the image view until the image at the URL has loaded.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.gold_center_kksb);
        Glide.with(context).load(url)
                .apply(options).into(mGoldCenterImage);
    }



    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.gold_center_wechat_dialog);
    }

    @OnClick(R.id.gold_center_button)
    public void onClick() {
        // Without a listener the tap does nothing and the dialog stays open.
        if (null != mOnClickBtnListener) {
            mOnClickBtnListener.click();
            dismiss();
        }
    }




    //接口回调
    public interface OnClickBtnListener{
        void click();
    }
}
