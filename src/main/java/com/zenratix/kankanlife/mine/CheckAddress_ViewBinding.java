/*
 * Connects the views of a CheckAddress screen to its fields and routes clicks to it, using
 * ButterKnife's helpers. The constructor looks up each view by id, casts it to the field's
 * declared type and assigns it to the target. It sends clicks from eleven views to the single
 * target.onViewClicked(View), which must tell them apart by the view it receives. References to
 * the clicked views are kept here so unbind() can detach their listeners. unbind() then nulls both
 * those references and the target's fields, and may be called only once.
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

public class CheckAddress_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is how a second unbind is detected.
   */
  private CheckAddress target;

  /**
   * Kept only so unbind() can remove the click listener this class installed on each view.
   */
  private View enterpriceCollectReturnView;
  private View testProviceBtView;
  private View testCityBtView;
  private View testCountyBtView;
  private View testTownBtView;
  private View testVillageBtView;
  private View addressComitView;
  private View outlineCollectView;
  private View addressOutlineEchoedView;
  private View outlineComimtView;
  private View onlineSwitchView;

  /**
   * Uses the activity window's decor view as the search root, so the layout must already be set
   * when this runs.
   */
  public CheckAddress_ViewBinding(CheckAddress target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source. A missing id makes ButterKnife throw an exception whose text
   * includes the quoted description, naming the field and method that needed it.
   */
  public CheckAddress_ViewBinding(final CheckAddress target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.enterprice_collect_return, "field 'enterpriceCollectReturn' and method 'onViewClicked'");
    target.enterpriceCollectReturn = Utils.castView(view, R.id.enterprice_collect_return, "field 'enterpriceCollectReturn'", TextView.class);
    enterpriceCollectReturnView = view;
    // ButterKnife's debouncing listener ignores a repeat click arriving before the previous one
    // has finished being handled, then forwards the view to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.enterpriceTitleName = Utils.findRequiredViewAsType(source, R.id.enterprice_title_name, "field 'enterpriceTitleName'", TextView.class);
    target.enterpriceCollectTitleble = Utils.findRequiredViewAsType(source, R.id.enterprice_collect_titleble, "field 'enterpriceCollectTitleble'", RelativeLayout.class);
    target.testProvice = Utils.findRequiredViewAsType(source, R.id.test_provice, "field 'testProvice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_provice_bt, "field 'testProviceBt' and method 'onViewClicked'");
    // Although bound as a click target, this view is typed as an EditText, so the layout must
    // declare one at this id or the cast fails.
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
    // The four buttons below follow the same pattern and share the same handler.
    view = Utils.findRequiredView(source, R.id.address_comit, "field 'addressComit' and method 'onViewClicked'");
    target.addressComit = Utils.castView(view, R.id.address_comit, "field 'addressComit'", Button.class);
    addressComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.outline_collect, "field 'outlineCollect' and method 'onViewClicked'");
    target.outlineCollect = Utils.castView(view, R.id.outline_collect, "field 'outlineCollect'", Button.class);
    outlineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_outline_echoed, "field 'addressOutlineEchoed' and method 'onViewClicked'");
    target.addressOutlineEchoed = Utils.castView(view, R.id.address_outline_echoed, "field 'addressOutlineEchoed'", Button.class);
    addressOutlineEchoedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.outline_comimt, "field 'outlineComimt' and method 'onViewClicked'");
    target.outlineComimt = Utils.castView(view, R.id.outline_comimt, "field 'outlineComimt'", Button.class);
    outlineComimtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click handler is bound here: the target has no field for this view, so its type is
    // not checked.
    view = Utils.findRequiredView(source, R.id.online_switch, "method 'onViewClicked'");
    onlineSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the screen's views so the binding no longer holds them once the screen is torn down.
   */
  @Override
  public void unbind() {
    CheckAddress target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the target is marked as unbound before its fields are reset.
    this.target = null;

    // Resets each field the constructor filled. Code on the target that touches these views after
    // this point will hit a null reference.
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
    target.outlineCollect = null;
    target.addressOutlineEchoed = null;
    target.outlineComimt = null;

    // Each listener removal must come before its reference is nulled, as the reference is the only
    // handle to the view here.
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
    outlineCollectView.setOnClickListener(null);
    outlineCollectView = null;
    addressOutlineEchoedView.setOnClickListener(null);
    addressOutlineEchoedView = null;
    outlineComimtView.setOnClickListener(null);
    outlineComimtView = null;
    // The online switch view was never stored on the target, so clearing the listener and the
    // reference here is all that is needed.
    onlineSwitchView.setOnClickListener(null);
    onlineSwitchView = null;
  }
}
