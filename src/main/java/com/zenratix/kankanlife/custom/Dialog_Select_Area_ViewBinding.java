/*
 * Connects the area dialog to its layout. It puts the required title TextView and ListView into
 * the dialog's fields and routes list item clicks to the dialog's onItemClick. After unbind, the
 * dialog holds no view references and the list holds no listener; unbind fails if it is called
 * again.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Select_Area_ViewBinding implements Unbinder {
  private Dialog_Select_Area target;

  /**
   * Kept only so that unbind can detach the item-click listener from the list.
   */
  private View listView;

  public Dialog_Select_Area_ViewBinding(Dialog_Select_Area target) {
    // Uses the window's decor view as the search root, so the dialog's content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Select_Area_ViewBinding(final Dialog_Select_Area target, View source) {
    this.target = target;

    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    View view;
    // A missing listview id throws here, before any field is assigned to the list.
    view = Utils.findRequiredView(source, R.id.listview, "field 'listview' and method 'onItemClick'");
    target.listview = Utils.castView(view, R.id.listview, "field 'listview'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling it, so the fields can be cleared; a second unbind
    // finds null and throws.
    Dialog_Select_Area target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
    target.listview = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}
