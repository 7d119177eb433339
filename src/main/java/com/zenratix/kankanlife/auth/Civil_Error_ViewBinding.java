/*
 * Wires the Civil_Error screen's views to its fields and sends clicks on its return text and its
 * button to onViewClicked. The constructor does all the binding at once, and unbind reverses it
 * once by clearing the fields and detaching both listeners.
 */
package com.zenratix.kankanlife.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Civil_Error_ViewBinding implements Unbinder {
  private Civil_Error target;

  /**
   * Kept so unbind can detach the click listener from the return view; civilErrorBtView does the
   * same for the button.
   */
  private View civilErrorReturnView;

  private View civilErrorBtView;

  public Civil_Error_ViewBinding(Civil_Error target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Civil_Error_ViewBinding(final Civil_Error target, View view) {
    this.target = target;

    View view1;
    // findRequiredView throws if the id is absent, and castView throws unless the view is a
    // TextView, so a layout mismatch fails at bind time rather than on first use.
    view1 = Utils.findRequiredView(view, R.id.civil_error_return, "field 'civilErrorReturn' and method 'onViewClicked'");
    target.civilErrorReturn = Utils.castView(view1, R.id.civil_error_return, "field 'civilErrorReturn'", TextView.class);
    civilErrorReturnView = view1;
    // Both listeners call the same onViewClicked, which has to tell the two views apart by id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civilErrorLayout = Utils.findRequiredViewAsType(view, R.id.civil_error_layout, "field 'civilErrorLayout'", RelativeLayout.class);
    target.civilErrorImg = Utils.findRequiredViewAsType(view, R.id.civil_error_img, "field 'civilErrorImg'", ImageView.class);
    target.civilErrorTv = Utils.findRequiredViewAsType(view, R.id.civil_error_tv, "field 'civilErrorTv'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.civil_error_bt, "field 'civilErrorBt' and method 'onViewClicked'");
    target.civilErrorBt = Utils.castView(view1, R.id.civil_error_bt, "field 'civilErrorBt'", Button.class);
    civilErrorBtView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Civil_Error target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civilErrorReturn = null;
    target.civilErrorLayout = null;
    target.civilErrorImg = null;
    target.civilErrorTv = null;
    target.civilErrorBt = null;

    civilErrorReturnView.setOnClickListener(null);
    civilErrorReturnView = null;
    civilErrorBtView.setOnClickListener(null);
    civilErrorBtView = null;
  }
}
