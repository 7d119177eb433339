/*
 * Binds ChooseWalletDialog's text field and wires its two buttons to onViewClicked, keeping the
 * button views so that unbind can detach their listeners and drop the dialog reference.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ChooseWalletDialog_ViewBinding implements Unbinder {
  private ChooseWalletDialog target;

  private View newWalletView;
  private View oldWalletView;

  public ChooseWalletDialog_ViewBinding(ChooseWalletDialog target) {
    // Views are looked up in the dialog window's decor view, so the dialog's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseWalletDialog_ViewBinding(final ChooseWalletDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail if the id is missing from the layout, naming the field or
    // method in the message.
    target.mChooseWalletText = Utils.findRequiredViewAsType(source, R.id.choose_wallet_text, "field 'mChooseWalletText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_wallet, "method 'onViewClicked'");
    newWalletView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.old_wallet, "method 'onViewClicked'");
    oldWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseWalletDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseWalletText = null;

    newWalletView.setOnClickListener(null);
    newWalletView = null;
    oldWalletView.setOnClickListener(null);
    oldWalletView = null;
  }
}
