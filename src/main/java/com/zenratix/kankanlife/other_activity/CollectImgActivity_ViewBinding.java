/*
 * Connects CollectImgActivity to its layout. It looks up the title text and four image views by id
 * and assigns them to the activity's fields. It routes the return, retake and submit buttons to
 * the activity's single onClick, which switches on the view id. unbind reverses this and can run
 * only once.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CollectImgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null afterwards marks the binding as already released.
   */
  private CollectImgActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View aboutReturnView;

  private View againTakeFacePhotoView;

  private View sureSubmitView;

  public CollectImgActivity_ViewBinding(CollectImgActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CollectImgActivity_ViewBinding(final CollectImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, naming the field in
    // the message.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.collectImg01 = Utils.findRequiredViewAsType(source, R.id.collect_img01, "field 'collectImg01'", ImageView.class);
    target.collectImg02 = Utils.findRequiredViewAsType(source, R.id.collect_img02, "field 'collectImg02'", ImageView.class);
    target.collectImg03 = Utils.findRequiredViewAsType(source, R.id.collect_img03, "field 'collectImg03'", ImageView.class);
    target.collectImg04 = Utils.findRequiredViewAsType(source, R.id.collect_img04, "field 'collectImg04'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // dispatching, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.again_take_face_photo, "method 'onClick'");
    againTakeFacePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_submit, "method 'onClick'");
    sureSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectImgActivity target = this.target;
    // A second unbind fails at once instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarName = null;
    target.collectImg01 = null;
    target.collectImg02 = null;
    target.collectImg03 = null;
    target.collectImg04 = null;

    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    againTakeFacePhotoView.setOnClickListener(null);
    againTakeFacePhotoView = null;
    sureSubmitView.setOnClickListener(null);
    sureSubmitView = null;
  }
}
