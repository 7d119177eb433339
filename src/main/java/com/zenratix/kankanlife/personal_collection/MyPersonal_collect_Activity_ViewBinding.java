/*
 * Binds the views of a MyPersonal_collect_Activity to its fields and forwards clicks from two of
 * them, the return view and the next button, to the target's single onViewClicked(View). All
 * lookups run in the constructor and throw if a required id is absent or has another view type.
 * unbind nulls the twelve bound fields and removes both listeners. It throws IllegalStateException
 * if it is called again.
 */
package com.zenratix.kankanlife.personal_collection;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class MyPersonal_collect_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeat call.
   */
  private MyPersonal_collect_Activity target;

  private View mypersonReturnView;
  private View personalCollectNextBtView;

  public MyPersonal_collect_Activity_ViewBinding(MyPersonal_collect_Activity target) {
    // Searches from the window decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyPersonal_collect_Activity_ViewBinding(final MyPersonal_collect_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.myperson_return, "field 'mypersonReturn' and method 'onViewClicked'");
    target.mypersonReturn = Utils.castView(view, R.id.myperson_return, "field 'mypersonReturn'", TextView.class);
    mypersonReturnView = view;
    // The return view and the next button below share target.onViewClicked, which must branch on
    // v's id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mypersonTitleName = Utils.findRequiredViewAsType(source, R.id.myperson_title_name, "field 'mypersonTitleName'", TextView.class);
    target.mypersonCollectTitleble = Utils.findRequiredViewAsType(source, R.id.myperson_collect_titleble, "field 'mypersonCollectTitleble'", RelativeLayout.class);
    target.mypersonBgIv = Utils.findRequiredViewAsType(source, R.id.myperson_bg_iv, "field 'mypersonBgIv'", ImageView.class);
    target.mypersonCollectLayout = Utils.findRequiredViewAsType(source, R.id.myperson_collect_layout, "field 'mypersonCollectLayout'", LinearLayout.class);
    // Each declared type here must match the view in the layout, or the cast check throws at bind
    // time.
    target.mypersonLlContainer = Utils.findRequiredViewAsType(source, R.id.myperson_ll_container, "field 'mypersonLlContainer'", FrameLayout.class);
    target.mypersonRlLayout = Utils.findRequiredViewAsType(source, R.id.myperson_rl_layout, "field 'mypersonRlLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_collect_next_bt, "field 'personalCollectNextBt' and method 'onViewClicked'");
    target.personalCollectNextBt = Utils.castView(view, R.id.personal_collect_next_bt, "field 'personalCollectNextBt'", Button.class);
    personalCollectNextBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llTitle1 to llTitle4 are declared as TextView, and the cast check goes by that declared
    // type, not by the name.
    target.llTitle1 = Utils.findRequiredViewAsType(source, R.id.ll_title1, "field 'llTitle1'", TextView.class);
    target.llTitle2 = Utils.findRequiredViewAsType(source, R.id.ll_title2, "field 'llTitle2'", TextView.class);
    target.llTitle3 = Utils.findRequiredViewAsType(source, R.id.ll_title3, "field 'llTitle3'", TextView.class);
    target.llTitle4 = Utils.findRequiredViewAsType(source, R.id.ll_title4, "field 'llTitle4'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPersonal_collect_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails at the null check above.
    this.target = null;

    target.mypersonReturn = null;
    target.mypersonTitleName = null;
    target.mypersonCollectTitleble = null;
    target.mypersonBgIv = null;
    target.mypersonCollectLayout = null;
    target.mypersonLlContainer = null;
    target.mypersonRlLayout = null;
    target.personalCollectNextBt = null;
    target.llTitle1 = null;
    target.llTitle2 = null;
    target.llTitle3 = null;
    target.llTitle4 = null;

    // Listeners are detached through the fields kept here, since the target's copies were nulled
    // just above.
    mypersonReturnView.setOnClickListener(null);
    mypersonReturnView = null;
    personalCollectNextBtView.setOnClickListener(null);
    personalCollectNextBtView = null;
  }
}
