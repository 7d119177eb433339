/*
 * Connects GPSActivity's layout to its fields and click handler. The constructor finds each view
 * by id, stores it in the activity's fields, and gives five clickable views a listener that
 * forwards to target.onClick, which switches on the view id. unbind reverses this by nulling the
 * fields and removing the listeners, and may run only once. mAddress and mPhone are not set here;
 * the activity looks them up itself.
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

public class GPSActivity_ViewBinding implements Unbinder {
  private GPSActivity target;

  private View viewGpsBtn;

  private View viewGps;

  private View viewUpdatePhone;

  private View viewLvsetongdao;

  private View viewAboutReturn;

  public GPSActivity_ViewBinding(GPSActivity target) {
    // With only the activity given, views are searched in its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GPSActivity_ViewBinding(final GPSActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws during binding, so a layout mismatch shows up at
    // once rather than as a later null field.
    target.maddress_address = Utils.findRequiredViewAsType(source, R.id.address_address_address, "field 'maddress_address'", TextView.class);
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_btn, "field 'gpsBtn' and method 'onClick'");
    target.gpsBtn = Utils.castView(view, R.id.gps_btn, "field 'gpsBtn'", Button.class);
    // Each clickable view is kept so unbind can remove its listener later.
    viewGpsBtn = view;
    // The debouncing listener drops further clicks until the main thread re-enables clicks, and
    // this is shared across these listeners, so a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.mBackGroundColor = Utils.findRequiredViewAsType(source, R.id.backgroundcolor, "field 'mBackGroundColor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lvsetongdao, "field 'mLvsetongdao' and method 'onClick'");
    target.mLvsetongdao = Utils.castView(view, R.id.lvsetongdao, "field 'mLvsetongdao'", Button.class);
    viewLvsetongdao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // about_return has no field in the activity; only its click is wired, and viewAboutReturn is
    // the one reference kept to it.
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
    GPSActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing fields again.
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
    target.mBackGroundColor = null;
    target.mLvsetongdao = null;

    // Removing the listeners drops the views' references to the activity held through the
    // forwarding listeners.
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
