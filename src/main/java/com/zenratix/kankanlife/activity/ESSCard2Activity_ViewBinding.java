/*
 * Connects ESSCard2Activity's name field, ID field and three buttons to views found under a root
 * view. All four clicks go to onViewClicked, and changes to the ID text go to onTextChanged. The
 * ID field view is looked up once and used for the field, a click listener and a TextWatcher.
 * unbind may run only once and undoes each of these.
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

public class ESSCard2Activity_ViewBinding implements Unbinder {
  private ESSCard2Activity target;

  private View viewEditId;

  /**
   * Kept so that unbind can remove the exact watcher instance that was added.
   */
  private TextWatcher viewEditIdTextWatcher;

  private View viewAboutReturn;

  private View viewBtnOcr;

  private View viewBtnOk;

  public ESSCard2Activity_ViewBinding(ESSCard2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ESSCard2Activity_ViewBinding(final ESSCard2Activity target, View source) {
    this.target = target;

    View view;
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    // One lookup serves three bindings, so the description names all of them for the exception
    // raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.edit_id, "field 'mEditId', method 'onViewClicked', and method 'onTextChanged'");
    // castView throws if the edit_id view is not a KeyBoardEditText.
    target.mEditId = Utils.castView(view, R.id.edit_id, "field 'mEditId'", KeyBoardEditText.class);
    viewEditId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the during-change callback is forwarded; the before and after callbacks do nothing.
    // Once the watcher is added, every change to the ID text, including the activity's own setText
    // calls, reaches onTextChanged.
    viewEditIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEditIdTextWatcher);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ocr, "method 'onViewClicked'");
    viewBtnOcr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ESSCard2Activity target = this.target;
    // target is already null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditName = null;
    target.mEditId = null;

    // Detaches the click listener and then removes the stored text watcher instance. A new
    // instance could not be removed, because only the stored one was added.
    viewEditId.setOnClickListener(null);
    ((TextView) viewEditId).removeTextChangedListener(viewEditIdTextWatcher);
    viewEditIdTextWatcher = null;
    viewEditId = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewBtnOcr.setOnClickListener(null);
    viewBtnOcr = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
