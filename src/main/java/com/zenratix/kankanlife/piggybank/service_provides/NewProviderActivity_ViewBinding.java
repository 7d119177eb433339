/*
 * Binds the activity's view fields to views found under a root view, and sends clicks on four of
 * those views to the activity's single onViewClicked handler. The binding must be built after the
 * activity's layout is set, because every lookup is required and fails when an id is missing.
 * unbind clears the fields and detaches the listeners. It may run only once; a second call throws.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Keeps the activity and the four clickable views so that unbind can reach them later. A null
 * target marks the binding as already cleared.
 */
public class NewProviderActivity_ViewBinding implements Unbinder {
    private NewProviderActivity target;

    private View viewInfoImg01;
    private View viewInfoImg02;
    private View viewComfirmInfoButton;
    private View viewAboutReturn;

    public NewProviderActivity_ViewBinding(NewProviderActivity target) {
        // Searches from the window's decor view, so the content view must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public NewProviderActivity_ViewBinding(final NewProviderActivity target, View source) {
        this.target = target;

        View view;
        target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
        // Finds the view once, casts it for the field, and keeps it as a plain View so that unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.info_img_01, "field 'mInfoImg01' and method 'onViewClicked'");
        target.mInfoImg01 = Utils.castView(view, R.id.info_img_01, "field 'mInfoImg01'", ImageView.class);
        viewInfoImg01 = view;
        // The debouncing listener ignores a quick repeat tap. Each listener passes the tapped
        // view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_img_02, "field 'mInfoImg02' and method 'onViewClicked'");
        target.mInfoImg02 = Utils.castView(view, R.id.info_img_02, "field 'mInfoImg02'", ImageView.class);
        viewInfoImg02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mYourCardLi = Utils.findRequiredViewAsType(source, R.id.your_card_li, "field 'mYourCardLi'", LinearLayout.class);
        target.mProviderName = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'mProviderName'", EditText.class);
        target.mProviderBirthday = Utils.findRequiredViewAsType(source, R.id.provider_birthday, "field 'mProviderBirthday'", EditText.class);
        target.mProviderId = Utils.findRequiredViewAsType(source, R.id.provider_id, "field 'mProviderId'", EditText.class);
        target.mProviderAddress = Utils.findRequiredViewAsType(source, R.id.provider_address, "field 'mProviderAddress'", EditText.class);
        target.mProviderValidity = Utils.findRequiredViewAsType(source, R.id.provider_validity, "field 'mProviderValidity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.comfirm_info_button, "field 'mComfirmInfoButton' and method 'onViewClicked'");
        target.mComfirmInfoButton = Utils.castView(view, R.id.comfirm_info_button, "field 'mComfirmInfoButton'", Button.class);
        viewComfirmInfoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a click handler is bound here. No field receives this view, so unbind only has to
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
        viewAboutReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewProviderActivity target = this.target;
        // target is nulled on the first unbind, so this check makes a second call fail instead of
        // running against views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebarName = null;
        target.mInfoImg01 = null;
        target.mInfoImg02 = null;
        target.mYourCardLi = null;
        target.mProviderName = null;
        target.mProviderBirthday = null;
        target.mProviderId = null;
        target.mProviderAddress = null;
        target.mProviderValidity = null;
        target.mComfirmInfoButton = null;

        // Removing the listeners stops the views from holding the anonymous callbacks, which
        // capture the activity.
        viewInfoImg01.setOnClickListener(null);
        viewInfoImg01 = null;
        viewInfoImg02.setOnClickListener(null);
        viewInfoImg02 = null;
        viewComfirmInfoButton.setOnClickListener(null);
        viewComfirmInfoButton = null;
        viewAboutReturn.setOnClickListener(null);
        viewAboutReturn = null;
    }
}
