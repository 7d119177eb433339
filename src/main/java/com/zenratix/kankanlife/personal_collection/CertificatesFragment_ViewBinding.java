/*
 * Binds a CertificatesFragment to its inflated layout. The constructor looks up ten views by
 * resource id and stores each in a field of the fragment. Clicks on seven of them (every EditText
 * except the phone field, plus both gender radio buttons) are routed to the fragment's single
 * onViewClicked handler. Those seven views are also kept here, so unbind can later detach their
 * listeners, null all ten fragment fields, and throw IllegalStateException on a second call.
 */
package com.zenratix.kankanlife.personal_collection;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CertificatesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then reads the null as "already unbound".
   */
  private CertificatesFragment target;

  /**
   * The view fields below keep the clickable views so unbind can remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View viewCertiName;

  private View viewCertiNum;

  private View viewCertiNation;

  private View viewGenderYes;

  private View viewGenderNo;

  private View viewCertiAddRes;

  private View viewCertiAge;

  public CertificatesFragment_ViewBinding(final CertificatesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.certi_name, "field 'certiName' and method 'onViewClicked'");
    target.certiName = Utils.castView(view, R.id.certi_name, "field 'certiName'", EditText.class);
    viewCertiName = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view through, so
    // onViewClicked has to tell the views apart itself, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.certi_num, "field 'certiNum' and method 'onViewClicked'");
    target.certiNum = Utils.castView(view, R.id.certi_num, "field 'certiNum'", EditText.class);
    viewCertiNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.certi_nation, "field 'certiNation' and method 'onViewClicked'");
    target.certiNation = Utils.castView(view, R.id.certi_nation, "field 'certiNation'", EditText.class);
    viewCertiNation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_yes, "field 'genderYes' and method 'onViewClicked'");
    target.genderYes = Utils.castView(view, R.id.gender_yes, "field 'genderYes'", RadioButton.class);
    viewGenderYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_no, "field 'genderNo' and method 'onViewClicked'");
    target.genderNo = Utils.castView(view, R.id.gender_no, "field 'genderNo'", RadioButton.class);
    viewGenderNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.certi_add_res, "field 'certiAddRes' and method 'onViewClicked'");
    target.certiAddRes = Utils.castView(view, R.id.certi_add_res, "field 'certiAddRes'", EditText.class);
    viewCertiAddRes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views get no click listener, so unbind only clears their fragment fields.
    target.certiTelphone = Utils.findRequiredViewAsType(source, R.id.certi_telphone, "field 'certiTelphone'", EditText.class);
    target.certiLayout = Utils.findRequiredViewAsType(source, R.id.certi_layout, "field 'certiLayout'", LinearLayout.class);
    target.certiSv = Utils.findRequiredViewAsType(source, R.id.certi_sv, "field 'certiSv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.certi_age, "field 'certiAge' and method 'onViewClicked'");
    target.certiAge = Utils.castView(view, R.id.certi_age, "field 'certiAge'", EditText.class);
    viewCertiAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CertificatesFragment target = this.target;
    // A second unbind ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certiName = null;
    target.certiNum = null;
    target.certiNation = null;
    target.genderYes = null;
    target.genderNo = null;
    target.certiAddRes = null;
    target.certiTelphone = null;
    target.certiLayout = null;
    target.certiSv = null;
    target.certiAge = null;

    // Clearing the listeners removes the anonymous handlers' hold on the fragment through the
    // views.
    viewCertiName.setOnClickListener(null);
    viewCertiName = null;
    viewCertiNum.setOnClickListener(null);
    viewCertiNum = null;
    viewCertiNation.setOnClickListener(null);
    viewCertiNation = null;
    viewGenderYes.setOnClickListener(null);
    viewGenderYes = null;
    viewGenderNo.setOnClickListener(null);
    viewGenderNo = null;
    viewCertiAddRes.setOnClickListener(null);
    viewCertiAddRes = null;
    viewCertiAge.setOnClickListener(null);
    viewCertiAge = null;
  }
}
