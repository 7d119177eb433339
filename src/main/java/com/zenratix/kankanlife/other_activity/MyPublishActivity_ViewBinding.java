/*
 * Binds MyPublishActivity's list, refresh layout and no-data image fields, and sends clicks on the
 * return and go-publish views to its onClick(View), which tells them apart by id. The two
 * clickable views are also kept here so that unbind() can remove their listeners after clearing
 * the activity's fields. A second unbind() throws.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenratix.kankanlife.R;

public class MyPublishActivity_ViewBinding implements Unbinder {
  private MyPublishActivity target;

  private View myPublishReturnView;

  private View myGoPublishImgView;

  public MyPublishActivity_ViewBinding(MyPublishActivity target) {
    // The decor view is the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyPublishActivity_ViewBinding(final MyPublishActivity target, View source) {
    this.target = target;

    View view;
    target.myPublishList = Utils.findRequiredViewAsType(source, R.id.my_publish_list, "field 'myPublishList'", ListView.class);
    target.myPublishListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_publish_list_refreshLayout, "field 'myPublishListRefreshLayout'", TwinklingRefreshLayout.class);
    target.myNoDateDefaultImg = Utils.findRequiredViewAsType(source, R.id.my_no_date_default_img, "field 'myNoDateDefaultImg'", ImageView.class);
    // This view and the next have no activity field and only get a listener. A click reaches the
    // activity only because onClick's switch lists both ids.
    view = Utils.findRequiredView(source, R.id.my_publish_return, "method 'onClick'");
    myPublishReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_go_publish_img, "method 'onClick'");
    myGoPublishImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPublishList = null;
    target.myPublishListRefreshLayout = null;
    target.myNoDateDefaultImg = null;

    myPublishReturnView.setOnClickListener(null);
    myPublishReturnView = null;
    myGoPublishImgView.setOnClickListener(null);
    myGoPublishImgView = null;
  }
}
