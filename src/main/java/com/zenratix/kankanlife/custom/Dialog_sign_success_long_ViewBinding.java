/*
 * ButterKnife binding for Dialog_sign_success_long. It finds the gold and multiplier text views
 * plus the confirm button, and sends button taps to onViewClicked through a debouncing listener.
 * unbind clears these references and may run only once.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_sign_success_long_ViewBinding implements Unbinder {
  private Dialog_sign_success_long target;

  private View longButtonView;

  public Dialog_sign_success_long_ViewBinding(Dialog_sign_success_long target) {
    // Uses the decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_sign_success_long_ViewBinding(final Dialog_sign_success_long target, View source) {
    this.target = target;

    View view;
    target.mLongGoldNum = Utils.findRequiredViewAsType(source, R.id.long_gold_num, "field 'mLongGoldNum'", TextView.class);
    target.mLongBeishu = Utils.findRequiredViewAsType(source, R.id.long_beishu, "field 'mLongBeishu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.long_button, "method 'onViewClicked'");
    longButtonView = view;
    // DebouncingOnClickListener ignores further taps in quick succession, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_sign_success_long target = this.target;
    // A repeated unbind throws, since target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLongGoldNum = null;
    target.mLongBeishu = null;

    longButtonView.setOnClickListener(null);
    longButtonView = null;
  }
}
