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
 * Binds the real-name entry screen: its fields, the clicks routed to onClick(View), and the name
 * and ID fields' text changes routed to afterTextChanged and onTextChanged.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewEditId;

  private TextWatcher viewEditIdTextWatcher;

  private View viewEditName;

  private TextWatcher viewEditNameTextWatcher;

  private View viewBtnOk;

  private View viewBtnOcr;

  private View viewXxx;

  private View viewXxx2;

  private View viewAlreadyAuthView;

  private View viewTeachVideo;

  private View viewAboutReturn;

  private View viewBottomHome;

  private View viewBottomShebaoka;

  private View viewBottomJigou;

  private View viewMainView;

  private View viewLin01;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_id, "field 'editId' and methods 'onClick', 'afterTextChanged' and 'onTextChanged'");
    target.editId = Utils.castView(view, R.id.edit_id, "field 'editId'", KeyBoardEditText.class);
    viewEditId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewEditIdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewEditIdTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'editName' and methods 'onClick' and 'afterTextChanged'");
    target.editName = Utils.castView(view, R.id.edit_name, "field 'editName'", EditText.class);
    viewEditName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewEditNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewEditNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ocr, "field 'btnOcr' and method 'onClick'");
    target.btnOcr = Utils.castView(view, R.id.btn_ocr, "field 'btnOcr'", Button.class);
    viewBtnOcr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHuduLayout = Utils.findRequiredViewAsType(source, R.id.hudu_layout, "field 'mHuduLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.xxx, "field 'clearNameBtn' and method 'onClick'");
    target.clearNameBtn = Utils.castView(view, R.id.xxx, "field 'clearNameBtn'", ImageView.class);
    viewXxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xxx2, "field 'clearIdBtn' and method 'onClick'");
    target.clearIdBtn = Utils.castView(view, R.id.xxx2, "field 'clearIdBtn'", ImageView.class);
    viewXxx2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMainTopGaider = Utils.findRequiredViewAsType(source, R.id.main_top_gaider, "field 'mMainTopGaider'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.already_auth_view, "field 'mAlreadyAuthView' and method 'onClick'");
    target.mAlreadyAuthView = Utils.castView(view, R.id.already_auth_view, "field 'mAlreadyAuthView'", RecyclerView.class);
    viewAlreadyAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAuthSuccessRe = Utils.findRequiredViewAsType(source, R.id.auth_success_re, "field 'mAuthSuccessRe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.teach_video, "field 'mTeachVideo' and method 'onClick'");
    target.mTeachVideo = Utils.castView(view, R.id.teach_video, "field 'mTeachVideo'", ImageView.class);
    viewTeachVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.errorHintImg = Utils.findRequiredViewAsType(source, R.id.error_hint_img, "field 'errorHintImg'", ImageView.class);
    target.editIdLayout = Utils.findRequiredViewAsType(source, R.id.edit_id_layout, "field 'editIdLayout'", RelativeLayout.class);
    target.editNameLayout = Utils.findRequiredViewAsType(source, R.id.edit_name_layout, "field 'editNameLayout'", RelativeLayout.class);
    target.mUserCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'mUserCard'", ImageView.class);
    target.goBtnsLin = Utils.findRequiredViewAsType(source, R.id.go_btns, "field 'goBtnsLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_home, "method 'onClick'");
    viewBottomHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_shebaoka, "method 'onClick'");
    viewBottomShebaoka = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_jigou, "method 'onClick'");
    viewBottomJigou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_view, "method 'onClick'");
    viewMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_01, "method 'onClick'");
    viewLin01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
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

    viewEditId.setOnClickListener(null);
    ((TextView) viewEditId).removeTextChangedListener(viewEditIdTextWatcher);
    viewEditIdTextWatcher = null;
    viewEditId = null;
    viewEditName.setOnClickListener(null);
    ((TextView) viewEditName).removeTextChangedListener(viewEditNameTextWatcher);
    viewEditNameTextWatcher = null;
    viewEditName = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnOcr.setOnClickListener(null);
    viewBtnOcr = null;
    viewXxx.setOnClickListener(null);
    viewXxx = null;
    viewXxx2.setOnClickListener(null);
    viewXxx2 = null;
    viewAlreadyAuthView.setOnClickListener(null);
    viewAlreadyAuthView = null;
    viewTeachVideo.setOnClickListener(null);
    viewTeachVideo = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewBottomHome.setOnClickListener(null);
    viewBottomHome = null;
    viewBottomShebaoka.setOnClickListener(null);
    viewBottomShebaoka = null;
    viewBottomJigou.setOnClickListener(null);
    viewBottomJigou = null;
    viewMainView.setOnClickListener(null);
    viewMainView = null;
    viewLin01.setOnClickListener(null);
    viewLin01 = null;
  }
}
