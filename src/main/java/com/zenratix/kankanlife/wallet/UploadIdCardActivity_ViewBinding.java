/*
 * Links UploadIdCardActivity's annotated fields to the views with the matching ids under a root
 * view. It routes clicks on the return text, both card images and the upload button to the
 * activity's onClick. unbind reverses both steps and can run only once.
 */
package com.zenratix.kankanlife.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class UploadIdCardActivity_ViewBinding implements Unbinder {
  private UploadIdCardActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewTakeFront;

  private View viewUpLoadIdcard;

  private View viewTakeBack;

  private View viewCardReturn;

  public UploadIdCardActivity_ViewBinding(UploadIdCardActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UploadIdCardActivity_ViewBinding(final UploadIdCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout without
    // card_return cannot be bound.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    viewCardReturn = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not start two camera
    // captures or two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRe = Utils.findRequiredViewAsType(source, R.id.title_re, "field 'mTitleRe'", RelativeLayout.class);
    target.mScanTips = Utils.findRequiredViewAsType(source, R.id.scan_tips, "field 'mScanTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.take_front, "field 'mTakeFront' and method 'onClick'");
    target.mTakeFront = Utils.castView(view, R.id.take_front, "field 'mTakeFront'", ImageView.class);
    viewTakeFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_back, "field 'mTakeBack' and method 'onClick'");
    target.mTakeBack = Utils.castView(view, R.id.take_back, "field 'mTakeBack'", ImageView.class);
    viewTakeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImageLin = Utils.findRequiredViewAsType(source, R.id.image_lin, "field 'mImageLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_load_idcard, "field 'mUpLoadIdcard' and method 'onClick'");
    target.mUpLoadIdcard = Utils.castView(view, R.id.up_load_idcard, "field 'mUpLoadIdcard'", Button.class);
    viewUpLoadIdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadIdCardActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mTitleName = null;
    target.mTitleRe = null;
    target.mScanTips = null;
    target.mTakeFront = null;
    target.mTakeBack = null;
    target.mImageLin = null;
    target.mUpLoadIdcard = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    viewCardReturn.setOnClickListener(null);
    viewCardReturn = null;
    viewTakeFront.setOnClickListener(null);
    viewTakeFront = null;
    viewTakeBack.setOnClickListener(null);
    viewTakeBack = null;
    viewUpLoadIdcard.setOnClickListener(null);
    viewUpLoadIdcard = null;
  }
}
