/*
 * Finds the image view and the button in GoldCenterWechatDialog's window. It assigns the image to
 * the dialog and forwards debounced button clicks to onClick. unbind clears both and throws if
 * called a second time.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class GoldCenterWechatDialog_ViewBinding implements Unbinder {
  private GoldCenterWechatDialog target;

  private View goldCenterButtonView;

  public GoldCenterWechatDialog_ViewBinding(GoldCenterWechatDialog target) {
    // The dialog window's decor view is the lookup root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public GoldCenterWechatDialog_ViewBinding(final GoldCenterWechatDialog target, View source) {
    this.target = target;

    View view;
    target.mGoldCenterImage = Utils.findRequiredViewAsType(source, R.id.gold_center_image, "field 'mGoldCenterImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gold_center_button, "method 'onClick'");
    goldCenterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no view, since only this one button is routed to it.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoldCenterWechatDialog target = this.target;
    // A null target marks bindings that are already cleared, so repeated unbinds fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoldCenterImage = null;

    goldCenterButtonView.setOnClickListener(null);
    goldCenterButtonView = null;
  }
}
