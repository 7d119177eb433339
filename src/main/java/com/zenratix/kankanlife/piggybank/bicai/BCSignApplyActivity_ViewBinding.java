/*
 * Looks up the three text fields of BCSignApplyActivity in a view tree and wires the return and
 * apply buttons to its onViewClicked. It keeps those two buttons so unbind can detach their
 * listeners. All binding happens once in the constructor, and unbind clears the target's fields
 * and may run only once.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the activity's annotated views and click handlers, and releases them again in unbind.
 */
public class BCSignApplyActivity_ViewBinding implements Unbinder {
  private BCSignApplyActivity target;

  private View aboutReturnView;

  private View signApplyButtonView;

  public BCSignApplyActivity_ViewBinding(BCSignApplyActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BCSignApplyActivity_ViewBinding(final BCSignApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mSignOrgName = Utils.findRequiredViewAsType(source, R.id.sign_org_name, "field 'mSignOrgName'", TextView.class);
    target.mSignBankCard = Utils.findRequiredViewAsType(source, R.id.sign_bank_card, "field 'mSignBankCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    aboutReturnView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_apply_button, "method 'onViewClicked'");
    signApplyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BCSignApplyActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mSignOrgName = null;
    target.mSignBankCard = null;

    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    signApplyButtonView.setOnClickListener(null);
    signApplyButtonView = null;
  }
}
