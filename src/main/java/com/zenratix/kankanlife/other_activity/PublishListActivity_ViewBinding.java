/*
 * Connects PublishListActivity's annotated fields to the views in its layout and routes clicks on
 * four views to its onClick method. The constructor looks up each view, casts it to the field's
 * type and stores it in the activity. For the clickable views it also keeps its own reference, so
 * that unbind can later detach their listeners and clear every field.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenratix.kankanlife.R;

public class PublishListActivity_ViewBinding implements Unbinder {
  private PublishListActivity target;

  /**
   * These four references exist only so that unbind can remove the click listeners it installed.
   */
  private View goPublishImgView;

  private View publishClassStyleView;

  private View publishRecommendView;

  private View aboutReturnView;

  public PublishListActivity_ViewBinding(PublishListActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PublishListActivity_ViewBinding(final PublishListActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout, so a layout change fails at
    // bind time rather than later.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go_publish_img, "field 'goPublishImg' and method 'onClick'");
    target.goPublishImg = Utils.castView(view, R.id.go_publish_img, "field 'goPublishImg'", ImageView.class);
    goPublishImgView = view;
    // Each click is forwarded to the activity's single onClick, which switches on the view id. The
    // debouncing listener drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_class_style, "field 'publishClassStyle' and method 'onClick'");
    target.publishClassStyle = Utils.castView(view, R.id.publish_class_style, "field 'publishClassStyle'", LinearLayout.class);
    publishClassStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_recommend, "field 'publishRecommend' and method 'onClick'");
    target.publishRecommend = Utils.castView(view, R.id.publish_recommend, "field 'publishRecommend'", TextView.class);
    publishRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publishClassTitle = Utils.findRequiredViewAsType(source, R.id.publish_class_title, "field 'publishClassTitle'", TextView.class);
    target.publishClassImg = Utils.findRequiredViewAsType(source, R.id.publish_class_img, "field 'publishClassImg'", ImageView.class);
    target.publishList = Utils.findRequiredViewAsType(source, R.id.publish_list, "field 'publishList'", ListView.class);
    target.publishClassSuperListLayout = Utils.findRequiredViewAsType(source, R.id.publish_class_super_list_layout, "field 'publishClassSuperListLayout'", ListView.class);
    target.publishClassSubListLayout = Utils.findRequiredViewAsType(source, R.id.publish_class_sub_list_layout, "field 'publishClassSubListLayout'", ListView.class);
    target.publishClassListLayout = Utils.findRequiredViewAsType(source, R.id.publish_class_list_layout, "field 'publishClassListLayout'", RelativeLayout.class);
    target.publishClassListLayoutOutSide = Utils.findRequiredViewAsType(source, R.id.publish_class_list_layout_outside, "field 'publishClassListLayoutOutSide'", RelativeLayout.class);
    target.publishListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.publish_list_refreshLayout, "field 'publishListRefreshLayout'", TwinklingRefreshLayout.class);
    target.noDateDefaultImg = Utils.findRequiredViewAsType(source, R.id.no_date_default_img, "field 'noDateDefaultImg'", ImageView.class);
    // The back button has a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishListActivity target = this.target;
    // A second unbind call fails fast, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.titlebarName = null;
    target.goPublishImg = null;
    target.publishClassStyle = null;
    target.publishRecommend = null;
    target.publishClassTitle = null;
    target.publishClassImg = null;
    target.publishList = null;
    target.publishClassSuperListLayout = null;
    target.publishClassSubListLayout = null;
    target.publishClassListLayout = null;
    target.publishClassListLayoutOutSide = null;
    target.publishListRefreshLayout = null;
    target.noDateDefaultImg = null;

    // Removing the listeners ends each view's reference back to the activity through the
    // forwarding callbacks.
    goPublishImgView.setOnClickListener(null);
    goPublishImgView = null;
    publishClassStyleView.setOnClickListener(null);
    publishClassStyleView = null;
    publishRecommendView.setOnClickListener(null);
    publishRecommendView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
