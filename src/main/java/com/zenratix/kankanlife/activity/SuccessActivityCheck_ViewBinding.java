/*
 * Binds the views of a SuccessActivityCheck screen into the activity's fields and routes the
 * clicks of two buttons to its onClick. unbind undoes all of this. The constructor looks up every
 * view under a root view, which is the window decor view by default, so it must run after the
 * layout is set. unbind may run only once.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class SuccessActivityCheck_ViewBinding implements Unbinder {
  private SuccessActivityCheck target;

  private View startIdPhotoView;
  private View startCartoonPhotoView;

  /**
   * Uses the window's decor view as the search root, so the content view has to be set first.
   */
  public SuccessActivityCheck_ViewBinding(SuccessActivityCheck target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessActivityCheck_ViewBinding(final SuccessActivityCheck target, View source) {
    this.target = target;

    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    // Both buttons call the same target method, which tells them apart by the view passed in.
    startIdPhotoView = Utils.findRequiredView(source, R.id.start_id_photo, "method 'onClick'");
    startIdPhotoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    startCartoonPhotoView = Utils.findRequiredView(source, R.id.start_cartoonphoto, "method 'onClick'");
    startCartoonPhotoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessActivityCheck target = this.target;
    // A second unbind fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.mImage = null;

    // Listeners are detached so the views stop holding the activity through the anonymous classes.
    startIdPhotoView.setOnClickListener(null);
    startIdPhotoView = null;
    startCartoonPhotoView.setOnClickListener(null);
    startCartoonPhotoView = null;
  }
}
