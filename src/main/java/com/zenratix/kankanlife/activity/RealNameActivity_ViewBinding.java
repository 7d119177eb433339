/*
 * Wires RealNameActivity to its layout: four view fields, one debounced click handler per listed
 * id and a watcher on the ID field. unbind nulls the fields and rejects a second call.
 */
package com.zenratix.kankanlife.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.KeyBoardEditText;

/**
 * Binds the four fields of the real-name screen, routes four clicks to onViewClicked(View) and the
 * ID field's text changes to onTextChanged.
 */
public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealName'", EditText.class);
    // The layout must hold the custom KeyBoardEditText at this id, or the type check throws.
    target.mRealId = Utils.findRequiredViewAsType(source, R.id.real_id, "field 'mRealId'", KeyBoardEditText.class);
    target.mRealNameTip = Utils.findRequiredViewAsType(source, R.id.real_name_tip, "field 'mRealNameTip'", TextView.class);
    // real_id is both a field and a click target, so taps on the ID field also reach
    // onViewClicked. All four ids share that method, which needs v's id to tell them apart.
    for (int id : new int[]{R.id.about_return, R.id.real_scan, R.id.real_name_button, R.id.real_id}) {
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // Added after the lookup above because it reads target.mRealId; only onTextChanged is
    // forwarded.
    target.mRealId.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the four fields; the target is nulled first, so a repeat call throws.
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mRealName = null;
    target.mRealId = null;
    target.mRealNameTip = null;
  }
}
