/*
 * Sets ShenlingQueryMenu's three bound fields from a given root view and clears them again on
 * unbind. Lookup fails if an id is missing or has the wrong type, and a second unbind throws. No
 * listeners are set here, so the menu's clicks depend only on the listeners its own constructor
 * sets.
 */
package com.zenratix.kankanlife.allowance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ShenlingQueryMenu_ViewBinding implements Unbinder {
  private ShenlingQueryMenu target;

  public ShenlingQueryMenu_ViewBinding(ShenlingQueryMenu target, View source) {
    this.target = target;

    target.shenlingOcrImg = Utils.findRequiredViewAsType(source, R.id.shenling_ocr_img, "field 'shenlingOcrImg'", ImageView.class);
    target.shenlingFilterNo = Utils.findRequiredViewAsType(source, R.id.shenling_filter_no, "field 'shenlingFilterNo'", Button.class);
    target.shenlingFilterYes = Utils.findRequiredViewAsType(source, R.id.shenling_filter_yes, "field 'shenlingFilterYes'", Button.class);
  }

  @Override
  public void unbind() {
    ShenlingQueryMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shenlingOcrImg = null;
    target.shenlingFilterNo = null;
    target.shenlingFilterYes = null;
  }
}
