/*
 * Finds each of the audio fragment's views under the source root and writes it into a field of
 * that fragment, then gives four of those views listeners that call back into the fragment. The
 * fragment must not touch these fields before the constructor has run or after unbind(). That
 * method undoes the work in two steps, the fields first and then the listeners, and may be called
 * only once.
 */
package com.zenratix.kankanlife.xmly;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the audio fragment's views; four clicks go to onViewClicked(View). unbind() reverses both.
 */
public class XMLYFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and unbind() uses that null to tell that the bindings are already
   * cleared.
   */
  private XMLYFragment target;

  /**
   * These four fields keep the views that have click listeners, so unbind() can detach the
   * listeners later. Two of them, listen-more and search, have no field on the fragment at all.
   */
  private View viewListenHistory;

  private View viewXmlyFgImgcontainer;

  private View viewXmlyListenMore;

  private View viewXmlyFgSearch;

  public XMLYFragment_ViewBinding(final XMLYFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
    target.categray = Utils.findRequiredViewAsType(source, R.id.categray, "field 'categray'", RecyclerView.class);
    target.xmlySearchHu = Utils.findRequiredViewAsType(source, R.id.xmly_search_hu, "field 'xmlySearchHu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.listen_history, "field 'listenHistory' and method 'onViewClicked'");
    target.listenHistory = Utils.castView(view, R.id.listen_history, "field 'listenHistory'", ImageView.class);
    viewListenHistory = view;
    // The debouncing listener lets one click through at a time, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xmly_fg_imgcontainer, "field 'xmlyFgImgcontainer' and method 'onViewClicked'");
    target.xmlyFgImgcontainer = Utils.castView(view, R.id.xmly_fg_imgcontainer, "field 'xmlyFgImgcontainer'", RelativeLayout.class);
    viewXmlyFgImgcontainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xmlyFm = Utils.findRequiredViewAsType(source, R.id.xmly_fm, "field 'xmlyFm'", RecyclerView.class);
    target.categrayItem = Utils.findRequiredViewAsType(source, R.id.categray_item, "field 'categrayItem'", RecyclerView.class);
    target.selfSearchContainer = Utils.findRequiredViewAsType(source, R.id.self_search_container, "field 'selfSearchContainer'", RelativeLayout.class);
    target.fmContainer = Utils.findRequiredViewAsType(source, R.id.fm_container, "field 'fmContainer'", RelativeLayout.class);
    target.xmlyTitleLayout = Utils.findRequiredViewAsType(source, R.id.xmly_title_layout, "field 'xmlyTitleLayout'", RelativeLayout.class);
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'myScrollview'", DiscolourScrollView.class);
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    // Only a listener is attached here, because the fragment has no field for this view; the error
    // text therefore names just the method.
    view = Utils.findRequiredView(source, R.id.xmly_listen_more, "method 'onViewClicked'");
    viewXmlyListenMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xmly_fg_search, "method 'onViewClicked'");
    viewXmlyFgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XMLYFragment target = this.target;
    // A second call to unbind() fails here instead of running into the view fields, which the
    // first call left null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a later call is caught by the check above, even though the
    // rest of this method is still running.
    this.target = null;

    target.categray = null;
    target.xmlySearchHu = null;
    target.listenHistory = null;
    target.xmlyFgImgcontainer = null;
    target.xmlyFm = null;
    target.categrayItem = null;
    target.selfSearchContainer = null;
    target.fmContainer = null;
    target.xmlyTitleLayout = null;
    target.myScrollview = null;
    target.vf = null;

    // Each listener captured the fragment as the final target parameter, so taking the listeners
    // off the views drops those last references to the fragment.
    viewListenHistory.setOnClickListener(null);
    viewListenHistory = null;
    viewXmlyFgImgcontainer.setOnClickListener(null);
    viewXmlyFgImgcontainer = null;
    viewXmlyListenMore.setOnClickListener(null);
    viewXmlyListenMore = null;
    viewXmlyFgSearch.setOnClickListener(null);
    viewXmlyFgSearch = null;
  }
}
