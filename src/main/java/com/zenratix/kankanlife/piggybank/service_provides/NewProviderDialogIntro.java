/*
 * Shows an explanatory text in a dialog, chosen from string resources by the business type and
 * level code passed to the constructor. onCreate binds the views, clears the window background,
 * installs the sizing listener and then sets the text. Tapping the close icon or the text itself
 * dismisses the dialog.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;

public class NewProviderDialogIntro extends Dialog {

    private Context context;
    /**
     * Business type: 1 selects the common text, 2 selects the service texts, and any other value
     * selects the profit texts.
     */
    private int mBusiness;
    /**
     * Level code: 102 and 101 each have their own text, and any other value falls through to the
     * third text.
     */
    private int mLevel;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private ViewTreeObserver vto;
    private RelativeLayout dialog_layout;

    public NewProviderDialogIntro(Context context, int mBussiness, int mLevel) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.mBusiness = mBussiness;
        this.mLevel = mLevel;

    }

    @BindView(R.id.close_dialog_intro)
    ImageView mCloseDialogIntro;
    @BindView(R.id.text_dialog_intro)
    TextView mTextDialogIntro;
    @BindView(R.id.know_dialog_intro)
    TextView mKnowDialogIntro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_provider_dialog_intro);
        ButterKnife.bind(this);
        // An empty BitmapDrawable draws nothing, so the style's default window background does not
        // show behind the layout.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Must follow setContentView, because it looks up dialog_invitation_detail_re in the
        // inflated layout.
        initDialogHeight();
        initData();
    }

    /**
     * The texts come from MyApplication.res, so that resources object must be set before the
     * dialog is created. For example, business 2 with level 101 shows service_business_level01.
     */
    private void initData() {
        if (mBusiness == 1){
            String s = MyApplication.res.getString(R.string.common_business);
            mTextDialogIntro.setText(s);
        }else if (mBusiness == 2){
            if (mLevel == 102){
                mTextDialogIntro.setText(MyApplication.res.getString(R.string.service_business_level));
            }else if (mLevel == 101){
                mTextDialogIntro.setText(MyApplication.res.getString(R.string.service_business_level01));
            }else {
                mTextDialogIntro.setText(MyApplication.res.getString(R.string.service_business_level02));
            }
        }else {
            if (mLevel == 102){
                mTextDialogIntro.setText(MyApplication.res.getString(R.string.profit_business_level));
            }else if (mLevel == 101){
                mTextDialogIntro.setText(MyApplication.res.getString(R.string.profit_business_level01));
            }else {
                mTextDialogIntro.setText(MyApplication.res.getString(R.string.profit_business_level02));
            }
        }
    }

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = (RelativeLayout) findViewById(R.id.dialog_invitation_detail_re);
        vto = dialog_layout.getViewTreeObserver();
        // The size is applied before every draw of the layout, and drawing then continues (return
        // true). For example, a 1080x1920 screen gives an 864x1152 window.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Window dialogWindow = getWindow();
                // 80% of screen width, 60% of screen height
                dialogWindow.setLayout((int) (metrics.widthPixels * 0.8), (int) (metrics.heightPixels * 0.6));
                return true;
            }
        });
    }

    @OnClick({R.id.close_dialog_intro,  R.id.text_dialog_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_dialog_intro:
                dismiss();
                break;
            case R.id.text_dialog_intro:
                dismiss();
                break;
        }
    }
}
