/*
 * Wires the layout views of BCInputCardActivity to its fields and routes clicks on the auth button
 * and the back view to onViewClicked. The constructor binds in a fixed order, and unbind clears
 * the fields and listeners, leaving the binding spent.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class BCInputCardActivity_ViewBinding implements Unbinder {
  private BCInputCardActivity target;

  private View bcButtonAuthView;

  private View aboutReturnView;

  /**
   * Uses the activity's window decor view as the root for every lookup.
   */
  public BCInputCardActivity_ViewBinding(BCInputCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BCInputCardActivity_ViewBinding(final BCInputCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or of the wrong type, so the layout must
    // hold every bound view.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mBcNewBankNumber = Utils.findRequiredViewAsType(source, R.id.bc_new_bank_number, "field 'mBcNewBankNumber'", EditText.class);
    target.mBcNewBankPhone = Utils.findRequiredViewAsType(source, R.id.bc_new_bank_phone, "field 'mBcNewBankPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bc_button_auth, "field 'mBcButtonAuth' and method 'onViewClicked'");
    target.mBcButtonAuth = Utils.castView(view, R.id.bc_button_auth, "field 'mBcButtonAuth'", Button.class);
    bcButtonAuthView = view;
    // Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks before reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBcInputName = Utils.findRequiredViewAsType(source, R.id.bc_input_name, "field 'mBcInputName'", TextView.class);
    target.mBcInputIdNumber = Utils.findRequiredViewAsType(source, R.id.bc_input_id_number, "field 'mBcInputIdNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BCInputCardActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mBcNewBankNumber = null;
    target.mBcNewBankPhone = null;
    target.mBcButtonAuth = null;
    target.mBcInputName = null;
    target.mBcInputIdNumber = null;

    bcButtonAuthView.setOnClickListener(null);
    bcButtonAuthView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
