/*
 * Connects the views of a Person_Check_Address screen to its fields and sends clicks on seven of
 * them to the screen's onViewClicked. The constructor looks up each view by resource id under a
 * root view, casts it to the field's declared type and stores it in the target. For clickable
 * views it also keeps the view in its own field and attaches a debouncing listener. unbind
 * reverses this: it clears the target's sixteen view fields, then detaches and drops the seven
 * listeners, and it may run only once per binding.
 */
package com.zenratix.kankanlife.personal_collection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Person_Check_Address_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private Person_Check_Address target;

  /**
   * These seven fields hold the same View objects as the matching target fields, so unbind can
   * still remove their listeners after it has nulled the target's fields.
   */
  private View enterpriceCollectReturnClick;
  private View testProviceBtClick;
  private View testCityBtClick;
  private View testCountyBtClick;
  private View testTownBtClick;
  private View testVillageBtClick;
  private View addressComitClick;

  /**
   * Binds against the activity window's decor view, so ids are searched across the whole window
   * and the content view must already be set, or the first lookup throws.
   */
  public Person_Check_Address_ViewBinding(Person_Check_Address target) {
    this(target, target.getWindow().getDecorView());
  }

  public Person_Check_Address_ViewBinding(final Person_Check_Address target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field and method in that error; castView then fails the same way if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.enterprice_collect_return, "field 'enterpriceCollectReturn' and method 'onViewClicked'");
    target.enterpriceCollectReturn = Utils.castView(view, R.id.enterprice_collect_return, "field 'enterpriceCollectReturn'", TextView.class);
    enterpriceCollectReturnClick = view;
    // Each clickable view gets its own DebouncingOnClickListener that passes the clicked View to
    // onViewClicked, so the target must tell the sources apart by id; the debouncing drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.enterpriceTitleName = Utils.findRequiredViewAsType(source, R.id.enterprice_title_name, "field 'enterpriceTitleName'", TextView.class);
    target.enterpriceCollectTitleble = Utils.findRequiredViewAsType(source, R.id.enterprice_collect_titleble, "field 'enterpriceCollectTitleble'", RelativeLayout.class);
    target.testProvice = Utils.findRequiredViewAsType(source, R.id.test_provice, "field 'testProvice'", TextView.class);
    // testProviceBt through testVillageBt are EditText views that still receive click handlers,
    // each bound right after its plain TextView counterpart.
    view = Utils.findRequiredView(source, R.id.test_provice_bt, "field 'testProviceBt' and method 'onViewClicked'");
    target.testProviceBt = Utils.castView(view, R.id.test_provice_bt, "field 'testProviceBt'", EditText.class);
    testProviceBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.testCity = Utils.findRequiredViewAsType(source, R.id.test_city, "field 'testCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_city_bt, "field 'testCityBt' and method 'onViewClicked'");
    target.testCityBt = Utils.castView(view, R.id.test_city_bt, "field 'testCityBt'", EditText.class);
    testCityBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.testCounty = Utils.findRequiredViewAsType(source, R.id.test_county, "field 'testCounty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_county_bt, "field 'testCountyBt' and method 'onViewClicked'");
    target.testCountyBt = Utils.castView(view, R.id.test_county_bt, "field 'testCountyBt'", EditText.class);
    testCountyBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.testTown = Utils.findRequiredViewAsType(source, R.id.test_town, "field 'testTown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_town_bt, "field 'testTownBt' and method 'onViewClicked'");
    target.testTownBt = Utils.castView(view, R.id.test_town_bt, "field 'testTownBt'", EditText.class);
    testTownBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.testVillage = Utils.findRequiredViewAsType(source, R.id.test_village, "field 'testVillage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_village_bt, "field 'testVillageBt' and method 'onViewClicked'");
    target.testVillageBt = Utils.castView(view, R.id.test_village_bt, "field 'testVillageBt'", EditText.class);
    testVillageBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // addressComit is a Button and routes to the same onViewClicked as the back view and the five
    // EditText views.
    view = Utils.findRequiredView(source, R.id.address_comit, "field 'addressComit' and method 'onViewClicked'");
    target.addressComit = Utils.castView(view, R.id.address_comit, "field 'addressComit'", Button.class);
    addressComitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // doorNumber and doorNumberEt are bound without listeners, so they never reach onViewClicked
    // through this class.
    target.doorNumber = Utils.findRequiredViewAsType(source, R.id.door_number, "field 'doorNumber'", TextView.class);
    target.doorNumberEt = Utils.findRequiredViewAsType(source, R.id.door_number_et, "field 'doorNumberEt'", EditText.class);
  }

  @Override
  public void unbind() {
    Person_Check_Address target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind call throw
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the views, so the views are no longer
    // reachable through the target.
    target.enterpriceCollectReturn = null;
    target.enterpriceTitleName = null;
    target.enterpriceCollectTitleble = null;
    target.testProvice = null;
    target.testProviceBt = null;
    target.testCity = null;
    target.testCityBt = null;
    target.testCounty = null;
    target.testCountyBt = null;
    target.testTown = null;
    target.testTownBt = null;
    target.testVillage = null;
    target.testVillageBt = null;
    target.addressComit = null;
    target.doorNumber = null;
    target.doorNumberEt = null;

    // Detaching each listener removes the listener's captured reference to the target from views
    // that may outlive it.
    enterpriceCollectReturnClick.setOnClickListener(null);
    enterpriceCollectReturnClick = null;
    testProviceBtClick.setOnClickListener(null);
    testProviceBtClick = null;
    testCityBtClick.setOnClickListener(null);
    testCityBtClick = null;
    testCountyBtClick.setOnClickListener(null);
    testCountyBtClick = null;
    testTownBtClick.setOnClickListener(null);
    testTownBtClick = null;
    testVillageBtClick.setOnClickListener(null);
    testVillageBtClick = null;
    addressComitClick.setOnClickListener(null);
    addressComitClick = null;
  }
}
