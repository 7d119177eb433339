/*
 * Wires QueryDateActivity's views to its fields and click handling. The constructor looks up
 * fifteen views by resource id under the source view and stores each one on the activity. Eight of
 * them also get a debounced listener that forwards to the activity's single onViewClicked(View).
 * Those eight views are kept in private fields so that unbind() can later detach their listeners.
 * Every id must exist when the binding is built, and unbind() may run only once, since a second
 * call throws.
 */
package com.zenratix.kankanlife.query;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class QueryDateActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views; unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  private QueryDateActivity target;

  /**
   * Clickable views are held only so unbind() can clear their listeners; views bound without a
   * listener have no field here.
   */
  private View view7f0903b0;

  private View view7f09104e;

  private View view7f091049;

  private View view7f09104b;

  private View view7f091050;

  private View view7f091052;

  private View view7f09006c;

  private View view7f090dfc;

  /**
   * Searches from the window's decor view, so every id must already be present in the activity's
   * content, which means after setContentView.
   */
  public QueryDateActivity_ViewBinding(QueryDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryDateActivity_ViewBinding(final QueryDateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is absent,
    // rather than leaving a null field to fail later; castView then checks that the view really is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.enterprice_collect_return, "field 'enterpriceCollectReturn' and method 'onViewClicked'");
    target.enterpriceCollectReturn = Utils.castView(view, R.id.enterprice_collect_return, "field 'enterpriceCollectReturn'", TextView.class);
    view7f0903b0 = view;
    // Each listener passes the clicked view itself, so onViewClicked has to tell the eight sources
    // apart by id; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups: these views get a field but no listener, and findRequiredViewAsType combines
    // the lookup and the type check in one call.
    target.enterpriceTitleName = Utils.findRequiredViewAsType(source, R.id.enterprice_title_name, "field 'enterpriceTitleName'", TextView.class);
    target.enterpriceCollectTitleble = Utils.findRequiredViewAsType(source, R.id.enterprice_collect_titleble, "field 'enterpriceCollectTitleble'", RelativeLayout.class);
    target.testProvice = Utils.findRequiredViewAsType(source, R.id.test_provice, "field 'testProvice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_provice_bt, "field 'testProviceBt' and method 'onViewClicked'");
    // Although typed as EditText, this field is wired for clicks like a button; the same holds for
    // the other Bt fields and for queryDateInput.
    target.testProviceBt = Utils.castView(view, R.id.test_provice_bt, "field 'testProviceBt'", EditText.class);
    view7f09104e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testCity = Utils.findRequiredViewAsType(source, R.id.test_city, "field 'testCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_city_bt, "field 'testCityBt' and method 'onViewClicked'");
    target.testCityBt = Utils.castView(view, R.id.test_city_bt, "field 'testCityBt'", EditText.class);
    view7f091049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testCounty = Utils.findRequiredViewAsType(source, R.id.test_county, "field 'testCounty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_county_bt, "field 'testCountyBt' and method 'onViewClicked'");
    target.testCountyBt = Utils.castView(view, R.id.test_county_bt, "field 'testCountyBt'", EditText.class);
    view7f09104b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testTown = Utils.findRequiredViewAsType(source, R.id.test_town, "field 'testTown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_town_bt, "field 'testTownBt' and method 'onViewClicked'");
    target.testTownBt = Utils.castView(view, R.id.test_town_bt, "field 'testTownBt'", EditText.class);
    view7f091050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testVillage = Utils.findRequiredViewAsType(source, R.id.test_village, "field 'testVillage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_village_bt, "field 'testVillageBt' and method 'onViewClicked'");
    target.testVillageBt = Utils.castView(view, R.id.test_village_bt, "field 'testVillageBt'", EditText.class);
    view7f091052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_comit, "field 'addressComit' and method 'onViewClicked'");
    target.addressComit = Utils.castView(view, R.id.address_comit, "field 'addressComit'", Button.class);
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // queryDateInput is an EditText on the click path, so a tap on it also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.queryDate_input, "field 'queryDateInput' and method 'onViewClicked'");
    target.queryDateInput = Utils.castView(view, R.id.queryDate_input, "field 'queryDateInput'", EditText.class);
    view7f090dfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueryDateActivity target = this.target;
    // Because target is cleared before anything else, a second call stops here instead of calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity keeps no view references after
    // unbinding.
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
    target.queryDateInput = null;

    // Detaching each listener drops that listener's captured reference to the activity before the
    // view field itself is released.
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    view7f09104e.setOnClickListener(null);
    view7f09104e = null;
    view7f091049.setOnClickListener(null);
    view7f091049 = null;
    view7f09104b.setOnClickListener(null);
    view7f09104b = null;
    view7f091050.setOnClickListener(null);
    view7f091050 = null;
    view7f091052.setOnClickListener(null);
    view7f091052 = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f090dfc.setOnClickListener(null);
    view7f090dfc = null;
  }
}
