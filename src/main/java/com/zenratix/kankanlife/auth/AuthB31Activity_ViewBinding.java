/*
 * Fills five view fields of an AuthB31Activity from a root view and sends clicks on switch_camera
 * and about_return to the activity's onClick. unbind clears those fields and detaches both
 * listeners, and it may be called only once.
 */
package com.zenratix.kankanlife.auth;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class AuthB31Activity_ViewBinding implements Unbinder {
  private AuthB31Activity target;

  private View switchCameraClick;
  private View aboutReturnClick;

  /**
   * Uses the window's decor view as the root, so this must run after the activity has set its
   * content view.
   */
  public AuthB31Activity_ViewBinding(AuthB31Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthB31Activity_ViewBinding(final AuthB31Activity target, View source) {
    this.target = target;

    View view;
    target.surfaceViewHint = Utils.findRequiredViewAsType(source, R.id.surfaceView_hint, "field 'surfaceViewHint'", TextView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.readyLiveTestHint = Utils.findRequiredViewAsType(source, R.id.ready_live_test_hint, "field 'readyLiveTestHint'", TextView.class);
    // switch_camera is needed both as a typed field and as a click source, so the untyped lookup
    // is kept in switchCameraClick for unbind.
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'switchCamera' and method 'onClick'");
    target.switchCamera = Utils.castView(view, R.id.switch_camera, "field 'switchCamera'", ImageView.class);
    switchCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // about_return gets a click handler but no activity field.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the target before the other clears makes a second unbind call throw instead of
    // detaching listeners twice.
    AuthB31Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceViewHint = null;
    target.surfaceView = null;
    target.readyLiveTestHint = null;
    target.switchCamera = null;
    target.titlebarName = null;

    switchCameraClick.setOnClickListener(null);
    switchCameraClick = null;
    aboutReturnClick.setOnClickListener(null);
    aboutReturnClick = null;
  }
}
