/*
 * Connects an AuthB1Activity to its layout. The constructor looks up each required view under the
 * given root and stores most of them in the activity's fields. It routes every click to the
 * activity's single onClick, and routes text changes in the two input fields to its text
 * callbacks. The View and TextWatcher references held here exist so that unbind can later detach
 * exactly those listeners. unbind must run at most once, after the constructor: it nulls the
 * activity's fields, removes every listener and watcher, and clears its own references.
 */
package com.zenratix.kankanlife.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.KeyBoardEditText;

public class AuthB1Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind call is detected.
   */
  private AuthB1Activity target;

  private View editNameView;

  /**
   * Kept so unbind can remove this exact watcher, since removeTextChangedListener needs the same
   * instance that was added.
   */
  private TextWatcher editNameWatcher;

  private View editIdView;

  private TextWatcher editIdWatcher;

  private View btnOcrView;

  private View btnOkView;

  private View btnOkOtherView;

  private View clearNameView;

  private View clearIdView;

  private View idcardScanView;

  private View helpView;

  private View alreadyAuthView;

  private View teachVideoView;

  /**
   * Views bound only for clicks (about_return, main_view, lin_01) get no activity field, so these
   * references are the only handle unbind has on them.
   */
  private View aboutReturnView;

  private View mainViewView;

  private View lin01View;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found; the content view must already be set or the lookups below throw.
   */
  public AuthB1Activity_ViewBinding(AuthB1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is absent from source, and castView throws if the view is not
   * of the expected class, so a layout missing any id fails here rather than leaving a null field.
   * The description strings only appear in those exception messages.
   */
  public AuthB1Activity_ViewBinding(final AuthB1Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'editName', method 'onClick', and method 'afterTextChanged'");
    target.editName = Utils.castView(view, R.id.edit_name, "field 'editName'", EditText.class);
    editNameView = view;
    // Every click listener here debounces rapid repeats and forwards to the same target.onClick,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The name field forwards only afterTextChanged; its other two callbacks are empty.
    editNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(editNameWatcher);
    // A view-only binding with no listener, so unbind just nulls the field.
    target.goBtnsLin = Utils.findRequiredViewAsType(source, R.id.go_btns, "field 'goBtnsLin'", RelativeLayout.class);
    // The id field forwards both onTextChanged and afterTextChanged, so one edit calls
    // onTextChanged and then afterTextChanged. That afterTextChanged is shared with the name field
    // and receives only the Editable, not which field changed.
    view = Utils.findRequiredView(source, R.id.edit_id, "field 'editId', method 'onClick', method 'afterTextChanged', and method 'onTextChanged'");
    // Bound as KeyBoardEditText; the later TextView cast assumes this class extends TextView, as
    // addTextChangedListener requires.
    target.editId = Utils.castView(view, R.id.edit_id, "field 'editId'", KeyBoardEditText.class);
    editIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    editIdWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(editIdWatcher);
    view = Utils.findRequiredView(source, R.id.btn_ocr, "field 'btnOcr' and method 'onClick'");
    target.btnOcr = Utils.castView(view, R.id.btn_ocr, "field 'btnOcr'", Button.class);
    btnOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok_other, "field 'btnOkOther' and method 'onClick'");
    target.btnOkOther = Utils.castView(view, R.id.btn_ok_other, "field 'btnOkOther'", Button.class);
    btnOkOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.errorHintImg = Utils.findRequiredViewAsType(source, R.id.error_hint_img, "field 'errorHintImg'", ImageView.class);
    // The id and description say xxx, but the view goes into clearNameImg; unbind reaches its
    // listener through clearNameView.
    view = Utils.findRequiredView(source, R.id.xxx, "field 'xxx' and method 'onClick'");
    target.clearNameImg = Utils.castView(view, R.id.xxx, "field 'xxx'", ImageView.class);
    clearNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same pattern as above: id xxx2 fills clearIdImg, and clearIdView keeps the listener handle.
    view = Utils.findRequiredView(source, R.id.xxx2, "field 'xxx2' and method 'onClick'");
    target.clearIdImg = Utils.castView(view, R.id.xxx2, "field 'xxx2'", ImageView.class);
    clearIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_scan, "field 'idcardScan' and method 'onClick'");
    target.idcardScan = Utils.castView(view, R.id.idcard_scan, "field 'idcardScan'", ImageView.class);
    idcardScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editNameLayout = Utils.findRequiredViewAsType(source, R.id.edit_name_layout, "field 'editNameLayout'", RelativeLayout.class);
    target.editIdLayout = Utils.findRequiredViewAsType(source, R.id.edit_id_layout, "field 'editIdLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onClick'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", TextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mUserCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'mUserCard'", ImageView.class);
    // The RecyclerView itself, not its item views, gets this click listener.
    view = Utils.findRequiredView(source, R.id.already_auth_view, "field 'mAlreadyAuthView' and method 'onClick'");
    target.mAlreadyAuthView = Utils.castView(view, R.id.already_auth_view, "field 'mAlreadyAuthView'", RecyclerView.class);
    alreadyAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAuthSuccessRe = Utils.findRequiredViewAsType(source, R.id.auth_success_re, "field 'mAuthSuccessRe'", RelativeLayout.class);
    target.mHuduLayout = Utils.findRequiredViewAsType(source, R.id.hudu_layout, "field 'mHuduLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.teach_video, "field 'mTeachVideo' and method 'onClick'");
    target.mTeachVideo = Utils.castView(view, R.id.teach_video, "field 'mTeachVideo'", ImageView.class);
    teachVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAuthRecyview = Utils.findRequiredViewAsType(source, R.id.auth_recyview, "field 'mAuthRecyview'", RecyclerView.class);
    // Click-only bindings: no activity field receives these three views.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_view, "method 'onClick'");
    mainViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_01, "method 'onClick'");
    lin01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and then nulling this.target makes a second call throw instead of running
    // the clean-up twice.
    AuthB1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not reachable through the activity
    // after unbinding.
    target.editName = null;
    target.goBtnsLin = null;
    target.editId = null;
    target.btnOcr = null;
    target.btnOk = null;
    target.btnOkOther = null;
    target.titlebarName = null;
    target.errorHint = null;
    target.errorHintImg = null;
    target.clearNameImg = null;
    target.clearIdImg = null;
    target.idcardScan = null;
    target.editNameLayout = null;
    target.editIdLayout = null;
    target.help = null;
    target.mUserCard = null;
    target.mAlreadyAuthView = null;
    target.mAuthSuccessRe = null;
    target.mHuduLayout = null;
    target.mTeachVideo = null;
    target.mAuthRecyview = null;

    // Listeners are detached through the saved View references because the activity fields were
    // just nulled. Each anonymous listener captures the activity, so detaching them also removes
    // that reference from the views.
    editNameView.setOnClickListener(null);
    ((TextView) editNameView).removeTextChangedListener(editNameWatcher);
    editNameWatcher = null;
    editNameView = null;
    editIdView.setOnClickListener(null);
    ((TextView) editIdView).removeTextChangedListener(editIdWatcher);
    editIdWatcher = null;
    editIdView = null;
    btnOcrView.setOnClickListener(null);
    btnOcrView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnOkOtherView.setOnClickListener(null);
    btnOkOtherView = null;
    clearNameView.setOnClickListener(null);
    clearNameView = null;
    clearIdView.setOnClickListener(null);
    clearIdView = null;
    idcardScanView.setOnClickListener(null);
    idcardScanView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    alreadyAuthView.setOnClickListener(null);
    alreadyAuthView = null;
    teachVideoView.setOnClickListener(null);
    teachVideoView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    mainViewView.setOnClickListener(null);
    mainViewView = null;
    lin01View.setOnClickListener(null);
    lin01View = null;
  }
}
