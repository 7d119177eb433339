/*
 * Binds Dialog_focus_number's title and image fields and routes clicks on focus_and_copy to the
 * dialog's onViewClicked() through a debounced ButterKnife listener. unbind() clears the fields
 * and that listener, and may run only once.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_focus_number_ViewBinding implements Unbinder {
  private Dialog_focus_number target;

  private View focusAndCopyView;

  public Dialog_focus_number_ViewBinding(Dialog_focus_number target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_focus_number_ViewBinding(final Dialog_focus_number target, View source) {
    this.target = target;

    View view;
    // The AsType lookups throw if the view is missing or is not a TextView or ImageView, so a
    // mismatched layout fails at bind time rather than later.
    target.mFocusTitle = Utils.findRequiredViewAsType(source, R.id.focus_title, "field 'mFocusTitle'", TextView.class);
    target.mFocusImage = Utils.findRequiredViewAsType(source, R.id.focus_image, "field 'mFocusImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.focus_and_copy, "method 'onViewClicked'");
    focusAndCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_focus_number target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFocusTitle = null;
    target.mFocusImage = null;

    // Detaching the listener keeps a later click from calling onViewClicked on the released
    // dialog.
    focusAndCopyView.setOnClickListener(null);
    focusAndCopyView = null;
  }
}
