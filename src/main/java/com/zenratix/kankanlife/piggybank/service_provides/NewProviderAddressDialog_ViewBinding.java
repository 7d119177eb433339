/*
 * Connects the address dialog's close button, four header labels and list to their fields, and
 * sends clicks on the five clickable views to the dialog's onViewClicked. It must run after the
 * dialog's content view is set, because each lookup is required. unbind nulls the fields and
 * removes the listeners, and throws if called a second time.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NewProviderAddressDialog_ViewBinding implements Unbinder {
  private NewProviderAddressDialog target;

  private View viewCloseDialog;
  private View viewAddress01;
  private View viewAddress02;
  private View viewAddress03;
  private View viewAddress04;

  public NewProviderAddressDialog_ViewBinding(NewProviderAddressDialog target) {
    // The dialog window's decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NewProviderAddressDialog_ViewBinding(final NewProviderAddressDialog target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast for its field, and kept as a plain View so that
    // unbind can detach the same listener later.
    view = Utils.findRequiredView(source, R.id.close_dialog, "field 'mCloseDialog' and method 'onViewClicked'");
    target.mCloseDialog = Utils.castView(view, R.id.close_dialog, "field 'mCloseDialog'", ImageView.class);
    viewCloseDialog = view;
    // Every listener forwards to the same handler, which tells the views apart by id. The
    // debouncing base class ignores a quick second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_01, "field 'mAddress01' and method 'onViewClicked'");
    target.mAddress01 = Utils.castView(view, R.id.address_01, "field 'mAddress01'", TextView.class);
    viewAddress01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_02, "field 'mAddress02' and method 'onViewClicked'");
    target.mAddress02 = Utils.castView(view, R.id.address_02, "field 'mAddress02'", TextView.class);
    viewAddress02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_03, "field 'mAddress03' and method 'onViewClicked'");
    target.mAddress03 = Utils.castView(view, R.id.address_03, "field 'mAddress03'", TextView.class);
    viewAddress03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_04, "field 'mAddress04' and method 'onViewClicked'");
    target.mAddress04 = Utils.castView(view, R.id.address_04, "field 'mAddress04'", TextView.class);
    viewAddress04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list has no click binding, so only its field is set and unbind has nothing to detach for
    // it.
    target.mAddressRecyclerview = Utils.findRequiredViewAsType(source, R.id.address_recyclerview, "field 'mAddressRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewProviderAddressDialog target = this.target;
    // target is cleared on the first call, which lets this check reject a repeat unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseDialog = null;
    target.mAddress01 = null;
    target.mAddress02 = null;
    target.mAddress03 = null;
    target.mAddress04 = null;
    target.mAddressRecyclerview = null;

    // Detaching each listener drops the view's hold on the anonymous callback, and through it on
    // the dialog.
    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
    viewAddress01.setOnClickListener(null);
    viewAddress01 = null;
    viewAddress02.setOnClickListener(null);
    viewAddress02 = null;
    viewAddress03.setOnClickListener(null);
    viewAddress03 = null;
    viewAddress04.setOnClickListener(null);
    viewAddress04 = null;
  }
}
