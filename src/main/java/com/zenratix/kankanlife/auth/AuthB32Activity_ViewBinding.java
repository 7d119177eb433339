/*
 * Looks up the views of the AuthB32Activity layout, stores them in the activity's fields and
 * forwards clicks on six of them to the activity, then undoes all of it on unbind. The
 * two-argument constructor does every lookup against one root view. Afterwards, unbind nulls the
 * activity's eight fields, removes the six click listeners and drops this binding's own
 * references. Only views that get a click listener are also kept here, because unbind needs them
 * again to detach those listeners.
 */
package com.zenratix.kankanlife.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the fields of AuthB32Activity; six clicks go to the same onClick(View), which switches on
 * the view id.
 */
public class AuthB32Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, and that is how a second unbind is
   * detected.
   */
  private AuthB32Activity target;

  /**
   * Kept only so unbind can remove the listener set on this view. The title name and the channel
   * layout get no listener and are not kept.
   */
  private View viewAboutReturn;

  private View viewKefuText;

  private View viewHelp;

  private View viewLvImg01;

  private View viewLvImg02;

  private View viewLvButtonUp;

  public AuthB32Activity_ViewBinding(AuthB32Activity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AuthB32Activity_ViewBinding(final AuthB32Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onClick'");
    // The lookup and the cast are separate calls because the same view serves both the field and
    // the click listener. The cast fails unless the view is a TextView.
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    viewAboutReturn = view;
    // Each debouncing listener drops a tap that arrives before an earlier click has been handled
    // through, and passes the clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title has no click handler, so it is found and cast in one call and not kept by the
    // binding.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu_text, "field 'mKefuText' and method 'onClick'");
    target.mKefuText = Utils.castView(view, R.id.kefu_text, "field 'mKefuText'", TextView.class);
    viewKefuText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'mHelp' and method 'onClick'");
    target.mHelp = Utils.castView(view, R.id.help, "field 'mHelp'", TextView.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_img_01, "field 'mLvImg01' and method 'onClick'");
    target.mLvImg01 = Utils.castView(view, R.id.lv_img_01, "field 'mLvImg01'", ImageView.class);
    viewLvImg01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_img_02, "field 'mLvImg02' and method 'onClick'");
    target.mLvImg02 = Utils.castView(view, R.id.lv_img_02, "field 'mLvImg02'", ImageView.class);
    viewLvImg02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_button_up, "field 'mLvButtonUp' and method 'onClick'");
    target.mLvButtonUp = Utils.castView(view, R.id.lv_button_up, "field 'mLvButtonUp'", Button.class);
    viewLvButtonUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The channel layout has no click handler either, so only the activity's field refers to it.
    target.mChannelLin = Utils.findRequiredViewAsType(source, R.id.channel_lin, "field 'mChannelLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthB32Activity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the binding already counts as released if a later
    // step throws.
    this.target = null;

    // After this the activity's view fields are null, and any later use of them in the activity
    // throws a NullPointerException.
    target.mAboutReturn = null;
    target.mTitlebarName = null;
    target.mKefuText = null;
    target.mHelp = null;
    target.mLvImg01 = null;
    target.mLvImg02 = null;
    target.mLvButtonUp = null;
    target.mChannelLin = null;

    // Removing each listener cuts the path from the view back to the activity, which the anonymous
    // listener holds through its captured target.
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewKefuText.setOnClickListener(null);
    viewKefuText = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewLvImg01.setOnClickListener(null);
    viewLvImg01 = null;
    viewLvImg02.setOnClickListener(null);
    viewLvImg02 = null;
    viewLvButtonUp.setOnClickListener(null);
    viewLvButtonUp = null;
  }
}
