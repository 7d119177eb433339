/*
 * Connects KidsRecordActivty's view fields to its layout and routes clicks to its onViewClicked.
 * ButterKnife.bind in the activity creates this object, and the returned Unbinder releases it.
 * Each view is looked up by id under the source view, and the lookup fails with the given
 * description when a required view is missing or of the wrong type. The four clickable views are
 * also kept in private fields, so unbind can remove their listeners after clearing the activity's
 * fields.
 */
package com.zenratix.kankanlife.civil;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class KidsRecordActivty_ViewBinding implements Unbinder {
  private KidsRecordActivty target;

  private View viewKidCardReturn;

  private View viewKidImg01;

  private View viewKidImg02;

  private View viewKidCardComfirm;

  public KidsRecordActivty_ViewBinding(KidsRecordActivty target) {
    // The window's decor view is the root searched for every id, so setContentView must run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public KidsRecordActivty_ViewBinding(final KidsRecordActivty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.kid_card_return, "field 'kidCardReturn' and method 'onViewClicked'");
    target.kidCardReturn = Utils.castView(view, R.id.kid_card_return, "field 'kidCardReturn'", TextView.class);
    viewKidCardReturn = view;
    // Every listener passes the clicked view to the single onViewClicked, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.kidCardRe = Utils.findRequiredViewAsType(source, R.id.kid_card_re, "field 'kidCardRe'", RelativeLayout.class);
    target.kidPhotoTips = Utils.findRequiredViewAsType(source, R.id.kid_photo_tips, "field 'kidPhotoTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kid_img_01, "field 'kidImg01' and method 'onViewClicked'");
    target.kidImg01 = Utils.castView(view, R.id.kid_img_01, "field 'kidImg01'", ImageView.class);
    viewKidImg01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kid_img_02, "field 'kidImg02' and method 'onViewClicked'");
    target.kidImg02 = Utils.castView(view, R.id.kid_img_02, "field 'kidImg02'", ImageView.class);
    viewKidImg02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.kidCardLi = Utils.findRequiredViewAsType(source, R.id.kid_card_li, "field 'kidCardLi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.kid_card_comfirm, "field 'kidCardComfirm' and method 'onViewClicked'");
    target.kidCardComfirm = Utils.castView(view, R.id.kid_card_comfirm, "field 'kidCardComfirm'", Button.class);
    viewKidCardComfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    KidsRecordActivty target = this.target;
    // target doubles as the bound flag. It is nulled at once, so a second unbind throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kidCardReturn = null;
    target.kidCardRe = null;
    target.kidPhotoTips = null;
    target.kidImg01 = null;
    target.kidImg02 = null;
    target.kidCardLi = null;
    target.kidCardComfirm = null;

    viewKidCardReturn.setOnClickListener(null);
    viewKidCardReturn = null;
    viewKidImg01.setOnClickListener(null);
    viewKidImg01 = null;
    viewKidImg02.setOnClickListener(null);
    viewKidImg02 = null;
    viewKidCardComfirm.setOnClickListener(null);
    viewKidCardComfirm = null;
  }
}
