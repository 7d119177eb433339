/*
 * Wires the two share buttons of Dialog_WeiXinShare_Tip to its onViewClicked handler and keeps
 * references to them so unbind can detach the listeners. No fields of the dialog are filled, since
 * the dialog binds no views.
 */
package com.zenratix.kankanlife.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_WeiXinShare_Tip_ViewBinding implements Unbinder {
  private Dialog_WeiXinShare_Tip target;

  private View viewShareFriend;

  private View viewShareCircle;

  public Dialog_WeiXinShare_Tip_ViewBinding(Dialog_WeiXinShare_Tip target) {
    // Looks views up under the window decor view, which holds the content once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_WeiXinShare_Tip_ViewBinding(final Dialog_WeiXinShare_Tip target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted text names the handler in that error message.
    view = Utils.findRequiredView(source, R.id.share_friend, "method 'onViewClicked'");
    viewShareFriend = view;
    // The listener is debounced, so rapid repeated taps do not fire a second share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle, "method 'onViewClicked'");
    viewShareCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_WeiXinShare_Tip target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewShareFriend.setOnClickListener(null);
    viewShareFriend = null;
    viewShareCircle.setOnClickListener(null);
    viewShareCircle = null;
  }
}
