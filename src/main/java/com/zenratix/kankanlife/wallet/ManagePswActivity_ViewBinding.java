/*
 * Connects ManagePswActivity's return label, PassGuardEdit password field and submit button to the
 * inflated layout, and sends clicks on the label and button to the activity's single onClick. The
 * constructor fills the target's fields and installs listeners, and unbind reverses that once,
 * leaving the activity's fields null.
 */
package com.zenratix.kankanlife.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cmbc.passguard.PassGuardEdit;

import com.zenratix.kankanlife.R;

public class ManagePswActivity_ViewBinding implements Unbinder {
  private ManagePswActivity target;

  /**
   * Kept so unbind can still reach the view to detach its listener after the target's field has
   * been cleared.
   */
  private View mCardReturnView;

  private View mManagePswButtonView;

  public ManagePswActivity_ViewBinding(ManagePswActivity target) {
    // With only the activity given, views are looked up from its window decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ManagePswActivity_ViewBinding(final ManagePswActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the description string appears in that error.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    mCardReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mManagePsw = Utils.findRequiredViewAsType(source, R.id.manage_psw, "field 'mManagePsw'", PassGuardEdit.class);
    view = Utils.findRequiredView(source, R.id.manage_psw_button, "field 'mManagePswButton' and method 'onClick'");
    target.mManagePswButton = Utils.castView(view, R.id.manage_psw_button, "field 'mManagePswButton'", Button.class);
    mManagePswButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ManagePswActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mManagePsw = null;
    target.mManagePswButton = null;

    mCardReturnView.setOnClickListener(null);
    mCardReturnView = null;
    mManagePswButtonView.setOnClickListener(null);
    mManagePswButtonView = null;
  }
}
