/*
 * Wires MainActivity to its layout: the constructor fills nineteen view fields, gives fourteen
 * views a debounced click handler and both text fields a watcher, and unbind clears the fields. By
 * default the lookups run against the decor view, so setContentView must come first. Each lookup
 * throws if the id is absent or the view has another type. The watcher loop reads the already
 * assigned editName and editId, so it must stay after the field lookups.
 */
package com.zenratix.kankanlife.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.KeyBoardEditText;

/**
 * Binds the fields of the old authentication's form, routes its clicks to onClick(View), both
 * fields' text changes to afterTextChanged and the ID field's to onTextChanged.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, nulled by unbind; a second unbind finds it null and throws.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // editId is looked up as the custom KeyBoardEditText, so a plain EditText in the layout fails
    // the type check.
    target.editId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editId'", KeyBoardEditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.btnOcr = Utils.findRequiredViewAsType(source, R.id.btn_ocr, "field 'btnOcr'", Button.class);
    target.mHuduLayout = Utils.findRequiredViewAsType(source, R.id.hudu_layout, "field 'mHuduLayout'", RelativeLayout.class);
    // The clear buttons use the ids xxx and xxx2, and the same ids also appear in the click loop
    // below.
    target.clearNameBtn = Utils.findRequiredViewAsType(source, R.id.xxx, "field 'clearNameBtn'", ImageView.class);
    target.clearIdBtn = Utils.findRequiredViewAsType(source, R.id.xxx2, "field 'clearIdBtn'", ImageView.class);
    target.mMainTopGaider = Utils.findRequiredViewAsType(source, R.id.main_top_gaider, "field 'mMainTopGaider'", RelativeLayout.class);
    target.mAlreadyAuthView = Utils.findRequiredViewAsType(source, R.id.already_auth_view, "field 'mAlreadyAuthView'", RecyclerView.class);
    target.mAuthSuccessRe = Utils.findRequiredViewAsType(source, R.id.auth_success_re, "field 'mAuthSuccessRe'", RelativeLayout.class);
    target.mTeachVideo = Utils.findRequiredViewAsType(source, R.id.teach_video, "field 'mTeachVideo'", ImageView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.errorHintImg = Utils.findRequiredViewAsType(source, R.id.error_hint_img, "field 'errorHintImg'", ImageView.class);
    target.editIdLayout = Utils.findRequiredViewAsType(source, R.id.edit_id_layout, "field 'editIdLayout'", RelativeLayout.class);
    target.editNameLayout = Utils.findRequiredViewAsType(source, R.id.edit_name_layout, "field 'editNameLayout'", RelativeLayout.class);
    target.mUserCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'mUserCard'", ImageView.class);
    target.goBtnsLin = Utils.findRequiredViewAsType(source, R.id.go_btns, "field 'goBtnsLin'", LinearLayout.class);
    // Each id gets its own listener, and all of them call onClick, which must branch on v's id.
    // The edit fields and the list are click targets as well as fields. The listener objects are
    // not kept by the binding.
    for (int id : new int[]{R.id.xxx, R.id.xxx2, R.id.about_return, R.id.btn_ok, R.id.edit_id, R.id.edit_name, R.id.bottom_home, R.id.bottom_shebaoka, R.id.bottom_jigou, R.id.teach_video, R.id.main_view, R.id.lin_01, R.id.btn_ocr, R.id.already_auth_view}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    // editName is handled first. Both watchers forward afterTextChanged, so the activity receives
    // one such call per edit of either field.
    for (final TextView field : new TextView[]{target.editName, target.editId}) {
      field.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // The identity test reads target.editId at each change, so only the ID field's edits
          // reach onTextChanged.
          if (field == target.editId) target.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
          target.afterTextChanged(s);
        }
      });
    }
  }

  /**
   * Only the view fields are cleared; the target is nulled first, so a repeat call throws before
   * touching them.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarName = null;
    target.editId = null;
    target.editName = null;
    target.btnOk = null;
    target.btnOcr = null;
    target.mHuduLayout = null;
    target.clearNameBtn = null;
    target.clearIdBtn = null;
    target.mMainTopGaider = null;
    target.mAlreadyAuthView = null;
    target.mAuthSuccessRe = null;
    target.mTeachVideo = null;
    target.help = null;
    target.errorHint = null;
    target.errorHintImg = null;
    target.editIdLayout = null;
    target.editNameLayout = null;
    target.mUserCard = null;
    target.goBtnsLin = null;
  }
}
