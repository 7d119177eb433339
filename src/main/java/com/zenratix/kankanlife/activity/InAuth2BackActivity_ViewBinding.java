/*
 * Binds InAuth2BackActivity's four views and attaches debounced click listeners to the cancel and
 * sure buttons, both routed to onViewClicked(View). The two buttons have no fields on the
 * activity, so this binding is the only holder of those views. unbind nulls the four fields,
 * removes both listeners and throws if it is called twice.
 */
package com.zenratix.kankanlife.activity;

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

  private View viewCancelExitAccount;

  private View viewSureExitAccount;

  public InAuth2BackActivity_ViewBinding(InAuth2BackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InAuth2BackActivity_ViewBinding(final InAuth2BackActivity target, View source) {
    this.target = target;

    View view;
    // Lookups by type throw if the id is missing or the view is not the expected class, so the
    // layout must supply all four.
    target.mTipsLin = Utils.findRequiredViewAsType(source, R.id.tips_lin, "field 'mTipsLin'", LinearLayout.class);
    target.mGpsArrow = Utils.findRequiredViewAsType(source, R.id.gps_arrow, "field 'mGpsArrow'", ImageView.class);
    target.mGpsNext = Utils.findRequiredViewAsType(source, R.id.gps_next, "field 'mGpsNext'", ImageView.class);
    target.mAuthBackTip = Utils.findRequiredViewAsType(source, R.id.auth_back_tip, "field 'mAuthBackTip'", TextView.class);
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.cancel_exit_account, "method 'onViewClicked'");
    viewCancelExitAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes v through because onViewClicked switches on the view's id to tell the two buttons
        // apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_exit_account, "method 'onViewClicked'");
    viewSureExitAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InAuth2BackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipsLin = null;
    target.mGpsArrow = null;
    target.mGpsNext = null;
    target.mAuthBackTip = null;

    // Clearing the listeners drops their captured references to the activity; the views themselves
    // are retained only here.
    viewCancelExitAccount.setOnClickListener(null);
    viewCancelExitAccount = null;
    viewSureExitAccount.setOnClickListener(null);
    viewSureExitAccount = null;
  }
}
