/*
 * Binds Dialog_hb_done's image and button fields and sends debounced clicks on hb_done_button to
 * the dialog's onViewClicked(). unbind() undoes both, once.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_hb_done_ViewBinding implements Unbinder {
  private Dialog_hb_done target;

  private View hbDoneButtonView;

  public Dialog_hb_done_ViewBinding(Dialog_hb_done target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_hb_done_ViewBinding(final Dialog_hb_done target, View source) {
    this.target = target;

    View view;
    target.mWaitResource = Utils.findRequiredViewAsType(source, R.id.wait_resource, "field 'mWaitResource'", ImageView.class);
    // The button is needed both as a field and as a click source, so it is fetched once as a View
    // and then cast, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.hb_done_button, "field 'mHbDoneButton' and method 'onViewClicked'");
    target.mHbDoneButton = Utils.castView(view, R.id.hb_done_button, "field 'mHbDoneButton'", Button.class);
    hbDoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_hb_done target = this.target;
    // Throws on a repeat unbind() because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitResource = null;
    target.mHbDoneButton = null;

    hbDoneButtonView.setOnClickListener(null);
    hbDoneButtonView = null;
  }
}
