/*
 * Binds the activity's views by id and routes taps on five of them to onViewClicked; unbind undoes
 * all of it. The one-argument constructor searches from the window's decor view, so every id in
 * the activity layout can be found. Each tappable view is also kept in a field of its own so
 * unbind can remove its listener. Binding must happen after setContentView, or the required views
 * are missing.
 */
package com.zenratix.kankanlife.civil;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class GreenChannelActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target marks bindings that were already released.
   */
  private GreenChannelActivity target;

  /**
   * These view fields exist only so unbind can detach the click listeners it set.
   */
  private View aboutReturnView;

  private View lvImg01View;

  private View lvImg02View;

  private View kefuTextView;

  private View lvButtonUpView;

  @UiThread
  public GreenChannelActivity_ViewBinding(GreenChannelActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the set content view are
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreenChannelActivity_ViewBinding(final GreenChannelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'aboutReturn' and method 'onViewClicked'");
    target.aboutReturn = Utils.castView(view, R.id.about_return, "field 'aboutReturn'", TextView.class);
    aboutReturnView = view;
    // DebouncingOnClickListener drops a repeat tap arriving before the previous one has finished,
    // on top of the activity's own 2000 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one step, with no view field kept.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_img_01, "field 'lvImg01' and method 'onViewClicked'");
    target.lvImg01 = Utils.castView(view, R.id.lv_img_01, "field 'lvImg01'", ImageView.class);
    lvImg01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_img_02, "field 'lvImg02' and method 'onViewClicked'");
    target.lvImg02 = Utils.castView(view, R.id.lv_img_02, "field 'lvImg02'", ImageView.class);
    lvImg02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.channelLin = Utils.findRequiredViewAsType(source, R.id.channel_lin, "field 'channelLin'", LinearLayout.class);
    target.lstdText = Utils.findRequiredViewAsType(source, R.id.lstd_text, "field 'lstdText'", TextView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.greenchannel1_text, "field 'mainText'", TextView.class);
    target.textFive = Utils.findRequiredViewAsType(source, R.id.text_five, "field 'textFive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu_text, "field 'kefuText' and method 'onViewClicked'");
    target.kefuText = Utils.castView(view, R.id.kefu_text, "field 'kefuText'", TextView.class);
    kefuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_button_up, "field 'lvButtonUp' and method 'onViewClicked'");
    target.lvButtonUp = Utils.castView(view, R.id.lv_button_up, "field 'lvButtonUp'", Button.class);
    lvButtonUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GreenChannelActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutReturn = null;
    target.titlebarName = null;
    target.help = null;
    target.titlebar = null;
    target.lvImg01 = null;
    target.lvImg02 = null;
    target.channelLin = null;
    target.lstdText = null;
    target.mainText = null;
    target.textFive = null;
    target.kefuText = null;
    target.lvButtonUp = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // old activity.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    lvImg01View.setOnClickListener(null);
    lvImg01View = null;
    lvImg02View.setOnClickListener(null);
    lvImg02View = null;
    kefuTextView.setOnClickListener(null);
    kefuTextView = null;
    lvButtonUpView.setOnClickListener(null);
    lvButtonUpView = null;
  }
}
