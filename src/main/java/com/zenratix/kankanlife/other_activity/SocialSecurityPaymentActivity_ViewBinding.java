/*
 * Stores four required views in the activity's fields and keeps every clickable view in an array,
 * so unbind can detach their listeners after nulling the fields. Calling unbind a second time
 * throws.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the views of SocialSecurityPaymentActivity and sends clicks on its eight clickable views
 * to onClick. unbind reverses every step.
 */
public class SocialSecurityPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  private SocialSecurityPaymentActivity target;

  /**
   * Holds the views in the same order as ids. It is kept only so unbind can remove their
   * listeners.
   */
  private View[] clickViews;

  public SocialSecurityPaymentActivity_ViewBinding(SocialSecurityPaymentActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SocialSecurityPaymentActivity_ViewBinding(final SocialSecurityPaymentActivity target, View source) {
    this.target = target;

    // A required lookup fails if the id is absent or the view has another type; the quoted string
    // names the field in that error.
    target.mSocialRecy = Utils.findRequiredViewAsType(source, R.id.social_recy, "field 'mSocialRecy'", RecyclerView.class);
    target.mPayViewpager = Utils.findRequiredViewAsType(source, R.id.pay_viewpager, "field 'mPayViewpager'", ViewPager.class);
    target.mPayLocation = Utils.findRequiredViewAsType(source, R.id.pay_location, "field 'mPayLocation'", TextView.class);
    target.mButtonExtra = Utils.findRequiredViewAsType(source, R.id.button_extra, "field 'mButtonExtra'", Button.class);
    // pay_location is both bound to mPayLocation and listed here, so that one view is a field and
    // also a click target.
    int[] ids = {R.id.connect_service, R.id.about_return, R.id.button_center, R.id.pay_location_image, R.id.pay_liucheng, R.id.pay_location, R.id.pay_location_re, R.id.pay_share};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // Each listener debounces repeated taps before handing the view to the activity's single
      // onClick, which tells the views apart by id.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    SocialSecurityPaymentActivity target = this.target;
    // Guards against a second unbind, when the fields and array are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSocialRecy = null;
    target.mPayViewpager = null;
    target.mPayLocation = null;
    target.mButtonExtra = null;

    // clickViews is non-null here, because the constructor always fills it and only this method
    // clears it.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
