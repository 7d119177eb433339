/*
 * Binds MoreNewsActivity's single FrameLayout field to the more_news view found under the source
 * root. unbind() clears that field and throws if it is called a second time.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class MoreNewsActivity_ViewBinding implements Unbinder {
  private MoreNewsActivity target;

  public MoreNewsActivity_ViewBinding(MoreNewsActivity target) {
    // Searches from the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreNewsActivity_ViewBinding(MoreNewsActivity target, View source) {
    this.target = target;

    target.mMoreNews = Utils.findRequiredViewAsType(source, R.id.more_news, "field 'mMoreNews'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MoreNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoreNews = null;
  }
}
