/*
 * Binds OtherInfoActivity's nine views; each binding here both stores the view in a field and
 * attaches a click listener that forwards to onClick. The clickable views are four EditTexts
 * (mComfirmJigou, mComfirmBank, mComfirmHangye, mComfirmZhiye), the back text, the three work
 * views and the next button. unbind drops every field and listener and refuses to run twice.
 */
package com.zenratix.kankanlife.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class OtherInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks for null to reject a repeat call.
   */
  private OtherInfoActivity target;

  /**
   * These nine ClickView fields mirror the nine listeners set below, so unbind can detach each one
   * from the view it was set on.
   */
  private View idCardReturnClickView;

  private View comfirmJigouClickView;

  private View comfirmBankClickView;

  private View work01ClickView;

  private View work02ClickView;

  private View work03ClickView;

  private View comfirmHangyeClickView;

  private View comfirmZhiyeClickView;

  private View otherButtonNextClickView;

  public OtherInfoActivity_ViewBinding(OtherInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OtherInfoActivity_ViewBinding(final OtherInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing, and castView throws if
    // the type is wrong; both messages name the field.
    view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
    target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
    idCardReturnClickView = view;
    // Clicks are debounced, so a quick repeat tap is dropped before it reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm_jigou, "field 'mComfirmJigou' and method 'onClick'");
    // This EditText takes clicks as well; the same holds for mComfirmBank, mComfirmHangye and
    // mComfirmZhiye, so onClick must handle all four ids.
    target.mComfirmJigou = Utils.castView(view, R.id.comfirm_jigou, "field 'mComfirmJigou'", EditText.class);
    comfirmJigouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm_bank, "field 'mComfirmBank' and method 'onClick'");
    target.mComfirmBank = Utils.castView(view, R.id.comfirm_bank, "field 'mComfirmBank'", EditText.class);
    comfirmBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three work views are bound one after another as TextViews that share the activity's
    // onClick.
    view = Utils.findRequiredView(source, R.id.work_01, "field 'mWork01' and method 'onClick'");
    target.mWork01 = Utils.castView(view, R.id.work_01, "field 'mWork01'", TextView.class);
    work01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_02, "field 'mWork02' and method 'onClick'");
    target.mWork02 = Utils.castView(view, R.id.work_02, "field 'mWork02'", TextView.class);
    work02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_03, "field 'mWork03' and method 'onClick'");
    target.mWork03 = Utils.castView(view, R.id.work_03, "field 'mWork03'", TextView.class);
    work03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm_hangye, "field 'mComfirmHangye' and method 'onClick'");
    target.mComfirmHangye = Utils.castView(view, R.id.comfirm_hangye, "field 'mComfirmHangye'", EditText.class);
    comfirmHangyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm_zhiye, "field 'mComfirmZhiye' and method 'onClick'");
    target.mComfirmZhiye = Utils.castView(view, R.id.comfirm_zhiye, "field 'mComfirmZhiye'", EditText.class);
    comfirmZhiyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button is the last clickable view and goes through the same onClick switch as the
    // rest.
    view = Utils.findRequiredView(source, R.id.other_button_next, "field 'mOtherButtonNext' and method 'onClick'");
    target.mOtherButtonNext = Utils.castView(view, R.id.other_button_next, "field 'mOtherButtonNext'", Button.class);
    otherButtonNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherInfoActivity target = this.target;
    // Calling unbind a second time throws rather than touching the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the guard above catches every later call.
    this.target = null;

    target.mIdCardReturn = null;
    target.mComfirmJigou = null;
    target.mComfirmBank = null;
    target.mWork01 = null;
    target.mWork02 = null;
    target.mWork03 = null;
    target.mComfirmHangye = null;
    target.mComfirmZhiye = null;
    target.mOtherButtonNext = null;

    // Removing the listeners breaks the views' references back to the activity through target.
    idCardReturnClickView.setOnClickListener(null);
    idCardReturnClickView = null;
    comfirmJigouClickView.setOnClickListener(null);
    comfirmJigouClickView = null;
    comfirmBankClickView.setOnClickListener(null);
    comfirmBankClickView = null;
    work01ClickView.setOnClickListener(null);
    work01ClickView = null;
    work02ClickView.setOnClickListener(null);
    work02ClickView = null;
    work03ClickView.setOnClickListener(null);
    work03ClickView = null;
    comfirmHangyeClickView.setOnClickListener(null);
    comfirmHangyeClickView = null;
    comfirmZhiyeClickView.setOnClickListener(null);
    comfirmZhiyeClickView = null;
    otherButtonNextClickView.setOnClickListener(null);
    otherButtonNextClickView = null;
  }
}
