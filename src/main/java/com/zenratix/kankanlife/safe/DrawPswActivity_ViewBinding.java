/*
 * Binds DrawPswActivity's six views from the source view by id. draw_return and draw_logo also get
 * debounced listeners, and both call the activity's onClick(View). Those two views are kept here
 * so that unbind() can detach their listeners. unbind() clears the activity's fields and throws if
 * it is called a second time.
 */
package com.zenratix.kankanlife.safe;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sevenheaven.gesturelock.GestureLock;
import com.zenratix.kankanlife.R;

public class DrawPswActivity_ViewBinding implements Unbinder {
  private DrawPswActivity target;

  private View view7f090376;

  private View view7f090375;

  public DrawPswActivity_ViewBinding(DrawPswActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DrawPswActivity_ViewBinding(final DrawPswActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description instead of leaving drawReturn null.
    view = Utils.findRequiredView(source, R.id.draw_return, "field 'drawReturn' and method 'onClick'");
    target.drawReturn = Utils.castView(view, R.id.draw_return, "field 'drawReturn'", TextView.class);
    view7f090376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawTitleName = Utils.findRequiredViewAsType(source, R.id.draw_title_name, "field 'drawTitleName'", TextView.class);
    target.drawTitleble = Utils.findRequiredViewAsType(source, R.id.draw_titleble, "field 'drawTitleble'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.draw_logo, "field 'drawLogo' and method 'onClick'");
    target.drawLogo = Utils.castView(view, R.id.draw_logo, "field 'drawLogo'", ImageView.class);
    view7f090375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawTips = Utils.findRequiredViewAsType(source, R.id.draw_tips, "field 'drawTips'", TextView.class);
    // deawPsw must be a GestureLock; onCreate sets its adapter and gesture listener only after
    // binding, so this lookup has to succeed first.
    target.deawPsw = Utils.findRequiredViewAsType(source, R.id.deaw_psw, "field 'deawPsw'", GestureLock.class);
  }

  @Override
  public void unbind() {
    DrawPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind() throw at the check above.
    this.target = null;

    target.drawReturn = null;
    target.drawTitleName = null;
    target.drawTitleble = null;
    target.drawLogo = null;
    target.drawTips = null;
    target.deawPsw = null;

    // Removing the listeners releases their captured reference to the activity.
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
  }
}
