/*
 * Binds the views of a CivilAffairs screen to the target's fields, routes eight clickable views to
 * its single onViewClicked method, and reverses this on unbind. The constructor resolves every id
 * under one root view and stores twenty-six views in target fields. Four clickable ids (btn_ocr,
 * civil_record_query, civil_mylife, civil_old_people) get only a listener and no field. The other
 * four clickable views are both stored and listened to. Each clickable View is also kept in its
 * own field, so unbind can detach its listener after the target's fields have been cleared.
 */
package com.zenratix.kankanlife.civil;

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

public class CivilAffairs_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null as its already-cleared
   * marker.
   */
  private CivilAffairs target;

  /**
   * References to the eight clickable views, held only for unbind. Four of these views also sit in
   * target fields that unbind nulls separately, and the other four are reachable only through
   * these references.
   */
  private View firstReturnClick;
  private View nameXClick;
  private View civilNextClick;
  private View teachVideoClick;
  private View btnOcrClick;
  private View civilRecordQueryClick;
  private View civilMylifeClick;
  private View civilOldPeopleClick;

  public CivilAffairs_ViewBinding(CivilAffairs target) {
    // The activity's decor view is the search root, so setContentView must have run before this
    // constructor or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CivilAffairs_ViewBinding(final CivilAffairs target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent from the layout. A missing view therefore fails at bind time rather than as a later
    // null pointer.
    view = Utils.findRequiredView(source, R.id.first_return, "field 'firstReturn' and method 'onViewClicked'");
    // castView checks that the found view is a TextView. A different widget type under this id
    // throws instead of being assigned.
    target.firstReturn = Utils.castView(view, R.id.first_return, "field 'firstReturn'", TextView.class);
    firstReturnClick = view;
    // All eight listeners call the same onViewClicked, so the target must tell the clicks apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.noticeImage = Utils.findRequiredViewAsType(source, R.id.notice_image, "field 'noticeImage'", ImageView.class);
    target.noticeTip = Utils.findRequiredViewAsType(source, R.id.notice_tip, "field 'noticeTip'", TextView.class);
    target.noticeMore = Utils.findRequiredViewAsType(source, R.id.notice_more, "field 'noticeMore'", TextView.class);
    target.noticeRe = Utils.findRequiredViewAsType(source, R.id.notice_re, "field 'noticeRe'", RelativeLayout.class);
    target.civilEditName = Utils.findRequiredViewAsType(source, R.id.civil_edit_name, "field 'civilEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.name_x, "field 'nameX' and method 'onViewClicked'");
    target.nameX = Utils.castView(view, R.id.name_x, "field 'nameX'", ImageView.class);
    nameXClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    civilNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civilTitleName = Utils.findRequiredViewAsType(source, R.id.civil_title_name, "field 'civilTitleName'", TextView.class);
    target.civilOcr = Utils.findRequiredViewAsType(source, R.id.civil_ocr, "field 'civilOcr'", ImageView.class);
    target.userCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'userCard'", ImageView.class);
    target.ocrHintImg = Utils.findRequiredViewAsType(source, R.id.ocr_hint_img, "field 'ocrHintImg'", LinearLayout.class);
    // The field name and the id differ here and for rv below (tips, already_auth_view), so trace
    // these fields by their id strings, not by their names.
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    target.authSuccessRe = Utils.findRequiredViewAsType(source, R.id.auth_success_re, "field 'authSuccessRe'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.already_auth_view, "field 'rv'", RecyclerView.class);
    target.civilRecordHu = Utils.findRequiredViewAsType(source, R.id.civil_record_hu, "field 'civilRecordHu'", ImageView.class);
    target.civilRecordLc = Utils.findRequiredViewAsType(source, R.id.civil_record_lc, "field 'civilRecordLc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.teach_video, "field 'teach_video' and method 'onViewClicked'");
    target.teach_video = Utils.castView(view, R.id.teach_video, "field 'teach_video'", ImageView.class);
    teachVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound for clicks only. The target has no field for them, so only the
    // matching Click reference keeps them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.btn_ocr, "method 'onViewClicked'");
    btnOcrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civil_record_query, "method 'onViewClicked'");
    civilRecordQueryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civil_mylife, "method 'onViewClicked'");
    civilMylifeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civil_old_people, "method 'onViewClicked'");
    civilOldPeopleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CivilAffairs target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are cleared before the listeners are detached. After this the
    // activity must not use these fields.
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
    target.mTips = null;
    target.authSuccessRe = null;
    target.rv = null;
    target.civilRecordHu = null;
    target.civilRecordLc = null;
    target.teach_video = null;

    // Each anonymous listener captures the target, so setting it to null drops that reference from
    // the view.
    firstReturnClick.setOnClickListener(null);
    firstReturnClick = null;
    nameXClick.setOnClickListener(null);
    nameXClick = null;
    civilNextClick.setOnClickListener(null);
    civilNextClick = null;
    teachVideoClick.setOnClickListener(null);
    teachVideoClick = null;
    btnOcrClick.setOnClickListener(null);
    btnOcrClick = null;
    civilRecordQueryClick.setOnClickListener(null);
    civilRecordQueryClick = null;
    civilMylifeClick.setOnClickListener(null);
    civilMylifeClick = null;
    civilOldPeopleClick.setOnClickListener(null);
    civilOldPeopleClick = null;
  }
}
