/*
 * Base fragment that stores the host activity as mContext in onCreate, calls the subclass's
 * initFragment once the activity is created, and calls isVisibleToUser the first time
 * setUserVisibleHint reports the fragment as visible.
 */
package com.zenratix.kankanlife.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class GroupBaseFragment extends Fragment {

    protected Context mContext;

    protected boolean mIsVisibleToUser = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        mContext = getActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
    }

    protected abstract void initFragment();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // mIsVisibleToUser starts true and is cleared before the callback runs, so only the first
        // true hint fires isVisibleToUser; later true hints on the same instance do nothing.
        if (mIsVisibleToUser && isVisibleToUser) {
            mIsVisibleToUser = false;
            isVisibleToUser();
        }
    }


    /**
     * Fragment 第一次对用户可见时调用
     */
    protected abstract void isVisibleToUser();
}
