/*
 * Connects InputPersonInfoActivity's fields to the views of its layout and forwards events to it.
 * The constructor resolves every field by id and attaches a text watcher to each of the two edit
 * fields. Each watcher forwards only the after-change callback to afterTextChanged, and clicks on
 * about_return go to onClick. The views that carry listeners are kept so that unbind, after
 * clearing the fields, can remove exactly those listeners.
 */
package com.zenratix.kankanlife.other_activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class InputPersonInfoActivity_ViewBinding implements Unbinder {
  private InputPersonInfoActivity target;

  /**
   * Held together with inputIdTextWatcher so unbind can remove that watcher from the same view it
   * was added to.
   */
  private View inputIdView;

  private TextWatcher inputNameTextWatcher;

  private View inputNameView;

  private TextWatcher inputIdTextWatcher;

  private View aboutReturnView;

  public InputPersonInfoActivity_ViewBinding(InputPersonInfoActivity target) {
    // Uses the window's decor view as the root for all lookups, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InputPersonInfoActivity_ViewBinding(final InputPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // input_name needs both a field and a watcher, so it is found once as a View and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.input_name, "field 'inputName' and method 'afterTextChanged'");
    target.inputName = Utils.castView(view, R.id.input_name, "field 'inputName'", EditText.class);
    inputNameView = view;
    // beforeTextChanged and onTextChanged are left empty; only afterTextChanged is forwarded, so
    // the activity sees each edit's final text.
    inputNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(inputNameTextWatcher);
    target.xxx = Utils.findRequiredViewAsType(source, R.id.xxx, "field 'xxx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.input_id, "field 'inputId' and method 'afterTextChanged'");
    target.inputId = Utils.castView(view, R.id.input_id, "field 'inputId'", EditText.class);
    inputIdView = view;
    // This watcher forwards to the same activity method as the name watcher, so afterTextChanged
    // runs for edits to either field and re-reads both to decide the button state.
    inputIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(inputIdTextWatcher);
    target.xxx2 = Utils.findRequiredViewAsType(source, R.id.xxx2, "field 'xxx2'", ImageView.class);
    target.goStep = Utils.findRequiredViewAsType(source, R.id.go_step, "field 'goStep'", Button.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.errorHintImg = Utils.findRequiredViewAsType(source, R.id.error_hint_img, "field 'errorHintImg'", ImageView.class);
    target.editNameLayout = Utils.findRequiredViewAsType(source, R.id.edit_name_layout, "field 'editNameLayout'", RelativeLayout.class);
    target.editIdLayout = Utils.findRequiredViewAsType(source, R.id.edit_id_layout, "field 'editIdLayout'", RelativeLayout.class);
    // about_return has no field in the activity and gets the only click listener bound here.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputPersonInfoActivity target = this.target;
    // Guards against unbinding twice: target is nulled right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarName = null;
    target.inputName = null;
    target.xxx = null;
    target.inputId = null;
    target.xxx2 = null;
    target.goStep = null;
    target.errorHint = null;
    target.errorHintImg = null;
    target.editNameLayout = null;
    target.editIdLayout = null;

    ((TextView) inputNameView).removeTextChangedListener(inputNameTextWatcher);
    // The watcher is removed before its reference is dropped; dropping it first would leave it
    // attached to the view.
    inputNameTextWatcher = null;
    inputNameView = null;
    ((TextView) inputIdView).removeTextChangedListener(inputIdTextWatcher);
    inputIdTextWatcher = null;
    inputIdView = null;

    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
