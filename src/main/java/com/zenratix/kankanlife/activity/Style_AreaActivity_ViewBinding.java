/*
 * Binds the views of a Style_AreaActivity layout to that activity's fields and routes their events
 * back into it, then undoes all of that in unbind. The constructor looks up each view by resource
 * id under a root view, casts it to the field's type and stores it in the target. Clickable views
 * get a debounced click listener, text-bearing views a watcher forwarding only afterTextChanged,
 * and the three style radio buttons a checked-change listener, each calling the same shared
 * handler methods on the activity. Every view that received a listener, and every watcher
 * instance, is kept in a private field so unbind can detach exactly those objects. The binding is
 * meant to be built once and unbound once; a second unbind throws.
 */
package com.zenratix.kankanlife.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Implements ButterKnife's Unbinder; between construction and unbind it owns the listener objects
 * it attached, and unbind is the only place they are removed.
 */
public class Style_AreaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it has already
   * run.
   */
  private Style_AreaActivity target;

  /**
   * Kept only so unbind can remove the click listener from this exact view; the activity's typed
   * field is a separate reference to the same view.
   */
  private View areaOkView;

  /**
   * Holds the exact watcher instance that was added, because removeTextChangedListener matches by
   * identity and a new watcher object would remove nothing.
   */
  private TextWatcher provinceTextWatcher;

  private View provinceView;

  private TextWatcher cityTextWatcher;

  private View cityView;

  private TextWatcher districtTextWatcher;

  private View districtView;

  private TextWatcher townsTextWatcher;

  private View townsView;

  private TextWatcher villageTextWatcher;

  private View villageView;

  private TextWatcher province2TextWatcher;

  private View province2View;

  private TextWatcher city2TextWatcher;

  private View city2View;

  private TextWatcher district2TextWatcher;

  private View district2View;

  private TextWatcher companyTextWatcher;

  private View companyView;

  private TextWatcher province3TextWatcher;

  private View province3View;

  private TextWatcher city3TextWatcher;

  private View city3View;

  private TextWatcher district3TextWatcher;

  private View district3View;

  private TextWatcher company2TextWatcher;

  private View company2View;

  /**
   * The two extra confirm buttons are bound the same way as the first one: a typed field on the
   * activity plus a click listener recorded here.
   */
  private View areaOk2View;

  private View areaOk3View;

  /**
   * The three style radio buttons carry checked-change listeners rather than click listeners, so
   * unbind clears them with setOnCheckedChangeListener instead of setOnClickListener.
   */
  private View style01View;

  private View style02View;

  private View style03View;

  /**
   * This view has no field on the activity; it is kept here only for its click listener.
   */
  private View aboutReturnView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's hierarchy is
   * reachable. The activity must already have set its content view before this runs, or the
   * required lookups find nothing and fail.
   */
  public Style_AreaActivity_ViewBinding(Style_AreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. They call the captured activity
   * directly, not this.target, which is why unbind must detach them rather than rely on the field
   * becoming null.
   */
  public Style_AreaActivity_ViewBinding(final Style_AreaActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception whose message includes the description string when the
    // id isn't found under source or the view has a different type. The description is used only
    // for that message.
    target.styleGroup = Utils.findRequiredViewAsType(source, R.id.style_group, "field 'styleGroup'", RadioGroup.class);
    target.areaLayout01 = Utils.findRequiredViewAsType(source, R.id.area_layout_01, "field 'areaLayout01'", RelativeLayout.class);
    target.areaLayout02 = Utils.findRequiredViewAsType(source, R.id.area_layout_02, "field 'areaLayout02'", RelativeLayout.class);
    target.areaLayout03 = Utils.findRequiredViewAsType(source, R.id.area_layout_03, "field 'areaLayout03'", RelativeLayout.class);
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // When a view needs both a typed field and a listener, it is found once as a plain View and
    // then cast. The same object is used for the field, the private record and the listener.
    view = Utils.findRequiredView(source, R.id.area_ok, "field 'areaOk' and method 'onClick'");
    target.areaOk = Utils.castView(view, R.id.area_ok, "field 'areaOk'", Button.class);
    areaOkView = view;
    // DebouncingOnClickListener drops a click that arrives before the library re-enables clicks on
    // the next main-thread pass. The gate is shared by every such listener, so two quick taps on
    // different buttons can collapse to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener here forwards to the same onClick, so the view passed in is the
        // only thing that tells the clicked buttons apart.
        target.onClick(v);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // province is a Button, but Button extends TextView, so it can take a text watcher as well as
    // a click listener. The watcher fires whenever the button's displayed text changes, including
    // text set from code.
    view = Utils.findRequiredView(source, R.id.province, "field 'province', method 'onClick', and method 'afterTextChanged'");
    target.province = Utils.castView(view, R.id.province, "field 'province'", Button.class);
    provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only afterTextChanged is forwarded; the other two callbacks are left empty. Every watcher
    // passes just the Editable, not the view, so the activity cannot tell which field changed from
    // that argument alone.
    provinceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(provinceTextWatcher);
    // Same pattern as province: typed field, recorded view, debounced click to onClick, and a
    // watcher to afterTextChanged.
    view = Utils.findRequiredView(source, R.id.city, "field 'city', method 'onClick', and method 'afterTextChanged'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", Button.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    cityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(cityTextWatcher);
    // Third control of the first set, wired exactly like province and city.
    view = Utils.findRequiredView(source, R.id.district, "field 'district', method 'onClick', and method 'afterTextChanged'");
    target.district = Utils.castView(view, R.id.district, "field 'district'", Button.class);
    districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    districtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(districtTextWatcher);
    // towns and village repeat the same click-plus-watcher wiring, which gives the first set five
    // such controls compared with three in the later sets.
    view = Utils.findRequiredView(source, R.id.towns, "field 'towns', method 'onClick', and method 'afterTextChanged'");
    target.towns = Utils.castView(view, R.id.towns, "field 'towns'", Button.class);
    townsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    townsTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(townsTextWatcher);
    view = Utils.findRequiredView(source, R.id.village, "field 'village', method 'onClick', and method 'afterTextChanged'");
    target.village = Utils.castView(view, R.id.village, "field 'village'", Button.class);
    villageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    villageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(villageTextWatcher);
    // A second set of province, city and district buttons, bound identically. They reach the same
    // handlers, so the activity receives the view or text only, with no group index.
    view = Utils.findRequiredView(source, R.id.province2, "field 'province2', method 'onClick', and method 'afterTextChanged'");
    target.province2 = Utils.castView(view, R.id.province2, "field 'province2'", Button.class);
    province2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    province2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(province2TextWatcher);
    view = Utils.findRequiredView(source, R.id.city2, "field 'city2', method 'onClick', and method 'afterTextChanged'");
    target.city2 = Utils.castView(view, R.id.city2, "field 'city2'", Button.class);
    city2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    city2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(city2TextWatcher);
    // Last of the three buttons in the second set; its watcher, like all the others, calls the
    // single afterTextChanged.
    view = Utils.findRequiredView(source, R.id.district2, "field 'district2', method 'onClick', and method 'afterTextChanged'");
    target.district2 = Utils.castView(view, R.id.district2, "field 'district2'", Button.class);
    district2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    district2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(district2TextWatcher);
    // company is an EditText with a watcher but no click listener. That is why unbind removes only
    // its watcher and never touches its click listener.
    view = Utils.findRequiredView(source, R.id.company, "field 'company' and method 'afterTextChanged'");
    target.company = Utils.castView(view, R.id.company, "field 'company'", EditText.class);
    companyView = view;
    companyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(companyTextWatcher);
    // phone2, like phone and phone3, gets no listener, so it has no private record and unbind only
    // nulls the activity field.
    target.phone2 = Utils.findRequiredViewAsType(source, R.id.phone2, "field 'phone2'", EditText.class);
    // A third set of province, city and district buttons, wired the same way as the first two.
    view = Utils.findRequiredView(source, R.id.province3, "field 'province3', method 'onClick', and method 'afterTextChanged'");
    target.province3 = Utils.castView(view, R.id.province3, "field 'province3'", Button.class);
    province3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    province3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(province3TextWatcher);
    view = Utils.findRequiredView(source, R.id.city3, "field 'city3', method 'onClick', and method 'afterTextChanged'");
    target.city3 = Utils.castView(view, R.id.city3, "field 'city3'", Button.class);
    city3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    city3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(city3TextWatcher);
    view = Utils.findRequiredView(source, R.id.district3, "field 'district3', method 'onClick', and method 'afterTextChanged'");
    target.district3 = Utils.castView(view, R.id.district3, "field 'district3'", Button.class);
    district3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    district3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(district3TextWatcher);
    // company2 mirrors company: a typed EditText field plus a watcher, with no click handling.
    view = Utils.findRequiredView(source, R.id.company2, "field 'company2' and method 'afterTextChanged'");
    target.company2 = Utils.castView(view, R.id.company2, "field 'company2'", EditText.class);
    company2View = view;
    company2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(company2TextWatcher);
    target.phone3 = Utils.findRequiredViewAsType(source, R.id.phone3, "field 'phone3'", EditText.class);
    // The second and third confirm buttons share onClick with every other clickable view here.
    view = Utils.findRequiredView(source, R.id.area_ok2, "field 'areaOk2' and method 'onClick'");
    target.areaOk2 = Utils.castView(view, R.id.area_ok2, "field 'areaOk2'", Button.class);
    areaOk2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_ok3, "field 'areaOk3' and method 'onClick'");
    target.areaOk3 = Utils.castView(view, R.id.area_ok3, "field 'areaOk3'", Button.class);
    areaOk3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lin06 and help are plain view references with no events attached.
    target.lin06 = Utils.findRequiredViewAsType(source, R.id.lin06, "field 'lin06'", LinearLayout.class);
    // A checked-change listener fires on both checking and unchecking. When the selection moves
    // within the RadioGroup, the activity gets two calls: isChecked false for the old button and
    // true for the new one.
    view = Utils.findRequiredView(source, R.id.style_01, "field 'style01' and method 'onCheckedChanged'");
    target.style01 = Utils.castView(view, R.id.style_01, "field 'style01'", RadioButton.class);
    style01View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam casts the CompoundButton to RadioButton before the call. On a mismatch it
        // throws, naming the method and parameter index 0, instead of passing a wrong type
        // through.
        target.onCheckedChanged(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChanged", 0, RadioButton.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.style_02, "field 'style02' and method 'onCheckedChanged'");
    target.style02 = Utils.castView(view, R.id.style_02, "field 'style02'", RadioButton.class);
    style02View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChanged", 0, RadioButton.class), isChecked);
      }
    });
    // Third style button; all three call the same onCheckedChanged, so the button argument is what
    // distinguishes them.
    view = Utils.findRequiredView(source, R.id.style_03, "field 'style03' and method 'onCheckedChanged'");
    target.style03 = Utils.castView(view, R.id.style_03, "field 'style03'", RadioButton.class);
    style03View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChanged", 0, RadioButton.class), isChecked);
      }
    });
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    // This view is bound for its click only; no activity field is assigned, and it is recorded
    // solely so the listener can be removed.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local first, so the checks and clears below work on one captured
    // value while this.target is set to null.
    Style_AreaActivity target = this.target;
    // A second unbind finds null here and throws instead of trying to detach listeners from views
    // whose references are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Any activity code that reads these fields
    // after unbind gets null.
    target.styleGroup = null;
    target.areaLayout01 = null;
    target.areaLayout02 = null;
    target.areaLayout03 = null;
    target.titlebarName = null;
    target.areaOk = null;
    target.phone = null;
    target.province = null;
    target.city = null;
    target.district = null;
    target.towns = null;
    target.village = null;
    target.province2 = null;
    target.city2 = null;
    target.district2 = null;
    target.company = null;
    target.phone2 = null;
    target.province3 = null;
    target.city3 = null;
    target.district3 = null;
    target.company2 = null;
    target.phone3 = null;
    target.areaOk2 = null;
    target.areaOk3 = null;
    target.lin06 = null;
    target.style01 = null;
    target.style02 = null;
    target.style03 = null;
    target.help = null;

    // Each listener is detached before its recorded view is nulled. Reversing the order would
    // leave the listener attached to a view this object can no longer reach.
    areaOkView.setOnClickListener(null);
    areaOkView = null;
    provinceView.setOnClickListener(null);
    ((TextView) provinceView).removeTextChangedListener(provinceTextWatcher);
    // The watcher is dropped only after removeTextChangedListener has used it, because removal
    // needs the same instance that was added.
    provinceTextWatcher = null;
    provinceView = null;
    cityView.setOnClickListener(null);
    ((TextView) cityView).removeTextChangedListener(cityTextWatcher);
    cityTextWatcher = null;
    cityView = null;
    districtView.setOnClickListener(null);
    ((TextView) districtView).removeTextChangedListener(districtTextWatcher);
    districtTextWatcher = null;
    districtView = null;
    townsView.setOnClickListener(null);
    ((TextView) townsView).removeTextChangedListener(townsTextWatcher);
    townsTextWatcher = null;
    townsView = null;
    villageView.setOnClickListener(null);
    ((TextView) villageView).removeTextChangedListener(villageTextWatcher);
    villageTextWatcher = null;
    villageView = null;
    province2View.setOnClickListener(null);
    ((TextView) province2View).removeTextChangedListener(province2TextWatcher);
    province2TextWatcher = null;
    province2View = null;
    city2View.setOnClickListener(null);
    ((TextView) city2View).removeTextChangedListener(city2TextWatcher);
    city2TextWatcher = null;
    city2View = null;
    district2View.setOnClickListener(null);
    ((TextView) district2View).removeTextChangedListener(district2TextWatcher);
    district2TextWatcher = null;
    district2View = null;
    ((TextView) companyView).removeTextChangedListener(companyTextWatcher);
    // company had no click listener, so clearing its watcher is enough to release the captured
    // activity.
    companyTextWatcher = null;
    companyView = null;
    province3View.setOnClickListener(null);
    ((TextView) province3View).removeTextChangedListener(province3TextWatcher);
    province3TextWatcher = null;
    province3View = null;
    city3View.setOnClickListener(null);
    ((TextView) city3View).removeTextChangedListener(city3TextWatcher);
    city3TextWatcher = null;
    city3View = null;
    district3View.setOnClickListener(null);
    ((TextView) district3View).removeTextChangedListener(district3TextWatcher);
    district3TextWatcher = null;
    district3View = null;
    ((TextView) company2View).removeTextChangedListener(company2TextWatcher);
    company2TextWatcher = null;
    company2View = null;
    // The remaining confirm buttons are cleared the same way as the first.
    areaOk2View.setOnClickListener(null);
    areaOk2View = null;
    areaOk3View.setOnClickListener(null);
    areaOk3View = null;
    ((CompoundButton) style01View).setOnCheckedChangeListener(null);
    // Passing null to setOnCheckedChangeListener removes the one listener the compound button
    // holds, which was the one set in the constructor.
    style01View = null;
    ((CompoundButton) style02View).setOnCheckedChangeListener(null);
    style02View = null;
    ((CompoundButton) style03View).setOnCheckedChangeListener(null);
    style03View = null;
    // Last detach; after this every listener set in the constructor has been removed, and none of
    // the recorded views is referenced here.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
