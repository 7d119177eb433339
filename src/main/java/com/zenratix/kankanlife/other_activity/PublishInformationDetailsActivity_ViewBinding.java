/*
 * Connects the details activity to its layout. It assigns eleven view fields from required lookups
 * and routes clicks on the return and contact views to the activity's onClick through debouncing
 * listeners. unbind clears those fields and detaches both listeners, and throws if it is called a
 * second time.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class PublishInformationDetailsActivity_ViewBinding implements Unbinder {
  private PublishInformationDetailsActivity target;

  /**
   * These two views have no activity field; they are kept only so unbind can clear their click
   * listeners.
   */
  private View aboutReturnView;

  private View lookContactWaysView;

  public PublishInformationDetailsActivity_ViewBinding(PublishInformationDetailsActivity target) {
    // Without an explicit root, lookups search the activity's window decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishInformationDetailsActivity_ViewBinding(
      final PublishInformationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws an exception naming the quoted field, so layout
    // changes fail here at bind time.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.publishInformationName = Utils.findRequiredViewAsType(source, R.id.publish_information_name, "field 'publishInformationName'", TextView.class);
    target.publishInformationTime = Utils.findRequiredViewAsType(source, R.id.publish_information_time, "field 'publishInformationTime'", TextView.class);
    target.publishInformationAddress = Utils.findRequiredViewAsType(source, R.id.publish_information_address, "field 'publishInformationAddress'", TextView.class);
    target.publishInformationSuperClass = Utils.findRequiredViewAsType(source, R.id.publish_information_super_class, "field 'publishInformationSuperClass'", TextView.class);
    target.publishInformationSubClass = Utils.findRequiredViewAsType(source, R.id.publish_information_sub_class, "field 'publishInformationSubClass'", TextView.class);
    target.publishInformationContent = Utils.findRequiredViewAsType(source, R.id.publish_information_content, "field 'publishInformationContent'", TextView.class);
    target.publishInformationDetailsLayout = Utils.findRequiredViewAsType(source, R.id.publish_information_details_layout, "field 'publishInformationDetailsLayout'", RelativeLayout.class);
    target.publishInformationImgsViewpager = Utils.findRequiredViewAsType(source, R.id.publish_information_imgs_viewpager, "field 'publishInformationImgsViewpager'", ViewPager.class);
    target.imgsLayout = Utils.findRequiredViewAsType(source, R.id.imgs_layout, "field 'imgsLayout'", RelativeLayout.class);
    target.publishInformationImgsCount = Utils.findRequiredViewAsType(source, R.id.publish_information_imgs_count, "field 'publishInformationImgsCount'", TextView.class);
    // Both clicks go to the same target.onClick, which picks the action by view id. The debouncing
    // listener drops a repeat click that arrives before the first is handled.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_contact_ways, "method 'onClick'");
    lookContactWaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishInformationDetailsActivity target = this.target;
    // Nulling target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarName = null;
    target.publishInformationName = null;
    target.publishInformationTime = null;
    target.publishInformationAddress = null;
    target.publishInformationSuperClass = null;
    target.publishInformationSubClass = null;
    target.publishInformationContent = null;
    target.publishInformationDetailsLayout = null;
    target.publishInformationImgsViewpager = null;
    target.imgsLayout = null;
    target.publishInformationImgsCount = null;

    // Listeners are cleared before the references are dropped, because after that nothing here can
    // reach these views.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    lookContactWaysView.setOnClickListener(null);
    lookContactWaysView = null;
  }
}
