/*
 * Connects a LoginCashDialog to its views: it finds the day text and the open button under a
 * source view, stores the text view in the dialog's field, and sends debounced button clicks to
 * onViewClicked. unbind undoes this once, clearing the field and the click listener.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class LoginCashDialog_ViewBinding implements Unbinder {
  private LoginCashDialog target;

  private View loginGoldOpenView;

  public LoginCashDialog_ViewBinding(LoginCashDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginCashDialog_ViewBinding(final LoginCashDialog target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not a TextView; the quoted text names the member
    // in that error.
    target.mLoginGoldDay = Utils.findRequiredViewAsType(source, R.id.login_gold_day, "field 'mLoginGoldDay'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_gold_open, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener later.
    loginGoldOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginCashDialog target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginGoldDay = null;

    loginGoldOpenView.setOnClickListener(null);
    loginGoldOpenView = null;
  }
}
