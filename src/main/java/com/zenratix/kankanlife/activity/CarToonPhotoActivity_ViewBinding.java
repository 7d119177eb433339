/*
 * Connects CarToonPhotoActivity's annotated fields to views in its layout, routes their clicks to
 * onViewClicked, and undoes both on unbind. The one-argument constructor searches the window's
 * decor view. The two-argument constructor looks up each id, casts it to the field's type and
 * keeps every clickable view in its own field so the listener can be removed later. Eight views
 * forward clicks to target.onViewClicked, while photoEditName, titlebar and cartoonPhoto are bound
 * without a listener. unbind clears fields and listeners and may run only once.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CarToonPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; non-null means the bindings are still live.
   */
  private CarToonPhotoActivity target;

  /**
   * Kept, like the other click-view fields, so unbind can detach the listener from the same view
   * it was set on.
   */
  private View cartoonPhotoReturnClickView;

  private View restartTakePhotoClickView;

  private View cartoon1ClickView;

  private View cartoon2ClickView;

  private View cartoon3ClickView;

  private View cartoon4ClickView;

  private View cartoon5ClickView;

  private View saveImgTestClickView;

  public CarToonPhotoActivity_ViewBinding(CarToonPhotoActivity target) {
    // Must run after setContentView, because the ids are searched for under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CarToonPhotoActivity_ViewBinding(final CarToonPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.cartoon_photo_return, "field 'cartoonPhotoReturn' and method 'onViewClicked'");
    // castView checks the found view against TextView before it is assigned.
    target.cartoonPhotoReturn = Utils.castView(view, R.id.cartoon_photo_return, "field 'cartoonPhotoReturn'", TextView.class);
    cartoonPhotoReturnClickView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread
    // re-enables them, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // With no click binding, the lookup and cast happen in one call and no view reference is kept.
    target.photoEditName = Utils.findRequiredViewAsType(source, R.id.photo_edit_name, "field 'photoEditName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.restart_take_photo, "field 'restartTakePhoto' and method 'onViewClicked'");
    target.restartTakePhoto = Utils.castView(view, R.id.restart_take_photo, "field 'restartTakePhoto'", TextView.class);
    restartTakePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.cartoonPhoto = Utils.findRequiredViewAsType(source, R.id.cartoon_photo, "field 'cartoonPhoto'", ImageView.class);
    // The five thumbnails are bound in order, each passing itself to onViewClicked so the switch
    // can dispatch on its id.
    view = Utils.findRequiredView(source, R.id.cartoon_1, "field 'cartoon1' and method 'onViewClicked'");
    target.cartoon1 = Utils.castView(view, R.id.cartoon_1, "field 'cartoon1'", ImageView.class);
    cartoon1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_2, "field 'cartoon2' and method 'onViewClicked'");
    target.cartoon2 = Utils.castView(view, R.id.cartoon_2, "field 'cartoon2'", ImageView.class);
    cartoon2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_3, "field 'cartoon3' and method 'onViewClicked'");
    target.cartoon3 = Utils.castView(view, R.id.cartoon_3, "field 'cartoon3'", ImageView.class);
    cartoon3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_4, "field 'cartoon4' and method 'onViewClicked'");
    target.cartoon4 = Utils.castView(view, R.id.cartoon_4, "field 'cartoon4'", ImageView.class);
    cartoon4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_5, "field 'cartoon5' and method 'onViewClicked'");
    target.cartoon5 = Utils.castView(view, R.id.cartoon_5, "field 'cartoon5'", ImageView.class);
    cartoon5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button also goes through onViewClicked, where its id triggers saving the last
    // decoded image.
    view = Utils.findRequiredView(source, R.id.save_img_test, "field 'saveImgTest' and method 'onViewClicked'");
    target.saveImgTest = Utils.castView(view, R.id.save_img_test, "field 'saveImgTest'", Button.class);
    saveImgTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local first lets the null check reject a second unbind before anything
    // is cleared.
    CarToonPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code touching these activity fields sees null.
    target.cartoonPhotoReturn = null;
    target.photoEditName = null;
    target.restartTakePhoto = null;
    target.titlebar = null;
    target.cartoonPhoto = null;
    target.cartoon1 = null;
    target.cartoon2 = null;
    target.cartoon3 = null;
    target.cartoon4 = null;
    target.cartoon5 = null;
    target.saveImgTest = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // listener that references the activity.
    cartoonPhotoReturnClickView.setOnClickListener(null);
    cartoonPhotoReturnClickView = null;
    restartTakePhotoClickView.setOnClickListener(null);
    restartTakePhotoClickView = null;
    cartoon1ClickView.setOnClickListener(null);
    cartoon1ClickView = null;
    cartoon2ClickView.setOnClickListener(null);
    cartoon2ClickView = null;
    cartoon3ClickView.setOnClickListener(null);
    cartoon3ClickView = null;
    cartoon4ClickView.setOnClickListener(null);
    cartoon4ClickView = null;
    cartoon5ClickView.setOnClickListener(null);
    cartoon5ClickView = null;
    saveImgTestClickView.setOnClickListener(null);
    saveImgTestClickView = null;
  }
}
