/*
 * Connects the views of the Enterprice_Address_check layout to that activity's fields and sends
 * clicks on seven of them to its single onViewClicked method. The constructor finds each view by
 * resource id under the source view, checks and casts it to the declared widget type, and stores
 * it on the target. For each clickable view it also keeps the view in a private field, so that
 * unbind can detach the listener later. unbind may run once; afterwards the target's view fields
 * are null and the listeners are removed.
 */
package com.zenratix.kankanlife.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Enterprice_Address_check_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private Enterprice_Address_check target;

  /**
   * The clickable views are held here only so unbind can clear their click listeners; the target's
   * own fields are nulled separately.
   */
  private View enterpriceCollectReturnClick;

  private View testProviceBtClick;

  private View testCityBtClick;

  private View testCountyBtClick;

  private View testTownBtClick;

  private View testVillageBtClick;

  private View addressComitClick;

  /**
   * The window decor view is the lookup root, so the activity's content view must be set before
   * this runs; otherwise findRequiredView throws for each missing id.
   */
  public Enterprice_Address_check_ViewBinding(Enterprice_Address_check target) {
    this(target, target.getWindow().getDecorView());
  }

  public Enterprice_Address_check_ViewBinding(final Enterprice_Address_check target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description string when
    // the id is absent from the source tree.
    view = Utils.findRequiredView(source, R.id.enterprice_collect_return, "field 'enterpriceCollectReturn' and method 'onViewClicked'");
    // castView throws if the view found at this id is not a TextView, so a layout change to an
    // incompatible widget fails here at bind time.
    target.enterpriceCollectReturn = Utils.castView(view, R.id.enterprice_collect_return, "field 'enterpriceCollectReturn'", TextView.class);
    enterpriceCollectReturnClick = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its re-enable post has
    // run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one handler, and the target tells them apart by the
        // View passed in.
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so the lookup and the cast happen in one call.
    target.enterpriceTitleName = Utils.findRequiredViewAsType(source, R.id.enterprice_title_name, "field 'enterpriceTitleName'", TextView.class);
    target.enterpriceCollectTitleble = Utils.findRequiredViewAsType(source, R.id.enterprice_collect_titleble, "field 'enterpriceCollectTitleble'", RelativeLayout.class);
    target.testProvice = Utils.findRequiredViewAsType(source, R.id.test_provice, "field 'testProvice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_provice_bt, "field 'testProviceBt' and method 'onViewClicked'");
    // This view is cast to EditText, yet it is wired to the click handler like the buttons, so
    // each tap on it also reaches onViewClicked.
    target.testProviceBt = Utils.castView(view, R.id.test_provice_bt, "field 'testProviceBt'", EditText.class);
    testProviceBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testCity = Utils.findRequiredViewAsType(source, R.id.test_city, "field 'testCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_city_bt, "field 'testCityBt' and method 'onViewClicked'");
    target.testCityBt = Utils.castView(view, R.id.test_city_bt, "field 'testCityBt'", EditText.class);
    testCityBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testCounty = Utils.findRequiredViewAsType(source, R.id.test_county, "field 'testCounty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_county_bt, "field 'testCountyBt' and method 'onViewClicked'");
    target.testCountyBt = Utils.castView(view, R.id.test_county_bt, "field 'testCountyBt'", EditText.class);
    testCountyBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testTown = Utils.findRequiredViewAsType(source, R.id.test_town, "field 'testTown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_town_bt, "field 'testTownBt' and method 'onViewClicked'");
    target.testTownBt = Utils.castView(view, R.id.test_town_bt, "field 'testTownBt'", EditText.class);
    testTownBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testVillage = Utils.findRequiredViewAsType(source, R.id.test_village, "field 'testVillage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_village_bt, "field 'testVillageBt' and method 'onViewClicked'");
    target.testVillageBt = Utils.castView(view, R.id.test_village_bt, "field 'testVillageBt'", EditText.class);
    testVillageBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is bound last. If several ids are missing, only the first missing one in
    // this order is reported.
    view = Utils.findRequiredView(source, R.id.address_comit, "field 'addressComit' and method 'onViewClicked'");
    target.addressComit = Utils.castView(view, R.id.address_comit, "field 'addressComit'", Button.class);
    addressComitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Enterprice_Address_check target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so any later call fails at the check above.
    this.target = null;

    // Dropping the target's references to its views lets them be collected even if the activity
    // object outlives its layout.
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

    // Each anonymous listener captured target, so removing the listeners breaks the path from
    // every view back to the activity.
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
