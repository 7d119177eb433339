/*
 * Copies the views of the ID-photo screen into the activity's bound fields and sets them back to
 * null in unbind. It throws if any required id is missing from the layout. No click listeners are
 * set here; the activity wires its own in initView. The one-argument constructor searches the
 * window decor view, so the content view must be set first.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class SuccessActivityIdCard_ViewBinding implements Unbinder {
  private SuccessActivityIdCard target;

  public SuccessActivityIdCard_ViewBinding(SuccessActivityIdCard target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup also checks the widget class, so an id bound to a different kind of view fails
   * here instead of at first use.
   */
  public SuccessActivityIdCard_ViewBinding(SuccessActivityIdCard target, View source) {
    this.target = target;

    target.photoEditReturn = Utils.findRequiredViewAsType(source, R.id.photo_edit_return, "field 'photoEditReturn'", TextView.class);
    target.photoEditName = Utils.findRequiredViewAsType(source, R.id.photo_edit_name, "field 'photoEditName'", TextView.class);
    target.restartTakePhoto = Utils.findRequiredViewAsType(source, R.id.restart_take_photo, "field 'restartTakePhoto'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.oneInch = Utils.findRequiredViewAsType(source, R.id.one_inch, "field 'oneInch'", TextView.class);
    target.twoInch = Utils.findRequiredViewAsType(source, R.id.two_inch, "field 'twoInch'", TextView.class);
    target.idPhoto = Utils.findRequiredViewAsType(source, R.id.id_photo, "field 'idPhoto'", ImageView.class);
    target.idphotoBottomContainer = Utils.findRequiredViewAsType(source, R.id.idphoto_bottom_container, "field 'idphotoBottomContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SuccessActivityIdCard target = this.target;
    // Unbinding twice is an error, detected by clearing target first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoEditReturn = null;
    target.photoEditName = null;
    target.restartTakePhoto = null;
    target.titlebar = null;
    target.oneInch = null;
    target.twoInch = null;
    target.idPhoto = null;
    // Only fields are cleared here, because this binding attaches no listeners.
    target.idphotoBottomContainer = null;
  }
}
