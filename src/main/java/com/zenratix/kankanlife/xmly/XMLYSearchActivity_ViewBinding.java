/*
 * Connects XMLYSearchActivity to its inflated layout. It looks up each required view by id inside
 * a source view, casts it into the activity's field, and routes the four clickable views to
 * onViewClicked through debouncing listeners. It keeps those four views so unbind can detach their
 * listeners. unbind then clears every field and can run only once.
 */
package com.zenratix.kankanlife.xmly;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class XMLYSearchActivity_ViewBinding implements Unbinder {
  private XMLYSearchActivity target;

  private View xmlySearchBackView;

  private View searchXmlyBtView;

  private View inputDeletView;

  private View searchHistoryDelView;

  /**
   * With no source given, lookups run against the activity window's decor view, which holds the
   * content set by setContentView.
   */
  public XMLYSearchActivity_ViewBinding(XMLYSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType fail when an id is missing or the view has the
   * wrong type. The string names the field or method for that message.
   */
  public XMLYSearchActivity_ViewBinding(final XMLYSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.xmly_search_back, "field 'xmlySearchBack' and method 'onViewClicked'");
    target.xmlySearchBack = Utils.castView(view, R.id.xmly_search_back, "field 'xmlySearchBack'", ImageView.class);
    xmlySearchBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xmlySearch = Utils.findRequiredViewAsType(source, R.id.xmly_search, "field 'xmlySearch'", RelativeLayout.class);
    target.searchTj = Utils.findRequiredViewAsType(source, R.id.search_tj, "field 'searchTj'", TextView.class);
    target.xmlyTjRv = Utils.findRequiredViewAsType(source, R.id.xmly_tj_rv, "field 'xmlyTjRv'", RecyclerView.class);
    target.xmlySearchRv = Utils.findRequiredViewAsType(source, R.id.xmly_search_rv, "field 'xmlySearchRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_xmly_bt, "field 'searchXmlyBt' and method 'onViewClicked'");
    target.searchXmlyBt = Utils.castView(view, R.id.search_xmly_bt, "field 'searchXmlyBt'", TextView.class);
    searchXmlyBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xmlySearchEt = Utils.findRequiredViewAsType(source, R.id.xmly_search_et, "field 'xmlySearchEt'", EditText.class);
    target.tjContainer = Utils.findRequiredViewAsType(source, R.id.tj_container, "field 'tjContainer'", RelativeLayout.class);
    target.searchHistoryRv = Utils.findRequiredViewAsType(source, R.id.search_history_rv, "field 'searchHistoryRv'", RecyclerView.class);
    target.searchHistoryContainer = Utils.findRequiredViewAsType(source, R.id.search_history_container, "field 'searchHistoryContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.input_delet, "field 'inputDelet' and method 'onViewClicked'");
    target.inputDelet = Utils.castView(view, R.id.input_delet, "field 'inputDelet'", ImageView.class);
    inputDeletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", TextView.class);
    target.wntjRv = Utils.findRequiredViewAsType(source, R.id.wntj_rv, "field 'wntjRv'", RecyclerView.class);
    target.nodataScroll = Utils.findRequiredViewAsType(source, R.id.nodata_scroll, "field 'nodataScroll'", NestedScrollView.class);
    // The history delete view only gets a click listener and fills no field, so it is looked up
    // with a method-only description.
    view = Utils.findRequiredView(source, R.id.search_history_del, "method 'onViewClicked'");
    searchHistoryDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XMLYSearchActivity target = this.target;
    // target doubles as the bound flag, so a second unbind call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xmlySearchBack = null;
    target.xmlySearch = null;
    target.searchTj = null;
    target.xmlyTjRv = null;
    target.xmlySearchRv = null;
    target.searchXmlyBt = null;
    target.xmlySearchEt = null;
    target.tjContainer = null;
    target.searchHistoryRv = null;
    target.searchHistoryContainer = null;
    target.inputDelet = null;
    target.searchTxt = null;
    target.wntjRv = null;
    target.nodataScroll = null;

    // Listeners are removed from the stored views so they no longer hold a reference to the
    // activity.
    xmlySearchBackView.setOnClickListener(null);
    xmlySearchBackView = null;
    searchXmlyBtView.setOnClickListener(null);
    searchXmlyBtView = null;
    inputDeletView.setOnClickListener(null);
    inputDeletView = null;
    searchHistoryDelView.setOnClickListener(null);
    searchHistoryDelView = null;
  }
}
