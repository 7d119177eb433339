/*
 * Connects ReadyPhotoActivity's return text and ready button to its layout and routes their clicks
 * to the activity's onClick. The constructor stores each view in the activity's field and here,
 * attaching a debouncing listener; unbind clears fields and listeners and can succeed only once.
 */
package com.zenratix.kankanlife.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ReadyPhotoActivity_ViewBinding implements Unbinder {
  private ReadyPhotoActivity target;

  private View view7f0904ff;

  private View view7f090e3f;

  public ReadyPhotoActivity_ViewBinding(ReadyPhotoActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReadyPhotoActivity_ViewBinding(final ReadyPhotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
    target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
    view7f0904ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredView throws if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ready_face_button, "field 'mReadyFaceButton' and method 'onClick'");
    target.mReadyFaceButton = Utils.castView(view, R.id.ready_face_button, "field 'mReadyFaceButton'", Button.class);
    view7f090e3f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReadyPhotoActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdCardReturn = null;
    target.mReadyFaceButton = null;

    // Removing the listeners stops the views from holding the activity through them.
    view7f0904ff.setOnClickListener(null);
    view7f0904ff = null;
    view7f090e3f.setOnClickListener(null);
    view7f090e3f = null;
  }
}
