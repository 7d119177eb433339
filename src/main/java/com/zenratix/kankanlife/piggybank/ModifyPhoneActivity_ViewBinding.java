/*
 * Binds ModifyPhoneActivity's title, bank label, number field and two tappable views to its
 * fields. Taps on the return and change-phone views go to onViewClicked, which tells them apart by
 * id. Only those two views are held here, so that unbind can detach their listeners.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View aboutReturnView;
  private View buttonChangePhoneView;

  /**
   * This is the path ButterKnife.bind(activity) takes. The decor view is searched, so
   * setContentView must already have run, as ModifyPhoneActivity.onCreate does.
   */
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onViewClicked'");
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    aboutReturnView = view;
    // The tapped view is passed on so that onViewClicked's switch can branch on getId; debouncing
    // drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mModifyPhoneBank = Utils.findRequiredViewAsType(source, R.id.modify_phone_bank, "field 'mModifyPhoneBank'", TextView.class);
    target.mChangeNewBankNumber = Utils.findRequiredViewAsType(source, R.id.change_new_bank_number, "field 'mChangeNewBankNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_change_phone, "field 'mButtonChangePhone' and method 'onViewClicked'");
    target.mButtonChangePhone = Utils.castView(view, R.id.button_change_phone, "field 'mButtonChangePhone'", Button.class);
    buttonChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // target is cleared first, so a second unbind throws here rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutReturn = null;
    target.mTitlebarName = null;
    target.mModifyPhoneBank = null;
    target.mChangeNewBankNumber = null;
    target.mButtonChangePhone = null;

    // Removing the listeners drops their captured reference to the activity.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    buttonChangePhoneView.setOnClickListener(null);
    buttonChangePhoneView = null;
  }
}
