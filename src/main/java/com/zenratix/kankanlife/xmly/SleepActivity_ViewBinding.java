/*
 * Links a SleepActivity to its views. It finds the return text, the title layout and the
 * RecyclerView under the source view and assigns them to the activity's fields. Debounced clicks
 * on the return text go to onViewClicked. unbind clears those fields and the listener, and works
 * only once.
 */
package com.zenratix.kankanlife.xmly;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class SleepActivity_ViewBinding implements Unbinder {
  private SleepActivity target;

  private View sleepReturnView;

  public SleepActivity_ViewBinding(SleepActivity target) {
    // With no explicit root, the window's decor view is used, so lookups search the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  public SleepActivity_ViewBinding(final SleepActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sleep_return, "field 'sleepReturn' and method 'onViewClicked'");
    target.sleepReturn = Utils.castView(view, R.id.sleep_return, "field 'sleepReturn'", TextView.class);
    sleepReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.sleepTitlelayout = Utils.findRequiredViewAsType(source, R.id.sleep_titlelayout, "field 'sleepTitlelayout'", RelativeLayout.class);
    // findRequiredViewAsType both locates the view and checks its type, and it throws if either
    // fails.
    target.sleepRv = Utils.findRequiredViewAsType(source, R.id.sleep_rv, "field 'sleepRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SleepActivity target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sleepReturn = null;
    target.sleepTitlelayout = null;
    target.sleepRv = null;

    // The listener is removed through the stored view, because target's fields have just been
    // nulled.
    sleepReturnView.setOnClickListener(null);
    sleepReturnView = null;
  }
}
