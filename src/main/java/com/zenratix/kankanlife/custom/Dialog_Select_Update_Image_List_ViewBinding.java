/*
 * Routes clicks on the image-action dialog's edit, delete and cancel buttons to the dialog's
 * single onClick, which chooses the action by view id. unbind removes all three listeners and
 * cannot be repeated.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Select_Update_Image_List_ViewBinding implements Unbinder {
  private Dialog_Select_Update_Image_List target;

  /**
   * These views are stored only so that unbind can clear their click listeners.
   */
  private View editImageView;
  private View deleteImageView;
  private View cancelSelectHeadView;

  public Dialog_Select_Update_Image_List_ViewBinding(Dialog_Select_Update_Image_List target) {
    // Uses the window's decor view as the root, so the dialog's content view must be set before
    // this call.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Select_Update_Image_List_ViewBinding(final Dialog_Select_Update_Image_List target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks edit_image, naming onClick as the member that needed the view.
    view = Utils.findRequiredView(source, R.id.edit_image, "method 'onClick'");
    editImageView = view;
    // The debouncing listener ignores clicks that follow another before the main loop runs again,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_image, "method 'onClick'");
    deleteImageView = view;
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
    // A second unbind finds target null and throws an IllegalStateException instead of failing
    // later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class that captured the dialog, before the view
    // reference itself is released.
    editImageView.setOnClickListener(null);
    editImageView = null;
    deleteImageView.setOnClickListener(null);
    deleteImageView = null;
    cancelSelectHeadView.setOnClickListener(null);
    cancelSelectHeadView = null;
  }
}
