/*
 * Connects a LoginGoldResultDialog to its views: it stores the result text view in the dialog and
 * routes debounced clicks on the result button to onViewClicked. unbind clears the field and the
 * listener, and a second call throws.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class LoginGoldResultDialog_ViewBinding implements Unbinder {
  private LoginGoldResultDialog target;

  private View loginGoldResultBtnView;

  public LoginGoldResultDialog_ViewBinding(LoginGoldResultDialog target) {
    // Searches the dialog window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginGoldResultDialog_ViewBinding(final LoginGoldResultDialog target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a TextView; the quoted text names the field in that
    // error.
    target.mLoginGoldResultNum = Utils.findRequiredViewAsType(source, R.id.login_gold_result_num, "field 'mLoginGoldResultNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_gold_result_btn, "method 'onViewClicked'");
    // The button itself is not kept in the dialog, only here, so that unbind can remove its
    // listener.
    loginGoldResultBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginGoldResultDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginGoldResultNum = null;

    loginGoldResultBtnView.setOnClickListener(null);
    loginGoldResultBtnView = null;
  }
}
