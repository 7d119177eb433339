/*
 * Fills InAuth2BackActivity's four view fields from its layout and sends clicks on the cancel and
 * sure buttons to onViewClicked. It keeps those two button views so unbind can detach their
 * listeners and null the fields.
 */
package com.zenratix.kankanlife.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class InAuth2BackActivity_ViewBinding implements Unbinder {
  private InAuth2BackActivity target;

  private View cancelExitAccountView;

  private View sureExitAccountView;

  public InAuth2BackActivity_ViewBinding(InAuth2BackActivity target) {
    // Uses the decor view, so setContentView must run before binding, as the activity's onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public InAuth2BackActivity_ViewBinding(final InAuth2BackActivity target, View view) {
    this.target = target;

    target.mTipsLin = Utils.findRequiredViewAsType(view, R.id.tips_lin, "field 'mTipsLin'", LinearLayout.class);
    target.mGpsArrow = Utils.findRequiredViewAsType(view, R.id.gps_arrow, "field 'mGpsArrow'", ImageView.class);
    target.mGpsNext = Utils.findRequiredViewAsType(view, R.id.gps_next, "field 'mGpsNext'", ImageView.class);
    target.mAuthBackTip = Utils.findRequiredViewAsType(view, R.id.auth_back_tip, "field 'mAuthBackTip'", TextView.class);
    View view1;
    // These buttons have no field on the activity; the view is held here only for unbinding.
    // findRequiredView throws if either id is missing from the layout.
    view1 = Utils.findRequiredView(view, R.id.cancel_exit_account, "method 'onViewClicked'");
    cancelExitAccountView = view1;
    // The debouncing listener ignores a second tap that comes before the main thread re-enables
    // clicks, so a quick double tap runs onViewClicked once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.sure_exit_account, "method 'onViewClicked'");
    sureExitAccountView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InAuth2BackActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipsLin = null;
    target.mGpsArrow = null;
    target.mGpsNext = null;
    target.mAuthBackTip = null;

    cancelExitAccountView.setOnClickListener(null);
    cancelExitAccountView = null;
    sureExitAccountView.setOnClickListener(null);
    sureExitAccountView = null;
  }
}
