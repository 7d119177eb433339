/*
 * Binds the four fields of Dialog_Collect_Success to views in its layout, and sends clicks on the
 * three buttons to its onClick through debouncing listeners. unbind clears the fields and detaches
 * the listeners, and may run only once. The buttons are kept only as views here, since the dialog
 * has no fields for them.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Collect_Success_ViewBinding implements Unbinder {
  private Dialog_Collect_Success target;

  private View fanhuishouyeView;
  private View weixinView;
  private View pengyouquanView;

  public Dialog_Collect_Success_ViewBinding(Dialog_Collect_Success target) {
    // Looks views up from the window decor view, which holds the layout once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Collect_Success_ViewBinding(final Dialog_Collect_Success target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or its view has another type; the quoted
    // text names the field in that error.
    target.successName = Utils.findRequiredViewAsType(source, R.id.success_name, "field 'successName'", TextView.class);
    target.successAddress = Utils.findRequiredViewAsType(source, R.id.success_address, "field 'successAddress'", TextView.class);
    target.mSureExitHint = Utils.findRequiredViewAsType(source, R.id.sure_exit_hint, "field 'mSureExitHint'", TextView.class);
    target.exit_account_dialog = Utils.findRequiredViewAsType(source, R.id.exit_account_dialog, "field 'exit_account_dialog'", LinearLayout.class);
    // Only a click is wired, so the view is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.fanhuishouye, "method 'onClick'");
    fanhuishouyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "method 'onClick'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pengyouquan, "method 'onClick'");
    pengyouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Collect_Success target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successName = null;
    target.successAddress = null;
    target.mSureExitHint = null;
    target.exit_account_dialog = null;

    // Detaching the click listeners stops the buttons from reaching the dialog after unbinding.
    fanhuishouyeView.setOnClickListener(null);
    fanhuishouyeView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    pengyouquanView.setOnClickListener(null);
    pengyouquanView = null;
  }
}
