/*
 * Fills the title and description TextViews of a BcActivityDialogShow and attaches a debounced
 * click listener to its get image. That listener calls the no-argument onViewClicked, so the
 * clicked view is dropped. unbind clears the two fields and the listener, and it rejects a second
 * call.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class BcActivityDialogShow_ViewBinding implements Unbinder {
  private BcActivityDialogShow target;

  private View imageGetView;

  public BcActivityDialogShow_ViewBinding(BcActivityDialogShow target) {
    // The decor view root requires the dialog's content view to be set first, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BcActivityDialogShow_ViewBinding(final BcActivityDialogShow target, View source) {
    this.target = target;

    View view;
    target.mTextTop = Utils.findRequiredViewAsType(source, R.id.text_top, "field 'mTextTop'", TextView.class);
    target.mTextDescrip = Utils.findRequiredViewAsType(source, R.id.text_descrip, "field 'mTextDescrip'", TextView.class);
    // Only the image's view needs its own reference here, so unbind can remove its listener; the
    // text views are reached through the dialog's fields.
    view = Utils.findRequiredView(source, R.id.image_get, "method 'onViewClicked'");
    imageGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BcActivityDialogShow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTop = null;
    target.mTextDescrip = null;

    imageGetView.setOnClickListener(null);
    imageGetView = null;
  }
}
