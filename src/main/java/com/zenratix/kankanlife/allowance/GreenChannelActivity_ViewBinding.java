/*
 * Wires GreenChannelActivity's bound fields and click handler by hand. The constructor finds each
 * view by id under a source view, casts it into the activity's field, and for five clickable views
 * installs a debouncing listener that forwards to onViewClicked. It keeps its own references to
 * those five views so unbind can remove their listeners, and unbind also nulls every bound field.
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

public class GreenChannelActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private GreenChannelActivity target;

  private View viewAboutReturn;

  private View viewLvImg01;

  private View viewLvImg02;

  private View viewKefuText;

  private View viewLvButtonUp;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView has
   * inflated the layout.
   */
  public GreenChannelActivity_ViewBinding(GreenChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GreenChannelActivity_ViewBinding(final GreenChannelActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredView throws IllegalStateException with this description when the
    // id isn't in the layout, and castView throws when the view isn't a TextView.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'aboutReturn' and method 'onViewClicked'");
    target.aboutReturn = Utils.castView(view, R.id.about_return, "field 'aboutReturn'", TextView.class);
    viewAboutReturn = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
    // thread. This comes on top of the repeat check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one call and need no saved reference.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_img_01, "field 'lvImg01' and method 'onViewClicked'");
    target.lvImg01 = Utils.castView(view, R.id.lv_img_01, "field 'lvImg01'", ImageView.class);
    viewLvImg01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_img_02, "field 'lvImg02' and method 'onViewClicked'");
    target.lvImg02 = Utils.castView(view, R.id.lv_img_02, "field 'lvImg02'", ImageView.class);
    viewLvImg02 = view;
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
    viewKefuText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_button_up, "field 'lvButtonUp' and method 'onViewClicked'");
    target.lvButtonUp = Utils.castView(view, R.id.lv_button_up, "field 'lvButtonUp'", Button.class);
    viewLvButtonUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GreenChannelActivity target = this.target;
    // Calling unbind a second time throws here, because target is nulled just below.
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

    // Listeners are removed through the saved view references, since the activity fields were
    // nulled above.
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewLvImg01.setOnClickListener(null);
    viewLvImg01 = null;
    viewLvImg02.setOnClickListener(null);
    viewLvImg02 = null;
    viewKefuText.setOnClickListener(null);
    viewKefuText = null;
    viewLvButtonUp.setOnClickListener(null);
    viewLvButtonUp = null;
  }
}
