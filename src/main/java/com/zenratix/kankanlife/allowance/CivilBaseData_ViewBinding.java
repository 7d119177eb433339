/*
 * Connects CivilBaseData's layout to its bound fields and routes clicks on four views to its
 * onViewClicked(View): the return text, the location field, the green-channel button and the main
 * button. The constructor finds and type-checks each view under the source root. The four
 * clickable views are also kept in private fields so unbind can detach their listeners after
 * clearing the activity's fields. unbind works once; a second call throws.
 */
package com.zenratix.kankanlife.allowance;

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
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CivilBaseData target;

  /**
   * Kept only so unbind can detach listeners from views whose target fields it has already nulled.
   */
  private View civilbaseReturnClickView;

  private View civilLocationClickView;

  private View civilFacegreenClickView;

  private View civilbaseBtnClickView;

  public CivilBaseData_ViewBinding(CivilBaseData target) {
    // Searches the whole window's view tree, so setContentView must run first, as
    // CivilBaseData.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public CivilBaseData_ViewBinding(final CivilBaseData target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the field named in the
    // message.
    view = Utils.findRequiredView(source, R.id.civilbase_return, "field 'civilbaseReturn' and method 'onViewClicked'");
    target.civilbaseReturn = Utils.castView(view, R.id.civilbase_return, "field 'civilbaseReturn'", TextView.class);
    civilbaseReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.civilGpsHint = Utils.findRequiredViewAsType(source, R.id.civil_gps_hint, "field 'civilGpsHint'", TextView.class);
    target.gps = Utils.findRequiredViewAsType(source, R.id.gps, "field 'gps'", ImageView.class);
    // The location EditText also gets a click listener, so tapping the field runs the location
    // permission flow in onViewClicked.
    view = Utils.findRequiredView(source, R.id.civil_location, "field 'civilLocation' and method 'onViewClicked'");
    target.civilLocation = Utils.castView(view, R.id.civil_location, "field 'civilLocation'", EditText.class);
    civilLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civilGps = Utils.findRequiredViewAsType(source, R.id.civil_gps, "field 'civilGps'", RelativeLayout.class);
    // gpsTopLin01 is declared as a plain View, so findRequiredView is enough and no cast is
    // needed.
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
    civilFacegreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civilbase_btn, "field 'civilbaseBtn' and method 'onViewClicked'");
    target.civilbaseBtn = Utils.castView(view, R.id.civilbase_btn, "field 'civilbaseBtn'", Button.class);
    civilbaseBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gpsTop = Utils.findRequiredViewAsType(source, R.id.gps_top, "field 'gpsTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CivilBaseData target = this.target;
    // A second unbind throws here rather than nulling again.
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

    // Each anonymous listener holds the activity, so removing it stops the views from referencing
    // the activity.
    civilbaseReturnClickView.setOnClickListener(null);
    civilbaseReturnClickView = null;
    civilLocationClickView.setOnClickListener(null);
    civilLocationClickView = null;
    civilFacegreenClickView.setOnClickListener(null);
    civilFacegreenClickView = null;
    civilbaseBtnClickView.setOnClickListener(null);
    civilbaseBtnClickView = null;
  }
}
