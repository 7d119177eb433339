/*
 * Finds the sixteen views of a Civil_Success screen in a root view, assigns each one to the
 * matching field, and sends clicks on the return view and the home button to onViewClicked. unbind
 * reverses this: it sets every field to null, detaches both listeners and rejects a second call.
 */
package com.zenratix.kankanlife.civil;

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

public class Civil_Success_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state marks the bindings as released.
   */
  private Civil_Success target;

  private View civilSuccessReturnView;

  private View homePageView;

  /**
   * The decor-view root means the screen's layout must already be set, or the lookups below throw.
   */
  public Civil_Success_ViewBinding(Civil_Success target) {
    this(target, target.getWindow().getDecorView());
  }

  public Civil_Success_ViewBinding(final Civil_Success target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or, in
    // castView, when the view has another type, so a mismatch between layout and fields shows up
    // at bind time.
    view = Utils.findRequiredView(source, R.id.civil_success_return, "field 'civilSuccessReturn' and method 'onViewClicked'");
    target.civilSuccessReturn = Utils.castView(view, R.id.civil_success_return, "field 'civilSuccessReturn'", TextView.class);
    civilSuccessReturnView = view;
    // Debounced, so a second click that lands right after the first is dropped. This keeps a
    // double tap from calling finish or starting ActivityGroup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civilSuccessLayout = Utils.findRequiredViewAsType(source, R.id.civil_success_layout, "field 'civilSuccessLayout'", RelativeLayout.class);
    target.shebaojv02 = Utils.findRequiredViewAsType(source, R.id.shebaojv02, "field 'shebaojv02'", TextView.class);
    target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgSuccess'", ImageView.class);
    target.img02 = Utils.findRequiredViewAsType(source, R.id.img_02, "field 'img02'", ImageView.class);
    target.img01 = Utils.findRequiredViewAsType(source, R.id.img_01, "field 'img01'", ImageView.class);
    target.imgLayout2 = Utils.findRequiredViewAsType(source, R.id.img_layout2, "field 'imgLayout2'", LinearLayout.class);
    target.successTime = Utils.findRequiredViewAsType(source, R.id.success_time, "field 'successTime'", TextView.class);
    target.txt01 = Utils.findRequiredViewAsType(source, R.id.txt01, "field 'txt01'", LinearLayout.class);
    target.successAddress = Utils.findRequiredViewAsType(source, R.id.success_address, "field 'successAddress'", TextView.class);
    target.txt02 = Utils.findRequiredViewAsType(source, R.id.txt02, "field 'txt02'", LinearLayout.class);
    target.successImgBg = Utils.findRequiredViewAsType(source, R.id.success_img_bg, "field 'successImgBg'", RelativeLayout.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", RelativeLayout.class);
    target.verifySuccess = Utils.findRequiredViewAsType(source, R.id.verify_success, "field 'verifySuccess'", TextView.class);
    // The home button shares the same handler, and onViewClicked uses the view id to pick the
    // branch.
    view = Utils.findRequiredView(source, R.id.home_page, "field 'homePage' and method 'onViewClicked'");
    target.homePage = Utils.castView(view, R.id.home_page, "field 'homePage'", Button.class);
    homePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.butsLayout = Utils.findRequiredViewAsType(source, R.id.buts_layout, "field 'butsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the method set this.target to null first and still clear the
    // screen's fields.
    Civil_Success target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civilSuccessReturn = null;
    target.civilSuccessLayout = null;
    target.shebaojv02 = null;
    target.imgSuccess = null;
    target.img02 = null;
    target.img01 = null;
    target.imgLayout2 = null;
    target.successTime = null;
    target.txt01 = null;
    target.successAddress = null;
    target.txt02 = null;
    target.successImgBg = null;
    target.imgLayout = null;
    target.verifySuccess = null;
    target.homePage = null;
    target.butsLayout = null;

    // Listener removal goes through the views stored here, because the screen's fields were
    // already set to null.
    civilSuccessReturnView.setOnClickListener(null);
    civilSuccessReturnView = null;
    homePageView.setOnClickListener(null);
    homePageView = null;
  }
}
