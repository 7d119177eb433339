/*
 * ButterKnife binding for Dialog_sign_success_short. It finds the base amount, extra amount and
 * hint text views plus the button, and routes debounced button taps to onViewClicked. unbind nulls
 * the fields and removes the listener, and fails if called again.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_sign_success_short_ViewBinding implements Unbinder {
  private Dialog_sign_success_short target;

  private View shortButtonView;

  public Dialog_sign_success_short_ViewBinding(Dialog_sign_success_short target) {
    // Searches the decor view, so the content view has to be in place.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_sign_success_short_ViewBinding(final Dialog_sign_success_short target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.short_gold_num is missing or is not a TextView; the quoted text names the
    // field in that error.
    target.mShortGoldNum = Utils.findRequiredViewAsType(source, R.id.short_gold_num, "field 'mShortGoldNum'", TextView.class);
    target.mShortGoldNumMore = Utils.findRequiredViewAsType(source, R.id.short_gold_num_more, "field 'mShortGoldNumMore'", TextView.class);
    target.mShortSignHint = Utils.findRequiredViewAsType(source, R.id.short_sign_hint, "field 'mShortSignHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.short_button, "method 'onViewClicked'");
    shortButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_sign_success_short target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShortGoldNum = null;
    target.mShortGoldNumMore = null;
    target.mShortSignHint = null;

    // Clearing the listener releases the anonymous class's reference to the dialog.
    shortButtonView.setOnClickListener(null);
    shortButtonView = null;
  }
}
