package com.zenratix.kankanlife.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;

import java.util.ArrayList;

/**
 * One page per fragment of the list, in list order. The fragments still get setUserVisibleHint,
 * which the tab fragments use to notice that they are shown.
 */
public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragmentsList;

    public MainFragmentPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> mFragmentsList) {
        super(fragmentManager);
        this.mFragmentsList = mFragmentsList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentsList.size();
    }

    /** The tab host's TabLayout takes each tab's word from here (setupWithViewPager). */
    @Override
    public CharSequence getPageTitle(int position) {
        return MyApplication.res.getStringArray(R.array.group_tab)[position];
    }
}
