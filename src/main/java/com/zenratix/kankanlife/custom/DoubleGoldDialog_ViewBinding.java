/*
 * ButterKnife binding for DoubleGoldDialog. It finds the number text, the ad frame and the sign
 * button, and passes the tapped view to onViewClicked through a debouncing listener. unbind clears
 * the fields and listener and may run only once.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class DoubleGoldDialog_ViewBinding implements Unbinder {
  private DoubleGoldDialog target;

  private View dialogSignButtonView;

  public DoubleGoldDialog_ViewBinding(DoubleGoldDialog target) {
    // Looks up views in the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DoubleGoldDialog_ViewBinding(final DoubleGoldDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogSignNumber = Utils.findRequiredViewAsType(source, R.id.dialog_sign_number, "field 'mDialogSignNumber'", TextView.class);
    // Throws if the frame id is missing or is not a FrameLayout.
    target.mDialogAdFramelayout = Utils.findRequiredViewAsType(source, R.id.dialog_ad_framelayout, "field 'mDialogAdFramelayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_sign_button, "method 'onViewClicked'");
    dialogSignButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoubleGoldDialog target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogSignNumber = null;
    target.mDialogAdFramelayout = null;

    // Removing the listener drops its captured reference to the dialog.
    dialogSignButtonView.setOnClickListener(null);
    dialogSignButtonView = null;
  }
}
