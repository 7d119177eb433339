/*
 * Pages a fixed list of fragments, with a matching title per position. Item ids are the fragments'
 * hash codes, and clear rebuilds tags from the container id and those ids to find and remove
 * already-added fragments in one immediate commit. getItemPosition returns POSITION_NONE, so on a
 * data-set refresh the pager treats every page as gone and recreates it.
 */
package com.zenratix.kankanlife.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * viewpger页面适配器
 */

public class ViewMaterialFragmentPagerAdapter extends CustomViewFragmentAdapter {

    private List<Fragment> mFragmentArrayList;
    /**
     * Indexed by position; it needs at least as many entries as there are fragments, or
     * getPageTitle throws.
     */
    private String[] title;

    private FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;

    public ViewMaterialFragmentPagerAdapter(FragmentManager fm, String[] strings, List<Fragment> fragmentArrayList) {
        super(fm);
        mFragmentManager = fm;
        title = strings;
        this.mFragmentArrayList = fragmentArrayList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        //获取当前的Fragment
        Fragment baseFragment = mFragmentArrayList.get(position);
        // The id follows the fragment object rather than its position, though two distinct
        // fragments could still share a hash code.
        return baseFragment.hashCode();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

    /**
     * 移除viewpager中已添加的fragment
     */
    public void clear(ViewGroup container) {
        // Reuses a transaction that is already pending, otherwise starts a new one.
        if (this.mCurTransaction == null)
            this.mCurTransaction = this.mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragmentArrayList.size(); i++) {
            long itemId = getItemId(i);
            // A fragment is found only if it was added under exactly this container-id and item-id
            // tag.
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = this.mFragmentManager.findFragmentByTag(name);
            if (fragment != null)
                this.mCurTransaction.remove(fragment);
        }
        // Removal runs synchronously and does not throw after state has been saved; the field is
        // then cleared so the next call starts a fresh transaction.
        this.mCurTransaction.commitNowAllowingStateLoss();
        this.mCurTransaction = null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
