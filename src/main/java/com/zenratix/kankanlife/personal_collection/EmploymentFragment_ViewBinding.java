/*
 * Connects an EmploymentFragment to its inflated layout. The constructor looks up 28 views by
 * resource id and stores them in the fragment's fields. It gives 17 of them a debouncing click
 * listener that forwards every click to the fragment's single onClick(View), so onClick has to
 * tell the sources apart by the view it receives. Each clickable view is also kept in a private
 * field here, so that unbind() can later detach those listeners and null every fragment field.
 * unbind() may run only once, after construction.
 */
package com.zenratix.kankanlife.personal_collection;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * As an Unbinder, this object holds the binding until unbind() is called. target stays non-null
 * exactly until then, and unbind uses that to detect a second call.
 */
public class EmploymentFragment_ViewBinding implements Unbinder {
  private EmploymentFragment target;

  /**
   * Each ...ClickView field holds the same view that was stored in the fragment, one for each view
   * that received a listener, 17 in all. unbind uses these fields to remove the listeners even
   * after the fragment's own fields have been nulled.
   */
  private View workUnitClickView;
  private View workSelfClickView;
  private View workFlexClickView;
  private View selfRegisterTimeClickView;
  private View flexWorkWayClickView;
  private View selfChuangyeTimeTextClickView;
  private View selfChuangyeTimeClickView;
  private View selfWorkWayClickView;
  private View selfWorkMoneyClickView;
  private View selfGetTrainClickView;
  private View selfNoTrainClickView;
  private View selfWorkAddressClickView;
  private View selfWorkGongzhongTextClickView;
  private View selfWorkLingyuClickView;
  private View newCityAddClickView;
  private View notCityAddClickView;
  private View selfPeopleNumClickView;

