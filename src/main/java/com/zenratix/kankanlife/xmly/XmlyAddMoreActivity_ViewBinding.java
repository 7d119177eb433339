/*
 * Wires XmlyAddMoreActivity's @BindView fields and @OnClick handler to the views of its layout.
 * The constructor looks up each required id in the source view, casts it to the field's type and
 * assigns it. Clicks on the return and edit views are routed to onViewClicked through debouncing
 * listeners. unbind clears the fields and detaches both click listeners, and works only once. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set, as onCreate does before ButterKnife.bind.
 */
package com.zenratix.kankanlife.xmly;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class XmlyAddMoreActivity_ViewBinding implements Unbinder {
  private XmlyAddMoreActivity target;

  /**
   * Kept, along with channelEditClickView, so unbind can detach the click listener later.
   */
  private View aboutReturnClickView;

  private View channelEditClickView;

  public XmlyAddMoreActivity_ViewBinding(XmlyAddMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XmlyAddMoreActivity_ViewBinding(final XmlyAddMoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description text goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'aboutReturn' and method 'onViewClicked'");
    target.aboutReturn = Utils.castView(view, R.id.about_return, "field 'aboutReturn'", TextView.class);
    aboutReturnClickView = view;
    // The debouncing listener drops rapid repeated clicks, so one quick double tap does not toggle
    // edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.xmlyMoreTitlebar = Utils.findRequiredViewAsType(source, R.id.xmly_more_titlebar, "field 'xmlyMoreTitlebar'", RelativeLayout.class);
    target.channelNow = Utils.findRequiredViewAsType(source, R.id.channel_now, "field 'channelNow'", TextView.class);
    target.channelNowRv = Utils.findRequiredViewAsType(source, R.id.channel_now_rv, "field 'channelNowRv'", RecyclerView.class);
    target.channelContainer = Utils.findRequiredViewAsType(source, R.id.channel_container, "field 'channelContainer'", RelativeLayout.class);
    target.channelNoAdd = Utils.findRequiredViewAsType(source, R.id.channel_no_add, "field 'channelNoAdd'", TextView.class);
    target.channelNoAddRv = Utils.findRequiredViewAsType(source, R.id.channel_no_add_rv, "field 'channelNoAddRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.channel_edit, "field 'channelEdit' and method 'onViewClicked'");
    target.channelEdit = Utils.castView(view, R.id.channel_edit, "field 'channelEdit'", TextView.class);
    channelEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XmlyAddMoreActivity target = this.target;
    // A second unbind finds target null and throws, because target is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutReturn = null;
    target.titlebarName = null;
    target.xmlyMoreTitlebar = null;
    target.channelNow = null;
    target.channelNowRv = null;
    target.channelContainer = null;
    target.channelNoAdd = null;
    target.channelNoAddRv = null;
    target.channelEdit = null;

    // Detaching the listeners drops their reference to the activity held by the views.
    aboutReturnClickView.setOnClickListener(null);
    aboutReturnClickView = null;
    channelEditClickView.setOnClickListener(null);
    channelEditClickView = null;
  }
}
