/*
 * Binds IdcardPhotoActivity's annotated fields to the views of its layout and routes clicks on the
 * four clickable views to onViewClicked. The constructor looks up each id in the given root view,
 * throws if a required view is missing, and casts it to the field's type. It keeps the clickable
 * views so that unbind can detach their listeners. unbind clears every field and listener, and it
 * can succeed only once.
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

public class IdcardPhotoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what makes a second unbind call throw.
   */
  private IdcardPhotoActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners later.
   */
  private View idCardReturnView;

  private View infoImg01View;

  private View infoImg02View;

  private View comfirmInfoButtonView;

  public IdcardPhotoActivity_ViewBinding(IdcardPhotoActivity target) {
    // Uses the window's decor view as the search root, so it works only after setContentView;
    // onCreate calls ButterKnife.bind after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  public IdcardPhotoActivity_ViewBinding(final IdcardPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root. The description string names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.id_card_return, "field 'idCardReturn' and method 'onViewClicked'");
    target.idCardReturn = Utils.castView(view, R.id.id_card_return, "field 'idCardReturn'", TextView.class);
    idCardReturnView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick, which forwards the click to the activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no reference to them
    // is kept.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.idCardRe = Utils.findRequiredViewAsType(source, R.id.id_card_re, "field 'idCardRe'", RelativeLayout.class);
    target.takePhotoTips = Utils.findRequiredViewAsType(source, R.id.take_photo_tips, "field 'takePhotoTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_img_01, "field 'infoImg01' and method 'onViewClicked'");
    target.infoImg01 = Utils.castView(view, R.id.info_img_01, "field 'infoImg01'", ImageView.class);
    infoImg01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_img_02, "field 'infoImg02' and method 'onViewClicked'");
    target.infoImg02 = Utils.castView(view, R.id.info_img_02, "field 'infoImg02'", ImageView.class);
    infoImg02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yourCardLi = Utils.findRequiredViewAsType(source, R.id.your_card_li, "field 'yourCardLi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.comfirm_info_button, "field 'comfirmInfoButton' and method 'onViewClicked'");
    target.comfirmInfoButton = Utils.castView(view, R.id.comfirm_info_button, "field 'comfirmInfoButton'", Button.class);
    comfirmInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdcardPhotoActivity target = this.target;
    // Guards against a second unbind, because the fields and listeners have already been cleared.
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

    // Removing the listeners stops the views from calling into the activity after unbinding.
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