  /**
   * source is the root view searched for every id. A missing id makes findRequiredView throw, and
   * a view of the wrong class makes castView throw; both errors carry the quoted description
   * naming the field. A layout change that drops or retypes any of these ids therefore fails here,
   * at bind time, instead of leaving a null field. For example, if work_unit were a CheckBox
   * rather than a RadioButton, binding would stop at its cast before any listener was attached.
   */
  public EmploymentFragment_ViewBinding(final EmploymentFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched once as a plain View and then used three ways: cast into the fragment
    // field, remembered for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.work_unit, "field 'workUnit' and method 'onClick'");
    target.workUnit = Utils.castView(view, R.id.work_unit, "field 'workUnit'", RadioButton.class);
    workUnitClickView = view;
    // Every listener built in this constructor calls the same target.onClick and passes the
    // clicked view through unchanged, so the branching by view is done in the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter, captured by this anonymous class. While
        // the listener stays attached to the view, the view therefore keeps the fragment
        // reachable, which is why unbind detaches each listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_self, "field 'workSelf' and method 'onClick'");
    target.workSelf = Utils.castView(view, R.id.work_self, "field 'workSelf'", RadioButton.class);
    workSelfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_flex, "field 'workFlex' and method 'onClick'");
    target.workFlex = Utils.castView(view, R.id.work_flex, "field 'workFlex'", RadioButton.class);
    workFlexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and no saved reference, so unbind
    // only has to null their fragment fields.
    target.selfName = Utils.findRequiredViewAsType(source, R.id.self_name, "field 'selfName'", EditText.class);
    target.unitWorkPhoto = Utils.findRequiredViewAsType(source, R.id.unit_work_phone, "field 'unitWorkPhoto'", EditText.class);
    // Several EditText views (this one, flexWorkWayText, selfWorkWay, selfWorkGongzhongText,
    // self_work_lingyu and selfPeopleNum) also get click listeners, so onClick receives taps on
    // them as well.
    view = Utils.findRequiredView(source, R.id.self_register_time, "field 'selfRegisterTime' and method 'onClick'");
    target.selfRegisterTime = Utils.castView(view, R.id.self_register_time, "field 'selfRegisterTime'", EditText.class);
    selfRegisterTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flex_work_way, "field 'flexWorkWayText' and method 'onClick'");
    target.flexWorkWayText = Utils.castView(view, R.id.flex_work_way, "field 'flexWorkWayText'", EditText.class);
    flexWorkWayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_chuangye_time_text, "field 'selfChuangyeTimeText' and method 'onClick'");
    target.selfChuangyeTimeText = Utils.castView(view, R.id.self_chuangye_time_text, "field 'selfChuangyeTimeText'", TextView.class);
    selfChuangyeTimeTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // selfChuangyeTime is a LinearLayout with its own listener, and its clicks reach onClick
    // separately from those on selfChuangyeTimeText.
    view = Utils.findRequiredView(source, R.id.self_chuangye_time, "field 'selfChuangyeTime' and method 'onClick'");
    target.selfChuangyeTime = Utils.castView(view, R.id.self_chuangye_time, "field 'selfChuangyeTime'", LinearLayout.class);
    selfChuangyeTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_work_way, "field 'selfWorkWay' and method 'onClick'");
    target.selfWorkWay = Utils.castView(view, R.id.self_work_way, "field 'selfWorkWay'", EditText.class);
    selfWorkWayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // selfWorkMoneyText is bound without a listener, while the LinearLayout selfWorkMoney gets
    // one. selfWorkAddressText and selfWorkAddress are split the same way.
    target.selfWorkMoneyText = Utils.findRequiredViewAsType(source, R.id.self_work_money_text, "field 'selfWorkMoneyText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.self_work_money, "field 'selfWorkMoney' and method 'onClick'");
    target.selfWorkMoney = Utils.castView(view, R.id.self_work_money, "field 'selfWorkMoney'", LinearLayout.class);
    selfWorkMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_get_train, "field 'selfGetTrain' and method 'onClick'");
    target.selfGetTrain = Utils.castView(view, R.id.self_get_train, "field 'selfGetTrain'", RadioButton.class);
    selfGetTrainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_no_train, "field 'selfNoTrain' and method 'onClick'");
    target.selfNoTrain = Utils.castView(view, R.id.self_no_train, "field 'selfNoTrain'", RadioButton.class);
    selfNoTrainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selfWorkAddressText = Utils.findRequiredViewAsType(source, R.id.self_work_address_text, "field 'selfWorkAddressText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.self_work_address, "field 'selfWorkAddress' and method 'onClick'");
    target.selfWorkAddress = Utils.castView(view, R.id.self_work_address, "field 'selfWorkAddress'", LinearLayout.class);
    selfWorkAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_work_gongzhong_text, "field 'selfWorkGongzhongText' and method 'onClick'");
    target.selfWorkGongzhongText = Utils.castView(view, R.id.self_work_gongzhong_text, "field 'selfWorkGongzhongText'", EditText.class);
    selfWorkGongzhongTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description string uses the field name self_work_lingyu as it stands, so a binding
    // failure for this id is reported under that name.
    view = Utils.findRequiredView(source, R.id.self_work_lingyu, "field 'self_work_lingyu' and method 'onClick'");
    target.self_work_lingyu = Utils.castView(view, R.id.self_work_lingyu, "field 'self_work_lingyu'", EditText.class);
    selfWorkLingyuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These seven views are only looked up, but a missing id among them still throws during
    // construction.
    target.selfPeopleNumText = Utils.findRequiredViewAsType(source, R.id.self_people_num_text, "field 'selfPeopleNumText'", TextView.class);
    target.workStyle1 = Utils.findRequiredViewAsType(source, R.id.work_style1, "field 'workStyle1'", ScrollView.class);
    target.flexWorkTitle = Utils.findRequiredViewAsType(source, R.id.flex_work_title, "field 'flexWorkTitle'", TextView.class);
    target.selfRegisterTitle = Utils.findRequiredViewAsType(source, R.id.self_register_title, "field 'selfRegisterTitle'", TextView.class);
    target.chuangyeTitle = Utils.findRequiredViewAsType(source, R.id.chuangye_title, "field 'chuangyeTitle'", TextView.class);
    target.unitPhoneTitle = Utils.findRequiredViewAsType(source, R.id.unit_photo_title, "field 'unitPhoneTitle'", TextView.class);
    target.workUnitName = Utils.findRequiredViewAsType(source, R.id.work_unit_name, "field 'workUnitName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_city_add, "field 'newCityAdd' and method 'onClick'");
    target.newCityAdd = Utils.castView(view, R.id.new_city_add, "field 'newCityAdd'", RadioButton.class);
    newCityAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_city_add, "field 'notCityAdd' and method 'onClick'");
    target.notCityAdd = Utils.castView(view, R.id.not_city_add, "field 'notCityAdd'", RadioButton.class);
    notCityAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_people_num, "field 'selfPeopleNum' and method 'onClick'");
    target.selfPeopleNum = Utils.castView(view, R.id.self_people_num, "field 'selfPeopleNum'", EditText.class);
    selfPeopleNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The first call clears target, so a second call hits the null check and throws
   * IllegalStateException instead of touching the fragment again. Copying this.target into a local
   * first lets the field be cleared before the remaining work uses the fragment.
   */
  @Override
  public void unbind() {
    EmploymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 28 fragment fields drops the fragment's references to the views. Any later use
    // of them then fails with a NullPointerException instead of acting on views that are no longer
    // in use.
    target.workUnit = null;
    target.workSelf = null;
    target.workFlex = null;
    target.selfName = null;
    target.unitWorkPhoto = null;
    target.selfRegisterTime = null;
    target.flexWorkWayText = null;
    target.selfChuangyeTimeText = null;
    target.selfChuangyeTime = null;
    target.selfWorkWay = null;
    target.selfWorkMoneyText = null;
    target.selfWorkMoney = null;
    target.selfGetTrain = null;
    target.selfNoTrain = null;
    target.selfWorkAddressText = null;
    target.selfWorkAddress = null;
    target.selfWorkGongzhongText = null;
    target.self_work_lingyu = null;
    target.selfPeopleNumText = null;
    target.workStyle1 = null;
    target.flexWorkTitle = null;
    target.selfRegisterTitle = null;
    target.chuangyeTitle = null;
    target.unitPhoneTitle = null;
    target.workUnitName = null;
    target.newCityAdd = null;
    target.notCityAdd = null;
    target.selfPeopleNum = null;

    // The ClickView fields are used here because the fragment's fields are already null. Each of
    // them is non-null at this point, since the constructor assigns all 17 before returning.
    // Removing the listener breaks the chain from view to listener to captured fragment.
    workUnitClickView.setOnClickListener(null);
    workUnitClickView = null;
    workSelfClickView.setOnClickListener(null);
    workSelfClickView = null;
    workFlexClickView.setOnClickListener(null);
    workFlexClickView = null;
    selfRegisterTimeClickView.setOnClickListener(null);
    selfRegisterTimeClickView = null;
    flexWorkWayClickView.setOnClickListener(null);
    flexWorkWayClickView = null;
    selfChuangyeTimeTextClickView.setOnClickListener(null);
    selfChuangyeTimeTextClickView = null;
    selfChuangyeTimeClickView.setOnClickListener(null);
    selfChuangyeTimeClickView = null;
    selfWorkWayClickView.setOnClickListener(null);
    selfWorkWayClickView = null;
    selfWorkMoneyClickView.setOnClickListener(null);
    selfWorkMoneyClickView = null;
    selfGetTrainClickView.setOnClickListener(null);
    selfGetTrainClickView = null;
    selfNoTrainClickView.setOnClickListener(null);
    selfNoTrainClickView = null;
    selfWorkAddressClickView.setOnClickListener(null);
    selfWorkAddressClickView = null;
    selfWorkGongzhongTextClickView.setOnClickListener(null);
    selfWorkGongzhongTextClickView = null;
    selfWorkLingyuClickView.setOnClickListener(null);
    selfWorkLingyuClickView = null;
    newCityAddClickView.setOnClickListener(null);
    newCityAddClickView = null;
    notCityAddClickView.setOnClickListener(null);
    notCityAddClickView = null;
    selfPeopleNumClickView.setOnClickListener(null);
    selfPeopleNumClickView = null;
  }
}
