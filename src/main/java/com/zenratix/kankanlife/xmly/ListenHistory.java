/*
 * Screen with two tabs over a ViewPager: album history first, then track history. onCreate binds
 * the views, tints the status bar and builds the pages. The titles and fragments lists are created
 * together and indexed in parallel by the pager adapter. The tab strip is then linked to the pager
 * so each tab takes its label from getPageTitle. The return view closes the screen.
 */
package com.zenratix.kankanlife.xmly;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 我听过历史的界面 这里面展示的是我听过的所有 专辑和 声音列表
 */
public class ListenHistory extends FragmentActivity {

    @BindView(R.id.history_return)
    TextView historyReturn;
    @BindView(R.id.history_title)
    RelativeLayout historyTitle;
    @BindView(R.id.history_tab)
    TabLayout historyTab;
    @BindView(R.id.history_vp)
    ViewPager historyVp;

    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.historylayout);
        // Has to run after setContentView so the bound views exist.
        ButterKnife.bind(this);
        //修改状态栏颜色
        StatusBarCompat.compat(this, 0xFF086CD6);
        initView();
    }

    private void initView() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Titles are added in the same order as the fragments below, so index 0 labels
        // AlbumFragment and index 1 labels TrackFragment.
        titles.add("专辑");
        titles.add("听单");
        AlbumFragment albumFragment = new AlbumFragment();
        fragments.add(albumFragment);
        TrackFragment trackFragment = new TrackFragment();
        fragments.add(trackFragment);
        // With only two pages, a limit of 1 keeps the page that is not visible alive, so switching
        // tabs does not rebuild it.
        historyVp.setOffscreenPageLimit(1);
        
    //设置ViewPager的适配器
        historyVp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The adapter returns the instances created above instead of making new ones, so
                // each page is always the same object.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // TabLayout reads this when it is linked to the pager, so the tabs show "专辑" and
                // "听单".
                return titles.get(position);
            }
        });

        //将TabLayout与ViewPager关联，标题取自适配器的getPageTitle
        historyTab.setupWithViewPager(historyVp);
    }
    /**
     * The return view only finishes the activity.
     */
    @OnClick(R.id.history_return)
    public void onViewClicked() {
        finish();
    }

}
