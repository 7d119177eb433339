/*
 * Connects a NewPartnerActivity to its layout. The constructor finds each required view under the
 * source root and stores typed references in the activity's fields. It also gives the clickable
 * views debouncing click listeners that all forward to the activity's single onViewClicked method.
 * Those four clickable views are kept in private fields so that unbind can detach their listeners
 * later. unbind may run only once: it clears the activity's view fields and the listeners, and a
 * second call throws.
 */
package com.zenratix.kankanlife.partnership;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NewPartnerActivity_ViewBinding implements Unbinder {
  private NewPartnerActivity target;

  /**
   * Held only so unbind can remove the listener. The same view is also stored in the activity as
   * mInfoImg01.
   */
  private View viewInfoImg01;

  private View viewComfirmInfoButton;

  private View viewInfoImg02;

  private View viewAboutReturn;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs, or the required lookups throw.
   */
  public NewPartnerActivity_ViewBinding(NewPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPartnerActivity_ViewBinding(final NewPartnerActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    // One lookup serves both the field and the click binding. castView checks that the view is an
    // ImageView, and the description string names both uses in the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.info_img_01, "field 'mInfoImg01' and method 'onViewClicked'");
    target.mInfoImg01 = Utils.castView(view, R.id.info_img_01, "field 'mInfoImg01'", ImageView.class);
    viewInfoImg01 = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled in the same frame, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_img_02, "field 'mInfoImg02' and method 'onViewClicked'");
    target.mInfoImg02 = Utils.castView(view, R.id.info_img_02, "field 'mInfoImg02'", ImageView.class);
    viewInfoImg02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mComfirmName = Utils.findRequiredViewAsType(source, R.id.comfirm_name, "field 'mComfirmName'", EditText.class);
    target.mComfirmNation = Utils.findRequiredViewAsType(source, R.id.comfirm_nation, "field 'mComfirmNation'", EditText.class);
    target.mComfirmId = Utils.findRequiredViewAsType(source, R.id.comfirm_id, "field 'mComfirmId'", EditText.class);
    target.mComfirmAddress = Utils.findRequiredViewAsType(source, R.id.comfirm_address, "field 'mComfirmAddress'", EditText.class);
    // about_return and comfirm_info_button have no activity field. Only their listener binds them,
    // and the view is kept here solely so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm_info_button, "method 'onViewClicked'");
    viewComfirmInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewPartnerActivity target = this.target;
    // target is set to null on the first call, so any later call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mInfoImg01 = null;
    target.mInfoImg02 = null;
    target.mComfirmName = null;
    target.mComfirmNation = null;
    target.mComfirmId = null;
    target.mComfirmAddress = null;

    // The four listener fields are non-null here because the constructor either assigned all of
    // them or threw before this object existed.
    viewInfoImg01.setOnClickListener(null);
    viewInfoImg01 = null;
    viewInfoImg02.setOnClickListener(null);
    viewInfoImg02 = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewComfirmInfoButton.setOnClickListener(null);
    viewComfirmInfoButton = null;
  }
}
