/*
 * Binds InputSimpleInformationActivity's fields to its layout and routes its events. Seven views
 * send clicks to the single onClick method, including the two edit fields themselves. Both edit
 * fields forward afterTextChanged, and the ID field also forwards onTextChanged with its position
 * arguments. The views that have listeners are kept in fields so that unbind, after clearing the
 * activity's references, can detach every listener it added.
 */
package com.zenratix.kankanlife.other_activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class InputSimpleInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, so a second call can be detected.
   */
  private InputSimpleInformationActivity target;

  private View inputNameView;

  private TextWatcher inputNameTextWatcher;

  private View inputIdView;

  private TextWatcher inputIdTextWatcher;

  /**
   * xxxView and xxx2View hold the views assigned to the activity fields clearNameButton and
   * clearIdButton.
   */
  private View xxxView;

  private View xxx2View;

  private View aboutReturnView;

  private View inputOcrBtnView;

  private View inputInformationGoView;

  public InputSimpleInformationActivity_ViewBinding(InputSimpleInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputSimpleInformationActivity_ViewBinding(final InputSimpleInformationActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // input_name needs a field, a click listener and a text watcher, so it is looked up once and
    // reused for all three.
    view = Utils.findRequiredView(source, R.id.input_name, "field 'inputName', method 'onClick', and method 'afterTextChanged'");
    target.inputName = Utils.castView(view, R.id.input_name, "field 'inputName'", EditText.class);
    inputNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only afterTextChanged is forwarded for the name field; the other two callbacks do nothing.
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
    // The ID field gets a click listener plus a watcher that forwards two callbacks, all attached
    // to one looked-up view.
    view = Utils.findRequiredView(source, R.id.input_id, "field 'inputId', method 'onClick', method 'afterTextChanged', and method 'onTextChanged'");
    target.inputId = Utils.castView(view, R.id.input_id, "field 'inputId'", EditText.class);
    inputIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the name watcher, this one also forwards onTextChanged with the text, the start
    // index, the count of replaced characters and the count of new characters, in TextWatcher's
    // order.
    inputIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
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
    view = Utils.findRequiredView(source, R.id.xxx, "field 'xxx' and method 'onClick'");
    // The layout id xxx feeds the activity field clearNameButton; the quoted description still
    // says 'xxx' and is used only in lookup failure messages.
    target.clearNameButton = Utils.castView(view, R.id.xxx, "field 'xxx'", ImageView.class);
    xxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xxx2, "field 'xxx2' and method 'onClick'");
    // Likewise, the layout id xxx2 feeds clearIdButton, and this view also sends its clicks to
    // onClick.
    target.clearIdButton = Utils.castView(view, R.id.xxx2, "field 'xxx2'", ImageView.class);
    xxx2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // inputPhone and help get fields only, with no listeners.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // input_ocr_btn and input_information_go have no fields; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.input_ocr_btn, "method 'onClick'");
    inputOcrBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_information_go, "method 'onClick'");
    inputInformationGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputSimpleInformationActivity target = this.target;
    // Throws on a second unbind because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarName = null;
    target.inputName = null;
    target.inputId = null;
    target.clearNameButton = null;
    target.clearIdButton = null;
    target.inputPhone = null;
    target.help = null;

    // Each stored view loses its click listener, and each edit field also loses its text watcher,
    // before its reference is dropped.
    inputNameView.setOnClickListener(null);
    ((TextView) inputNameView).removeTextChangedListener(inputNameTextWatcher);
    inputNameTextWatcher = null;
    inputNameView = null;
    inputIdView.setOnClickListener(null);
    ((TextView) inputIdView).removeTextChangedListener(inputIdTextWatcher);
    inputIdTextWatcher = null;
    inputIdView = null;
    xxxView.setOnClickListener(null);
    xxxView = null;
    xxx2View.setOnClickListener(null);
    xxx2View = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    inputOcrBtnView.setOnClickListener(null);
    inputOcrBtnView = null;
    inputInformationGoView.setOnClickListener(null);
    inputInformationGoView = null;
  }
}
