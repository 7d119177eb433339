/*
 * Supplies a FragmentPagerAdapter that reports zero pages, so a pager using it shows nothing.
 * getItem returns null and every item id is 0.
 */
package com.zenratix.kankanlife.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CustomViewFragmentAdapter extends FragmentPagerAdapter {


    public CustomViewFragmentAdapter(FragmentManager fm) {

        super(fm);

    }



    @Override

    public Fragment getItem(int position) {



        return null;

    }



    @Override

    public int getCount() {

        return 0;

    }



    @Override

    public long getItemId(int position) {

        return 0L;

    }



}
