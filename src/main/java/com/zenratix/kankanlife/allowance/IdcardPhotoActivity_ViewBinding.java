/*
 * Connects IdcardPhotoActivity's annotated fields to views found by ID under a root view. It
 * routes clicks on the back control, both photo images and the confirm button to the activity's
 * onViewClicked. The four clickable views are kept so unbind can detach their listeners. unbind
 * also nulls every bound field and may run only once.
 */
package com.zenratix.kankanlife.allowance;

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

public class IdcardPhotoActivity_ViewBinding implements Unbinder {
  private IdcardPhotoActivity target;

  private View idCardReturnView;

  private View infoImg01View;

  private View infoImg02View;

  private View comfirmInfoButtonView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set; onCreate
   * calls ButterKnife.bind after setContentView.
   */
  public IdcardPhotoActivity_ViewBinding(IdcardPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdcardPhotoActivity_ViewBinding(final IdcardPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.id_card_return, "field 'idCardReturn' and method 'onViewClicked'");
    // castView throws if the found view is not of the expected class.
    target.idCardReturn = Utils.castView(view, R.id.id_card_return, "field 'idCardReturn'", TextView.class);
    idCardReturnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.idCardRe = Utils.findRequiredViewAsType(source, R.id.id_card_re, "field 'idCardRe'", RelativeLayout.class);
    target.takePhotoTips = Utils.findRequiredViewAsType(source, R.id.take_photo_tips, "field 'takePhotoTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_img_01, "field 'infoImg01' and method 'onViewClicked'");
    target.infoImg01 = Utils.castView(view, R.id.info_img_01, "field 'infoImg01'", ImageView.class);
    infoImg01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_img_02, "field 'infoImg02' and method 'onViewClicked'");
    target.infoImg02 = Utils.castView(view, R.id.info_img_02, "field 'infoImg02'", ImageView.class);
    infoImg02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.yourCardLi = Utils.findRequiredViewAsType(source, R.id.your_card_li, "field 'yourCardLi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.comfirm_info_button, "field 'comfirmInfoButton' and method 'onViewClicked'");
    target.comfirmInfoButton = Utils.castView(view, R.id.comfirm_info_button, "field 'comfirmInfoButton'", Button.class);
    comfirmInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IdcardPhotoActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idCardReturn = null;
    target.titleName = null;
    target.idCardRe = null;
    target.takePhotoTips = null;
    target.infoImg01 = null;
    target.infoImg02 = null;
    target.yourCardLi = null;
    target.comfirmInfoButton = null;

    // Detaching the listeners drops the references to the activity that the click listeners hold.
    idCardReturnView.setOnClickListener(null);
    idCardReturnView = null;
    infoImg01View.setOnClickListener(null);
    infoImg01View = null;
    infoImg02View.setOnClickListener(null);
    infoImg02View = null;
    comfirmInfoButtonView.setOnClickListener(null);
    comfirmInfoButtonView = null;
  }
}
