/*
 * Binds RecordTypeMenu's five @BindView fields from a source view in ButterKnife's style and
 * clears them on unbind. findRequiredViewAsType throws when an id is missing or names a view of
 * another type, and its error cites the field through the description string passed here.
 */
package com.zenratix.kankanlife.civil.menu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class RecordTypeMenu_ViewBinding implements Unbinder {
  private RecordTypeMenu target;

  public RecordTypeMenu_ViewBinding(RecordTypeMenu target, View source) {
    this.target = target;

    target.filterIdnum = Utils.findRequiredViewAsType(source, R.id.filter_idnum, "field 'filterIdnum'", EditText.class);
    target.filterRecordtype = Utils.findRequiredViewAsType(source, R.id.filter_recordtype, "field 'filterRecordtype'", EditText.class);
    target.filterRecordresult = Utils.findRequiredViewAsType(source, R.id.filter_recordresult, "field 'filterRecordresult'", EditText.class);
    target.filterNo = Utils.findRequiredViewAsType(source, R.id.filter_no, "field 'filterNo'", Button.class);
    target.filterYes = Utils.findRequiredViewAsType(source, R.id.filter_yes, "field 'filterYes'", Button.class);
  }

  @Override
  public void unbind() {
    RecordTypeMenu target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterIdnum = null;
    target.filterRecordtype = null;
    target.filterRecordresult = null;
    target.filterNo = null;
    target.filterYes = null;
  }
}
