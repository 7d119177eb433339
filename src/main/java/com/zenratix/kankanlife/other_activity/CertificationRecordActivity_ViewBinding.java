/*
 * Connects CertificationRecordActivity's bound fields and click handler to views found under a
 * root view. The constructor looks up each required view by id and assigns it to the activity's
 * field. It also gives the return button and the province-area layout debouncing listeners that
 * both forward to onClick. unbind nulls the fields, removes both listeners and throws
 * IllegalStateException if it runs a second time.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenratix.kankanlife.R;

public class CertificationRecordActivity_ViewBinding implements Unbinder {
  private CertificationRecordActivity target;

  private View view2131299929;

  private View view2131299937;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public CertificationRecordActivity_ViewBinding(CertificationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationRecordActivity_ViewBinding(final CertificationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.record_titlebar_name, "field 'titlebarName'", TextView.class);
    target.certificationRecordList = Utils.findRequiredViewAsType(source, R.id.certification_record_list, "field 'certificationRecordList'", ListView.class);
    target.publishListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.publish_list_refreshLayout, "field 'publishListRefreshLayout'", TwinklingRefreshLayout.class);
    target.recordOpenImg = Utils.findRequiredViewAsType(source, R.id.record_open_img, "field 'recordOpenImg'", ImageView.class);
    target.mRecordNoRe = Utils.findRequiredViewAsType(source, R.id.record_no_re, "field 'mRecordNoRe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.record_about_return, "method 'onClick'");
    // Kept so unbind can remove the listener from this view.
    view2131299929 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_open_layout, "method 'onClick'");
    view2131299937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationRecordActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarName = null;
    target.certificationRecordList = null;
    target.publishListRefreshLayout = null;
    target.recordOpenImg = null;
    target.mRecordNoRe = null;

    view2131299929.setOnClickListener(null);
    view2131299929 = null;
    view2131299937.setOnClickListener(null);
    view2131299937 = null;
  }
}
