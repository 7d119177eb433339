/*
 * Binds the card and phone EditText fields and routes clicks on new_bank_button to onViewClicked,
 * passing the clicked view so its id picks the branch there. All three ids are required lookups,
 * and unbind nulls the fields and removes the click listener.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Bottom_New_Bank_Dialog_ViewBinding implements Unbinder {
  private Bottom_New_Bank_Dialog target;

  private View newBankButtonView;

  public Bottom_New_Bank_Dialog_ViewBinding(Bottom_New_Bank_Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public Bottom_New_Bank_Dialog_ViewBinding(final Bottom_New_Bank_Dialog target, View source) {
    this.target = target;

    View view;
    target.mNewBankNumber = Utils.findRequiredViewAsType(source, R.id.new_bank_number, "field 'mNewBankNumber'", EditText.class);
    target.mNewBankPhone = Utils.findRequiredViewAsType(source, R.id.new_bank_phone, "field 'mNewBankPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_bank_button, "method 'onViewClicked'");
    newBankButtonView = view;
    // Debouncing ignores a second tap that comes before the first is handled, so validation and
    // the callback do not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Bottom_New_Bank_Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the binding is spent, and a second unbind throws.
    this.target = null;

    target.mNewBankNumber = null;
    target.mNewBankPhone = null;

    newBankButtonView.setOnClickListener(null);
    newBankButtonView = null;
  }
}
