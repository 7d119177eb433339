/*
 * Connects ESSCardActivity to its layout: the constructor looks up eight views into the activity's
 * fields, attaches one text watcher to the ID field and seven click listeners, and unbind detaches
 * all of them and nulls the fields. The binding keeps its own reference to every view that got a
 * listener, because unbind needs those views to remove the listeners and most of them have no
 * field on the activity. unbind may run only once.
 */
package com.zenratix.kankanlife.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the e-card query screen: its fields, the clicks routed to onViewClicked(View) and the ID
 * field's text changes routed to onTextChanged.
 */
public class ESSCardActivity_ViewBinding implements Unbinder {
  private ESSCardActivity target;

  private View viewEditId;

  /**
   * The exact watcher instance added to the ID field, kept so unbind can remove it;
   * removeTextChangedListener matches by instance, so a new watcher would not detach this one.
   */
  private TextWatcher viewEditIdTextWatcher;

  /**
   * Click-bound views, kept only so unbind can clear their listeners; none of these has a field on
   * the activity.
   */
  private View viewAboutReturn;

  private View viewEssCardButton;

  private View viewEssQueryButton;

  private View viewEssScan;

  private View viewBottomHome;

  private View viewBottomJigou;

  private View viewBottomAuth;

  public ESSCardActivity_ViewBinding(ESSCardActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, so passing a narrower view limits the lookups to
   * that subtree.
   */
  public ESSCardActivity_ViewBinding(final ESSCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    // One lookup serves both the field and the watcher, so its missing-view error names both;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.edit_id, "field 'mEditId' and method 'onTextChanged'");
    target.mEditId = Utils.castView(view, R.id.edit_id, "field 'mEditId'", EditText.class);
    viewEditId = view;
    // Only onTextChanged is forwarded; the before and after callbacks are left empty.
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
      }
    };
    ((TextView) view).addTextChangedListener(viewEditIdTextWatcher);
    // The remaining five display fields get no listeners, so unbind only nulls them.
    target.mDzName = Utils.findRequiredViewAsType(source, R.id.dz_name, "field 'mDzName'", TextView.class);
    target.mDzId = Utils.findRequiredViewAsType(source, R.id.dz_id, "field 'mDzId'", TextView.class);
    target.mDzAddress = Utils.findRequiredViewAsType(source, R.id.dz_address, "field 'mDzAddress'", TextView.class);
    target.mDzsbkRe = Utils.findRequiredViewAsType(source, R.id.dzsbk_re, "field 'mDzsbkRe'", RelativeLayout.class);
    target.mHuduLayout = Utils.findRequiredViewAsType(source, R.id.hudu_layout, "field 'mHuduLayout'", RelativeLayout.class);
    // Seven views follow, each wrapped in ButterKnife's debouncing listener, which drops taps that
    // come in quick succession. All of them call the same onViewClicked, which has to tell them
    // apart by v's id.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ess_card_button, "method 'onViewClicked'");
    viewEssCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ess_query_button, "method 'onViewClicked'");
    viewEssQueryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ess_scan, "method 'onViewClicked'");
    viewEssScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_home, "method 'onViewClicked'");
    viewBottomHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_jigou, "method 'onViewClicked'");
    viewBottomJigou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_auth, "method 'onViewClicked'");
    viewBottomAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the activity's view fields first, then detaches the watcher and listeners through the
    // stored views. Afterwards the activity's fields read null, so code touching them must not run
    // once unbound.
    ESSCardActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mEditName = null;
    target.mEditId = null;
    target.mDzName = null;
    target.mDzId = null;
    target.mDzAddress = null;
    target.mDzsbkRe = null;
    target.mHuduLayout = null;

    ((TextView) viewEditId).removeTextChangedListener(viewEditIdTextWatcher);
    viewEditIdTextWatcher = null;
    viewEditId = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewEssCardButton.setOnClickListener(null);
    viewEssCardButton = null;
    viewEssQueryButton.setOnClickListener(null);
    viewEssQueryButton = null;
    viewEssScan.setOnClickListener(null);
    viewEssScan = null;
    viewBottomHome.setOnClickListener(null);
    viewBottomHome = null;
    viewBottomJigou.setOnClickListener(null);
    viewBottomJigou = null;
    viewBottomAuth.setOnClickListener(null);
    viewBottomAuth = null;
  }
}
