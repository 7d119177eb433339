/*
 * Binds a JpDialog to its layout. The message text, the confirm button and the close icon are
 * found by id and cast to TextView, Button and ImageView, and the two clickable ones send clicks
 * to the dialog's onClick, which switches on view id. The binding holds the clickable views so
 * unbind can remove their listeners and null the dialog's three fields; a second unbind throws.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class JpDialog_ViewBinding implements Unbinder {
  private JpDialog target;

  private View jpVeriyView;
  private View jpCloseView;

  public JpDialog_ViewBinding(JpDialog target) {
    // The decor view of the dialog's window is the search root, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public JpDialog_ViewBinding(final JpDialog target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed jp_msg_text view makes findRequiredViewAsType throw.
    target.mJpMsgText = Utils.findRequiredViewAsType(source, R.id.jp_msg_text, "field 'mJpMsgText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jp_veriy, "field 'mJpVeriy' and method 'onClick'");
    target.mJpVeriy = Utils.castView(view, R.id.jp_veriy, "field 'mJpVeriy'", Button.class);
    jpVeriyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jp_close, "field 'mJpClose' and method 'onClick'");
    target.mJpClose = Utils.castView(view, R.id.jp_close, "field 'mJpClose'", ImageView.class);
    jpCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJpMsgText = null;
    target.mJpVeriy = null;
    target.mJpClose = null;

    jpVeriyView.setOnClickListener(null);
    jpVeriyView = null;
    jpCloseView.setOnClickListener(null);
    jpCloseView = null;
  }
}
