/*
 * Finds the five views of a Civil_Error screen in a root view, stores them in its fields, and
 * routes clicks on the return view and the button to onViewClicked. unbind clears the fields,
 * detaches both listeners and may run only once.
 */
package com.zenratix.kankanlife.civil;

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

  private View civilErrorReturnView;

  private View civilErrorBtView;

  /**
   * Takes the root from the window's decor view, so the screen's content view has to be set first.
   */
  public Civil_Error_ViewBinding(Civil_Error target) {
    this(target, target.getWindow().getDecorView());
  }

  public Civil_Error_ViewBinding(final Civil_Error target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the quoted text names the field
    // and method that needed the view.
    view = Utils.findRequiredView(source, R.id.civil_error_return, "field 'civilErrorReturn' and method 'onViewClicked'");
    target.civilErrorReturn = Utils.castView(view, R.id.civil_error_return, "field 'civilErrorReturn'", TextView.class);
    civilErrorReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civilErrorLayout = Utils.findRequiredViewAsType(source, R.id.civil_error_layout, "field 'civilErrorLayout'", RelativeLayout.class);
    target.civilErrorImg = Utils.findRequiredViewAsType(source, R.id.civil_error_img, "field 'civilErrorImg'", ImageView.class);
    target.civilErrorTv = Utils.findRequiredViewAsType(source, R.id.civil_error_tv, "field 'civilErrorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civil_error_bt, "field 'civilErrorBt' and method 'onViewClicked'");
    target.civilErrorBt = Utils.castView(view, R.id.civil_error_bt, "field 'civilErrorBt'", Button.class);
    civilErrorBtView = view;
    // Both clickable views share one debounced handler, and onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Civil_Error target = this.target;
    // The first unbind sets this.target to null, so a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civilErrorReturn = null;
    target.civilErrorLayout = null;
    target.civilErrorImg = null;
    target.civilErrorTv = null;
    target.civilErrorBt = null;

    // Listeners are removed through the views kept in this binding, since the screen's own fields
    // were set to null just above.
    civilErrorReturnView.setOnClickListener(null);
    civilErrorReturnView = null;
    civilErrorBtView.setOnClickListener(null);
    civilErrorBtView = null;
  }
}
