/*
 * Connects NewsContainerFragment to its inflated layout. The constructor assigns each annotated
 * view field by id and routes clicks on the four tappable views into onViewClicked; unbind undoes
 * both. The four clicked views are kept in their own fields so unbind can remove their listeners,
 * even though two of them have no matching field on the fragment.
 */
package com.zenratix.kankanlife.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.wallet.BubbleLayout;

public class NewsContainerFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private NewsContainerFragment target;

    private View viewTitleNews;
    private View viewTitleVideo;
    private View viewNowWeatherLayout;
    private View viewNewsGroupReturn;

    public NewsContainerFragment_ViewBinding(final NewsContainerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the given field description, when the id is absent. A
        // layout lacking any of these ids therefore fails at bind time rather than later.
        target.mStatusbar = Utils.findRequiredView(source, R.id.xmly_statusbar, "field 'mStatusbar'");
        target.mWeatherCity = Utils.findRequiredViewAsType(source, R.id.weather_city, "field 'mWeatherCity'", TextView.class);
        target.mWeatherDescribe = Utils.findRequiredViewAsType(source, R.id.weather_describe, "field 'mWeatherDescribe'", TextView.class);
        // title_news is both a field and a click target, so the view is looked up once, cast for
        // the field and then given the listener.
        view = Utils.findRequiredView(source, R.id.title_news, "field 'mTitleNews' and method 'onViewClicked'");
        target.mTitleNews = Utils.castView(view, R.id.title_news, "field 'mTitleNews'", TextView.class);
        viewTitleNews = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_video, "field 'mTitleVideo' and method 'onViewClicked'");
        target.mTitleVideo = Utils.castView(view, R.id.title_video, "field 'mTitleVideo'", TextView.class);
        viewTitleVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTitleLin = Utils.findRequiredViewAsType(source, R.id.title_lin, "field 'mTitleLin'", LinearLayout.class);
        target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout_fragment, "field 'mVideoLayout'", FrameLayout.class);
        target.mNewsLayout = Utils.findRequiredViewAsType(source, R.id.news_layout, "field 'mNewsLayout'", RelativeLayout.class);
        target.mCustomVideoBubble = Utils.findRequiredViewAsType(source, R.id.custom_video_bubble, "field 'mCustomVideoBubble'", BubbleLayout.class);
        target.mNewsTitleTablayout = Utils.findRequiredViewAsType(source, R.id.news_title_tablayout, "field 'mNewsTitleTablayout'", TabLayout.class);
        target.mWeatherTmp = Utils.findRequiredViewAsType(source, R.id.weather_tmp, "field 'mWeatherTmp'", TextView.class);
        // now_weather_layout and news_group_return have no fragment field, so only a listener is
        // attached and the view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.now_weather_layout, "method 'onViewClicked'");
        viewNowWeatherLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_group_return, "method 'onViewClicked'");
        viewNewsGroupReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NewsContainerFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree.
        target.mStatusbar = null;
        target.mWeatherCity = null;
        target.mWeatherDescribe = null;
        target.mTitleNews = null;
        target.mTitleVideo = null;
        target.mTitleLin = null;
        target.mVideoLayout = null;
        target.mNewsLayout = null;
        target.mCustomVideoBubble = null;
        target.mNewsTitleTablayout = null;
        target.mWeatherTmp = null;

        // The listeners are removed so the detached views no longer reference the fragment through
        // them.
        viewTitleNews.setOnClickListener(null);
        viewTitleNews = null;
        viewTitleVideo.setOnClickListener(null);
        viewTitleVideo = null;
        viewNowWeatherLayout.setOnClickListener(null);
        viewNowWeatherLayout = null;
        viewNewsGroupReturn.setOnClickListener(null);
        viewNewsGroupReturn = null;
    }
}
