/*
 * Wires InputInformationActivity's form fields to views in its layout and forwards user input back
 * to it. Clicks on the five region buttons, lvsetongdao, take_face_photo, check_04 and
 * about_return all reach the single onClick(View). Check changes on the three input_style radio
 * buttons reach onCheckedChanged along with the new state. The constructor fills the activity's
 * fields and keeps its own reference to every view that got a listener, and unbind nulls those
 * fields and detaches those listeners. The two style layouts, inputCompany, help and check_01 to
 * check_03 are only assigned and get no listener.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the information form: its fields, the clicks routed to onClick(View) and the three style
 * buttons' check changes routed to onCheckedChanged.
 */
public class InputInformationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null from construction until unbind and doubles as the marker
   * that the bindings are live.
   */
  private InputInformationActivity target;

  /**
   * There is one field per view that received a listener, kept so unbind can remove exactly those
   * listeners. about_return has no activity field and is reachable only through viewAboutReturn.
   */
  private View viewInputCity;

  private View viewInputDistrict;

  private View viewInputProvince;

  private View viewLvsetongdao;

  private View viewTakeFacePhoto;

  private View viewInputTowns;

  private View viewInputVillage;

  private View viewInputStyle01;

  private View viewInputStyle02;

  private View viewInputStyle03;

  private View viewCheck04;

  private View viewAboutReturn;

  public InputInformationActivity_ViewBinding(InputInformationActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. The first missing or mistyped view aborts the constructor, and
   * fields assigned before it stay set on the activity.
   */
  public InputInformationActivity_ViewBinding(final InputInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titleText'", TextView.class);
    // The view is looked up once, and the same instance becomes both cityButton and the click
    // source. castView rejects it unless it is a Button.
    view = Utils.findRequiredView(source, R.id.input_city, "field 'cityButton' and method 'onClick'");
    target.cityButton = Utils.castView(view, R.id.input_city, "field 'cityButton'", Button.class);
    viewInputCity = view;
    // Debounced: a click that arrives while an earlier debounced click is still pending on the
    // main thread is dropped, so rapid taps produce one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_district, "field 'districtButton' and method 'onClick'");
    target.districtButton = Utils.castView(view, R.id.input_district, "field 'districtButton'", Button.class);
    viewInputDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_province, "field 'provinceButton' and method 'onClick'");
    target.provinceButton = Utils.castView(view, R.id.input_province, "field 'provinceButton'", Button.class);
    viewInputProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvsetongdao, "field 'lvsetongdao' and method 'onClick'");
    target.lvsetongdao = Utils.castView(view, R.id.lvsetongdao, "field 'lvsetongdao'", Button.class);
    viewLvsetongdao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_face_photo, "field 'takeFacePhoto' and method 'onClick'");
    target.takeFacePhoto = Utils.castView(view, R.id.take_face_photo, "field 'takeFacePhoto'", Button.class);
    viewTakeFacePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layouts and the company input are only assigned. No listener is attached, so unbind has
    // nothing to remove for them.
    target.style02Layout = Utils.findRequiredViewAsType(source, R.id.style_layout_02_03, "field 'style02Layout'", RelativeLayout.class);
    target.style01Layout = Utils.findRequiredViewAsType(source, R.id.style_layout_01, "field 'style01Layout'", RelativeLayout.class);
    target.inputCompany = Utils.findRequiredViewAsType(source, R.id.input_company, "field 'inputCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_towns, "field 'townButton' and method 'onClick'");
    target.townButton = Utils.castView(view, R.id.input_towns, "field 'townButton'", Button.class);
    viewInputTowns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_village, "field 'villageButton' and method 'onClick'");
    target.villageButton = Utils.castView(view, R.id.input_village, "field 'villageButton'", Button.class);
    viewInputVillage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The style buttons use a check-change listener instead of a click listener. onCheckedChanged
    // therefore also fires when code calls setChecked, not only on touch, and it is not debounced.
    view = Utils.findRequiredView(source, R.id.input_style_01, "field 'inputStyle01' and method 'onCheckedChanged'");
    target.inputStyle01 = Utils.castView(view, R.id.input_style_01, "field 'inputStyle01'", RadioButton.class);
    viewInputStyle01 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // castParam checks that the CompoundButton is a RadioButton before passing it on, and
        // throws with the method name and argument index 0 if not. isChecked is forwarded
        // unchanged.
        target.onCheckedChanged(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckedChanged", 0, RadioButton.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_style_02, "field 'inputStyle02' and method 'onCheckedChanged'");
    target.inputStyle02 = Utils.castView(view, R.id.input_style_02, "field 'inputStyle02'", RadioButton.class);
    viewInputStyle02 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckedChanged", 0, RadioButton.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_style_03, "field 'inputStyle03' and method 'onCheckedChanged'");
    target.inputStyle03 = Utils.castView(view, R.id.input_style_03, "field 'inputStyle03'", RadioButton.class);
    viewInputStyle03 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckedChanged", 0, RadioButton.class), isChecked);
      }
    });
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    // check_01 is bound as a CheckBox, while check_02 and check_03 must be RadioButtons. The
    // layout must declare these classes or subclasses of them.
    target.mCheckBox01 = Utils.findRequiredViewAsType(source, R.id.check_01, "field 'mCheckBox01'", CheckBox.class);
    target.mCheckBox02 = Utils.findRequiredViewAsType(source, R.id.check_02, "field 'mCheckBox02'", RadioButton.class);
    target.mCheckBox03 = Utils.findRequiredViewAsType(source, R.id.check_03, "field 'mCheckBox03'", RadioButton.class);
    // Of the four checks, only check_04 also reports clicks, to onClick(View).
    view = Utils.findRequiredView(source, R.id.check_04, "field 'mCheckBox04' and method 'onClick'");
    target.mCheckBox04 = Utils.castView(view, R.id.check_04, "field 'mCheckBox04'", RadioButton.class);
    viewCheck04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // about_return is bound for its click only, since it has no activity field.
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
    InputInformationActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, this binder no longer refers to the activity, and only the local copy is used
    // to clear its fields.
    this.target = null;

    // Fields are nulled in the order they were bound. Activity code that reads any of them
    // afterwards sees null.
    target.titleText = null;
    target.cityButton = null;
    target.districtButton = null;
    target.provinceButton = null;
    target.lvsetongdao = null;
    target.takeFacePhoto = null;
    target.style02Layout = null;
    target.style01Layout = null;
    target.inputCompany = null;
    target.townButton = null;
    target.villageButton = null;
    target.inputStyle01 = null;
    target.inputStyle02 = null;
    target.inputStyle03 = null;
    target.help = null;
    target.mCheckBox01 = null;
    target.mCheckBox02 = null;
    target.mCheckBox03 = null;
    target.mCheckBox04 = null;

    // Listeners come off before the references are dropped. The views may outlive this binder and
    // would otherwise keep calling into the activity.
    viewInputCity.setOnClickListener(null);
    viewInputCity = null;
    viewInputDistrict.setOnClickListener(null);
    viewInputDistrict = null;
    viewInputProvince.setOnClickListener(null);
    viewInputProvince = null;
    viewLvsetongdao.setOnClickListener(null);
    viewLvsetongdao = null;
    viewTakeFacePhoto.setOnClickListener(null);
    viewTakeFacePhoto = null;
    viewInputTowns.setOnClickListener(null);
    viewInputTowns = null;
    viewInputVillage.setOnClickListener(null);
    viewInputVillage = null;
    ((CompoundButton) viewInputStyle01).setOnCheckedChangeListener(null);
    // Each style button loses the check-change listener it was given, not a click listener, before
    // its reference is cleared.
    viewInputStyle01 = null;
    ((CompoundButton) viewInputStyle02).setOnCheckedChangeListener(null);
    viewInputStyle02 = null;
    ((CompoundButton) viewInputStyle03).setOnCheckedChangeListener(null);
    viewInputStyle03 = null;
    // Together with about_return below, this removes the listener from every view the constructor
    // stored.
    viewCheck04.setOnClickListener(null);
    viewCheck04 = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
  }
}
