/*
 * Assigns a HomeFragment's view fields from views found by id in a source view, and sends clicks
 * on three views to the fragment's onClick. The constructor does every lookup at once. It keeps
 * the fragment and the three clickable views in fields so that unbind can later null the
 * fragment's view fields and detach the listeners. A binding must be constructed before unbind is
 * called, and unbind can succeed only once per instance.
 */
package com.zenratix.kankanlife.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyListView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private HomeFragment target;

  /**
   * The clickable views are held here as well as, for title_bar_image, on the fragment, so that
   * unbind can still reach them to remove their listeners.
   */
  private View viewTitleBarImage;

  private View viewHomeTopKefu;

  private View viewHomeWeatherGroup;

  /**
   * Each required lookup throws if the id is absent from source or the view is not of the stated
   * type; the quoted string names the field or method in that error message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View first so it can both take a
    // listener and, for the title bar image, be cast to ImageView.
    View view;
    target.functionPushPanelListview = Utils.findRequiredViewAsType(source, R.id.function_push_panel_listview, "field 'functionPushPanelListview'", MyListView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.weibao_pager, "field 'mViewPager'", ViewPager.class);
    target.mFirstNews = Utils.findRequiredViewAsType(source, R.id.news_one_flipper, "field 'mFirstNews'", TextView.class);
    target.mSoncendNews = Utils.findRequiredViewAsType(source, R.id.news_two_flipper, "field 'mSoncendNews'", TextView.class);
    target.mNewsRe = Utils.findRequiredViewAsType(source, R.id.news_re, "field 'mNewsRe'", RelativeLayout.class);
    target.mFirstAuth = Utils.findRequiredViewAsType(source, R.id.first_auth, "field 'mFirstAuth'", TextView.class);
    target.mFirstAuthTime = Utils.findRequiredViewAsType(source, R.id.first_auth_time, "field 'mFirstAuthTime'", TextView.class);
    target.mAuthRe = Utils.findRequiredViewAsType(source, R.id.auth_re, "field 'mAuthRe'", RelativeLayout.class);
    target.mAuthNewTip = Utils.findRequiredViewAsType(source, R.id.auth_new_tip, "field 'mAuthNewTip'", TextView.class);
    target.mSoncendFlipper = Utils.findRequiredViewAsType(source, R.id.soncend_flipper, "field 'mSoncendFlipper'", ViewFlipper.class);
    target.mHomeMainView = Utils.findRequiredViewAsType(source, R.id.home_main_view, "field 'mHomeMainView'", RecyclerView.class);
    target.mHomeNewRecyview = Utils.findRequiredViewAsType(source, R.id.home_new_recyview, "field 'mHomeNewRecyview'", RecyclerView.class);
    target.mViewpagerPoint = Utils.findRequiredViewAsType(source, R.id.viewpager_point, "field 'mViewpagerPoint'", LinearLayout.class);
    target.mHomeWeatherAddress = Utils.findRequiredViewAsType(source, R.id.home_weather_address, "field 'mHomeWeatherAddress'", TextView.class);
    target.mHomeWeatherTem = Utils.findRequiredViewAsType(source, R.id.home_weather_tem, "field 'mHomeWeatherTem'", TextView.class);
    target.mBottomRecyview = Utils.findRequiredViewAsType(source, R.id.bottom_recyview, "field 'mBottomRecyview'", RecyclerView.class);
    target.mNcRecyview = Utils.findRequiredViewAsType(source, R.id.nc_recyview, "field 'mNcRecyview'", RecyclerView.class);
    target.mNongCunRe = Utils.findRequiredViewAsType(source, R.id.nongcun_re, "field 'mNongCunRe'", LinearLayout.class);
    target.mSixRe = Utils.findRequiredViewAsType(source, R.id.six_re, "field 'mSixRe'", LinearLayout.class);
    target.mTextLife = Utils.findRequiredViewAsType(source, R.id.text_life, "field 'mTextLife'", TextView.class);
    target.mTextNc = Utils.findRequiredViewAsType(source, R.id.text_nc, "field 'mTextNc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_image, "field 'title_bar_image' and method 'onClick'");
    target.title_bar_image = Utils.castView(view, R.id.title_bar_image, "field 'title_bar_image'", ImageView.class);
    viewTitleBarImage = view;
    // The debouncing listener filters rapid repeated clicks and then passes the clicked view to
    // the fragment's shared onClick, which must tell the three sources apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view and the weather group bind only a click handler and no fragment field, so the
    // field here is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.home_top_kefu, "method 'onClick'");
    viewHomeTopKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_weather_group, "method 'onClick'");
    viewHomeWeatherGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target first makes a second unbind throw instead of
    // nulling the fields again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionPushPanelListview = null;
    target.mViewPager = null;
    target.mFirstNews = null;
    target.mSoncendNews = null;
    target.mNewsRe = null;
    target.mFirstAuth = null;
    target.mFirstAuthTime = null;
    target.mAuthRe = null;
    target.mAuthNewTip = null;
    target.mSoncendFlipper = null;
    target.mHomeMainView = null;
    target.mHomeNewRecyview = null;
    target.mViewpagerPoint = null;
    target.mHomeWeatherAddress = null;
    target.mHomeWeatherTem = null;
    target.mBottomRecyview = null;
    target.mNcRecyview = null;
    target.mNongCunRe = null;
    target.mSixRe = null;
    target.mTextLife = null;
    target.mTextNc = null;
    target.title_bar_image = null;

    // Removing the listeners stops these views from holding callbacks that still reference the
    // fragment after unbinding.
    viewTitleBarImage.setOnClickListener(null);
    viewTitleBarImage = null;
    viewHomeTopKefu.setOnClickListener(null);
    viewHomeTopKefu = null;
    viewHomeWeatherGroup.setOnClickListener(null);
    viewHomeWeatherGroup = null;
  }
}
