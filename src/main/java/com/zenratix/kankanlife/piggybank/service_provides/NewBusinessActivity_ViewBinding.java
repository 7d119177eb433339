/*
 * Connects NewBusinessActivity to its layout: each view is looked up by id, the seven @BindView
 * fields on the activity are filled, and clicks on six views are routed to onViewClicked. The
 * return button and the four share buttons both fill a field and get a listener; business_intro
 * gets only a listener, and the title and image only a field. Views that carry listeners are also
 * kept here so unbind can detach them.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NewBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private NewBusinessActivity target;

  /**
   * This and the next five view fields exist only so unbind can remove their click listeners.
   */
  private View aboutReturnView;

  private View businessFx01View;

  private View businessFx02View;

  private View businessFx03View;

  private View businessFx04View;

  private View businessIntroView;

  /**
   * Looks views up under the window's decor view, so the layout must already be set; a missing id
   * makes findRequiredView throw.
   */
  public NewBusinessActivity_ViewBinding(NewBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewBusinessActivity_ViewBinding(final NewBusinessActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when the
    // view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onViewClicked'");
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    aboutReturnView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and image take no clicks, so a typed lookup is enough.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mBusinessImage = Utils.findRequiredViewAsType(source, R.id.business_image, "field 'mBusinessImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.business_fx_01, "field 'mBusinessFx01' and method 'onViewClicked'");
    target.mBusinessFx01 = Utils.castView(view, R.id.business_fx_01, "field 'mBusinessFx01'", TextView.class);
    businessFx01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_fx_02, "field 'mBusinessFx02' and method 'onViewClicked'");
    target.mBusinessFx02 = Utils.castView(view, R.id.business_fx_02, "field 'mBusinessFx02'", TextView.class);
    businessFx02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_fx_03, "field 'mBusinessFx03' and method 'onViewClicked'");
    target.mBusinessFx03 = Utils.castView(view, R.id.business_fx_03, "field 'mBusinessFx03'", TextView.class);
    businessFx03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_fx_04, "field 'mBusinessFx04' and method 'onViewClicked'");
    target.mBusinessFx04 = Utils.castView(view, R.id.business_fx_04, "field 'mBusinessFx04'", TextView.class);
    businessFx04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // business_intro has no field on the activity, only a click route.
    view = Utils.findRequiredView(source, R.id.business_intro, "method 'onViewClicked'");
    businessIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewBusinessActivity target = this.target;
    // A second unbind call throws instead of failing on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutReturn = null;
    target.mTitlebarName = null;
    target.mBusinessImage = null;
    target.mBusinessFx01 = null;
    target.mBusinessFx02 = null;
    target.mBusinessFx03 = null;
    target.mBusinessFx04 = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    businessFx01View.setOnClickListener(null);
    businessFx01View = null;
    businessFx02View.setOnClickListener(null);
    businessFx02View = null;
    businessFx03View.setOnClickListener(null);
    businessFx03View = null;
    businessFx04View.setOnClickListener(null);
    businessFx04View = null;
    businessIntroView.setOnClickListener(null);
    businessIntroView = null;
  }
}
