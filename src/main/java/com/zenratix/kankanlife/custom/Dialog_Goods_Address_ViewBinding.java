/*
 * Wires a Dialog_Goods_Address to its layout. The constructor looks up eleven views by resource id
 * and stores them in the dialog's fields, and attaches click listeners to five views that all
 * forward to the dialog's onViewClicked(View). unbind() reverses this by clearing the fields and
 * detaching the listeners, and it may run only once per instance. The short constructor searches
 * from the dialog window's decor view, so the dialog's content must already be set before binding.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Goods_Address_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind() sets it to null, and that null is how a second unbind() call
   * is detected.
   */
  private Dialog_Goods_Address target;

  /**
   * Clickable views are kept here, apart from the dialog's fields, so unbind() can still remove
   * their listeners after it has cleared the dialog's references.
   */
  private View radioNanView;

  private View radioNvView;

  private View peopleAddressView;

  private View hintView;

  private View confirmPeopleInfoView;

  public Dialog_Goods_Address_ViewBinding(Dialog_Goods_Address target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Goods_Address_ViewBinding(final Dialog_Goods_Address target, View source) {
    this.target = target;

    View view;
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, cast to its
    // declared type for the field, and reused for the listener. A missing id or a wrong type makes
    // the lookup throw, and the quoted text names the field or method in the message.
    view = Utils.findRequiredView(source, R.id.radio_nan, "field 'mRadioNan' and method 'onViewClicked'");
    target.mRadioNan = Utils.castView(view, R.id.radio_nan, "field 'mRadioNan'", RadioButton.class);
    radioNanView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once. Passing the clicked view through
    // lets one handler serve all five sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_nv, "field 'mRadioNv' and method 'onViewClicked'");
    target.mRadioNv = Utils.castView(view, R.id.radio_nv, "field 'mRadioNv'", RadioButton.class);
    radioNvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mKuanshiNanNum = Utils.findRequiredViewAsType(source, R.id.kuanshi_nan_num, "field 'mKuanshiNanNum'", EditText.class);
    target.mKuanshiNvNum = Utils.findRequiredViewAsType(source, R.id.kuanshi_nv_num, "field 'mKuanshiNvNum'", EditText.class);
    target.mKuanshiRe = Utils.findRequiredViewAsType(source, R.id.kuanshi_re, "field 'mKuanshiRe'", RelativeLayout.class);
    target.mPeopleName = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'mPeopleName'", EditText.class);
    target.mPeoplePhone = Utils.findRequiredViewAsType(source, R.id.people_phone, "field 'mPeoplePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.people_address, "field 'mPeopleAddress' and method 'onViewClicked'");
    target.mPeopleAddress = Utils.castView(view, R.id.people_address, "field 'mPeopleAddress'", TextView.class);
    peopleAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPeopleAddressDetail = Utils.findRequiredViewAsType(source, R.id.people_address_detail, "field 'mPeopleAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hint, "field 'mhint' and method 'onViewClicked'");
    target.mhint = Utils.castView(view, R.id.hint, "field 'mhint'", TextView.class);
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is needed only for its click, so it is looked up but never stored in the dialog.
    view = Utils.findRequiredView(source, R.id.confirm_people_info, "method 'onViewClicked'");
    confirmPeopleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Goods_Address target = this.target;
    // Clearing target before anything else makes a repeated call fail here instead of reaching the
    // listener views already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsName = null;
    target.mRadioNan = null;
    target.mRadioNv = null;
    target.mKuanshiNanNum = null;
    target.mKuanshiNvNum = null;
    target.mKuanshiRe = null;
    target.mPeopleName = null;
    target.mPeoplePhone = null;
    target.mPeopleAddress = null;
    target.mPeopleAddressDetail = null;
    target.mhint = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the dialog.
    radioNanView.setOnClickListener(null);
    radioNanView = null;
    radioNvView.setOnClickListener(null);
    radioNvView = null;
    peopleAddressView.setOnClickListener(null);
    peopleAddressView = null;
    hintView.setOnClickListener(null);
    hintView = null;
    confirmPeopleInfoView.setOnClickListener(null);
    confirmPeopleInfoView = null;
  }
}
