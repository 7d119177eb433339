/*
 * Connects the publish-form activity to its layout. The constructor looks up each required view by
 * id, casts it into the activity's fields, and attaches listeners. Those listeners forward every
 * title or content edit to the activity's afterTextChanged, and every click on six views to its
 * onClick. The view and watcher references kept here exist only so unbind can detach exactly those
 * listeners and clear the activity's fields. unbind runs once after binding; a second call throws.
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
import com.zenratix.kankanlife.custom.FixGridLayout;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as cleared.
 */
public class PublishInformationActivity_ViewBinding implements Unbinder {
  private PublishInformationActivity target;

  private View pleaseInputPublishTitleView;

  /**
   * Root view for R.id.xxx, kept only so unbind can clear its click listener.
   */
  private View xxxView;

  private View selectedSuperClassBtnView;

  /**
   * Kept together with the title view so unbind can remove this same watcher instance, the one
   * added in the constructor.
   */
  private TextWatcher pleaseInputPublishTitleTextWatcher;

  private View pleaseInputPublishContentView;

  private TextWatcher pleaseInputPublishContentTextWatcher;

  private View selectedSubClassBtnView;

  private View cancelView;

  /**
   * The submit and site-layout views have no activity field, so these references are the only
   * handle unbind has to detach their click listeners.
   */
  private View submitPublishInformationView;

  private View pleaseInputPublishSiteLayoutView;

  public PublishInformationActivity_ViewBinding(PublishInformationActivity target) {
    // Binding without an explicit root searches the activity's whole window decor view, so every
    // id below must already be in the content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublishInformationActivity_ViewBinding(final PublishInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the quoted field or method if the id is
    // missing or the view has the wrong type. A layout change that drops or retypes one of these
    // views therefore fails here at bind time rather than later.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.aboutReturn = Utils.findRequiredViewAsType(source, R.id.about_return, "field 'aboutReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.please_input_publish_title, "field 'pleaseInputPublishTitle' and method 'afterTextChanged'");
    target.pleaseInputPublishTitle = Utils.castView(view, R.id.please_input_publish_title, "field 'pleaseInputPublishTitle'", EditText.class);
    pleaseInputPublishTitleView = view;
    // Only afterTextChanged is forwarded; the other two callbacks are empty. The title and content
    // watchers call the same target method, so the activity gets only the Editable to tell the two
    // fields apart if it needs to.
    pleaseInputPublishTitleTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(pleaseInputPublishTitleTextWatcher);
    view = Utils.findRequiredView(source, R.id.please_input_publish_content, "field 'pleaseInputPublishContent' and method 'afterTextChanged'");
    target.pleaseInputPublishContent = Utils.castView(view, R.id.please_input_publish_content, "field 'pleaseInputPublishContent'", EditText.class);
    pleaseInputPublishContentView = view;
    pleaseInputPublishContentTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(pleaseInputPublishContentTextWatcher);
    target.countContentLength = Utils.findRequiredViewAsType(source, R.id.count_content_length, "field 'countContentLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xxx, "field 'xxx' and method 'onClick'");
    target.clearTitleIcon = Utils.castView(view, R.id.xxx, "field 'xxx'", ImageView.class);
    xxxView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap reaches onClick once. All six click views share
    // target.onClick, which has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.insertImgsLayout = Utils.findRequiredViewAsType(source, R.id.insert_imgs_layout, "field 'insertImgsLayout'", FixGridLayout.class);
    target.yourName = Utils.findRequiredViewAsType(source, R.id.your_name, "field 'yourName'", EditText.class);
    target.yourTel = Utils.findRequiredViewAsType(source, R.id.your_tel, "field 'yourTel'", EditText.class);
    target.yourAddress = Utils.findRequiredViewAsType(source, R.id.your_address, "field 'yourAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selected_super_class_btn, "field 'selectedSuperClassBtn' and method 'onClick'");
    target.selectedSuperClassBtn = Utils.castView(view, R.id.selected_super_class_btn, "field 'selectedSuperClassBtn'", TextView.class);
    selectedSuperClassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_sub_class_btn, "field 'selectedSubClassBtn' and method 'onClick'");
    target.selectedSubClassBtn = Utils.castView(view, R.id.selected_sub_class_btn, "field 'selectedSubClassBtn'", TextView.class);
    selectedSubClassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publishAddress = Utils.findRequiredViewAsType(source, R.id.publish_address, "field 'publishAddress'", TextView.class);
    // The submit view is looked up only for its click and assigns no activity field, so the
    // activity sees it only as the argument to onClick.
    view = Utils.findRequiredView(source, R.id.submit_publish_information, "method 'onClick'");
    submitPublishInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.please_input_publish_site_layout, "method 'onClick'");
    pleaseInputPublishSiteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw instead of working on a cleared
    // activity.
    PublishInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that runs after unbind sees null in these view
    // fields.
    target.titlebarName = null;
    target.aboutReturn = null;
    target.pleaseInputPublishTitle = null;
    target.pleaseInputPublishContent = null;
    target.countContentLength = null;
    target.clearTitleIcon = null;
    target.insertImgsLayout = null;
    target.yourName = null;
    target.yourTel = null;
    target.yourAddress = null;
    target.selectedSuperClassBtn = null;
    target.selectedSubClassBtn = null;
    target.cancel = null;
    target.publishAddress = null;

    ((TextView) pleaseInputPublishTitleView).removeTextChangedListener(pleaseInputPublishTitleTextWatcher);
    pleaseInputPublishTitleTextWatcher = null;
    pleaseInputPublishTitleView = null;
    ((TextView) pleaseInputPublishContentView).removeTextChangedListener(pleaseInputPublishContentTextWatcher);
    pleaseInputPublishContentTextWatcher = null;
    pleaseInputPublishContentView = null;
    // Each click view has its listener cleared before its reference is dropped, because the stored
    // field is the only handle left to that view.
    xxxView.setOnClickListener(null);
    xxxView = null;
    selectedSuperClassBtnView.setOnClickListener(null);
    selectedSuperClassBtnView = null;
    selectedSubClassBtnView.setOnClickListener(null);
    selectedSubClassBtnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitPublishInformationView.setOnClickListener(null);
    submitPublishInformationView = null;
    pleaseInputPublishSiteLayoutView.setOnClickListener(null);
    pleaseInputPublishSiteLayoutView = null;
  }
}
