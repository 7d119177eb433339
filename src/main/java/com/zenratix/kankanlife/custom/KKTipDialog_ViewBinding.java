/*
 * Binds a KKTipDialog to its layout. The content text, the cancel and sure labels and the divider
 * image are found by id and stored in the dialog's fields, and clicks on the cancel and sure
 * labels go to onViewClicked. The binding keeps only those two views, since their listeners are
 * the ones unbind must remove. unbind also nulls all four dialog fields and throws if run twice.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class KKTipDialog_ViewBinding implements Unbinder {
  private KKTipDialog target;

  private View kkCancleView;
  private View kkSureView;

  public KKTipDialog_ViewBinding(KKTipDialog target) {
    // Looks views up under the dialog window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public KKTipDialog_ViewBinding(final KKTipDialog target, View source) {
    this.target = target;

    View view;
    target.mKkContentDialog = Utils.findRequiredViewAsType(source, R.id.kk_content_dialog, "field 'mKkContentDialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kk_cancle, "field 'mKkCancle' and method 'onViewClicked'");
    target.mKkCancle = Utils.castView(view, R.id.kk_cancle, "field 'mKkCancle'", TextView.class);
    kkCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is bound with no listener; its visibility is set by the dialog's initView.
    target.mKkLineDialog = Utils.findRequiredViewAsType(source, R.id.kk_line_dialog, "field 'mKkLineDialog'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.kk_sure, "field 'mKkSure' and method 'onViewClicked'");
    target.mKkSure = Utils.castView(view, R.id.kk_sure, "field 'mKkSure'", TextView.class);
    kkSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KKTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKkContentDialog = null;
    target.mKkCancle = null;
    target.mKkLineDialog = null;
    target.mKkSure = null;

    kkCancleView.setOnClickListener(null);
    kkCancleView = null;
    kkSureView.setOnClickListener(null);
    kkSureView = null;
  }
}
