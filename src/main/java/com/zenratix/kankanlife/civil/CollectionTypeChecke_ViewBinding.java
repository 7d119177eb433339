/*
 * Connects the activity's annotated fields to views in its layout and forwards clicks on eight of
 * them to onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type. For clickable views it also keeps the view and attaches a DebouncingOnClickListener.
 * unbind reverses this: it nulls the activity's fields and detaches the listeners, and it can run
 * only once.
 */
package com.zenratix.kankanlife.civil;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CollectionTypeChecke_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CollectionTypeChecke target;

  /**
   * Clickable views are kept here so unbind can still detach their listeners after the activity's
   * fields are cleared.
   */
  private View collectionRecordReturnView;
  private View collectiontypeView;
  private View collectiontypeprovinceView;
  private View collectiontypecityView;
  private View collectiontypecountyView;
  private View collectiontypetownView;
  private View collectiontypevillageView;
  private View collectionCommitView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set;
   * onCreate calls setContentView before binding.
   */
  public CollectionTypeChecke_ViewBinding(CollectionTypeChecke target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionTypeChecke_ViewBinding(final CollectionTypeChecke target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string goes into
    // the error message; castView likewise fails if the view has a different type.
    view = Utils.findRequiredView(source, R.id.collection_record_return, "field 'collectionRecordReturn' and method 'onViewClicked'");
    target.collectionRecordReturn = Utils.castView(view, R.id.collection_record_return, "field 'collectionRecordReturn'", TextView.class);
    collectionRecordReturnView = view;
    // Every listener forwards to the single onViewClicked, which tells the views apart by id. The
    // debouncing base class ignores a click that arrives before the previous one has re-enabled
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // titlebar, and further down companyname, are bound without a click handler, so no view is
    // kept for them.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.collectiontype, "field 'collectiontype' and method 'onViewClicked'");
    target.collectiontype = Utils.castView(view, R.id.collectiontype, "field 'collectiontype'", EditText.class);
    collectiontypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectiontypeprovince, "field 'collectiontypeprovince' and method 'onViewClicked'");
    target.collectiontypeprovince = Utils.castView(view, R.id.collectiontypeprovince, "field 'collectiontypeprovince'", EditText.class);
    collectiontypeprovinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectiontypecity, "field 'collectiontypecity' and method 'onViewClicked'");
    target.collectiontypecity = Utils.castView(view, R.id.collectiontypecity, "field 'collectiontypecity'", EditText.class);
    collectiontypecityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectiontypecounty, "field 'collectiontypecounty' and method 'onViewClicked'");
    target.collectiontypecounty = Utils.castView(view, R.id.collectiontypecounty, "field 'collectiontypecounty'", EditText.class);
    collectiontypecountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectiontypetown, "field 'collectiontypetown' and method 'onViewClicked'");
    target.collectiontypetown = Utils.castView(view, R.id.collectiontypetown, "field 'collectiontypetown'", EditText.class);
    collectiontypetownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectiontypevillage, "field 'collectiontypevillage' and method 'onViewClicked'");
    target.collectiontypevillage = Utils.castView(view, R.id.collectiontypevillage, "field 'collectiontypevillage'", EditText.class);
    collectiontypevillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.companyname = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'companyname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.collection_commit, "field 'collectionCommit' and method 'onViewClicked'");
    target.collectionCommit = Utils.castView(view, R.id.collection_commit, "field 'collectionCommit'", Button.class);
    collectionCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionTypeChecke target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionRecordReturn = null;
    target.titlebar = null;
    target.collectiontype = null;
    target.collectiontypeprovince = null;
    target.collectiontypecity = null;
    target.collectiontypecounty = null;
    target.collectiontypetown = null;
    target.collectiontypevillage = null;
    target.companyname = null;
    target.collectionCommit = null;

    // Detaching the listeners stops these views from calling onViewClicked on an activity whose
    // bound fields are now null.
    collectionRecordReturnView.setOnClickListener(null);
    collectionRecordReturnView = null;
    collectiontypeView.setOnClickListener(null);
    collectiontypeView = null;
    collectiontypeprovinceView.setOnClickListener(null);
    collectiontypeprovinceView = null;
    collectiontypecityView.setOnClickListener(null);
    collectiontypecityView = null;
    collectiontypecountyView.setOnClickListener(null);
    collectiontypecountyView = null;
    collectiontypetownView.setOnClickListener(null);
    collectiontypetownView = null;
    collectiontypevillageView.setOnClickListener(null);
    collectiontypevillageView = null;
    collectionCommitView.setOnClickListener(null);
    collectionCommitView = null;
  }
}
