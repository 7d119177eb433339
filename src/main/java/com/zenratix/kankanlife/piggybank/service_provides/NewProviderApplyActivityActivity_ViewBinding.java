/*
 * Binds NewProviderApplyActivityActivity's annotated fields to views under a root view and wires
 * its two clickable views to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the root and delegates to the two-argument one. That constructor looks up
 * each id, casts the view to the field's type and assigns it. The return text and result button
 * are also kept in fields so that unbind can detach their listeners. unbind undoes all of this
 * once, and a second call throws.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NewProviderApplyActivityActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null to mark the bindings as cleared.
   */
  private NewProviderApplyActivityActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewAboutReturn;

  private View viewApplyResultButton;

  public NewProviderApplyActivityActivity_ViewBinding(NewProviderApplyActivityActivity target) {
    // The decor view is the window's top view, so lookups cover all the content set by
    // setContentView. This must therefore run after setContentView, as ButterKnife.bind(this) does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public NewProviderApplyActivityActivity_ViewBinding(final NewProviderApplyActivityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onViewClicked'");
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    viewAboutReturn = view;
    // The debouncing listener ignores taps that follow too closely on an accepted one, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and it throws if the view
    // is missing or has another type.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mApplyResultWhiteImage = Utils.findRequiredViewAsType(source, R.id.apply_result_white_image, "field 'mApplyResultWhiteImage'", ImageView.class);
    target.mApplyResultText = Utils.findRequiredViewAsType(source, R.id.apply_result_text, "field 'mApplyResultText'", TextView.class);
    target.mApplyResultTextDetail = Utils.findRequiredViewAsType(source, R.id.apply_result_text_detail, "field 'mApplyResultTextDetail'", TextView.class);
    target.mApplyStyle = Utils.findRequiredViewAsType(source, R.id.apply_style, "field 'mApplyStyle'", TextView.class);
    target.mApplyAddress = Utils.findRequiredViewAsType(source, R.id.apply_address, "field 'mApplyAddress'", TextView.class);
    target.mApplyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'mApplyTime'", TextView.class);
    target.mApplyState = Utils.findRequiredViewAsType(source, R.id.apply_state, "field 'mApplyState'", TextView.class);
    target.mApplyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'mApplyName'", TextView.class);
    target.mApplyBirthday = Utils.findRequiredViewAsType(source, R.id.apply_birthday, "field 'mApplyBirthday'", TextView.class);
    target.mApplyId = Utils.findRequiredViewAsType(source, R.id.apply_id, "field 'mApplyId'", TextView.class);
    target.mApplyLiveAddress = Utils.findRequiredViewAsType(source, R.id.apply_live_address, "field 'mApplyLiveAddress'", TextView.class);
    target.mApplyPhone = Utils.findRequiredViewAsType(source, R.id.apply_phone, "field 'mApplyPhone'", TextView.class);
    target.mApplyWechat = Utils.findRequiredViewAsType(source, R.id.apply_wechat, "field 'mApplyWechat'", TextView.class);
    // Like the return view, the result button needs both the field and a listener, so it is found
    // once and cast separately.
    view = Utils.findRequiredView(source, R.id.apply_result_button, "field 'mApplyResultButton' and method 'onViewClicked'");
    target.mApplyResultButton = Utils.castView(view, R.id.apply_result_button, "field 'mApplyResultButton'", Button.class);
    viewApplyResultButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mApplyFailedImageStyle = Utils.findRequiredViewAsType(source, R.id.apply_failed_image_style, "field 'mApplyFailedImageStyle'", ImageView.class);
    target.mApplyBottomTips = Utils.findRequiredViewAsType(source, R.id.apply_bottom_tips, "field 'mApplyBottomTips'", TextView.class);
  }

  @Override
  public void unbind() {
    NewProviderApplyActivityActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.mAboutReturn = null;
    target.mTitlebarName = null;
    target.mApplyResultWhiteImage = null;
    target.mApplyResultText = null;
    target.mApplyResultTextDetail = null;
    target.mApplyStyle = null;
    target.mApplyAddress = null;
    target.mApplyTime = null;
    target.mApplyState = null;
    target.mApplyName = null;
    target.mApplyBirthday = null;
    target.mApplyId = null;
    target.mApplyLiveAddress = null;
    target.mApplyPhone = null;
    target.mApplyWechat = null;
    target.mApplyResultButton = null;
    target.mApplyFailedImageStyle = null;
    target.mApplyBottomTips = null;

    // Removing the listeners drops the anonymous listeners' hold on target, which they captured
    // for onViewClicked.
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewApplyResultButton.setOnClickListener(null);
    viewApplyResultButton = null;
  }
}
