/*
 * Binds the views of an AuthB21Activity to its fields and sends clicks on five views to the
 * activity's onClick. unbind reverses all of this. Each view is looked up by resource id under a
 * root view, and ButterKnife's required lookups throw if an id is missing or has the wrong type.
 * The views that get a listener are also kept in fields of this class, so unbind can detach the
 * listeners after it has cleared the activity's fields. unbind may run only once per binding.
 */
package com.zenratix.kankanlife.auth;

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

public class AuthB21Activity_ViewBinding implements Unbinder {
  private AuthB21Activity target;

  private View gpsBtnClick;
  private View gpsClick;
  private View lvsetongdaoClick;
  private View aboutReturnClick;
  private View updatePhoneClick;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * activity must already have set its content view, or the required lookups fail.
   */
  public AuthB21Activity_ViewBinding(AuthB21Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthB21Activity_ViewBinding(final AuthB21Activity target, View source) {
    this.target = target;

    View view;
    target.maddress_address = Utils.findRequiredViewAsType(source, R.id.address_address_address, "field 'maddress_address'", TextView.class);
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // gps_btn is both a field and a click source. It is looked up once without a type and then
    // cast, and the reference is kept in gpsBtnClick so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.gps_btn, "field 'gpsBtn' and method 'onClick'");
    target.gpsBtn = Utils.castView(view, R.id.gps_btn, "field 'gpsBtn'", Button.class);
    gpsBtnClick = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes in before the previous
    // debounced click has been re-enabled on the main thread. Quick taps on any of these views
    // therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps, "field 'gps' and method 'onClick'");
    target.gps = Utils.castView(view, R.id.gps, "field 'gps'", ImageView.class);
    gpsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pleaseLocationsite = Utils.findRequiredViewAsType(source, R.id.please_locationsite, "field 'pleaseLocationsite'", TextView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    target.gpsTop02 = Utils.findRequiredViewAsType(source, R.id.gps_top_02, "field 'gpsTop02'", RelativeLayout.class);
    target.gpsTopLin = Utils.findRequiredViewAsType(source, R.id.gps_top, "field 'gpsTopLin'", LinearLayout.class);
    target.mGps_top_hint01 = Utils.findRequiredViewAsType(source, R.id.gps_top_hint01, "field 'mGps_top_hint01'", TextView.class);
    target.mBackGroundColor = Utils.findRequiredViewAsType(source, R.id.backgroundcolor, "field 'mBackGroundColor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lvsetongdao, "field 'mLvsetongdao' and method 'onClick'");
    target.mLvsetongdao = Utils.castView(view, R.id.lvsetongdao, "field 'mLvsetongdao'", Button.class);
    lvsetongdaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // about_return and update_phone have no field on the activity, only a click handler, so only
    // the view reference is kept here.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone, "method 'onClick'");
    updatePhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second call to unbind then finds null and throws.
    AuthB21Activity target = this.target;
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
    target.mBackGroundColor = null;
    target.mLvsetongdao = null;

    // The listeners are removed as well as the references dropped, because each anonymous listener
    // holds the activity.
    gpsBtnClick.setOnClickListener(null);
    gpsBtnClick = null;
    gpsClick.setOnClickListener(null);
    gpsClick = null;
    lvsetongdaoClick.setOnClickListener(null);
    lvsetongdaoClick = null;
    aboutReturnClick.setOnClickListener(null);
    aboutReturnClick = null;
    updatePhoneClick.setOnClickListener(null);
    updatePhoneClick = null;
  }
}
