/*
 * Butter Knife binding for BindIDListActivity: fills titlebarName, bangdingId, idListview and
 * nullRel from the layout and sends clicks on bangding_id, about_return and gogogo to onClick.
 * bangding_id is looked up once and used both as the field and as the click source. unbind clears
 * the fields and listeners, and a second call throws.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class BindIDListActivity_ViewBinding implements Unbinder {
  private BindIDListActivity target;

  private View bangdingIdView;

  private View aboutReturnView;

  private View gogogoView;

  /**
   * Roots the lookup at the decor view, which holds the layout only after setContentView.
   */
  public BindIDListActivity_ViewBinding(BindIDListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindIDListActivity_ViewBinding(final BindIDListActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // Looked up as a plain View so the same instance can be kept for unbind and cast to TextView
    // for the field; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.bangding_id, "field 'bangdingId' and method 'onClick'");
    target.bangdingId = Utils.castView(view, R.id.bangding_id, "field 'bangdingId'", TextView.class);
    bangdingIdView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after an accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListView.class);
    target.nullRel = Utils.findRequiredViewAsType(source, R.id.null_rel, "field 'nullRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gogogo, "method 'onClick'");
    gogogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindIDListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeat call hits the check above and throws.
    this.target = null;

    target.titlebarName = null;
    target.bangdingId = null;
    target.idListview = null;
    target.nullRel = null;

    // Listeners are removed so the views stop holding references to the activity.
    bangdingIdView.setOnClickListener(null);
    bangdingIdView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    gogogoView.setOnClickListener(null);
    gogogoView = null;
  }
}
