/*
 * Fills mTitlebarName and sends clicks on the return arrow and the apply button to onViewClicked
 * through debouncing listeners. Both views are kept so unbind can detach them; unbind throws if
 * called twice.
 */
package com.zenratix.kankanlife.partnership;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class JoinPartnerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private JoinPartnerActivity target;

  private View viewAboutReturn;

  private View viewJoinPartnerButton;

  public JoinPartnerActivity_ViewBinding(JoinPartnerActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public JoinPartnerActivity_ViewBinding(final JoinPartnerActivity target, View source) {
    this.target = target;

    View view;
    // Fails if titlebar_name is absent or not a TextView; the string names the field in the error.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both views send clicks to the same onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.join_partner_button, "method 'onViewClicked'");
    viewJoinPartnerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JoinPartnerActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;

    // Removing the listeners drops their captured reference to the activity.
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewJoinPartnerButton.setOnClickListener(null);
    viewJoinPartnerButton = null;
  }
}
