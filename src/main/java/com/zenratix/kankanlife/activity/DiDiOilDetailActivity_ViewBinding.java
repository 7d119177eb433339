/*
 * Connects DiDiOilDetailActivity's layout views to its fields and sends clicks on four views to
 * its onClick, which switches on the view id. ButterKnife.bind in the activity's onCreate builds
 * this binder, after setContentView and before initData writes into the bound text views. unbind
 * clears every field and listener and can be called only once.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class DiDiOilDetailActivity_ViewBinding implements Unbinder {
  private DiDiOilDetailActivity target;

  /**
   * The four click views are held so unbind can detach their listeners. button_oil and
   * oil_detail_return are bound for clicks only and have no field on the target.
   */
  private View distanceTextClick;
  private View gasTextClick;
  private View buttonOilClick;
  private View returnClick;

  /**
   * Uses the decor view as the search root, so the content view must be set first.
   */
  public DiDiOilDetailActivity_ViewBinding(DiDiOilDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiDiOilDetailActivity_ViewBinding(final DiDiOilDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws
    // IllegalStateException at bind time instead of leaving a null field.
    target.mOilDetailTopImage = Utils.findRequiredViewAsType(source, R.id.oil_detail_top_image, "field 'mOilDetailTopImage'", ImageView.class);
    target.mOilDetailViewflipper = Utils.findRequiredViewAsType(source, R.id.oil_detail_viewflipper, "field 'mOilDetailViewflipper'", ViewFlipper.class);
    target.mOilDetailName = Utils.findRequiredViewAsType(source, R.id.oil_detail_name, "field 'mOilDetailName'", TextView.class);
    target.mOilDetailAddress = Utils.findRequiredViewAsType(source, R.id.oil_detail_address, "field 'mOilDetailAddress'", TextView.class);
    View view;
    // oil_detail_distance is both a field and a click source: the activity writes the distance
    // into it, and a tap starts navigation.
    view = Utils.findRequiredView(source, R.id.oil_detail_distance, "field 'mOilDetailDistance' and method 'onClick'");
    target.mOilDetailDistance = Utils.castView(view, R.id.oil_detail_distance, "field 'mOilDetailDistance'", TextView.class);
    distanceTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOilDetailYingye = Utils.findRequiredViewAsType(source, R.id.oil_detail_yingye, "field 'mOilDetailYingye'", TextView.class);
    target.mOilDetailKaipiao = Utils.findRequiredViewAsType(source, R.id.oil_detail_kaipiao, "field 'mOilDetailKaipiao'", TextView.class);
    // The grade text is both shown and clickable; a tap opens the grade dialog only once the
    // detail response has created it.
    view = Utils.findRequiredView(source, R.id.oil_detail_gas, "field 'mOilDetailGas' and method 'onClick'");
    target.mOilDetailGas = Utils.castView(view, R.id.oil_detail_gas, "field 'mOilDetailGas'", TextView.class);
    gasTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOilDetailPrize01 = Utils.findRequiredViewAsType(source, R.id.oil_detail_prize_01, "field 'mOilDetailPrize01'", TextView.class);
    target.mOilDetailPrize02 = Utils.findRequiredViewAsType(source, R.id.oil_detail_prize_02, "field 'mOilDetailPrize02'", TextView.class);
    target.mOilDetailPrize03 = Utils.findRequiredViewAsType(source, R.id.oil_detail_prize_03, "field 'mOilDetailPrize03'", TextView.class);
    // This is the banner container; the activity replaces its children with the rendered ad view.
    target.mOilDetailFramelayout = Utils.findRequiredViewAsType(source, R.id.oil_detail_framelayout, "field 'mOilDetailFramelayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.button_oil, "method 'onClick'");
    buttonOilClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_detail_return, "method 'onClick'");
    returnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiDiOilDetailActivity target = this.target;
    // target was set to null by the first unbind, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOilDetailTopImage = null;
    target.mOilDetailViewflipper = null;
    target.mOilDetailName = null;
    target.mOilDetailAddress = null;
    target.mOilDetailDistance = null;
    target.mOilDetailYingye = null;
    target.mOilDetailKaipiao = null;
    target.mOilDetailGas = null;
    target.mOilDetailPrize01 = null;
    target.mOilDetailPrize02 = null;
    target.mOilDetailPrize03 = null;
    target.mOilDetailFramelayout = null;

    // Detaching the listeners matters because each anonymous listener captures target and would
    // keep the activity reachable through its views.
    distanceTextClick.setOnClickListener(null);
    distanceTextClick = null;
    gasTextClick.setOnClickListener(null);
    gasTextClick = null;
    buttonOilClick.setOnClickListener(null);
    buttonOilClick = null;
    returnClick.setOnClickListener(null);
    returnClick = null;
  }
}
