/*
 * Connects a TrucksItemActivity to the views of its layout. The constructor looks up thirteen
 * views by resource id and stores each in a field of the activity. Six of those views also get a
 * click listener, and every one of the six forwards to target.onViewClicked(v). The six clickable
 * views are kept in this object's own fields only so that unbind can detach their listeners later.
 * unbind clears the activity's view fields and the listeners, and it may run once: a second call
 * throws IllegalStateException.
 */
package com.zenratix.kankanlife.xmly;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TrucksItemActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so null here marks bindings that
   * were already cleared.
   */
  private TrucksItemActivity target;

  /**
   * This field and the five View fields below it hold the clickable views only so unbind can
   * remove their listeners; they are not read anywhere else.
   */
  private View viewTrucksitemReturn;

  private View viewPlayingList;

  private View viewPlayingLast;

  private View viewPlayStop;

  private View viewPlayingNext;

  private View viewZw;

  public TrucksItemActivity_ViewBinding(TrucksItemActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public TrucksItemActivity_ViewBinding(final TrucksItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text is used only in the
    // exception message if the id is missing or the view has another type.
    target.trucksitemBg = Utils.findRequiredViewAsType(source, R.id.trucksitem_bg, "field 'trucksitemBg'", ImageView.class);
    // Views that carry both a field and a click handler are found first as a plain View and then
    // narrowed by castView, so one instance serves the field, the listener and the unbind slot.
    view = Utils.findRequiredView(source, R.id.trucksitem_return, "field 'trucksitemReturn' and method 'onViewClicked'");
    target.trucksitemReturn = Utils.castView(view, R.id.trucksitem_return, "field 'trucksitemReturn'", ImageView.class);
    viewTrucksitemReturn = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself,
    // so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views share this one handler, so the activity must branch on v.getId()
        // to tell them apart.
        target.onViewClicked(v);
      }
    });
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.playing_list, "field 'playingList' and method 'onViewClicked'");
    target.playingList = Utils.castView(view, R.id.playing_list, "field 'playingList'", TextView.class);
    viewPlayingList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_last, "field 'playingLast' and method 'onViewClicked'");
    target.playingLast = Utils.castView(view, R.id.playing_last, "field 'playingLast'", ImageView.class);
    viewPlayingLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_stop, "field 'playStop' and method 'onViewClicked'");
    target.playStop = Utils.castView(view, R.id.play_stop, "field 'playStop'", ImageView.class);
    viewPlayStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_next, "field 'playingNext' and method 'onViewClicked'");
    target.playingNext = Utils.castView(view, R.id.playing_next, "field 'playingNext'", ImageView.class);
    viewPlayingNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zw, "field 'zw' and method 'onViewClicked'");
    target.zw = Utils.castView(view, R.id.zw, "field 'zw'", TextView.class);
    viewZw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last five views are display-only and get no listener, so unbind has nothing to detach
    // for them.
    target.trucksitemTitle = Utils.findRequiredViewAsType(source, R.id.trucksitem_title, "field 'trucksitemTitle'", TextView.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.center_img, "field 'centerImg'", CircleImageView.class);
    target.sumTime = Utils.findRequiredViewAsType(source, R.id.sum_time, "field 'sumTime'", TextView.class);
    target.ttVideoSeekbar = Utils.findRequiredViewAsType(source, R.id.tt_video_seekbar, "field 'ttVideoSeekbar'", AppCompatSeekBar.class);
    target.playTime = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'playTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TrucksItemActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means a repeated call hits the guard above, even
    // if this call fails partway through.
    this.target = null;

    // After this, the activity's view fields read as null, so any activity code that still runs
    // must not touch them.
    target.trucksitemBg = null;
    target.trucksitemReturn = null;
    target.timeLl = null;
    target.playingList = null;
    target.playingLast = null;
    target.playStop = null;
    target.playingNext = null;
    target.zw = null;
    target.trucksitemTitle = null;
    target.centerImg = null;
    target.sumTime = null;
    target.ttVideoSeekbar = null;
    target.playTime = null;

    // Each anonymous listener captured the activity as target, so removing the listeners breaks
    // the link from the views back to the activity.
    viewTrucksitemReturn.setOnClickListener(null);
    viewTrucksitemReturn = null;
    viewPlayingList.setOnClickListener(null);
    viewPlayingList = null;
    viewPlayingLast.setOnClickListener(null);
    viewPlayingLast = null;
    viewPlayStop.setOnClickListener(null);
    viewPlayStop = null;
    viewPlayingNext.setOnClickListener(null);
    viewPlayingNext = null;
    viewZw.setOnClickListener(null);
    viewZw = null;
  }
}
