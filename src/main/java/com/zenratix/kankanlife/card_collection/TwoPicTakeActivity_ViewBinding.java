/*
 * Looks up the activity's views by id, stores them in its fields and sends clicks on the four
 * bound views to onViewClicked. The constructor must run before those fields are used. unbind
 * clears the fields and listeners, and works only once.
 */
package com.zenratix.kankanlife.card_collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class TwoPicTakeActivity_ViewBinding implements Unbinder {
  private TwoPicTakeActivity target;

  private View viewLvImg01;

  private View viewLvImg02;

  private View viewIdCardReturn;

  private View viewTwoPicButton;

  public TwoPicTakeActivity_ViewBinding(TwoPicTakeActivity target) {
    // Uses the window's decor view as the root, so every id is found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TwoPicTakeActivity_ViewBinding(final TwoPicTakeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the text names the field
    // or method that needed it.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_img_01, "field 'mLvImg01' and method 'onViewClicked'");
    target.mLvImg01 = Utils.castView(view, R.id.lv_img_01, "field 'mLvImg01'", ImageView.class);
    viewLvImg01 = view;
    // DebouncingOnClickListener drops repeated clicks that come before the next frame, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_img_02, "field 'mLvImg02' and method 'onViewClicked'");
    target.mLvImg02 = Utils.castView(view, R.id.lv_img_02, "field 'mLvImg02'", ImageView.class);
    viewLvImg02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mChannelLin = Utils.findRequiredViewAsType(source, R.id.channel_lin, "field 'mChannelLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_card_return, "method 'onViewClicked'");
    viewIdCardReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_pic_button, "method 'onViewClicked'");
    viewTwoPicButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TwoPicTakeActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mLvImg01 = null;
    target.mLvImg02 = null;
    target.mChannelLin = null;

    // Removing the listeners stops the views from holding on to the activity through the click
    // callbacks.
    viewLvImg01.setOnClickListener(null);
    viewLvImg01 = null;
    viewLvImg02.setOnClickListener(null);
    viewLvImg02 = null;
    viewIdCardReturn.setOnClickListener(null);
    viewIdCardReturn = null;
    viewTwoPicButton.setOnClickListener(null);
    viewTwoPicButton = null;
  }
}
