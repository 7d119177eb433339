/*
 * Connects a LoginGoldDialog to its views: it stores the top text, the confirm button and the
 * close icon in the dialog's fields, and gives both clickable views one debounced listener that
 * calls onViewClicked with the clicked view. unbind clears the fields and both listeners, and it
 * may be called only once.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class LoginGoldDialog_ViewBinding implements Unbinder {
  private LoginGoldDialog target;

  private View loginGoldBtnView;

  private View loginGoldCloseView;

  public LoginGoldDialog_ViewBinding(LoginGoldDialog target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginGoldDialog_ViewBinding(final LoginGoldDialog target, View source) {
    this.target = target;

    target.mLoginGoldTopText = Utils.findRequiredViewAsType(source, R.id.login_gold_top_text, "field 'mLoginGoldTopText'", TextView.class);
    View view;
    // The view is looked up once and serves as both the field and the click target; the quoted
    // text names both in the error raised when it is missing.
    view = Utils.findRequiredView(source, R.id.login_gold_btn, "field 'mLoginGoldBtn' and method 'onViewClicked'");
    // Fails if the view with this id is not a Button.
    target.mLoginGoldBtn = Utils.castView(view, R.id.login_gold_btn, "field 'mLoginGoldBtn'", Button.class);
    loginGoldBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the clicked view lets onViewClicked switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_gold_close, "field 'mLoginGoldClose' and method 'onViewClicked'");
    // Fails if the close view is not an ImageView.
    target.mLoginGoldClose = Utils.castView(view, R.id.login_gold_close, "field 'mLoginGoldClose'", ImageView.class);
    loginGoldCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginGoldDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginGoldTopText = null;
    target.mLoginGoldBtn = null;
    target.mLoginGoldClose = null;

    // The listeners are removed so the views no longer call into the dialog after unbind.
    loginGoldBtnView.setOnClickListener(null);
    loginGoldBtnView = null;
    loginGoldCloseView.setOnClickListener(null);
    loginGoldCloseView = null;
  }
}
