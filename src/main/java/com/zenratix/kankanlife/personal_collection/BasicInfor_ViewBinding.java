/*
 * Fills 29 view fields of a BasicInfor from the views under source, and for 23 of them also
 * installs a debouncing click listener and keeps that view in a matching private field. Six views,
 * masterName, masterID, shebaoCardNum, basicInfoGraduation, certiLayout and certiSv, get a field
 * but no listener. Four listeners call onClick: on_work_rb, unwork_rb, other_rb and other_edt; the
 * other 19 call onViewClicked. The kept views exist so unbind() can detach their listeners after
 * the target's fields are cleared.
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

/**
 * Binds the fragment's form fields; the clicks go to onViewClicked(View) or, for the employment
 * group, onClick(View). unbind() reverses both.
 */
public class BasicInfor_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the null is how a second unbind() is detected.
   */
  private BasicInfor target;

  /**
   * Each view field here holds one clicked view only so that unbind() can remove its listener;
   * there is one per listener installed in the constructor.
   */
  private View viewPermanentAddress;

  private View viewCountryRb;

  private View viewTownRb;

  private View viewMasterRelationShip;

  private View viewInsuranceYes;

  private View viewInsuranceNo;

  private View viewBasicInfoGraduationDate;

  private View viewBasicInfoMajor;

  private View viewBasicInfoCulture;

  private View viewPoliticalOutlook;

  private View viewPinkunYes;

  private View viewPinkunNo;

  private View viewOnWorkRb;

  private View viewUnworkRb;

  private View viewOtherRb;

  private View viewOtherEdt;

  private View viewBasicInfoGroup;

  private View viewHetongYes;

  private View viewHetongNo;

  private View viewBasicInfoZige;

  private View viewBasicInfoZigeLevel;

  private View viewBasicInfoZhichengLevel;

  private View viewBasicInfoZhicheng;

  /**
   * source is the root searched for every id, so the target's layout must already be inflated
   * under it, and the bound fields of BasicInfor must be reachable from this class for the
   * assignments below.
   */
  public BasicInfor_ViewBinding(final BasicInfor target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.Permanent_Address, "field 'PermanentAddress' and method 'onViewClicked'");
    // castView checks that the View just found is an EditText; that same View then takes the
    // listener, so one lookup serves both the field and the click.
    target.PermanentAddress = Utils.castView(view, R.id.Permanent_Address, "field 'PermanentAddress'", EditText.class);
    viewPermanentAddress = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and resets it on
    // the next main-thread pass, so a double tap, or taps on two of these views within one pass,
    // runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked View is passed through, so one handler on the target can serve every view
        // routed to it.
        target.onViewClicked(v);
      }
    });
    // country_rb and town_rb are bound alike, and both reach onViewClicked with their own View.
    view = Utils.findRequiredView(source, R.id.country_rb, "field 'countryRb' and method 'onViewClicked'");
    target.countryRb = Utils.castView(view, R.id.country_rb, "field 'countryRb'", RadioButton.class);
    viewCountryRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // town_rb keeps its own listener and kept view, separate from country_rb.
    view = Utils.findRequiredView(source, R.id.town_rb, "field 'townRb' and method 'onViewClicked'");
    target.townRb = Utils.castView(view, R.id.town_rb, "field 'townRb'", RadioButton.class);
    viewTownRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // masterName and masterID are plain lookups with no listener, so no view field keeps them and
    // unbind() only nulls them.
    target.masterName = Utils.findRequiredViewAsType(source, R.id.master_name, "field 'masterName'", EditText.class);
    target.masterID = Utils.findRequiredViewAsType(source, R.id.master_ID, "field 'masterID'", EditText.class);
    // master_relationShip is an EditText that also takes clicks, routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.master_relationShip, "field 'masterRelationShip' and method 'onViewClicked'");
    target.masterRelationShip = Utils.castView(view, R.id.master_relationShip, "field 'masterRelationShip'", EditText.class);
    viewMasterRelationShip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // shebaoCard_num is looked up for its field only.
    target.shebaoCardNum = Utils.findRequiredViewAsType(source, R.id.shebaoCard_num, "field 'shebaoCardNum'", EditText.class);
    // Insurance_yes and Insurance_no each get their own listener, and both go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.Insurance_yes, "field 'InsuranceYes' and method 'onViewClicked'");
    target.InsuranceYes = Utils.castView(view, R.id.Insurance_yes, "field 'InsuranceYes'", RadioButton.class);
    viewInsuranceYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second radio button of the pair, kept in viewInsuranceNo for unbind().
    view = Utils.findRequiredView(source, R.id.Insurance_no, "field 'InsuranceNo' and method 'onViewClicked'");
    target.InsuranceNo = Utils.castView(view, R.id.Insurance_no, "field 'InsuranceNo'", RadioButton.class);
    viewInsuranceNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // basic_info_graduation_date is an EditText with a click listener, while basic_info_graduation
    // just below is bound without one.
    view = Utils.findRequiredView(source, R.id.basic_info_graduation_date, "field 'basicInfoGraduationDate' and method 'onViewClicked'");
    target.basicInfoGraduationDate = Utils.castView(view, R.id.basic_info_graduation_date, "field 'basicInfoGraduationDate'", EditText.class);
    viewBasicInfoGraduationDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.basicInfoGraduation = Utils.findRequiredViewAsType(source, R.id.basic_info_graduation, "field 'basicInfoGraduation'", EditText.class);
    // basic_info_major is an EditText field that also forwards clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.basic_info_major, "field 'basicInfoMajor' and method 'onViewClicked'");
    target.basicInfoMajor = Utils.castView(view, R.id.basic_info_major, "field 'basicInfoMajor'", EditText.class);
    viewBasicInfoMajor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // basic_info_Culture follows the same pattern: an EditText field plus an onViewClicked
    // listener.
    view = Utils.findRequiredView(source, R.id.basic_info_Culture, "field 'basicInfoCulture' and method 'onViewClicked'");
    target.basicInfoCulture = Utils.castView(view, R.id.basic_info_Culture, "field 'basicInfoCulture'", EditText.class);
    viewBasicInfoCulture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Political_outlook is bound the same way, as an EditText that takes clicks for onViewClicked.
    view = Utils.findRequiredView(source, R.id.Political_outlook, "field 'PoliticalOutlook' and method 'onViewClicked'");
    target.PoliticalOutlook = Utils.castView(view, R.id.Political_outlook, "field 'PoliticalOutlook'", EditText.class);
    viewPoliticalOutlook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // pinkun_yes and pinkun_no are a RadioButton pair routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.pinkun_yes, "field 'pinkunYes' and method 'onViewClicked'");
    target.pinkunYes = Utils.castView(view, R.id.pinkun_yes, "field 'pinkunYes'", RadioButton.class);
    viewPinkunYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second button of the pinkun pair, kept in viewPinkunNo for unbind().
    view = Utils.findRequiredView(source, R.id.pinkun_no, "field 'pinkunNo' and method 'onViewClicked'");
    target.pinkunNo = Utils.castView(view, R.id.pinkun_no, "field 'pinkunNo'", RadioButton.class);
    viewPinkunNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // on_work_rb starts the group whose clicks go to onClick rather than onViewClicked; unwork_rb,
    // other_rb and other_edt below join it.
    view = Utils.findRequiredView(source, R.id.on_work_rb, "field 'onWorkRb' and method 'onClick'");
    target.onWorkRb = Utils.castView(view, R.id.on_work_rb, "field 'onWorkRb'", RadioButton.class);
    viewOnWorkRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // unwork_rb takes the same onClick route as on_work_rb.
    view = Utils.findRequiredView(source, R.id.unwork_rb, "field 'unworkRb' and method 'onClick'");
    target.unworkRb = Utils.castView(view, R.id.unwork_rb, "field 'unworkRb'", RadioButton.class);
    viewUnworkRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // other_rb is the third work radio button, also routed to onClick.
    view = Utils.findRequiredView(source, R.id.other_rb, "field 'otherRb' and method 'onClick'");
    target.otherRb = Utils.castView(view, R.id.other_rb, "field 'otherRb'", RadioButton.class);
    viewOtherRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // certiLayout and certiSv take no clicks, so unbind() only nulls their fields.
    target.certiLayout = Utils.findRequiredViewAsType(source, R.id.certi_layout, "field 'certiLayout'", LinearLayout.class);
    target.certiSv = Utils.findRequiredViewAsType(source, R.id.certi_sv, "field 'certiSv'", ScrollView.class);
    // other_edt is an EditText, yet its clicks go to onClick together with the work radio buttons.
    view = Utils.findRequiredView(source, R.id.other_edt, "field 'otherEdt' and method 'onClick'");
    target.otherEdt = Utils.castView(view, R.id.other_edt, "field 'otherEdt'", EditText.class);
    viewOtherEdt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // basic_info_group goes back to onViewClicked.
    view = Utils.findRequiredView(source, R.id.basic_info_group, "field 'basicInfoGroup' and method 'onViewClicked'");
    target.basicInfoGroup = Utils.castView(view, R.id.basic_info_group, "field 'basicInfoGroup'", EditText.class);
    viewBasicInfoGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // hetong_yes and hetong_no are a RadioButton pair routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.hetong_yes, "field 'hetongYes' and method 'onViewClicked'");
    target.hetongYes = Utils.castView(view, R.id.hetong_yes, "field 'hetongYes'", RadioButton.class);
    viewHetongYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second button of the hetong pair, kept in viewHetongNo for unbind().
    view = Utils.findRequiredView(source, R.id.hetong_no, "field 'hetongNo' and method 'onViewClicked'");
    target.hetongNo = Utils.castView(view, R.id.hetong_no, "field 'hetongNo'", RadioButton.class);
    viewHetongNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // basic_info_zige, basic_info_zige_level, basic_info_zhicheng_level and basic_info_zhicheng
    // are all EditTexts that take clicks for onViewClicked, each with its own kept view.
    view = Utils.findRequiredView(source, R.id.basic_info_zige, "field 'basicInfoZige' and method 'onViewClicked'");
    target.basicInfoZige = Utils.castView(view, R.id.basic_info_zige, "field 'basicInfoZige'", EditText.class);
    viewBasicInfoZige = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // basic_info_zige_level is bound exactly like basic_info_zige above it.
    view = Utils.findRequiredView(source, R.id.basic_info_zige_level, "field 'basicInfoZigeLevel' and method 'onViewClicked'");
    target.basicInfoZigeLevel = Utils.castView(view, R.id.basic_info_zige_level, "field 'basicInfoZigeLevel'", EditText.class);
    viewBasicInfoZigeLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // basic_info_zhicheng_level is bound the same way, listener included.
    view = Utils.findRequiredView(source, R.id.basic_info_zhicheng_level, "field 'basicInfoZhichengLevel' and method 'onViewClicked'");
    target.basicInfoZhichengLevel = Utils.castView(view, R.id.basic_info_zhicheng_level, "field 'basicInfoZhichengLevel'", EditText.class);
    viewBasicInfoZhichengLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // basic_info_zhicheng is the last view bound; after it all 23 listeners are in place.
    view = Utils.findRequiredView(source, R.id.basic_info_zhicheng, "field 'basicInfoZhicheng' and method 'onViewClicked'");
    target.basicInfoZhicheng = Utils.castView(view, R.id.basic_info_zhicheng, "field 'basicInfoZhicheng'", EditText.class);
    viewBasicInfoZhicheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BasicInfor target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind() hits the guard even though this
    // call carries on with the local copy.
    this.target = null;

    // All 29 view fields are set to null, so the target no longer refers to the views after
    // unbinding.
    target.PermanentAddress = null;
    target.countryRb = null;
    target.townRb = null;
    target.masterName = null;
    target.masterID = null;
    target.masterRelationShip = null;
    target.shebaoCardNum = null;
    target.InsuranceYes = null;
    target.InsuranceNo = null;
    target.basicInfoGraduationDate = null;
    target.basicInfoGraduation = null;
    target.basicInfoMajor = null;
    target.basicInfoCulture = null;
    target.PoliticalOutlook = null;
    target.pinkunYes = null;
    target.pinkunNo = null;
    target.onWorkRb = null;
    target.unworkRb = null;
    target.otherRb = null;
    target.certiLayout = null;
    target.certiSv = null;
    target.otherEdt = null;
    target.basicInfoGroup = null;
    target.hetongYes = null;
    target.hetongNo = null;
    target.basicInfoZige = null;
    target.basicInfoZigeLevel = null;
    target.basicInfoZhichengLevel = null;
    target.basicInfoZhicheng = null;

    // Each kept view loses its listener, which would otherwise still call into the target, and the
    // reference is then dropped.
    viewPermanentAddress.setOnClickListener(null);
    viewPermanentAddress = null;
    viewCountryRb.setOnClickListener(null);
    viewCountryRb = null;
    viewTownRb.setOnClickListener(null);
    viewTownRb = null;
    viewMasterRelationShip.setOnClickListener(null);
    viewMasterRelationShip = null;
    viewInsuranceYes.setOnClickListener(null);
    viewInsuranceYes = null;
    viewInsuranceNo.setOnClickListener(null);
    viewInsuranceNo = null;
    viewBasicInfoGraduationDate.setOnClickListener(null);
    viewBasicInfoGraduationDate = null;
    viewBasicInfoMajor.setOnClickListener(null);
    viewBasicInfoMajor = null;
    viewBasicInfoCulture.setOnClickListener(null);
    viewBasicInfoCulture = null;
    viewPoliticalOutlook.setOnClickListener(null);
    viewPoliticalOutlook = null;
    viewPinkunYes.setOnClickListener(null);
    viewPinkunYes = null;
    viewPinkunNo.setOnClickListener(null);
    viewPinkunNo = null;
    // The onClick group is detached the same way as the onViewClicked views.
    viewOnWorkRb.setOnClickListener(null);
    viewOnWorkRb = null;
    viewUnworkRb.setOnClickListener(null);
    viewUnworkRb = null;
    viewOtherRb.setOnClickListener(null);
    viewOtherRb = null;
    viewOtherEdt.setOnClickListener(null);
    viewOtherEdt = null;
    viewBasicInfoGroup.setOnClickListener(null);
    viewBasicInfoGroup = null;
    viewHetongYes.setOnClickListener(null);
    viewHetongYes = null;
    viewHetongNo.setOnClickListener(null);
    viewHetongNo = null;
    viewBasicInfoZige.setOnClickListener(null);
    viewBasicInfoZige = null;
    viewBasicInfoZigeLevel.setOnClickListener(null);
    viewBasicInfoZigeLevel = null;
    viewBasicInfoZhichengLevel.setOnClickListener(null);
    viewBasicInfoZhichengLevel = null;
    // The last of the 23 kept views; after this the binding holds no views and no target.
    viewBasicInfoZhicheng.setOnClickListener(null);
    viewBasicInfoZhicheng = null;
  }
}
