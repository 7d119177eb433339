/*
 * Connects Gold_MissionActivity's fields to views in its layout and sends their clicks back to the
 * activity. The constructor looks up each id under a root view and writes the typed view into the
 * matching activity field. It also keeps its own reference to every view that got a listener.
 * unbind reverses both steps. The single-argument constructor therefore needs the layout to be set
 * already, and unbind may run only once per binder.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.wallet.BubbleLayout;

/**
 * Binds the views of Gold_MissionActivity; the back button, the gold detail links, the four bonus
 * missions and the sign-in button call onViewClicked.
 */
public class Gold_MissionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, so it also records whether
   * the bindings are still live.
   */
  private Gold_MissionActivity target;
  /**
   * The clickable views are held here so unbind can detach their listeners. For card_return,
   * gold_detail and gold_mission_jiantou this binder holds the only reference, since the activity
   * has no field for them.
   */
  private View cardReturnView;
  private View goldDetailView;
  private View goldMissionJiantouView;
  private View mission01View;
  private View mission02View;
  private View mission03View;
  private View mission04View;
  private View daySignButtonView;

  /**
   * Searches the window's decor view, which holds the content only after setContentView has run.
   * Called earlier, the required lookups throw.
   */
  public Gold_MissionActivity_ViewBinding(Gold_MissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same bindings work when the layout sits under another view.
   * Every id below must exist under source.
   */
  public Gold_MissionActivity_ViewBinding(final Gold_MissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class. The quoted text names the field in that message.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mCanUseGold = Utils.findRequiredViewAsType(source, R.id.can_use_gold, "field 'mCanUseGold'", TextView.class);
    target.mSignView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'mSignView'", RecyclerView.class);
    target.mMissionView = Utils.findRequiredViewAsType(source, R.id.mission_view, "field 'mMissionView'", RecyclerView.class);
    target.mJinriGold = Utils.findRequiredViewAsType(source, R.id.jinri_gold, "field 'mJinriGold'", TextView.class);
    target.mLeijiGold = Utils.findRequiredViewAsType(source, R.id.leiji_gold, "field 'mLeijiGold'", TextView.class);
    target.mSignCustomBubble = Utils.findRequiredViewAsType(source, R.id.sign_custom_bubble, "field 'mSignCustomBubble'", BubbleLayout.class);
    // Views bound only for clicks are fetched with findRequiredView, which checks that the view
    // exists but not its type, since any View can take a click listener.
    view = Utils.findRequiredView(source, R.id.card_return, "method 'onViewClicked'");
    cardReturnView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread, so a fast double tap reaches onViewClicked once. The
    // clicked view is passed on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_detail, "method 'onViewClicked'");
    goldDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_mission_jiantou, "method 'onViewClicked'");
    goldMissionJiantouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // When a view is both a field and a click source, it is looked up once and castView checks its
    // type. The field and the listener therefore sit on the same instance.
    view = Utils.findRequiredView(source, R.id.mission_01, "field 'mMission01' and method 'onViewClicked'");
    target.mMission01 = Utils.castView(view, R.id.mission_01, "field 'mMission01'", TextView.class);
    mission01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mission_02, "field 'mMission02' and method 'onViewClicked'");
    target.mMission02 = Utils.castView(view, R.id.mission_02, "field 'mMission02'", TextView.class);
    mission02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mission_03, "field 'mMission03' and method 'onViewClicked'");
    target.mMission03 = Utils.castView(view, R.id.mission_03, "field 'mMission03'", TextView.class);
    mission03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mission_04, "field 'mMission04' and method 'onViewClicked'");
    target.mMission04 = Utils.castView(view, R.id.mission_04, "field 'mMission04'", TextView.class);
    mission04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // day_sign_button must be a Button. A plain TextView under that id would make castView throw.
    view = Utils.findRequiredView(source, R.id.day_sign_button, "field 'mDaySignButton' and method 'onViewClicked'");
    target.mDaySignButton = Utils.castView(view, R.id.day_sign_button, "field 'mDaySignButton'", Button.class);
    daySignButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Gold_MissionActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields releases the views even if the activity object lives on. Any
    // code that reads these fields after unbind gets null.
    target.mTitleName = null;
    target.mCanUseGold = null;
    target.mSignView = null;
    target.mMissionView = null;
    target.mJinriGold = null;
    target.mLeijiGold = null;
    target.mSignCustomBubble = null;
    target.mMission01 = null;
    target.mMission02 = null;
    target.mMission03 = null;
    target.mMission04 = null;
    target.mDaySignButton = null;

    // Each anonymous listener captures target. Removing it stops a later click from calling into
    // the unbound activity and drops the view's path back to it.
    cardReturnView.setOnClickListener(null);
    cardReturnView = null;
    goldDetailView.setOnClickListener(null);
    goldDetailView = null;
    goldMissionJiantouView.setOnClickListener(null);
    goldMissionJiantouView = null;
    mission01View.setOnClickListener(null);
    mission01View = null;
    mission02View.setOnClickListener(null);
    mission02View = null;
    mission03View.setOnClickListener(null);
    mission03View = null;
    mission04View.setOnClickListener(null);
    mission04View = null;
    daySignButtonView.setOnClickListener(null);
    daySignButtonView = null;
  }
}
