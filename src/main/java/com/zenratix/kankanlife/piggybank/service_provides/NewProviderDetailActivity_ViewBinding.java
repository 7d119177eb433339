/*
 * Connects NewProviderDetailActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's field, and routes clicks on the three suggest views, the area
 * view, the Next button and the back button to the activity's onViewClicked. Clicks go through
 * DebouncingOnClickListener, which ignores further clicks on any bound view until a reset posted
 * to the main thread has run. The clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners. unbind clears the activity's view fields and listeners,
 * and may run only once.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NewProviderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
     */
    private NewProviderDetailActivity target;

    private View viewSuggest01;
    private View viewSuggest02;
    private View viewSuggest03;
    private View viewProviderQuyu;
    private View viewDetailNextButton;
    private View viewAboutReturn;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public NewProviderDetailActivity_ViewBinding(NewProviderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewProviderDetailActivity_ViewBinding(final NewProviderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
        // findRequiredView fails with the quoted description if the id is absent from the layout;
        // castView then checks that the view has the field's type.
        view = Utils.findRequiredView(source, R.id.suggest_01, "field 'mSuggest01' and method 'onViewClicked'");
        target.mSuggest01 = Utils.castView(view, R.id.suggest_01, "field 'mSuggest01'", TextView.class);
        viewSuggest01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggest_02, "field 'mSuggest02' and method 'onViewClicked'");
        target.mSuggest02 = Utils.castView(view, R.id.suggest_02, "field 'mSuggest02'", TextView.class);
        viewSuggest02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggest_03, "field 'mSuggest03' and method 'onViewClicked'");
        target.mSuggest03 = Utils.castView(view, R.id.suggest_03, "field 'mSuggest03'", TextView.class);
        viewSuggest03 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.provider_quyu, "field 'mProviderQuyu' and method 'onViewClicked'");
        target.mProviderQuyu = Utils.castView(view, R.id.provider_quyu, "field 'mProviderQuyu'", TextView.class);
        viewProviderQuyu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mProviderCode = Utils.findRequiredViewAsType(source, R.id.provider_code, "field 'mProviderCode'", EditText.class);
        target.mCodeRe = Utils.findRequiredViewAsType(source, R.id.code_re, "field 'mCodeRe'", RelativeLayout.class);
        target.mProviderDetailAddress = Utils.findRequiredViewAsType(source, R.id.provider_detail_address, "field 'mProviderDetailAddress'", EditText.class);
        target.mProviderDetailPhone = Utils.findRequiredViewAsType(source, R.id.provider_detail_phone, "field 'mProviderDetailPhone'", EditText.class);
        target.mProviderDetailWechat = Utils.findRequiredViewAsType(source, R.id.provider_detail_wechat, "field 'mProviderDetailWechat'", EditText.class);
        view = Utils.findRequiredView(source, R.id.detail_next_button, "field 'mDetailNextButton' and method 'onViewClicked'");
        target.mDetailNextButton = Utils.castView(view, R.id.detail_next_button, "field 'mDetailNextButton'", Button.class);
        viewDetailNextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field in the activity; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
        viewAboutReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewProviderDetailActivity target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebarName = null;
        target.mSuggest01 = null;
        target.mSuggest02 = null;
        target.mSuggest03 = null;
        target.mProviderQuyu = null;
        target.mProviderCode = null;
        target.mCodeRe = null;
        target.mProviderDetailAddress = null;
        target.mProviderDetailPhone = null;
        target.mProviderDetailWechat = null;
        target.mDetailNextButton = null;

        // Removing the listeners means the views no longer hold the anonymous listeners that
        // reference the activity.
        viewSuggest01.setOnClickListener(null);
        viewSuggest01 = null;
        viewSuggest02.setOnClickListener(null);
        viewSuggest02 = null;
        viewSuggest03.setOnClickListener(null);
        viewSuggest03 = null;
        viewProviderQuyu.setOnClickListener(null);
        viewProviderQuyu = null;
        viewDetailNextButton.setOnClickListener(null);
        viewDetailNextButton = null;
        viewAboutReturn.setOnClickListener(null);
        viewAboutReturn = null;
    }
}
