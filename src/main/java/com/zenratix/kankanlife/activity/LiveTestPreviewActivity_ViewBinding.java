/*
 * Binds views in LiveTestPreviewActivity's layout to the activity's fields and sends clicks on
 * seven views to its single onClick method. The constructor looks each view up by id under the
 * given root and stores the four head images and a list of four background images on the target.
 * It also keeps each clickable view in a private field so that unbind can detach the listener
 * without looking the view up again. unbind clears everything and can succeed only once.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class LiveTestPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: unbind sets it to null, and a second unbind call fails on
   * that null check.
   */
  private LiveTestPreviewActivity target;

  /**
   * Each *Click field holds the view that got a listener, so unbind can clear that listener
   * directly.
   */
  private View head01Click;
  private View head02Click;
  private View head03Click;
  private View head04Click;
  private View againVerifyClick;
  private View aboutReturnClick;
  private View startVerifyClick;

  public LiveTestPreviewActivity_ViewBinding(LiveTestPreviewActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LiveTestPreviewActivity_ViewBinding(final LiveTestPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.head_01, "field 'head01' and method 'onClick'");
    target.head01 = Utils.castView(view, R.id.head_01, "field 'head01'", ImageView.class);
    head01Click = view;
    // The debouncing listener forwards each accepted tap to the activity's shared onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_02, "field 'head02' and method 'onClick'");
    target.head02 = Utils.castView(view, R.id.head_02, "field 'head02'", ImageView.class);
    head02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_03, "field 'head03' and method 'onClick'");
    target.head03 = Utils.castView(view, R.id.head_03, "field 'head03'", ImageView.class);
    head03Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_04, "field 'head04' and method 'onClick'");
    target.head04 = Utils.castView(view, R.id.head_04, "field 'head04'", ImageView.class);
    head04Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last three views only receive a click listener and are not stored on the target.
    view = Utils.findRequiredView(source, R.id.again_verify, "method 'onClick'");
    againVerifyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_verify, "method 'onClick'");
    startVerifyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Builds the list in order 01 to 04. Each required lookup throws rather than returning null,
    // so the filtered list always holds four images.
    target.headBgs = Utils.listFilteringNull(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.head_bg_01, "field 'headBgs'", ImageView.class),
        Utils.<ImageView>findRequiredViewAsType(source, R.id.head_bg_02, "field 'headBgs'", ImageView.class),
        Utils.<ImageView>findRequiredViewAsType(source, R.id.head_bg_03, "field 'headBgs'", ImageView.class),
        Utils.<ImageView>findRequiredViewAsType(source, R.id.head_bg_04, "field 'headBgs'", ImageView.class));
  }

  @Override
  public void unbind() {
    LiveTestPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not used after unbinding.
    target.head01 = null;
    target.head02 = null;
    target.head03 = null;
    target.head04 = null;
    target.headBgs = null;

    // Removing each listener breaks the view-to-target link held by the anonymous listener
    // classes.
    head01Click.setOnClickListener(null);
    head01Click = null;
    head02Click.setOnClickListener(null);
    head02Click = null;
    head03Click.setOnClickListener(null);
    head03Click = null;
    head04Click.setOnClickListener(null);
    head04Click = null;
    againVerifyClick.setOnClickListener(null);
    againVerifyClick = null;
    aboutReturnClick.setOnClickListener(null);
    aboutReturnClick = null;
    startVerifyClick.setOnClickListener(null);
    startVerifyClick = null;
  }
}
