/*
 * Connects GoldPrizeActivity's annotated view fields and its click handler to the views in its
 * layout, in the form ButterKnife generates for BindView and OnClick. Each field is looked up by
 * id and checked for type; card_return, tab_one and tab_two get debouncing listeners that forward
 * to onViewClicked. unbind clears the fields and listeners and may run only once per binding.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class GoldPrizeActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which marks the binding as cleared.
   */
  private GoldPrizeActivity target;

  /**
   * The three clickable views are held so unbind can remove their listeners.
   */
  private View cardReturnView;

  private View tabOneView;

  private View tabTwoView;

  public GoldPrizeActivity_ViewBinding(GoldPrizeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public GoldPrizeActivity_ViewBinding(final GoldPrizeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTabOneText = Utils.findRequiredViewAsType(source, R.id.tab_one_text, "field 'mTabOneText'", TextView.class);
    target.mTabOneImage = Utils.findRequiredViewAsType(source, R.id.tab_one_image, "field 'mTabOneImage'", ImageView.class);
    target.mTabTwoText = Utils.findRequiredViewAsType(source, R.id.tab_two_text, "field 'mTabTwoText'", TextView.class);
    target.mTabTwoImage = Utils.findRequiredViewAsType(source, R.id.tab_two_image, "field 'mTabTwoImage'", ImageView.class);
    target.mPrizeRecycler = Utils.findRequiredViewAsType(source, R.id.prize_recycler, "field 'mPrizeRecycler'", RecyclerView.class);
    target.mNoPrize = Utils.findRequiredViewAsType(source, R.id.no_prize, "field 'mNoPrize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_return, "method 'onViewClicked'");
    cardReturnView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_one, "method 'onViewClicked'");
    tabOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_two, "method 'onViewClicked'");
    tabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoldPrizeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mTabOneText = null;
    target.mTabOneImage = null;
    target.mTabTwoText = null;
    target.mTabTwoImage = null;
    target.mPrizeRecycler = null;
    target.mNoPrize = null;

    cardReturnView.setOnClickListener(null);
    cardReturnView = null;
    tabOneView.setOnClickListener(null);
    tabOneView = null;
    tabTwoView.setOnClickListener(null);
    tabTwoView = null;
  }
}
