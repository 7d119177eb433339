/*
 * ButterKnife binding for Dialog_sign_success. It finds the image, tips and gold views plus the
 * close button in the dialog's view tree, and forwards close taps to onViewClicked. unbind undoes
 * this and may run only once.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_sign_success_ViewBinding implements Unbinder {
  private Dialog_sign_success target;

  private View closeSignSuccessView;

  public Dialog_sign_success_ViewBinding(Dialog_sign_success target) {
    // Searches the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_sign_success_ViewBinding(final Dialog_sign_success target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.mSignImg = Utils.findRequiredViewAsType(source, R.id.sign_img, "field 'mSignImg'", ImageView.class);
    target.mSignTips = Utils.findRequiredViewAsType(source, R.id.sign_tips, "field 'mSignTips'", TextView.class);
    target.mSignReciveGold = Utils.findRequiredViewAsType(source, R.id.sign_recive_gold, "field 'mSignReciveGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_sign_success, "method 'onViewClicked'");
    closeSignSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_sign_success target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignImg = null;
    target.mSignTips = null;
    target.mSignReciveGold = null;

    // Removing the listener drops the anonymous listener's hold on the dialog.
    closeSignSuccessView.setOnClickListener(null);
    closeSignSuccessView = null;
  }
}
