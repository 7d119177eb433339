/*
 * Fragment base for web pages that keeps the latest user-visibility hint in a public flag and
 * offers a key handler that returns false by default.
 */
package com.zenratix.kankanlife.fragment;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

public class BaseWebViewFragment extends Fragment {
    public boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
