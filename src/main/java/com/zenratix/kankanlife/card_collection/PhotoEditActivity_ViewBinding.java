/*
 * Connects PhotoEditActivity's views and click handling to its layout and releases them again. The
 * constructor finds each required view in the source view and stores it in the activity's field;
 * for the four clickable views it also keeps the view here and attaches a listener that forwards
 * to the activity's onClick. unbind clears both the activity's fields and the listeners, and can
 * succeed only once.
 */
package com.zenratix.kankanlife.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class PhotoEditActivity_ViewBinding implements Unbinder {
  private PhotoEditActivity target;

  private View view7f0904ff;

  private View view7f09103d;

  private View view7f091076;

  private View view7f091166;

  public PhotoEditActivity_ViewBinding(PhotoEditActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoEditActivity_ViewBinding(final PhotoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
    target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
    view7f0904ff = view;
    // The debouncing listener drops rapid repeat clicks before calling the shared onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_again, "field 'mTakeAgain' and method 'onClick'");
    target.mTakeAgain = Utils.castView(view, R.id.take_again, "field 'mTakeAgain'", TextView.class);
    view7f09103d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_edit, "field 'mTextEdit' and method 'onClick'");
    target.mTextEdit = Utils.castView(view, R.id.text_edit, "field 'mTextEdit'", TextView.class);
    view7f091076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_img_button, "field 'mUploadImgButton' and method 'onClick'");
    target.mUploadImgButton = Utils.castView(view, R.id.upload_img_button, "field 'mUploadImgButton'", Button.class);
    view7f091166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The photo view has no click handler, so it is not kept here for unbinding.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoEditActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdCardReturn = null;
    target.mTakeAgain = null;
    target.mTextEdit = null;
    target.mUploadImgButton = null;
    target.mPhotoView = null;

    // Removing the listeners stops these views from holding the activity through them.
    view7f0904ff.setOnClickListener(null);
    view7f0904ff = null;
    view7f09103d.setOnClickListener(null);
    view7f09103d = null;
    view7f091076.setOnClickListener(null);
    view7f091076 = null;
    view7f091166.setOnClickListener(null);
    view7f091166 = null;
  }
}
