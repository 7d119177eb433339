/*
 * Binds the views of a Hoster_Address_checked activity to its fields and sends clicks from seven
 * of them to the target's single onViewClicked(View) method. The constructor does every lookup at
 * once, in layout order. It throws if a required id is missing or has the wrong view type, which
 * leaves the target partly bound. The class keeps its own references to the clickable views so
 * that unbind can remove their listeners after nulling the target's fields. unbind works only
 * once; a second call throws IllegalStateException.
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

public class Hoster_Address_checked_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private Hoster_Address_checked target;

  /**
   * Kept only so unbind can detach the click listener, because the target's field for the same
   * view is nulled first.
   */
  private View enterpriceCollectReturnView;
  private View testProviceBtView;
  private View testCityBtView;
  private View testCountyBtView;
  private View testTownBtView;
  private View testVillageBtView;
  private View addressComitView;

  public Hoster_Address_checked_ViewBinding(Hoster_Address_checked target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public Hoster_Address_checked_ViewBinding(final Hoster_Address_checked target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.enterprice_collect_return, "field 'enterpriceCollectReturn' and method 'onViewClicked'");
    target.enterpriceCollectReturn = Utils.castView(view, R.id.enterprice_collect_return, "field 'enterpriceCollectReturn'", TextView.class);
    enterpriceCollectReturnView = view;
    // Every clickable view gets its own listener, but all of them forward to the same
    // target.onViewClicked, which must tell views apart by v's id. A DebouncingOnClickListener
    // ignores a click that follows another before the main thread runs again, and this suppression
    // is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.enterpriceTitleName = Utils.findRequiredViewAsType(source, R.id.enterprice_title_name, "field 'enterpriceTitleName'", TextView.class);
    target.enterpriceCollectTitleble = Utils.findRequiredViewAsType(source, R.id.enterprice_collect_titleble, "field 'enterpriceCollectTitleble'", RelativeLayout.class);
    target.testProvice = Utils.findRequiredViewAsType(source, R.id.test_provice, "field 'testProvice'", TextView.class);
    // The province entry is an EditText that also takes clicks. The city, county, town and village
    // entries below follow the same pattern, each preceded by its label TextView.
    view = Utils.findRequiredView(source, R.id.test_provice_bt, "field 'testProviceBt' and method 'onViewClicked'");
    target.testProviceBt = Utils.castView(view, R.id.test_provice_bt, "field 'testProviceBt'", EditText.class);
    testProviceBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.testCity = Utils.findRequiredViewAsType(source, R.id.test_city, "field 'testCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_city_bt, "field 'testCityBt' and method 'onViewClicked'");
    target.testCityBt = Utils.castView(view, R.id.test_city_bt, "field 'testCityBt'", EditText.class);
    testCityBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.testCounty = Utils.findRequiredViewAsType(source, R.id.test_county, "field 'testCounty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_county_bt, "field 'testCountyBt' and method 'onViewClicked'");
    target.testCountyBt = Utils.castView(view, R.id.test_county_bt, "field 'testCountyBt'", EditText.class);
    testCountyBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.testTown = Utils.findRequiredViewAsType(source, R.id.test_town, "field 'testTown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_town_bt, "field 'testTownBt' and method 'onViewClicked'");
    target.testTownBt = Utils.castView(view, R.id.test_town_bt, "field 'testTownBt'", EditText.class);
    testTownBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.testVillage = Utils.findRequiredViewAsType(source, R.id.test_village, "field 'testVillage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_village_bt, "field 'testVillageBt' and method 'onViewClicked'");
    target.testVillageBt = Utils.castView(view, R.id.test_village_bt, "field 'testVillageBt'", EditText.class);
    testVillageBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // addressComit is the last clickable view, and its clicks also land in onViewClicked.
    view = Utils.findRequiredView(source, R.id.address_comit, "field 'addressComit' and method 'onViewClicked'");
    target.addressComit = Utils.castView(view, R.id.address_comit, "field 'addressComit'", Button.class);
    addressComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The door-number label and entry get no listeners, so reading the entered text is left to the
    // target.
    target.doorNumber = Utils.findRequiredViewAsType(source, R.id.door_number, "field 'doorNumber'", TextView.class);
    target.doorNumberEt = Utils.findRequiredViewAsType(source, R.id.door_number_et, "field 'doorNumberEt'", EditText.class);
  }

  @Override
  public void unbind() {
    Hoster_Address_checked target = this.target;
    // Throws instead of returning silently, so a double unbind shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding counts as released even if a later step
    // throws.
    this.target = null;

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

    // Listeners are removed through the views held here, since the target's fields were just
    // nulled. This also drops the views' hold on listeners that capture target.
    enterpriceCollectReturnView.setOnClickListener(null);
    enterpriceCollectReturnView = null;
    testProviceBtView.setOnClickListener(null);
    testProviceBtView = null;
    testCityBtView.setOnClickListener(null);
    testCityBtView = null;
    testCountyBtView.setOnClickListener(null);
    testCountyBtView = null;
    testTownBtView.setOnClickListener(null);
    testTownBtView = null;
    testVillageBtView.setOnClickListener(null);
    testVillageBtView = null;
    addressComitView.setOnClickListener(null);
    addressComitView = null;
  }
}
