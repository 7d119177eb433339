/*
 * Binds the views of Pesonal_Collect_Activity's layout to its fields and sends clicks on five of
 * them to its onViewClicked. The constructor looks up each view by resource id, casts it to the
 * declared widget type and stores it on the target. For each clickable view it also keeps its own
 * reference, so the listener can be removed later. unbind reverses this: it nulls every target
 * field, detaches the five listeners and drops the target, and it can succeed only once per
 * binding.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Holds the target and the five clickable views from binding until unbind; the other views are
 * reached only through the target's fields.
 */
public class Pesonal_Collect_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private Pesonal_Collect_Activity target;

  /**
   * Kept apart from the target's field so unbind can still remove this view's listener after
   * nulling that field.
   */
  private View viewPersonalCollectReturn;

  private View viewPersonalCollectName;

  private View viewPersonalCollectId;

  private View viewPersonalOcr;

  private View viewPersonalCollectGo;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup below fails.
   */
  public Pesonal_Collect_Activity_ViewBinding(Pesonal_Collect_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Pesonal_Collect_Activity_ViewBinding(final Pesonal_Collect_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not a TextView; both use the description text to name the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.personal_collect_return, "field 'personalCollectReturn' and method 'onViewClicked'");
    target.personalCollectReturn = Utils.castView(view, R.id.personal_collect_return, "field 'personalCollectReturn'", TextView.class);
    viewPersonalCollectReturn = view;
    // Each of the five listeners calls the same onViewClicked with the clicked view, so that
    // method has to tell the views apart, for example by id; the debouncing listener drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener need only a type-checked lookup, which fails the same way on a
    // missing id or a wrong type.
    target.personalCollectTitleble = Utils.findRequiredViewAsType(source, R.id.personal_collect_titleble, "field 'personalCollectTitleble'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_collect_name, "field 'personalCollectName' and method 'onViewClicked'");
    target.personalCollectName = Utils.castView(view, R.id.personal_collect_name, "field 'personalCollectName'", EditText.class);
    viewPersonalCollectName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xxx = Utils.findRequiredViewAsType(source, R.id.xxx, "field 'xxx'", ImageView.class);
    target.personalNameLayout = Utils.findRequiredViewAsType(source, R.id.personal_name_layout, "field 'personalNameLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_collect_id, "field 'personalCollectId' and method 'onViewClicked'");
    target.personalCollectId = Utils.castView(view, R.id.personal_collect_id, "field 'personalCollectId'", EditText.class);
    viewPersonalCollectId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xxx2 = Utils.findRequiredViewAsType(source, R.id.xxx2, "field 'xxx2'", ImageView.class);
    target.inputIdLayout = Utils.findRequiredViewAsType(source, R.id.input_id_layout, "field 'inputIdLayout'", RelativeLayout.class);
    target.personalcollectAddr = Utils.findRequiredViewAsType(source, R.id.personalcollect_addr, "field 'personalcollectAddr'", EditText.class);
    target.inputAddrLayout = Utils.findRequiredViewAsType(source, R.id.input_addr_layout, "field 'inputAddrLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_ocr, "field 'personalOcr' and method 'onViewClicked'");
    target.personalOcr = Utils.castView(view, R.id.personal_ocr, "field 'personalOcr'", Button.class);
    viewPersonalOcr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ocrHint = Utils.findRequiredViewAsType(source, R.id.ocr_hint, "field 'ocrHint'", LinearLayout.class);
    target.ocrHintImg = Utils.findRequiredViewAsType(source, R.id.ocr_hint_img, "field 'ocrHintImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_collect_go, "field 'personalCollectGo' and method 'onViewClicked'");
    target.personalCollectGo = Utils.castView(view, R.id.personal_collect_go, "field 'personalCollectGo'", Button.class);
    viewPersonalCollectGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personalcollectNation = Utils.findRequiredViewAsType(source, R.id.personalcollect_nation, "field 'personalcollectNation'", EditText.class);
    target.inputNationLayout = Utils.findRequiredViewAsType(source, R.id.input_nation_layout, "field 'inputNationLayout'", RelativeLayout.class);
    target.personalcollectGender = Utils.findRequiredViewAsType(source, R.id.personalcollect_gender, "field 'personalcollectGender'", EditText.class);
    target.inputGenderLayout = Utils.findRequiredViewAsType(source, R.id.input_gender_layout, "field 'inputGenderLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second call hits the
    // exception below instead of touching the fields again.
    Pesonal_Collect_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its view references, and after the steps below
    // the binding holds none of them either.
    target.personalCollectReturn = null;
    target.personalCollectTitleble = null;
    target.personalCollectName = null;
    target.xxx = null;
    target.personalNameLayout = null;
    target.personalCollectId = null;
    target.xxx2 = null;
    target.inputIdLayout = null;
    target.personalcollectAddr = null;
    target.inputAddrLayout = null;
    target.personalOcr = null;
    target.ocrHint = null;
    target.ocrHintImg = null;
    target.personalCollectGo = null;
    target.personalcollectNation = null;
    target.inputNationLayout = null;
    target.personalcollectGender = null;
    target.inputGenderLayout = null;

    // Each listener is removed before its reference is dropped, because each anonymous listener
    // holds the target and would otherwise stay attached to the view.
    viewPersonalCollectReturn.setOnClickListener(null);
    viewPersonalCollectReturn = null;
    viewPersonalCollectName.setOnClickListener(null);
    viewPersonalCollectName = null;
    viewPersonalCollectId.setOnClickListener(null);
    viewPersonalCollectId = null;
    viewPersonalOcr.setOnClickListener(null);
    viewPersonalOcr = null;
    viewPersonalCollectGo.setOnClickListener(null);
    viewPersonalCollectGo = null;
  }
}
