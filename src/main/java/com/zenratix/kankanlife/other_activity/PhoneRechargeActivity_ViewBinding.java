/*
 * Connects PhoneRechargeActivity's fields and listeners to views in its layout, and undoes that on
 * unbind. The constructor looks up each required view by id in the source view (by default the
 * window's decor view) and casts it into the matching target field. It forwards text changes on
 * the phone number field to target.afterTextChanged, and clicks on four views to the single
 * target.onClick. Price labels, layouts and plain views are gathered into lists ordered by their
 * numeric id suffix. Views that carry listeners are also kept here so that unbind, which may run
 * only once, can detach them.
 */
package com.zenratix.kankanlife.other_activity;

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
import com.zenratix.kankanlife.custom.MyRadioGroup;

public class PhoneRechargeActivity_ViewBinding implements Unbinder {
  private PhoneRechargeActivity target;

  private View viewPhoneNumber;

  private TextWatcher viewPhoneNumberTextWatcher;

  private View viewXxx;

  private View viewPhoneRecharge;

  private View viewPleaseNumberIcon;

  private View viewAboutReturn;

  public PhoneRechargeActivity_ViewBinding(PhoneRechargeActivity target) {
    // Binds against the decor view, so the activity's content view must already be set. Otherwise
    // each required lookup fails with an exception naming the field in its description string.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneRechargeActivity_ViewBinding(final PhoneRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // One lookup serves both the field and the listener, which is why the description names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber' and method 'afterTextChanged'");
    target.phoneNumber = Utils.castView(view, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    // The raw view is kept apart from target.phoneNumber because unbind nulls the target field
    // before it removes the watcher.
    viewPhoneNumber = view;
    // Only afterTextChanged is forwarded; the other two callbacks are deliberately empty, so the
    // activity sees each edit once it is complete.
    viewPhoneNumberTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(viewPhoneNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.xxx, "field 'xxx' and method 'onClick'");
    target.xxx = Utils.castView(view, R.id.xxx, "field 'xxx'", ImageView.class);
    viewXxx = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // All four click bindings call the same target.onClick, so that method has to tell them apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_recharge, "field 'phoneRecharge' and method 'onClick'");
    target.phoneRecharge = Utils.castView(view, R.id.phone_recharge, "field 'phoneRecharge'", Button.class);
    viewPhoneRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.please_number_icon, "field 'pleaseNumberIcon' and method 'onClick'");
    target.pleaseNumberIcon = Utils.castView(view, R.id.please_number_icon, "field 'pleaseNumberIcon'", ImageView.class);
    viewPleaseNumberIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rechargeSumGroup = Utils.findRequiredViewAsType(source, R.id.recharge_sum_group, "field 'rechargeSumGroup'", MyRadioGroup.class);
    // about_return is bound only for its click; the activity has no field for it, so only the
    // local copy here holds the view.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each lookup is required, so all nine labels are present and the list keeps the order
    // price_01 to price_09. Index i here lines up with index i in realMoneyTextViews and
    // sumRelativeLayouts, which also hold nine entries with the same suffixes.
    target.moneyTextViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.price_01, "field 'moneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.price_02, "field 'moneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.price_03, "field 'moneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.price_04, "field 'moneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.price_05, "field 'moneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.price_06, "field 'moneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.price_07, "field 'moneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.price_08, "field 'moneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.price_09, "field 'moneyTextViews'", TextView.class));
    target.realMoneyTextViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.real_price_01, "field 'realMoneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.real_price_02, "field 'realMoneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.real_price_03, "field 'realMoneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.real_price_04, "field 'realMoneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.real_price_05, "field 'realMoneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.real_price_06, "field 'realMoneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.real_price_07, "field 'realMoneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.real_price_08, "field 'realMoneyTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.real_price_09, "field 'realMoneyTextViews'", TextView.class));
    // This list holds three entries, against nine for the price lists, so the two sets cannot be
    // indexed together.
    target.sumLinearlayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sum_linearlayout_01, "field 'sumLinearlayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.sum_linearlayout_02, "field 'sumLinearlayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.sum_linearlayout_03, "field 'sumLinearlayouts'", LinearLayout.class));
    target.sumRelativeLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sum_layout_01, "field 'sumRelativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.sum_layout_02, "field 'sumRelativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.sum_layout_03, "field 'sumRelativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.sum_layout_04, "field 'sumRelativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.sum_layout_05, "field 'sumRelativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.sum_layout_06, "field 'sumRelativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.sum_layout_07, "field 'sumRelativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.sum_layout_08, "field 'sumRelativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.sum_layout_09, "field 'sumRelativeLayouts'", RelativeLayout.class));
    // These are plain Views with no cast, six in all, in the order view_01 to view_06.
    target.views = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.view_01, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view_02, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view_03, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view_04, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view_05, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view_06, "field 'views'"));
  }

  @Override
  public void unbind() {
    PhoneRechargeActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the bindings count as released even before the fields
    // below are nulled.
    this.target = null;

    // Nulling the target's fields lets the views be collected once the activity is gone.
    target.titlebarName = null;
    target.phoneNumber = null;
    target.xxx = null;
    target.phoneRecharge = null;
    target.pleaseNumberIcon = null;
    target.rechargeSumGroup = null;
    target.moneyTextViews = null;
    target.realMoneyTextViews = null;
    target.sumLinearlayouts = null;
    target.sumRelativeLayouts = null;
    target.views = null;

    ((TextView) viewPhoneNumber).removeTextChangedListener(viewPhoneNumberTextWatcher);
    viewPhoneNumberTextWatcher = null;
    viewPhoneNumber = null;
    // Clearing each click listener drops the anonymous listeners, which capture target.
    viewXxx.setOnClickListener(null);
    viewXxx = null;
    viewPhoneRecharge.setOnClickListener(null);
    viewPhoneRecharge = null;
    viewPleaseNumberIcon.setOnClickListener(null);
    viewPleaseNumberIcon = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
  }
}
