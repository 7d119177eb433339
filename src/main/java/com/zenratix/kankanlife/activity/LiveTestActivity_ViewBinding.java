/*
 * Binds LiveTestActivity's surface view, hint texts, camera-switch image and title text, and sends
 * clicks from the camera switch and the return view to the activity's onClick(View). Views with
 * listeners are kept in private fields so unbind can detach them after it nulls the target's
 * fields. unbind may run only once; a second call throws IllegalStateException.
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

public class LiveTestActivity_ViewBinding implements Unbinder {
  private LiveTestActivity target;

  private View viewSwitchCamera;

  private View viewAboutReturn;

  public LiveTestActivity_ViewBinding(LiveTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveTestActivity_ViewBinding(final LiveTestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if its id is absent or the
    // view has another type.
    target.surfaceViewHint = Utils.findRequiredViewAsType(source, R.id.surfaceView_hint, "field 'surfaceViewHint'", TextView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.readyLiveTestHint = Utils.findRequiredViewAsType(source, R.id.ready_live_test_hint, "field 'readyLiveTestHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'switchCamera' and method 'onClick'");
    target.switchCamera = Utils.castView(view, R.id.switch_camera, "field 'switchCamera'", ImageView.class);
    viewSwitchCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick(v), so the activity has to branch on v's id.
        target.onClick(v);
      }
    });
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // about_return binds only a method, so no target field is set and the view is reachable only
    // through viewAboutReturn.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five fields assigned in the constructor are nulled; the return view has no field to
    // clear.
    target.surfaceViewHint = null;
    target.surfaceView = null;
    target.readyLiveTestHint = null;
    target.switchCamera = null;
    target.titlebarName = null;

    // Removing the listeners breaks the link from the views back to the activity that the
    // anonymous classes captured.
    viewSwitchCamera.setOnClickListener(null);
    viewSwitchCamera = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
  }
}
