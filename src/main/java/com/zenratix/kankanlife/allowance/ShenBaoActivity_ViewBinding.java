/*
 * Connects ShenBaoActivity's bound fields and click handler to its layout, and undoes the
 * connection on unbind. The one-argument constructor searches the window's decor view. Each id
 * must exist and have the expected type, or lookup fails. The two clickable views get debounced
 * listeners that call onViewClicked. Those views are also kept in fields so unbind can detach the
 * listeners after clearing the activity's fields.
 */
package com.zenratix.kankanlife.allowance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ShenBaoActivity_ViewBinding implements Unbinder {
  private ShenBaoActivity target;

  private View shenbaoReturnView;

  private View shenbaoFilterQueryView;

  public ShenBaoActivity_ViewBinding(ShenBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenBaoActivity_ViewBinding(final ShenBaoActivity target, View source) {
    this.target = target;

    View view;
    // The return and filter views are fetched as plain Views first, so one reference can be cast
    // into the field and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.shenbao_return, "field 'shenbaoReturn' and method 'onViewClicked'");
    target.shenbaoReturn = Utils.castView(view, R.id.shenbao_return, "field 'shenbaoReturn'", TextView.class);
    shenbaoReturnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shenbaoTitle = Utils.findRequiredViewAsType(source, R.id.shenbao_title, "field 'shenbaoTitle'", RelativeLayout.class);
    target.shenbaoRv = Utils.findRequiredViewAsType(source, R.id.shenbao_rv, "field 'shenbaoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shenbao_filter_query, "field 'shenbaoFilterQuery' and method 'onViewClicked'");
    target.shenbaoFilterQuery = Utils.castView(view, R.id.shenbao_filter_query, "field 'shenbaoFilterQuery'", LinearLayout.class);
    shenbaoFilterQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nodataimg = Utils.findRequiredViewAsType(source, R.id.nodataimg, "field 'nodataimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShenBaoActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shenbaoReturn = null;
    target.shenbaoTitle = null;
    target.shenbaoRv = null;
    target.shenbaoFilterQuery = null;
    target.nodataimg = null;

    shenbaoReturnView.setOnClickListener(null);
    shenbaoReturnView = null;
    shenbaoFilterQueryView.setOnClickListener(null);
    shenbaoFilterQueryView = null;
  }
}
