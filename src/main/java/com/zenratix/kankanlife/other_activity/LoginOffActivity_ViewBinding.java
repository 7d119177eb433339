/*
 * Binds LoginOffActivity's views by id to its fields and sends taps on three of them to its
 * onClick, then undoes all of it in unbind. The constructor finds each view in the source tree and
 * fails at once, with the given description, if a view is missing or has the wrong type. It keeps
 * the three clickable views so unbind can detach their listeners. unbind may run only once; a
 * second call throws.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class LoginOffActivity_ViewBinding implements Unbinder {
  private LoginOffActivity target;

  /**
   * Held only so unbind can detach the click listener; the two views that are not clickable need
   * no such field.
   */
  private View aboutReturnView;

  private View loginOffAgreetextView;

  private View loginOffNextView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public LoginOffActivity_ViewBinding(LoginOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginOffActivity_ViewBinding(final LoginOffActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onClick'");
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    aboutReturnView = view;
    // ButterKnife's debouncing listener ignores a tap that arrives while an earlier one is still
    // pending, then passes the view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_off_agreetext, "field 'mLoginOffAgreetext' and method 'onClick'");
    target.mLoginOffAgreetext = Utils.castView(view, R.id.login_off_agreetext, "field 'mLoginOffAgreetext'", TextView.class);
    loginOffAgreetextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_off_next, "field 'mLoginOffNext' and method 'onClick'");
    target.mLoginOffNext = Utils.castView(view, R.id.login_off_next, "field 'mLoginOffNext'", Button.class);
    loginOffNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLoginOffText1 = Utils.findRequiredViewAsType(source, R.id.login_off_text1, "field 'mLoginOffText1'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginOffActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutReturn = null;
    target.mTitlebarName = null;
    target.mLoginOffAgreetext = null;
    target.mLoginOffNext = null;
    target.mLoginOffText1 = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that point back to the activity.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    loginOffAgreetextView.setOnClickListener(null);
    loginOffAgreetextView = null;
    loginOffNextView.setOnClickListener(null);
    loginOffNextView = null;
  }
}
