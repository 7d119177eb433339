/*
 * ButterKnife binding for ChangLiangDialog. It fills the close control, password field and keypad
 * RecyclerView fields from the decor view, and sends taps on the close control and the
 * forgot-password link to onViewClicked. unbind nulls those fields and listeners, and throws if it
 * is called again.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kksocialsecurity.custom.MyEditText;

public class ChangLiangDialog_ViewBinding implements Unbinder {
  private ChangLiangDialog target;

  private View closeChangliangView;

  private View forgetPswView;

  public ChangLiangDialog_ViewBinding(ChangLiangDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangLiangDialog_ViewBinding(final ChangLiangDialog target, View source) {
    this.target = target;

    View view;
    // The close control is both a field and a click target, so one lookup is cast to TextView and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.close_changliang, "field 'mCloseChangliang' and method 'onViewClicked'");
    target.mCloseChangliang = Utils.castView(view, R.id.close_changliang, "field 'mCloseChangliang'", TextView.class);
    closeChangliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookups throw with the quoted description if the layout lacks the id or holds a
    // different type there, instead of leaving the field null.
    target.mChangliangPsw = Utils.findRequiredViewAsType(source, R.id.changliang_psw, "field 'mChangliangPsw'", MyEditText.class);
    target.mChangliangRecyclerView = Utils.findRequiredViewAsType(source, R.id.changliang_recyclerView, "field 'mChangliangRecyclerView'", RecyclerView.class);
    // The forgot-password link has no field; its view is kept only so that its listener can be
    // detached.
    view = Utils.findRequiredView(source, R.id.changliang_forget_psw, "method 'onViewClicked'");
    forgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangLiangDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a second unbind fails at the check above.
    this.target = null;

    target.mCloseChangliang = null;
    target.mChangliangPsw = null;
    target.mChangliangRecyclerView = null;

    closeChangliangView.setOnClickListener(null);
    closeChangliangView = null;
    forgetPswView.setOnClickListener(null);
    forgetPswView = null;
  }
}
