/*
 * Wires NewsKKFragment's two RecyclerView fields to the views with ids news_rv and news_title_rv
 * inside a given root, and clears them on unbind. A missing or wrongly typed view fails at bind
 * time with the field named in the message.
 */
package com.zenratix.kankanlife.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NewsKKFragment_ViewBinding implements Unbinder {
  private NewsKKFragment target;

  public NewsKKFragment_ViewBinding(NewsKKFragment target, View source) {
    this.target = target;

    target.newsRv = Utils.findRequiredViewAsType(source, R.id.news_rv, "field 'newsRv'", RecyclerView.class);
    target.newsTitleRv = Utils.findRequiredViewAsType(source, R.id.news_title_rv, "field 'newsTitleRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsKKFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsRv = null;
    target.newsTitleRv = null;
  }
}
