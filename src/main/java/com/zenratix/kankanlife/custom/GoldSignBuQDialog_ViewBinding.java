/*
 * Finds GoldSignBuQDialog's single button in its window and forwards debounced clicks to onClick.
 * unbind detaches that listener and throws if called a second time.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class GoldSignBuQDialog_ViewBinding implements Unbinder {
  private GoldSignBuQDialog target;

  private View goldSignBuqianView;

  public GoldSignBuQDialog_ViewBinding(GoldSignBuQDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoldSignBuQDialog_ViewBinding(final GoldSignBuQDialog target, View source) {
    this.target = target;

    View view;
    // No fields are bound, only this button, so unbind has nothing to clear but its listener.
    view = Utils.findRequiredView(source, R.id.gold_sign_buqian, "method 'onClick'");
    goldSignBuqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoldSignBuQDialog target = this.target;
    // A null target means bindings were already cleared; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    goldSignBuqianView.setOnClickListener(null);
    goldSignBuqianView = null;
  }
}
