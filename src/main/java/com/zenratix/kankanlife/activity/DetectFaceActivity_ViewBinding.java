/*
 * Binds a DetectFaceActivity's views to its fields and sends clicks on the switch-camera and
 * return views to the activity's onClick. The constructor finds each view by id under a root view.
 * Any missing view, or a view of the wrong type, throws an exception that names the field. unbind
 * clears those fields and both listeners, and it can run only once.
 */
package com.zenratix.kankanlife.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class DetectFaceActivity_ViewBinding implements Unbinder {
  private DetectFaceActivity target;

  private View view7f091023;

  private View view7f090014;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public DetectFaceActivity_ViewBinding(DetectFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetectFaceActivity_ViewBinding(final DetectFaceActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceViewHint = Utils.findRequiredViewAsType(source, R.id.surfaceView_hint, "field 'surfaceViewHint'", TextView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.readyLiveTestHint = Utils.findRequiredViewAsType(source, R.id.ready_live_test_hint, "field 'readyLiveTestHint'", TextView.class);
    // A single lookup serves both the field and the listener, and the view is kept so unbind can
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'switchCamera' and method 'onClick'");
    target.switchCamera = Utils.castView(view, R.id.switch_camera, "field 'switchCamera'", ImageView.class);
    view7f091023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // The return view gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    view7f090014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetectFaceActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceViewHint = null;
    target.surfaceView = null;
    target.readyLiveTestHint = null;
    target.switchCamera = null;
    target.titlebarName = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    view7f091023.setOnClickListener(null);
    view7f091023 = null;
    view7f090014.setOnClickListener(null);
    view7f090014 = null;
  }
}
