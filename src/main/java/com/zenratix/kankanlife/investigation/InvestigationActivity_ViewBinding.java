/*
 * Connects InvestigationActivity to its layout. It looks up text views, a layout, a button, seven
 * radio buttons and seven radio groups under a root view and stores each in the matching activity
 * field. The back view, the confirm button and every radio button get a debounced listener that
 * calls the activity's onClick. The groups and remaining views only get their field set. unbind
 * nulls every field first, then detaches the nine listeners, and it refuses to run twice.
 */
package com.zenratix.kankanlife.investigation;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class InvestigationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the guard against a second call.
   */
  private InvestigationActivity target;

  /**
   * There is one reference per view with a click listener, nine in all, kept only so unbind can
   * detach them. The groups and plain views need no such reference.
   */
  private View aboutReturnView;

  private View comfirmGradeButtonView;

  private View rb01View;

  private View rb02View;

  private View rb03View;

  private View rb04View;

  private View rb05View;

  private View rb06View;

  private View rb07View;

  public InvestigationActivity_ViewBinding(InvestigationActivity target) {
    // Lookups start from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public InvestigationActivity_ViewBinding(final InvestigationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.about_return, "field 'mCardReturn'", TextView.class);
    aboutReturnView = view;
    // The anonymous listener holds target. It forwards each click that passes the debounce to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and type-checked in a single call.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitleName'", TextView.class);
    target.mGradeAddress = Utils.findRequiredViewAsType(source, R.id.grade_address, "field 'mGradeAddress'", TextView.class);
    target.mCanbaoRe = Utils.findRequiredViewAsType(source, R.id.canbao_re, "field 'mCanbaoRe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comfirm_grade_button, "field 'mComfirmGradeButton' and method 'onClick'");
    target.mComfirmGradeButton = Utils.castView(view, R.id.comfirm_grade_button, "field 'mComfirmGradeButton'", Button.class);
    comfirmGradeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every radio button gets its own listener, yet all of them reach the same onClick, where the
    // view id decides the tier.
    view = Utils.findRequiredView(source, R.id.rb_01, "field 'mRb01' and method 'onClick'");
    target.mRb01 = Utils.castView(view, R.id.rb_01, "field 'mRb01'", RadioButton.class);
    rb01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_02, "field 'mRb02' and method 'onClick'");
    target.mRb02 = Utils.castView(view, R.id.rb_02, "field 'mRb02'", RadioButton.class);
    rb02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_03, "field 'mRb03' and method 'onClick'");
    target.mRb03 = Utils.castView(view, R.id.rb_03, "field 'mRb03'", RadioButton.class);
    rb03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_04, "field 'mRb04' and method 'onClick'");
    target.mRb04 = Utils.castView(view, R.id.rb_04, "field 'mRb04'", RadioButton.class);
    rb04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_05, "field 'mRb05' and method 'onClick'");
    target.mRb05 = Utils.castView(view, R.id.rb_05, "field 'mRb05'", RadioButton.class);
    rb05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_06, "field 'mRb06' and method 'onClick'");
    target.mRb06 = Utils.castView(view, R.id.rb_06, "field 'mRb06'", RadioButton.class);
    rb06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_07, "field 'mRb07' and method 'onClick'");
    target.mRb07 = Utils.castView(view, R.id.rb_07, "field 'mRb07'", RadioButton.class);
    rb07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The groups are only fetched here. The activity uses them to clear selections and never
    // listens to them.
    target.mRg01 = Utils.findRequiredViewAsType(source, R.id.rg_01, "field 'mRg01'", RadioGroup.class);
    target.mRg02 = Utils.findRequiredViewAsType(source, R.id.rg_02, "field 'mRg02'", RadioGroup.class);
    target.mRg03 = Utils.findRequiredViewAsType(source, R.id.rg_03, "field 'mRg03'", RadioGroup.class);
    target.mRg04 = Utils.findRequiredViewAsType(source, R.id.rg_04, "field 'mRg04'", RadioGroup.class);
    target.mRg05 = Utils.findRequiredViewAsType(source, R.id.rg_05, "field 'mRg05'", RadioGroup.class);
    target.mRg06 = Utils.findRequiredViewAsType(source, R.id.rg_06, "field 'mRg06'", RadioGroup.class);
    target.mRg07 = Utils.findRequiredViewAsType(source, R.id.rg_07, "field 'mRg07'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    InvestigationActivity target = this.target;
    // A repeated unbind throws instead of nulling fields on an activity that is no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity fails with a NullPointerException rather
    // than acting on released views.
    target.mCardReturn = null;
    target.mTitleName = null;
    target.mGradeAddress = null;
    target.mCanbaoRe = null;
    target.mComfirmGradeButton = null;
    target.mRb01 = null;
    target.mRb02 = null;
    target.mRb03 = null;
    target.mRb04 = null;
    target.mRb05 = null;
    target.mRb06 = null;
    target.mRb07 = null;
    target.mRg01 = null;
    target.mRg02 = null;
    target.mRg03 = null;
    target.mRg04 = null;
    target.mRg05 = null;
    target.mRg06 = null;
    target.mRg07 = null;

    // Removing each listener breaks the view's link to a listener that holds the activity. The
    // reference is then dropped as well.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    comfirmGradeButtonView.setOnClickListener(null);
    comfirmGradeButtonView = null;
    rb01View.setOnClickListener(null);
    rb01View = null;
    rb02View.setOnClickListener(null);
    rb02View = null;
    rb03View.setOnClickListener(null);
    rb03View = null;
    rb04View.setOnClickListener(null);
    rb04View = null;
    rb05View.setOnClickListener(null);
    rb05View = null;
    rb06View.setOnClickListener(null);
    rb06View = null;
    rb07View.setOnClickListener(null);
    rb07View = null;
  }
}
