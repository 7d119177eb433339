/*
 * Connects the CivilAffairs activity's layout to its view fields and sends clicks from nine of
 * those views to its single onViewClicked(View) handler. The constructor looks up each id under
 * the source view and casts it to the field's widget type. For each clickable view it also stores
 * the view in a private field and attaches a DebouncingOnClickListener. unbind reverses both
 * steps, using the stored views to detach the listeners, and may run only once per binding.
 */
package com.zenratix.kankanlife.allowance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CivilAffairs_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and then uses that null to detect a second unbind
   * call.
   */
  private CivilAffairs target;

  /**
   * Each *ClickView field holds the same View that was given a listener. unbind needs these
   * because it has already nulled the matching target fields when it detaches the listeners.
   */
  private View firstReturnClickView;

  private View nameXClickView;

  private View civilNextClickView;

  private View civilOcrClickView;

  private View btnOcrClickView;

  private View civilRecordQueryClickView;

  private View civilOldPeopleClickView;

  private View civilMylifeClickView;

  private View teachVideoClickView;

  public CivilAffairs_ViewBinding(CivilAffairs target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity view tree. The layout must already be set with setContentView, otherwise the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in declaration order. If a required view is missing or has the wrong type, ButterKnife
   * throws: later fields stay unassigned, and listeners already attached stay on their views.
   */
  public CivilAffairs_ViewBinding(final CivilAffairs target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message raised when the id is absent, so the
    // error names the field and the handler.
    view = Utils.findRequiredView(source, R.id.first_return, "field 'firstReturn' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws with the field description on a
    // mismatch; the same view reference then receives the click listener.
    target.firstReturn = Utils.castView(view, R.id.first_return, "field 'firstReturn'", TextView.class);
    firstReturnClickView = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind removes it. The clicked view is passed through so onViewClicked can branch on
    // its id; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not stored in a private
    // field, since there is no listener to remove later.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.noticeImage = Utils.findRequiredViewAsType(source, R.id.notice_image, "field 'noticeImage'", ImageView.class);
    target.noticeTip = Utils.findRequiredViewAsType(source, R.id.notice_tip, "field 'noticeTip'", TextView.class);
    target.noticeMore = Utils.findRequiredViewAsType(source, R.id.notice_more, "field 'noticeMore'", TextView.class);
    target.noticeRe = Utils.findRequiredViewAsType(source, R.id.notice_re, "field 'noticeRe'", RelativeLayout.class);
    target.civilEditName = Utils.findRequiredViewAsType(source, R.id.civil_edit_name, "field 'civilEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.name_x, "field 'nameX' and method 'onViewClicked'");
    target.nameX = Utils.castView(view, R.id.name_x, "field 'nameX'", ImageView.class);
    nameXClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editNameLayout = Utils.findRequiredViewAsType(source, R.id.edit_name_layout, "field 'editNameLayout'", RelativeLayout.class);
    target.civilIdnumEdit = Utils.findRequiredViewAsType(source, R.id.civil_idnum_edit, "field 'civilIdnumEdit'", EditText.class);
    target.editCivilLayout = Utils.findRequiredViewAsType(source, R.id.edit_civil_layout, "field 'editCivilLayout'", RelativeLayout.class);
    target.errorHintImg = Utils.findRequiredViewAsType(source, R.id.error_hint_img, "field 'errorHintImg'", ImageView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.errorHintLin = Utils.findRequiredViewAsType(source, R.id.error_hint_lin, "field 'errorHintLin'", LinearLayout.class);
    target.civilLayout = Utils.findRequiredViewAsType(source, R.id.civil_layout, "field 'civilLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.civil_next, "field 'civilNext' and method 'onViewClicked'");
    target.civilNext = Utils.castView(view, R.id.civil_next, "field 'civilNext'", Button.class);
    civilNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civilTitleName = Utils.findRequiredViewAsType(source, R.id.civil_title_name, "field 'civilTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civil_ocr, "field 'civilOcr' and method 'onViewClicked'");
    target.civilOcr = Utils.castView(view, R.id.civil_ocr, "field 'civilOcr'", ImageView.class);
    civilOcrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'userCard'", ImageView.class);
    target.ocrHintImg = Utils.findRequiredViewAsType(source, R.id.ocr_hint_img, "field 'ocrHintImg'", LinearLayout.class);
    target.authDes = Utils.findRequiredViewAsType(source, R.id.auth_des, "field 'authDes'", TextView.class);
    // The field rv is bound to the already_auth_view id, so the field name and the layout id
    // differ. The layout must keep a RecyclerView under that id.
    target.rv = Utils.findRequiredViewAsType(source, R.id.already_auth_view, "field 'rv'", RecyclerView.class);
    target.civilRecordHu = Utils.findRequiredViewAsType(source, R.id.civil_record_hu, "field 'civilRecordHu'", ImageView.class);
    target.civilRecordLc = Utils.findRequiredViewAsType(source, R.id.civil_record_lc, "field 'civilRecordLc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ocr, "field 'btnOcr' and method 'onViewClicked'");
    target.btnOcr = Utils.castView(view, R.id.btn_ocr, "field 'btnOcr'", Button.class);
    btnOcrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin01 = Utils.findRequiredViewAsType(source, R.id.lin_01, "field 'lin01'", LinearLayout.class);
    target.authSuccessRe = Utils.findRequiredViewAsType(source, R.id.auth_success_re, "field 'authSuccessRe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.civil_record_query, "field 'civilRecordQuery' and method 'onViewClicked'");
    // Three RadioButtons (record query, old people, my life) each get their own listener, yet all
    // go to the same onViewClicked, which must tell them apart by id.
    target.civilRecordQuery = Utils.castView(view, R.id.civil_record_query, "field 'civilRecordQuery'", RadioButton.class);
    civilRecordQueryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civil_old_people, "field 'civilOldPeople' and method 'onViewClicked'");
    target.civilOldPeople = Utils.castView(view, R.id.civil_old_people, "field 'civilOldPeople'", RadioButton.class);
    civilOldPeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civil_mylife, "field 'civilMylife' and method 'onViewClicked'");
    target.civilMylife = Utils.castView(view, R.id.civil_mylife, "field 'civilMylife'", RadioButton.class);
    civilMylifeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    // The field name teach_video, underscore included, must match the target's field exactly,
    // because the assignment below writes that field directly.
    view = Utils.findRequiredView(source, R.id.teach_video, "field 'teach_video' and method 'onViewClicked'");
    target.teach_video = Utils.castView(view, R.id.teach_video, "field 'teach_video'", ImageView.class);
    teachVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the target reference, nulls every bound field on the activity, then detaches the nine
   * click listeners.
   */
  @Override
  public void unbind() {
    CivilAffairs target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds the views, and any code that reads these fields
    // gets null.
    target.firstReturn = null;
    target.titlebar = null;
    target.noticeImage = null;
    target.noticeTip = null;
    target.noticeMore = null;
    target.noticeRe = null;
    target.civilEditName = null;
    target.nameX = null;
    target.editNameLayout = null;
    target.civilIdnumEdit = null;
    target.editCivilLayout = null;
    target.errorHintImg = null;
    target.errorHint = null;
    target.errorHintLin = null;
    target.civilLayout = null;
    target.civilNext = null;
    target.civilTitleName = null;
    target.civilOcr = null;
    target.userCard = null;
    target.ocrHintImg = null;
    target.authDes = null;
    target.rv = null;
    target.civilRecordHu = null;
    target.civilRecordLc = null;
    target.btnOcr = null;
    target.lin01 = null;
    target.authSuccessRe = null;
    target.civilRecordQuery = null;
    target.civilOldPeople = null;
    target.civilMylife = null;
    target.mTips = null;
    target.teach_video = null;

    // Removing each listener drops the view's reference back to the activity. The stored click
    // views are used here because the target fields were nulled just above.
    firstReturnClickView.setOnClickListener(null);
    firstReturnClickView = null;
    nameXClickView.setOnClickListener(null);
    nameXClickView = null;
    civilNextClickView.setOnClickListener(null);
    civilNextClickView = null;
    civilOcrClickView.setOnClickListener(null);
    civilOcrClickView = null;
    btnOcrClickView.setOnClickListener(null);
    btnOcrClickView = null;
    civilRecordQueryClickView.setOnClickListener(null);
    civilRecordQueryClickView = null;
    civilOldPeopleClickView.setOnClickListener(null);
    civilOldPeopleClickView = null;
    civilMylifeClickView.setOnClickListener(null);
    civilMylifeClickView = null;
    teachVideoClickView.setOnClickListener(null);
    teachVideoClickView = null;
  }
}
