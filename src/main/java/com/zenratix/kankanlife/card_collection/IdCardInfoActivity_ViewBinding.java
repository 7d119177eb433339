/*
 * Binds IdCardInfoActivity's views into its fields and wires eight of them to the activity's
 * onClick: the back text, both image views, mComfirmNation, mComfirmSex, the confirm button and
 * the start and end time views. The other fields, such as mComfirmName, mComfirmId,
 * mComfirmAddress and mComfirmBirth, are only looked up and cast. unbind clears every field and
 * listener that was set, and a second call to it throws.
 */
package com.zenratix.kankanlife.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class IdCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first and treats null as already unbound.
   */
  private IdCardInfoActivity target;

  /**
   * One ClickView field per clickable view, so unbind can remove exactly these eight listeners.
   */
  private View idCardReturnClickView;

  private View infoImg01ClickView;

  private View infoImg02ClickView;

  private View comfirmNationClickView;

  private View comfirmInfoButtonClickView;

  private View comfirmSexClickView;

  private View startTimeClickView;

  private View endTimeClickView;

  public IdCardInfoActivity_ViewBinding(IdCardInfoActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public IdCardInfoActivity_ViewBinding(final IdCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException naming the field and method.
    view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
    // castView throws if the found view is not a TextView, and the message names the field that
    // expected it.
    target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
    idCardReturnClickView = view;
    // Every clickable view gets its own debouncing listener, and all of them forward to the same
    // onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only show or take text use findRequiredViewAsType, which finds and casts in one
    // step and attaches no listener.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_img_01, "field 'mInfoImg01' and method 'onClick'");
    target.mInfoImg01 = Utils.castView(view, R.id.info_img_01, "field 'mInfoImg01'", ImageView.class);
    infoImg01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_img_02, "field 'mInfoImg02' and method 'onClick'");
    target.mInfoImg02 = Utils.castView(view, R.id.info_img_02, "field 'mInfoImg02'", ImageView.class);
    infoImg02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNameTips = Utils.findRequiredViewAsType(source, R.id.name_tips, "field 'mNameTips'", TextView.class);
    target.mComfirmName = Utils.findRequiredViewAsType(source, R.id.comfirm_name, "field 'mComfirmName'", EditText.class);
    target.mNationTips = Utils.findRequiredViewAsType(source, R.id.nation_tips, "field 'mNationTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comfirm_nation, "field 'mComfirmNation' and method 'onClick'");
    // This EditText also carries a click listener, so taps on it reach the activity's onClick just
    // as the buttons do; mComfirmSex is wired the same way below.
    target.mComfirmNation = Utils.castView(view, R.id.comfirm_nation, "field 'mComfirmNation'", EditText.class);
    comfirmNationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIdTips = Utils.findRequiredViewAsType(source, R.id.id_tips, "field 'mIdTips'", TextView.class);
    target.mComfirmId = Utils.findRequiredViewAsType(source, R.id.comfirm_id, "field 'mComfirmId'", EditText.class);
    target.mAddressTips = Utils.findRequiredViewAsType(source, R.id.address_tips, "field 'mAddressTips'", TextView.class);
    target.mComfirmAddress = Utils.findRequiredViewAsType(source, R.id.comfirm_address, "field 'mComfirmAddress'", EditText.class);
    target.mTimeTips = Utils.findRequiredViewAsType(source, R.id.time_tips, "field 'mTimeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comfirm_info_button, "field 'mComfirmInfoButton' and method 'onClick'");
    target.mComfirmInfoButton = Utils.castView(view, R.id.comfirm_info_button, "field 'mComfirmInfoButton'", Button.class);
    comfirmInfoButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm_sex, "field 'mComfirmSex' and method 'onClick'");
    target.mComfirmSex = Utils.castView(view, R.id.comfirm_sex, "field 'mComfirmSex'", EditText.class);
    comfirmSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mComfirmBirth = Utils.findRequiredViewAsType(source, R.id.comfirm_birth, "field 'mComfirmBirth'", EditText.class);
    // mComfirmJiguan is cast to TextView while its neighbours are EditTexts. The layout view must
    // be a TextView or a subclass of it for the cast to succeed.
    target.mComfirmJiguan = Utils.findRequiredViewAsType(source, R.id.comfirm_jiguan, "field 'mComfirmJiguan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onClick'");
    // mStartTime and mEndTime are TextViews that take clicks, each with its own ClickView field
    // for later removal.
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'onClick'");
    target.mEndTime = Utils.castView(view, R.id.end_time, "field 'mEndTime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdCardInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled ClickView
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call trips the guard even if a step
    // below fails.
    this.target = null;

    // Nulling the view fields drops the activity's references to views from this layout.
    target.mIdCardReturn = null;
    target.mTitleName = null;
    target.mInfoImg01 = null;
    target.mInfoImg02 = null;
    target.mNameTips = null;
    target.mComfirmName = null;
    target.mNationTips = null;
    target.mComfirmNation = null;
    target.mIdTips = null;
    target.mComfirmId = null;
    target.mAddressTips = null;
    target.mComfirmAddress = null;
    target.mTimeTips = null;
    target.mComfirmInfoButton = null;
    target.mComfirmSex = null;
    target.mComfirmBirth = null;
    target.mComfirmJiguan = null;
    target.mStartTime = null;
    target.mEndTime = null;

    // Only the eight clickable views need their listeners removed; the remaining views hold no
    // reference back to the activity.
    idCardReturnClickView.setOnClickListener(null);
    idCardReturnClickView = null;
    infoImg01ClickView.setOnClickListener(null);
    infoImg01ClickView = null;
    infoImg02ClickView.setOnClickListener(null);
    infoImg02ClickView = null;
    comfirmNationClickView.setOnClickListener(null);
    comfirmNationClickView = null;
    comfirmInfoButtonClickView.setOnClickListener(null);
    comfirmInfoButtonClickView = null;
    comfirmSexClickView.setOnClickListener(null);
    comfirmSexClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
  }
}
