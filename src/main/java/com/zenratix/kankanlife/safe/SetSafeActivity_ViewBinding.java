/*
 * Binds the views of SetSafeActivity's layout into the activity's fields and routes taps on four
 * of them to its onClick method, then undoes all of it in unbind. The constructor finds each
 * required view by id under a root view and casts it to the field's type. For the four clickable
 * views it also keeps the view and attaches a debouncing listener. unbind nulls the activity's
 * fields, detaches those listeners and drops the held views, and it may run only once.
 */
package com.zenratix.kankanlife.safe;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class SetSafeActivity_ViewBinding implements Unbinder {
  private SetSafeActivity target;

  /**
   * These are the views that carry a click listener, kept so that unbind can detach the listener
   * from exactly these views.
   */
  private View pswReturnView;
  private View buildPswView;
  private View changePswView;
  private View deletePswView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public SetSafeActivity_ViewBinding(SetSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetSafeActivity_ViewBinding(final SetSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string only
    // labels that failure.
    view = Utils.findRequiredView(source, R.id.psw_return, "field 'pswReturn' and method 'onClick'");
    target.pswReturn = Utils.castView(view, R.id.psw_return, "field 'pswReturn'", TextView.class);
    pswReturnView = view;
    // The anonymous listener captures the activity, so while it is attached the view keeps the
    // activity reachable. ButterKnife's debouncing base class ignores a tap that arrives before
    // the previous click has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pswTitleName = Utils.findRequiredViewAsType(source, R.id.psw_title_name, "field 'pswTitleName'", TextView.class);
    target.pswTitleble = Utils.findRequiredViewAsType(source, R.id.psw_titleble, "field 'pswTitleble'", RelativeLayout.class);
    target.setSafeImage = Utils.findRequiredViewAsType(source, R.id.set_safe_image, "field 'setSafeImage'", ImageView.class);
    target.setText1 = Utils.findRequiredViewAsType(source, R.id.set_text1, "field 'setText1'", TextView.class);
    target.setText2 = Utils.findRequiredViewAsType(source, R.id.set_text2, "field 'setText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.build_psw, "field 'buildPsw' and method 'onClick'");
    target.buildPsw = Utils.castView(view, R.id.build_psw, "field 'buildPsw'", Button.class);
    buildPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_psw, "field 'changePsw' and method 'onClick'");
    target.changePsw = Utils.castView(view, R.id.change_psw, "field 'changePsw'", Button.class);
    changePswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_psw, "field 'deletePsw' and method 'onClick'");
    target.deletePsw = Utils.castView(view, R.id.delete_psw, "field 'deletePsw'", Button.class);
    deletePswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetSafeActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pswReturn = null;
    target.pswTitleName = null;
    target.pswTitleble = null;
    target.setSafeImage = null;
    target.setText1 = null;
    target.setText2 = null;
    target.buildPsw = null;
    target.changePsw = null;
    target.deletePsw = null;

    // Detaching each listener removes the view's path back to the activity through the captured
    // target.
    pswReturnView.setOnClickListener(null);
    pswReturnView = null;
    buildPswView.setOnClickListener(null);
    buildPswView = null;
    changePswView.setOnClickListener(null);
    changePswView = null;
    deletePswView.setOnClickListener(null);
    deletePswView = null;
  }
}
