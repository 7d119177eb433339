/*
 * Looks up each view of a CivilBaseData screen inside a root view, stores it in the matching field
 * of that screen, and routes clicks on four of those views to the screen's onViewClicked. The
 * constructor fills the fields and attaches the listeners in one pass, and unbind later drops both
 * and must run at most once. The views that have listeners are also kept in fields of this
 * binding, so unbind can detach them after the screen's own fields are cleared.
 */
package com.zenratix.kankanlife.civil;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CivilBaseData_ViewBinding implements Unbinder {
  /**
   * Screen being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CivilBaseData target;

  /**
   * Kept alongside the screen's field so that unbind can remove the click listener from this view.
   */
  private View civilbaseReturnView;

  private View civilLocationView;

  private View civilFacegreenView;

  private View civilbaseBtnView;

  /**
   * Uses the window's decor view as the root, so the screen must already have set its content
   * view, or the required lookups below fail.
   */
  public CivilBaseData_ViewBinding(CivilBaseData target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws an exception naming the field when the id is absent from source, and
   * castView throws when the view is not of the stated type. A layout missing any of these ids
   * therefore fails here rather than later with a null field.
   */
  public CivilBaseData_ViewBinding(final CivilBaseData target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.civilbase_return, "field 'civilbaseReturn' and method 'onViewClicked'");
    target.civilbaseReturn = Utils.castView(view, R.id.civilbase_return, "field 'civilbaseReturn'", TextView.class);
    civilbaseReturnView = view;
    // The debouncing listener drops a click that comes too soon after the first, so a double tap
    // calls onViewClicked once. All four clickable views share that one handler, which must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.civilGpsHint = Utils.findRequiredViewAsType(source, R.id.civil_gps_hint, "field 'civilGpsHint'", TextView.class);
    target.gps = Utils.findRequiredViewAsType(source, R.id.gps, "field 'gps'", ImageView.class);
    // The location field is an EditText but is bound for clicks as well, so a tap on it also
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.civil_location, "field 'civilLocation' and method 'onViewClicked'");
    target.civilLocation = Utils.castView(view, R.id.civil_location, "field 'civilLocation'", EditText.class);
    civilLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civilGps = Utils.findRequiredViewAsType(source, R.id.civil_gps, "field 'civilGps'", RelativeLayout.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.gpsTopLin01 = Utils.findRequiredView(source, R.id.gps_top_lin01, "field 'gpsTopLin01'");
    target.civilType = Utils.findRequiredViewAsType(source, R.id.civil_type, "field 'civilType'", TextView.class);
    target.addressHint = Utils.findRequiredViewAsType(source, R.id.address_hint, "field 'addressHint'", LinearLayout.class);
    target.civilUsername = Utils.findRequiredViewAsType(source, R.id.civil_username, "field 'civilUsername'", TextView.class);
    target.jutiAddress = Utils.findRequiredViewAsType(source, R.id.juti_address, "field 'jutiAddress'", LinearLayout.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.replacePhone = Utils.findRequiredViewAsType(source, R.id.replace_phone, "field 'replacePhone'", LinearLayout.class);
    target.gpsHint = Utils.findRequiredViewAsType(source, R.id.gps_hint, "field 'gpsHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.civil_facegreen, "field 'civilFacegreen' and method 'onViewClicked'");
    target.civilFacegreen = Utils.castView(view, R.id.civil_facegreen, "field 'civilFacegreen'", Button.class);
    civilFacegreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civilbase_btn, "field 'civilbaseBtn' and method 'onViewClicked'");
    target.civilbaseBtn = Utils.castView(view, R.id.civilbase_btn, "field 'civilbaseBtn'", Button.class);
    civilbaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gpsTop = Utils.findRequiredViewAsType(source, R.id.gps_top, "field 'gpsTop'", LinearLayout.class);
    target.civilDataTitle = Utils.findRequiredViewAsType(source, R.id.civil_data_title, "field 'civilDataTitle'", TextView.class);
    target.middleTitle = Utils.findRequiredViewAsType(source, R.id.middle_title, "field 'middleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the screen's fields can still be
    // released after this.target is null.
    CivilBaseData target = this.target;
    // A second call lands here because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civilbaseReturn = null;
    target.titlebar = null;
    target.civilGpsHint = null;
    target.gps = null;
    target.civilLocation = null;
    target.civilGps = null;
    target.gpsTopLin01 = null;
    target.civilType = null;
    target.addressHint = null;
    target.civilUsername = null;
    target.jutiAddress = null;
    target.phoneNum = null;
    target.replacePhone = null;
    target.gpsHint = null;
    target.civilFacegreen = null;
    target.civilbaseBtn = null;
    target.gpsTop = null;
    target.civilDataTitle = null;
    target.middleTitle = null;

    // Listeners are detached through the views stored in this binding, not through the screen's
    // fields, which are already null at this point.
    civilbaseReturnView.setOnClickListener(null);
    civilbaseReturnView = null;
    civilLocationView.setOnClickListener(null);
    civilLocationView = null;
    civilFacegreenView.setOnClickListener(null);
    civilFacegreenView = null;
    civilbaseBtnView.setOnClickListener(null);
    civilbaseBtnView = null;
  }
}
