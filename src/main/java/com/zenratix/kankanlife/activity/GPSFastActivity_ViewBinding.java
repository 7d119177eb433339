/*
 * Binds GPSFastActivity's views and click handling through ButterKnife. The constructor looks up
 * thirteen views under a root view and stores them in the activity's fields. It also attaches
 * debouncing click listeners to five views, and all five forward to the activity's onClick. Those
 * five views are kept in this object's own fields so that unbind can later detach their listeners.
 * unbind reverses the constructor, clearing the activity's fields and the listeners, and may run
 * only once per binding.
 */
package com.zenratix.kankanlife.activity;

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

public class GPSFastActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private GPSFastActivity target;

  /**
   * Clickable views are kept here as well as on the activity, so unbind can clear their listeners
   * after the activity's fields are nulled. about_return has no activity field at all.
   */
  private View viewGpsBtn;

  private View viewGps;

  private View viewUpdatePhone;

  private View viewLvsetongdao;

  private View viewAboutReturn;

  public GPSFastActivity_ViewBinding(GPSFastActivity target) {
    // Uses the window's decor view as the search root, so every id below must be in the activity's
    // current content view, and that view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GPSFastActivity_ViewBinding(final GPSFastActivity target, View source) {
    this.target = target;

    View view;
    target.maddress_address = Utils.findRequiredViewAsType(source, R.id.address_address_address, "field 'maddress_address'", TextView.class);
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // findRequiredView throws an IllegalStateException, naming the field and method from the
    // description string, if the id is absent. A layout missing any of these ids therefore fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.gps_btn, "field 'gpsBtn' and method 'onClick'");
    target.gpsBtn = Utils.castView(view, R.id.gps_btn, "field 'gpsBtn'", Button.class);
    viewGpsBtn = view;
    // The debouncing listener ignores further clicks on any debounced view until the current click
    // has been handled and the main thread has moved on. A fast double tap therefore reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick and pass the clicked view, which is the only
        // thing that tells them apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps, "field 'gps' and method 'onClick'");
    target.gps = Utils.castView(view, R.id.gps, "field 'gps'", ImageView.class);
    viewGps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pleaseLocationsite = Utils.findRequiredViewAsType(source, R.id.please_locationsite, "field 'pleaseLocationsite'", TextView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    target.gpsTop02 = Utils.findRequiredViewAsType(source, R.id.gps_top_02, "field 'gpsTop02'", RelativeLayout.class);
    target.gpsTopLin = Utils.findRequiredViewAsType(source, R.id.gps_top, "field 'gpsTopLin'", LinearLayout.class);
    target.mGps_top_hint01 = Utils.findRequiredViewAsType(source, R.id.gps_top_hint01, "field 'mGps_top_hint01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_phone, "field 'updatePhone' and method 'onClick'");
    target.updatePhone = Utils.castView(view, R.id.update_phone, "field 'updatePhone'", TextView.class);
    viewUpdatePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFastName = Utils.findRequiredViewAsType(source, R.id.fast_name, "field 'mFastName'", TextView.class);
    target.mFastId = Utils.findRequiredViewAsType(source, R.id.fast_id, "field 'mFastId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lvsetongdao, "field 'mLvsetongdao' and method 'onClick'");
    target.mLvsetongdao = Utils.castView(view, R.id.lvsetongdao, "field 'mLvsetongdao'", Button.class);
    viewLvsetongdao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for its click only, so it gets no activity field, and unbind clears nothing for it
    // beyond its listener.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GPSFastActivity target = this.target;
    // Guards against a second unbind: target is nulled right after this check, so a repeat call
    // fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maddress_address = null;
    target.titlebarName = null;
    target.gpsBtn = null;
    target.gps = null;
    target.pleaseLocationsite = null;
    target.help = null;
    target.gpsTop02 = null;
    target.gpsTopLin = null;
    target.mGps_top_hint01 = null;
    target.updatePhone = null;
    target.mFastName = null;
    target.mFastId = null;
    target.mLvsetongdao = null;

    // The anonymous listeners capture target, so removing them stops the views from holding a
    // reference to the activity.
    viewGpsBtn.setOnClickListener(null);
    viewGpsBtn = null;
    viewGps.setOnClickListener(null);
    viewGps = null;
    viewUpdatePhone.setOnClickListener(null);
    viewUpdatePhone = null;
    viewLvsetongdao.setOnClickListener(null);
    viewLvsetongdao = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
  }
}
