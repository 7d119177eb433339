/*
 * Wires the views of DiDiOilActivity's inflated layout into its fields and sends clicks from six
 * views to its single onClick method, which tells them apart by the clicked view's id. The
 * constructor does every lookup at once, so each listed id must exist in the layout with the
 * expected class. unbind undoes all of it in one pass and can run only once per binder.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class DiDiOilActivity_ViewBinding implements Unbinder {
  private DiDiOilActivity target;

  /**
   * These are kept only so unbind can detach the listeners. oil_return and oil_order have no field
   * on the target, so this binder holds the only reference to them.
   */
  private View modelTextClick;
  private View distanceTextClick;
  private View brandTextClick;
  private View kmTextClick;
  private View returnClick;
  private View orderClick;

  /**
   * Searches from the window's decor view, so setContentView must already have run or the required
   * lookups below fail.
   */
  public DiDiOilActivity_ViewBinding(DiDiOilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException when an id is absent from source, and castView
   * throws when the view has another class. The description strings only feed those error
   * messages.
   */
  public DiDiOilActivity_ViewBinding(final DiDiOilActivity target, View source) {
    this.target = target;

    target.mOilTopPager = Utils.findRequiredViewAsType(source, R.id.oil_top_pager, "field 'mOilTopPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.oil_model_text, "field 'mOilModelText' and method 'onClick'");
    target.mOilModelText = Utils.castView(view, R.id.oil_model_text, "field 'mOilModelText'", TextView.class);
    modelTextClick = view;
    // A debouncing listener drops a click that arrives before the previous click's posted reset
    // has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_distance_text, "field 'mOilDistanceText' and method 'onClick'");
    target.mOilDistanceText = Utils.castView(view, R.id.oil_distance_text, "field 'mOilDistanceText'", TextView.class);
    distanceTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_brand_text, "field 'mOilBrandText' and method 'onClick'");
    target.mOilBrandText = Utils.castView(view, R.id.oil_brand_text, "field 'mOilBrandText'", TextView.class);
    brandTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three radio buttons, their group and the list are bound as fields only. No listener is
    // set on them here, so any selection handling has to come from the target itself.
    target.mOilButton01 = Utils.findRequiredViewAsType(source, R.id.oil_button_01, "field 'mOilButton01'", RadioButton.class);
    target.mOilButton02 = Utils.findRequiredViewAsType(source, R.id.oil_button_02, "field 'mOilButton02'", RadioButton.class);
    target.mOilButton03 = Utils.findRequiredViewAsType(source, R.id.oil_button_03, "field 'mOilButton03'", RadioButton.class);
    target.mOilRadiogroup = Utils.findRequiredViewAsType(source, R.id.oil_radiogroup, "field 'mOilRadiogroup'", RadioGroup.class);
    target.mOilView = Utils.findRequiredViewAsType(source, R.id.oil_view, "field 'mOilView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.oil_km_text, "field 'mOilKmText' and method 'onClick'");
    target.mOilKmText = Utils.castView(view, R.id.oil_km_text, "field 'mOilKmText'", TextView.class);
    kmTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is an action-only binding: the view is looked up to attach a listener but is never
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.oil_return, "method 'onClick'");
    returnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_order, "method 'onClick'");
    orderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and then clearing it first makes a second unbind throw instead of touching a
    // released activity again.
    DiDiOilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOilTopPager = null;
    target.mOilModelText = null;
    target.mOilDistanceText = null;
    target.mOilBrandText = null;
    target.mOilButton01 = null;
    target.mOilButton02 = null;
    target.mOilButton03 = null;
    target.mOilRadiogroup = null;
    target.mOilView = null;
    target.mOilKmText = null;

    // Listeners are removed as well as references dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from the view tree.
    modelTextClick.setOnClickListener(null);
    modelTextClick = null;
    distanceTextClick.setOnClickListener(null);
    distanceTextClick = null;
    brandTextClick.setOnClickListener(null);
    brandTextClick = null;
    kmTextClick.setOnClickListener(null);
    kmTextClick = null;
    returnClick.setOnClickListener(null);
    returnClick = null;
    orderClick.setOnClickListener(null);
    orderClick = null;
  }
}
