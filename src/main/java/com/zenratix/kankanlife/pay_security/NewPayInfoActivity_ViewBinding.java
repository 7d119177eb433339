/*
 * Connects NewPayInfoActivity's fields to the views of its window layout and routes clicks to its
 * onViewClicked(View) method. The constructor looks up one TextView, two ImageViews and six
 * EditTexts by resource id and assigns them to the activity's fields, and it installs a click
 * listener on four views. The listener views are also kept in this object so unbind() can detach
 * them. unbind() may run only once, and afterwards the activity's fields are null.
 */
package com.zenratix.kankanlife.pay_security;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NewPayInfoActivity_ViewBinding implements Unbinder {
  private NewPayInfoActivity target;

  /**
   * Kept only so unbind() can remove the listener installed on this view.
   */
  private View viewInfoImg01;

  private View viewInfoImg02;

  private View viewPayReturn;

  private View viewComfirmInfoButton;

  public NewPayInfoActivity_ViewBinding(NewPayInfoActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window and the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewPayInfoActivity_ViewBinding(final NewPayInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mPayName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'mPayName'", TextView.class);
    // One lookup serves both the field and the click listener; findRequiredView throws if the id
    // is absent, and the quoted text goes into its message.
    view = Utils.findRequiredView(source, R.id.info_img_01, "field 'mInfoImg01' and method 'onViewClicked'");
    target.mInfoImg01 = Utils.castView(view, R.id.info_img_01, "field 'mInfoImg01'", ImageView.class);
    viewInfoImg01 = view;
    // Every listener passes the clicked view to the same onViewClicked, so the activity has to
    // tell the four sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_img_02, "field 'mInfoImg02' and method 'onViewClicked'");
    target.mInfoImg02 = Utils.castView(view, R.id.info_img_02, "field 'mInfoImg02'", ImageView.class);
    viewInfoImg02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mComfirmName = Utils.findRequiredViewAsType(source, R.id.comfirm_name, "field 'mComfirmName'", EditText.class);
    target.mComfirmNation = Utils.findRequiredViewAsType(source, R.id.comfirm_nation, "field 'mComfirmNation'", EditText.class);
    target.mComfirmId = Utils.findRequiredViewAsType(source, R.id.comfirm_id, "field 'mComfirmId'", EditText.class);
    target.mComfirmAddress = Utils.findRequiredViewAsType(source, R.id.comfirm_address, "field 'mComfirmAddress'", EditText.class);
    target.mComfirmPhone = Utils.findRequiredViewAsType(source, R.id.comfirm_phone, "field 'mComfirmPhone'", EditText.class);
    target.mComfirmBankNum = Utils.findRequiredViewAsType(source, R.id.comfirm_bank_num, "field 'mComfirmBankNum'", EditText.class);
    // The return and confirm views get listeners but no activity field.
    view = Utils.findRequiredView(source, R.id.pay_return, "method 'onViewClicked'");
    viewPayReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm_info_button, "method 'onViewClicked'");
    viewComfirmInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPayInfoActivity target = this.target;
    // A second unbind() fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayName = null;
    target.mInfoImg01 = null;
    target.mInfoImg02 = null;
    target.mComfirmName = null;
    target.mComfirmNation = null;
    target.mComfirmId = null;
    target.mComfirmAddress = null;
    target.mComfirmPhone = null;
    target.mComfirmBankNum = null;

    // The anonymous listeners capture the activity, so detaching them drops the views' references
    // to it.
    viewInfoImg01.setOnClickListener(null);
    viewInfoImg01 = null;
    viewInfoImg02.setOnClickListener(null);
    viewInfoImg02 = null;
    viewPayReturn.setOnClickListener(null);
    viewPayReturn = null;
    viewComfirmInfoButton.setOnClickListener(null);
    viewComfirmInfoButton = null;
  }
}
