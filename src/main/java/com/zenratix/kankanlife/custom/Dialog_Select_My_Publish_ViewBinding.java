/*
 * Routes clicks on the publish dialog's three buttons, found by the photo_album, take_photo and
 * cancel_select_head ids, to the dialog's onClick. That method tells them apart by id. unbind
 * detaches the listeners and can run only once.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Select_My_Publish_ViewBinding implements Unbinder {
  private Dialog_Select_My_Publish target;

  /**
   * Held only so that unbind can clear the click listener on each of these views.
   */
  private View photoAlbumView;
  private View takePhotoView;
  private View cancelSelectHeadView;

  public Dialog_Select_My_Publish_ViewBinding(Dialog_Select_My_Publish target) {
    // The decor view is the search root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Select_My_Publish_ViewBinding(final Dialog_Select_My_Publish target, View source) {
    this.target = target;

    View view;
    // Throws if photo_album is absent, naming onClick as the method that required it.
    view = Utils.findRequiredView(source, R.id.photo_album, "method 'onClick'");
    photoAlbumView = view;
    // The debouncing listener ignores clicks that follow another before the main loop turns over,
    // so one tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo, "method 'onClick'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_select_head, "method 'onClick'");
    cancelSelectHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The guard turns a repeated unbind into an IllegalStateException instead of a null
    // dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops the anonymous classes that captured the dialog.
    photoAlbumView.setOnClickListener(null);
    photoAlbumView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    cancelSelectHeadView.setOnClickListener(null);
    cancelSelectHeadView = null;
  }
}
