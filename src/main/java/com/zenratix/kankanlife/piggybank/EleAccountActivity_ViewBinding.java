/*
 * Binds the views of EleAccountActivity's layout to its fields and sends clicks on seven views,
 * including a checkbox and several text rows, to its one onViewClicked handler. The constructor
 * finds each id under the given root, casts it to the declared widget type (TextView, CheckBox,
 * EditText or RelativeLayout) and keeps every clickable view here. unbind then nulls all twelve
 * activity fields and removes the seven listeners, and it may be called only once.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class EleAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears it, and that is how a repeated unbind is detected.
   */
  private EleAccountActivity target;

  /**
   * The clickable views are kept here so unbind can reach them after the activity's fields are set
   * to null.
   */
  private View mEleZhiyeView;

  private View mBuyBoxView;

  private View mEleSupportBankListView;

  private View mRe06View;

  private View mAboutReturnView;

  private View mEleButtonView;

  private View mBuyXieyiTextView;

  public EleAccountActivity_ViewBinding(EleAccountActivity target) {
    // The default root is the window's decor view, so this must run after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public EleAccountActivity_ViewBinding(final EleAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mEleName = Utils.findRequiredViewAsType(source, R.id.ele_name, "field 'mEleName'", TextView.class);
    target.mEleIdNumber = Utils.findRequiredViewAsType(source, R.id.ele_id_number, "field 'mEleIdNumber'", TextView.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // expected type; the description strings appear only in those errors.
    view = Utils.findRequiredView(source, R.id.ele_zhiye, "field 'mEleZhiye' and method 'onViewClicked'");
    target.mEleZhiye = Utils.castView(view, R.id.ele_zhiye, "field 'mEleZhiye'", TextView.class);
    mEleZhiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_box, "field 'mBuyBox' and method 'onViewClicked'");
    // A click on a CheckBox toggles it before the listener runs, so onViewClicked sees the new
    // checked state.
    target.mBuyBox = Utils.castView(view, R.id.buy_box, "field 'mBuyBox'", CheckBox.class);
    mBuyBoxView = view;
    // The debounced listener drops a click that comes before the previous one has finished, which
    // keeps a quick double tap from toggling the box and running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The input fields get no listener; they are only stored on the activity.
    target.mEleNewBankNumber = Utils.findRequiredViewAsType(source, R.id.ele_new_bank_number, "field 'mEleNewBankNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ele_support_bank_list, "field 'mEleSupportBankList' and method 'onViewClicked'");
    target.mEleSupportBankList = Utils.castView(view, R.id.ele_support_bank_list, "field 'mEleSupportBankList'", TextView.class);
    mEleSupportBankListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEleNewBankPhone = Utils.findRequiredViewAsType(source, R.id.ele_new_bank_phone, "field 'mEleNewBankPhone'", EditText.class);
    target.mBankFirstText = Utils.findRequiredViewAsType(source, R.id.bank_first_text, "field 'mBankFirstText'", TextView.class);
    target.mBankText = Utils.findRequiredViewAsType(source, R.id.bank_text, "field 'mBankText'", TextView.class);
    target.mEleHangye = Utils.findRequiredViewAsType(source, R.id.ele_hangye, "field 'mEleHangye'", TextView.class);
    // The clickable row is stored both as a typed field and as a view here, so unbind can clear
    // both.
    view = Utils.findRequiredView(source, R.id.re_06, "field 'mRe06' and method 'onViewClicked'");
    target.mRe06 = Utils.castView(view, R.id.re_06, "field 'mRe06'", RelativeLayout.class);
    mRe06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three views are click targets with no activity field, so only the view reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    mAboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ele_button, "method 'onViewClicked'");
    mEleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_xieyi_text, "method 'onViewClicked'");
    mBuyXieyiTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EleAccountActivity target = this.target;
    // A second unbind throws here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mEleName = null;
    target.mEleIdNumber = null;
    target.mEleZhiye = null;
    target.mBuyBox = null;
    target.mEleNewBankNumber = null;
    target.mEleSupportBankList = null;
    target.mEleNewBankPhone = null;
    target.mBankFirstText = null;
    target.mBankText = null;
    target.mEleHangye = null;
    target.mRe06 = null;

    // Each listener is detached before its reference is dropped, since the anonymous listeners
    // hold the activity.
    mEleZhiyeView.setOnClickListener(null);
    mEleZhiyeView = null;
    mBuyBoxView.setOnClickListener(null);
    mBuyBoxView = null;
    mEleSupportBankListView.setOnClickListener(null);
    mEleSupportBankListView = null;
    mRe06View.setOnClickListener(null);
    mRe06View = null;
    mAboutReturnView.setOnClickListener(null);
    mAboutReturnView = null;
    mEleButtonView.setOnClickListener(null);
    mEleButtonView = null;
    mBuyXieyiTextView.setOnClickListener(null);
    mBuyXieyiTextView = null;
  }
}
