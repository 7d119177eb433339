/*
 * Binds Dialog_hb_wait's image, minute, second and button fields from the dialog's layout. It
 * routes debounced clicks on hb_wait_button to onViewClicked(), which is where the dialog cancels
 * its timer. unbind() clears all four fields and the click listener, and may run only once.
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

public class Dialog_hb_wait_ViewBinding implements Unbinder {
  private Dialog_hb_wait target;

  private View hbWaitButtonView;

  public Dialog_hb_wait_ViewBinding(Dialog_hb_wait target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_hb_wait_ViewBinding(final Dialog_hb_wait target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the error
    // message names the field.
    target.mWaitResource = Utils.findRequiredViewAsType(source, R.id.wait_resource, "field 'mWaitResource'", ImageView.class);
    target.mHbWaitMin = Utils.findRequiredViewAsType(source, R.id.hb_wait_min, "field 'mHbWaitMin'", TextView.class);
    target.mHbWaitSec = Utils.findRequiredViewAsType(source, R.id.hb_wait_sec, "field 'mHbWaitSec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hb_wait_button, "field 'mHbWaitButton' and method 'onViewClicked'");
    target.mHbWaitButton = Utils.castView(view, R.id.hb_wait_button, "field 'mHbWaitButton'", Button.class);
    hbWaitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_hb_wait target = this.target;
    // target is read and nulled first, so a second call throws here before touching the
    // already-cleared hbWaitButtonView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitResource = null;
    target.mHbWaitMin = null;
    target.mHbWaitSec = null;
    target.mHbWaitButton = null;

    hbWaitButtonView.setOnClickListener(null);
    hbWaitButtonView = null;
  }
}
