/*
 * Connects FeedBackActivity's fields to views found under a root view. It sends the feedback
 * field's text changes to target.afterTextChanged. It sends clicks on submit, the three
 * suggestions, the four image slots, help and back to target.onClick. The constructor does all the
 * wiring and keeps each view that got a listener; unbind nulls the fields, removes those listeners
 * and works only once.
 */
package com.zenratix.kankanlife.other_activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the feedback form: its fields, the clicks routed to onClick(View) and the text changes of
 * the feedback field routed to afterTextChanged.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind nulls it, which is how a second unbind is detected.
   */
  private FeedBackActivity target;

  /**
   * The feedback field and its watcher are kept so unbind can remove exactly this watcher.
   */
  private View viewFeedBack;

  private TextWatcher viewFeedBackTextWatcher;

  /**
   * These views are kept only so unbind can clear their click listeners.
   */
  private View viewSubmitFeedBack;

  private View viewSuggest01;

  private View viewSuggest02;

  private View viewSuggest03;

  private View viewUpImage01;

  private View viewUpImage02;

  private View viewUpImage03;

  private View viewUpImage04;

  private View viewHelp;

  private View viewAboutReturn;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    // Reused for each view that is both stored in a field and given a listener.
    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // The untyped view is kept for the listener and for unbind, and castView then checks that it
    // is an EditText before it is stored.
    view = Utils.findRequiredView(source, R.id.feed_back, "field 'feedBack' and method 'afterTextChanged'");
    target.feedBack = Utils.castView(view, R.id.feed_back, "field 'feedBack'", EditText.class);
    viewFeedBack = view;
    // Only afterTextChanged forwards to the activity; it runs after each change to the text,
    // whether typed or set from code. The other two callbacks are empty.
    viewFeedBackTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewFeedBackTextWatcher);
    target.feedBackLength = Utils.findRequiredViewAsType(source, R.id.feed_back_length, "field 'feedBackLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_feed_back, "field 'submitFeedBack' and method 'onClick'");
    target.submitFeedBack = Utils.castView(view, R.id.submit_feed_back, "field 'submitFeedBack'", Button.class);
    viewSubmitFeedBack = view;
    // The debouncing listener drops a rapid second click, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields that get no listener, such as this one and feedBackTip, are not kept for unbind.
    target.mPhoneWechat = Utils.findRequiredViewAsType(source, R.id.phone_wechat, "field 'mPhoneWechat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.suggest_01, "field 'mSuggest01' and method 'onClick'");
    target.mSuggest01 = Utils.castView(view, R.id.suggest_01, "field 'mSuggest01'", TextView.class);
    viewSuggest01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_02, "field 'mSuggest02' and method 'onClick'");
    target.mSuggest02 = Utils.castView(view, R.id.suggest_02, "field 'mSuggest02'", TextView.class);
    viewSuggest02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_03, "field 'mSuggest03' and method 'onClick'");
    target.mSuggest03 = Utils.castView(view, R.id.suggest_03, "field 'mSuggest03'", TextView.class);
    viewSuggest03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_image_01, "field 'mUpImage01' and method 'onClick'");
    target.mUpImage01 = Utils.castView(view, R.id.up_image_01, "field 'mUpImage01'", ImageView.class);
    viewUpImage01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_image_02, "field 'mUpImage02' and method 'onClick'");
    target.mUpImage02 = Utils.castView(view, R.id.up_image_02, "field 'mUpImage02'", ImageView.class);
    viewUpImage02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_image_03, "field 'mUpImage03' and method 'onClick'");
    target.mUpImage03 = Utils.castView(view, R.id.up_image_03, "field 'mUpImage03'", ImageView.class);
    viewUpImage03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_image_04, "field 'mUpImage04' and method 'onClick'");
    target.mUpImage04 = Utils.castView(view, R.id.up_image_04, "field 'mUpImage04'", ImageView.class);
    viewUpImage04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'mHelp' and method 'onClick'");
    target.mHelp = Utils.castView(view, R.id.help, "field 'mHelp'", TextView.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.feedBackTip = Utils.findRequiredViewAsType(source, R.id.feed_back_tip, "field 'feedBackTip'", ImageView.class);
    // The back view is bound only to the click method and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the member is nulled, so its fields can still be
    // cleared below.
    FeedBackActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields are null, so activity code that runs after unbind
    // must not touch them.
    target.titlebarName = null;
    target.feedBack = null;
    target.feedBackLength = null;
    target.submitFeedBack = null;
    target.mPhoneWechat = null;
    target.mSuggest01 = null;
    target.mSuggest02 = null;
    target.mSuggest03 = null;
    target.mUpImage01 = null;
    target.mUpImage02 = null;
    target.mUpImage03 = null;
    target.mUpImage04 = null;
    target.mHelp = null;
    target.feedBackTip = null;

    ((TextView) viewFeedBack).removeTextChangedListener(viewFeedBackTextWatcher);
    viewFeedBackTextWatcher = null;
    viewFeedBack = null;
    viewSubmitFeedBack.setOnClickListener(null);
    viewSubmitFeedBack = null;
    viewSuggest01.setOnClickListener(null);
    viewSuggest01 = null;
    viewSuggest02.setOnClickListener(null);
    viewSuggest02 = null;
    viewSuggest03.setOnClickListener(null);
    viewSuggest03 = null;
    viewUpImage01.setOnClickListener(null);
    viewUpImage01 = null;
    viewUpImage02.setOnClickListener(null);
    viewUpImage02 = null;
    viewUpImage03.setOnClickListener(null);
    viewUpImage03 = null;
    viewUpImage04.setOnClickListener(null);
    viewUpImage04 = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
  }
}
