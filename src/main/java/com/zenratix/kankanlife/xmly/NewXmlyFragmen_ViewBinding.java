/*
 * Connects a NewXmlyFragmen to views found under a given root view and later undoes that link. The
 * constructor looks up eight required views by id and stores them in the fragment's fields. On
 * four of them (search bar, history icon, floating image and add-more icon) it installs debounced
 * click listeners, and all four pass the clicked view to the fragment's single onViewClicked
 * handler, which has to tell them apart by that argument. unbind undoes this once and throws on
 * any later call.
 */
package com.zenratix.kankanlife.xmly;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.R;

public class NewXmlyFragmen_ViewBinding implements Unbinder {
  private NewXmlyFragmen target;

  /**
   * These views are kept here as well as in the fragment, so unbind can still reach them to remove
   * listeners after the fragment's fields are nulled.
   */
  private View xmlyFgSearchView;
  private View listenHistoryView;
  private View floatingImgView;
  private View newxmlyAddMoreView;

  public NewXmlyFragmen_ViewBinding(final NewXmlyFragmen target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.xmly_fg_search, "field 'xmlyFgSearch' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout, so a layout change of type fails
    // here at bind time.
    target.xmlyFgSearch = Utils.castView(view, R.id.xmly_fg_search, "field 'xmlyFgSearch'", RelativeLayout.class);
    xmlyFgSearchView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // handing the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.listen_history, "field 'listenHistory' and method 'onViewClicked'");
    target.listenHistory = Utils.castView(view, R.id.listen_history, "field 'listenHistory'", ImageView.class);
    listenHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and type-checked in a single call, and no reference is
    // kept for unbind.
    target.newfragmentTablayout = Utils.findRequiredViewAsType(source, R.id.newfragment_tablayout, "field 'newfragmentTablayout'", TabLayout.class);
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.selfSearchContainer = Utils.findRequiredViewAsType(source, R.id.self_search_container, "field 'selfSearchContainer'", RelativeLayout.class);
    target.newfragmentViewPager = Utils.findRequiredViewAsType(source, R.id.newfragment_viewPager, "field 'newfragmentViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.floating_img, "field 'floatingImg' and method 'onViewClicked'");
    // The floating image must be a MyRoatView in the layout, or the cast throws.
    target.floatingImg = Utils.castView(view, R.id.floating_img, "field 'floatingImg'", MyRoatView.class);
    floatingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.newxmly_add_more, "field 'newxmlyAddMore' and method 'onViewClicked'");
    target.newxmlyAddMore = Utils.castView(view, R.id.newxmly_add_more, "field 'newxmlyAddMore'", ImageView.class);
    newxmlyAddMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewXmlyFragmen target = this.target;
    // The first call nulls target, so a second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xmlyFgSearch = null;
    target.listenHistory = null;
    target.newfragmentTablayout = null;
    target.vf = null;
    target.selfSearchContainer = null;
    target.newfragmentViewPager = null;
    target.floatingImg = null;
    target.newxmlyAddMore = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer hold the fragment.
    xmlyFgSearchView.setOnClickListener(null);
    xmlyFgSearchView = null;
    listenHistoryView.setOnClickListener(null);
    listenHistoryView = null;
    floatingImgView.setOnClickListener(null);
    floatingImgView = null;
    newxmlyAddMoreView.setOnClickListener(null);
    newxmlyAddMoreView = null;
  }
}
