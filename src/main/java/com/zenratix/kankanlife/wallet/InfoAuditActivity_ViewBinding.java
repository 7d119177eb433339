/*
 * Connects an InfoAuditActivity's views to its fields and sends clicks on its return view and
 * title bar to the activity's onClick. The constructor finds each required view under the given
 * root and casts it into the activity's field. It gives the two clickable views a debouncing
 * listener and keeps references to them, so unbind can later null the fields and detach those
 * listeners. A binding can be unbound once only.
 */
package com.zenratix.kankanlife.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class InfoAuditActivity_ViewBinding implements Unbinder {
  private InfoAuditActivity target;

  private View view7f0901eb;

  private View view7f0910c1;

  public InfoAuditActivity_ViewBinding(InfoAuditActivity target) {
    // Taking the window's decor view as the root means setContentView must already have run, or
    // each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public InfoAuditActivity_ViewBinding(final InfoAuditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_re, "field 'mTitleRe' and method 'onClick'");
    target.mTitleRe = Utils.castView(view, R.id.title_re, "field 'mTitleRe'", RelativeLayout.class);
    // Kept so unbind can detach this listener, which holds a reference to the activity.
    view7f0910c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoAuditActivity target = this.target;
    // this.target is cleared just below, so a second unbind stops here instead of writing nulls
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mTitleName = null;
    target.mTitleRe = null;

    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f0910c1.setOnClickListener(null);
    view7f0910c1 = null;
  }
}
