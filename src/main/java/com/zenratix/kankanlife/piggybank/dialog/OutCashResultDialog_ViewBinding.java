/*
 * Looks up the result dialog's time text, button and two message texts from a root view, and sends
 * debounced button taps to onViewClicked; unbind clears the fields and the listener.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class OutCashResultDialog_ViewBinding implements Unbinder {
  private OutCashResultDialog target;

  private View outCashDialogButtonView;

  public OutCashResultDialog_ViewBinding(OutCashResultDialog target) {
    // Roots the lookups at the dialog window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OutCashResultDialog_ViewBinding(final OutCashResultDialog target, View source) {
    this.target = target;

    target.mCashOutTime = Utils.findRequiredViewAsType(source, R.id.cash_out_time, "field 'mCashOutTime'", TextView.class);
    View view;
    // The button is looked up once, then cast and stored both as the field and as the view whose
    // listener unbind removes.
    view = Utils.findRequiredView(source, R.id.out_cash_dialog_button, "field 'mOutCashDialogButton' and method 'onViewClicked'");
    target.mOutCashDialogButton = Utils.castView(view, R.id.out_cash_dialog_button, "field 'mOutCashDialogButton'", Button.class);
    outCashDialogButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    target.mText01 = Utils.findRequiredViewAsType(source, R.id.text_01, "field 'mText01'", TextView.class);
    target.mText02 = Utils.findRequiredViewAsType(source, R.id.text_02, "field 'mText02'", TextView.class);
  }

  @Override
  public void unbind() {
    OutCashResultDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCashOutTime = null;
    target.mOutCashDialogButton = null;
    target.mText01 = null;
    target.mText02 = null;

    outCashDialogButtonView.setOnClickListener(null);
    outCashDialogButtonView = null;
  }
}
