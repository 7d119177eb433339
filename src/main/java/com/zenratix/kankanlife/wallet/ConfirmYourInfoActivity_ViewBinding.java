/*
 * Connects the annotated fields and handlers of ConfirmYourInfoActivity to the views of its
 * layout, and later disconnects them. The constructor looks up each required view by id and
 * assigns it to the matching field of the target. It gives the five clickable views a
 * DebouncingOnClickListener that forwards to target.onClick, and gives the ID field a TextWatcher
 * that forwards only onTextChanged. It keeps references to the views that have listeners so unbind
 * can detach those listeners and clear every view field. unbind works once; a second call throws.
 */
package com.zenratix.kankanlife.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ConfirmYourInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind clears it, which also marks this binding as already used.
     */
    private ConfirmYourInfoActivity target;

    /**
     * Views that received a listener, held so unbind can remove exactly those listeners.
     */
    private View view7f0901eb;
    private View view7f090559;
    private View view7f09055a;
    private View view7f0902b2;
    /**
     * The watcher instance is kept because removeTextChangedListener needs the same object that
     * was added.
     */
    private TextWatcher view7f0902b2TextWatcher;
    private View view7f090c58;
    private View view7f0902b3;

    /**
     * The window's decor view is the search root, so the content view must be set first; onCreate
     * calls setContentView before ButterKnife.bind.
     */
    public ConfirmYourInfoActivity_ViewBinding(ConfirmYourInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmYourInfoActivity_ViewBinding(final ConfirmYourInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that quotes this description when the
        // id is absent, and castView throws when the view is not the expected type.
        target.mCardReturn = Utils.castView(view = Utils.findRequiredView(source, R.id.card_return,
                "field 'mCardReturn' and method 'onClick'"), R.id.card_return, "field 'mCardReturn'", TextView.class);
        view7f0901eb = view;
        // The debouncing listener drops any click that arrives before an earlier click's re-enable
        // has run, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name,
                "field 'mTitleName'", TextView.class);
        target.mTitleRe = Utils.findRequiredViewAsType(source, R.id.title_re,
                "field 'mTitleRe'", RelativeLayout.class);
        target.mYourCard = Utils.findRequiredViewAsType(source, R.id.your_card,
                "field 'mYourCard'", TextView.class);
        target.mInfoImg01 = Utils.castView(view = Utils.findRequiredView(source, R.id.info_img_01,
                "field 'mInfoImg01' and method 'onClick'"), R.id.info_img_01, "field 'mInfoImg01'", ImageView.class);
        view7f090559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mInfoImg02 = Utils.castView(view = Utils.findRequiredView(source, R.id.info_img_02,
                "field 'mInfoImg02' and method 'onClick'"), R.id.info_img_02, "field 'mInfoImg02'", ImageView.class);
        view7f09055a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mYourCardLi = Utils.findRequiredViewAsType(source, R.id.your_card_li,
                "field 'mYourCardLi'", LinearLayout.class);
        target.mYourInfo = Utils.findRequiredViewAsType(source, R.id.your_info,
                "field 'mYourInfo'", TextView.class);
        target.mNameTips = Utils.findRequiredViewAsType(source, R.id.name_tips,
                "field 'mNameTips'", TextView.class);
        target.mComfirmName = Utils.findRequiredViewAsType(source, R.id.comfirm_name,
                "field 'mComfirmName'", EditText.class);
        target.mNameTipsRe = Utils.findRequiredViewAsType(source, R.id.name_tips_re,
                "field 'mNameTipsRe'", RelativeLayout.class);
        target.mLine01 = Utils.findRequiredViewAsType(source, R.id.line_01,
                "field 'mLine01'", ImageView.class);
        target.mIdTips = Utils.findRequiredViewAsType(source, R.id.id_tips,
                "field 'mIdTips'", TextView.class);
        // The view is fetched as a plain View so one reference serves as the field, the kept view
        // and the watcher target.
        view = Utils.findRequiredView(source, R.id.comfirm_id,
                "field 'mComfirmId' and method 'onTextChanged'");
        target.mComfirmId = Utils.castView(view, R.id.comfirm_id, "field 'mComfirmId'", EditText.class);
        view7f0902b2 = view;
        // start, before and count are passed through unchanged because onTextChanged uses them to
        // place the cursor after reformatting.
        view7f0902b2TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0902b2TextWatcher);
        target.mIdTipsRe = Utils.findRequiredViewAsType(source, R.id.id_tips_re,
                "field 'mIdTipsRe'", RelativeLayout.class);
        target.mLine02 = Utils.findRequiredViewAsType(source, R.id.line_02,
                "field 'mLine02'", ImageView.class);
        target.mAddressTips = Utils.findRequiredViewAsType(source, R.id.address_tips,
                "field 'mAddressTips'", TextView.class);
        target.mComfirmAddress = Utils.findRequiredViewAsType(source, R.id.comfirm_address,
                "field 'mComfirmAddress'", EditText.class);
        target.mAddressTipsRe = Utils.findRequiredViewAsType(source, R.id.address_tips_re,
                "field 'mAddressTipsRe'", RelativeLayout.class);
        target.mLine03 = Utils.findRequiredViewAsType(source, R.id.line_03,
                "field 'mLine03'", ImageView.class);
        target.mTimeTips = Utils.findRequiredViewAsType(source, R.id.time_tips,
                "field 'mTimeTips'", TextView.class);
        target.mComfirmTime = Utils.findRequiredViewAsType(source, R.id.comfirm_time,
                "field 'mComfirmTime'", EditText.class);
        target.mTimeTipsRe = Utils.findRequiredViewAsType(source, R.id.time_tips_re,
                "field 'mTimeTipsRe'", RelativeLayout.class);
        target.mOccupationStyle = Utils.castView(view = Utils.findRequiredView(source, R.id.occupation_style,
                "field 'mOccupationStyle' and method 'onClick'"), R.id.occupation_style,
                "field 'mOccupationStyle'", TextView.class);
        view7f090c58 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCompanyStyle = Utils.findRequiredViewAsType(source, R.id.company_style,
                "field 'mCompanyStyle'", EditText.class);
        target.mComfirmInfoButton = Utils.castView(view = Utils.findRequiredView(source, R.id.comfirm_info_button,
                "field 'mComfirmInfoButton' and method 'onClick'"), R.id.comfirm_info_button,
                "field 'mComfirmInfoButton'", Button.class);
        view7f0902b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmYourInfoActivity target = this.target;
        // target is null after the first unbind, so a repeat call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's hold on these views.
        target.mCardReturn = null;
        target.mTitleName = null;
        target.mTitleRe = null;
        target.mYourCard = null;
        target.mInfoImg01 = null;
        target.mInfoImg02 = null;
        target.mYourCardLi = null;
        target.mYourInfo = null;
        target.mNameTips = null;
        target.mComfirmName = null;
        target.mNameTipsRe = null;
        target.mLine01 = null;
        target.mIdTips = null;
        target.mComfirmId = null;
        target.mIdTipsRe = null;
        target.mLine02 = null;
        target.mAddressTips = null;
        target.mComfirmAddress = null;
        target.mAddressTipsRe = null;
        target.mLine03 = null;
        target.mTimeTips = null;
        target.mComfirmTime = null;
        target.mTimeTipsRe = null;
        target.mOccupationStyle = null;
        target.mCompanyStyle = null;
        target.mComfirmInfoButton = null;

        // Every kept view loses its listener, so no view can still call into the unbound activity.
        view7f0901eb.setOnClickListener(null);
        view7f0901eb = null;
        view7f090559.setOnClickListener(null);
        view7f090559 = null;
        view7f09055a.setOnClickListener(null);
        view7f09055a = null;
        ((TextView) view7f0902b2).removeTextChangedListener(view7f0902b2TextWatcher);
        view7f0902b2TextWatcher = null;
        view7f0902b2 = null;
        view7f090c58.setOnClickListener(null);
        view7f090c58 = null;
        view7f0902b3.setOnClickListener(null);
        view7f0902b3 = null;
    }
}
