/*
 * Connects a ListIDsAdapter.ViewHolder to the views of one inflated row. ButterKnife.bind in the
 * holder's constructor runs this constructor, which looks up each id in the row and stores it in
 * the matching holder field. unbind clears those fields again. findRequiredViewAsType fails at
 * bind time if a view is missing or has another type, so the row layout must contain every id
 * listed here.
 */
package com.zenratix.kankanlife.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ListIDsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListIDsAdapter.ViewHolder target;

  public ListIDsAdapter$ViewHolder_ViewBinding(ListIDsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.defaultLine = Utils.findRequiredViewAsType(source, R.id.default_line, "field 'defaultLine'", RelativeLayout.class);
    target.idRecordLin = Utils.findRequiredViewAsType(source, R.id.id_record_lin, "field 'idRecordLin'", LinearLayout.class);
    target.this_name = Utils.findRequiredViewAsType(source, R.id.this_name, "field 'this_name'", TextView.class);
    target.this_id = Utils.findRequiredViewAsType(source, R.id.this_id, "field 'this_id'", TextView.class);
    target.this_img = Utils.findRequiredViewAsType(source, R.id.this_img, "field 'this_img'", ImageView.class);
    target.reviewTime = Utils.findRequiredViewAsType(source, R.id.text_review_time, "field 'reviewTime'", TextView.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.text_record_time, "field 'recordTime'", TextView.class);
    // The order here fixes the list indexes: point_04 becomes index 0, which matches the step
    // order flash colors. listFilteringNull drops null entries, but the required lookups have
    // already rejected missing views.
    target.point_list = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.point_04, "field 'point_list'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.point_05, "field 'point_list'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.point_06, "field 'point_list'", ImageView.class));
    target.txt_list = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.txt_04, "field 'txt_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_05, "field 'txt_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_06, "field 'txt_list'", TextView.class));
    // Only two connector views exist, so xian_list has just indexes 0 and 1, one line between each
    // pair of the three steps.
    target.xian_list = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.xian_04, "field 'xian_list'"),
        Utils.findRequiredView(source, R.id.xian_05, "field 'xian_list'"));
  }

  @Override
  public void unbind() {
    ListIDsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultLine = null;
    target.idRecordLin = null;
    target.this_name = null;
    target.this_id = null;
    target.this_img = null;
    target.reviewTime = null;
    target.recordTime = null;
    target.point_list = null;
    target.txt_list = null;
    target.xian_list = null;
  }
}
