/*
 * Connects the views of LiveTestAfterActivity's layout to the activity's fields and routes their
 * taps to its onClick, and later undoes both. The constructor finds each view by id under a root
 * view and casts it into the target's field. For clickable views it also keeps its own reference,
 * so the listener can be removed later. unbind is meant to run once after construction: it nulls
 * every field it set on the target, detaches every listener and drops the target, and a second
 * call throws.
 */
package com.zenratix.kankanlife.activity;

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

public class LiveTestAfterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private LiveTestAfterActivity target;

  /**
   * Each ...ClickView holds a view that received a click listener, kept only so unbind can detach
   * it. right_01 and about_return have no target field, so these references are their only handle.
   */
  private View head01ClickView;
  private View head02ClickView;
  private View head03ClickView;
  private View head04ClickView;
  private View startVerifyClickView;
  private View againVerifyClickView;
  private View lvsetongdaoImgClickView;
  private View lvsetongdaoImg01ClickView;
  private View lvsetongdaoImg02ClickView;
  private View right01ClickView;
  private View aboutReturnClickView;

  /**
   * Searches the window's decor view, so ids are looked up across the whole window; the layout
   * must already be set on the activity or the required lookups throw.
   */
  public LiveTestAfterActivity_ViewBinding(LiveTestAfterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveTestAfterActivity_ViewBinding(final LiveTestAfterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field or method when the
    // id is absent from source. castView throws when the view is not of the requested class, so a
    // layout mismatch fails here rather than as a later null.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // Clickable views follow one pattern: find once, cast into the field, remember the view, then
    // attach a listener. The listener forwards the tapped view to target.onClick, where its id
    // tells which view was hit.
    view = Utils.findRequiredView(source, R.id.head_01, "field 'head01' and method 'onClick'");
    target.head01 = Utils.castView(view, R.id.head_01, "field 'head01'", ImageView.class);
    head01ClickView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has moved
    // past the current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_02, "field 'head02' and method 'onClick'");
    target.head02 = Utils.castView(view, R.id.head_02, "field 'head02'", ImageView.class);
    head02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_03, "field 'head03' and method 'onClick'");
    target.head03 = Utils.castView(view, R.id.head_03, "field 'head03'", ImageView.class);
    head03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_04, "field 'head04' and method 'onClick'");
    target.head04 = Utils.castView(view, R.id.head_04, "field 'head04'", ImageView.class);
    head04ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_verify, "field 'startVerify' and method 'onClick'");
    target.startVerify = Utils.castView(view, R.id.start_verify, "field 'startVerify'", Button.class);
    startVerifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are only looked up and cast; no listener is attached.
    target.headsLin = Utils.findRequiredViewAsType(source, R.id.heads_lin, "field 'headsLin'", RelativeLayout.class);
    target.lvsetongdaoLin = Utils.findRequiredViewAsType(source, R.id.lvsetongdao_lin, "field 'lvsetongdaoLin'", RelativeLayout.class);
    target.layoutLiveTestAfter = Utils.findRequiredViewAsType(source, R.id.layout_live_test_after, "field 'layoutLiveTestAfter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.again_verify, "field 'againVerify' and method 'onClick'");
    target.againVerify = Utils.castView(view, R.id.again_verify, "field 'againVerify'", Button.class);
    againVerifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selectHeadsHint = Utils.findRequiredViewAsType(source, R.id.select_heads_hint, "field 'selectHeadsHint'", LinearLayout.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lvsetongdao_img, "field 'lvsetongdaoImg' and method 'onClick'");
    target.lvsetongdaoImg = Utils.castView(view, R.id.lvsetongdao_img, "field 'lvsetongdaoImg'", ImageView.class);
    lvsetongdaoImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvsetongdao_img01, "field 'lvsetongdaoImg01' and method 'onClick'");
    target.lvsetongdaoImg01 = Utils.castView(view, R.id.lvsetongdao_img01, "field 'lvsetongdaoImg01'", ImageView.class);
    lvsetongdaoImg01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvsetongdao_img02, "field 'lvsetongdaoImg02' and method 'onClick'");
    target.lvsetongdaoImg02 = Utils.castView(view, R.id.lvsetongdao_img02, "field 'lvsetongdaoImg02'", ImageView.class);
    lvsetongdaoImg02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvsetongdaosLin = Utils.findRequiredViewAsType(source, R.id.lvsetongdaos_lin, "field 'lvsetongdaosLin'", LinearLayout.class);
    target.mLvsetongdaobg = Utils.findRequiredViewAsType(source, R.id.lvsetongdaobg, "field 'mLvsetongdaobg'", ImageView.class);
    target.lvseAll = Utils.findRequiredViewAsType(source, R.id.lvse_all, "field 'lvseAll'", LinearLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.pic_02 = Utils.findRequiredViewAsType(source, R.id.pic_02, "field 'pic_02'", ImageView.class);
    // Bound only for clicks: no field on the target receives this view.
    view = Utils.findRequiredView(source, R.id.right_01, "method 'onClick'");
    right01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Collects the four head background images in the order 01 to 04. The required lookups throw
    // rather than return null, so the list holds four entries and index i matches head_bg_0(i+1).
    target.headBgs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.head_bg_01, "field 'headBgs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.head_bg_02, "field 'headBgs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.head_bg_03, "field 'headBgs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.head_bg_04, "field 'headBgs'", ImageView.class));
  }

  @Override
  public void unbind() {
    // Reads and clears target before doing anything else, so a second call sees null and throws
    // instead of clearing twice.
    LiveTestAfterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference stored on the activity; the activity must not use these fields
    // after unbinding.
    target.titlebarName = null;
    target.head01 = null;
    target.head02 = null;
    target.head03 = null;
    target.head04 = null;
    target.startVerify = null;
    target.headsLin = null;
    target.lvsetongdaoLin = null;
    target.layoutLiveTestAfter = null;
    target.againVerify = null;
    target.selectHeadsHint = null;
    target.help = null;
    target.lvsetongdaoImg = null;
    target.lvsetongdaoImg01 = null;
    target.lvsetongdaoImg02 = null;
    target.lvsetongdaosLin = null;
    target.mLvsetongdaobg = null;
    target.lvseAll = null;
    target.right = null;
    target.pic_02 = null;
    target.headBgs = null;

    // Removing each listener cuts the link from the view back to target held by the anonymous
    // listener; the views themselves are left as they are.
    head01ClickView.setOnClickListener(null);
    head01ClickView = null;
    head02ClickView.setOnClickListener(null);
    head02ClickView = null;
    head03ClickView.setOnClickListener(null);
    head03ClickView = null;
    head04ClickView.setOnClickListener(null);
    head04ClickView = null;
    startVerifyClickView.setOnClickListener(null);
    startVerifyClickView = null;
    againVerifyClickView.setOnClickListener(null);
    againVerifyClickView = null;
    lvsetongdaoImgClickView.setOnClickListener(null);
    lvsetongdaoImgClickView = null;
    lvsetongdaoImg01ClickView.setOnClickListener(null);
    lvsetongdaoImg01ClickView = null;
    lvsetongdaoImg02ClickView.setOnClickListener(null);
    lvsetongdaoImg02ClickView = null;
    right01ClickView.setOnClickListener(null);
    right01ClickView = null;
    aboutReturnClickView.setOnClickListener(null);
    aboutReturnClickView = null;
  }
}
