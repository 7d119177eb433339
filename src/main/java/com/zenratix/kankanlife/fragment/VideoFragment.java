/*
 * Shows a status-bar spacer and a child content fragment once the page first becomes visible to
 * the user. Both onActivityCreated and setUserVisibleHint can trigger initView, and the show flag
 * lets only the first of them do the work. A back press is turned into a switch to the first pager
 * item.
 */
package com.zenratix.kankanlife.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.inter_face.KsFragmentImp;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.utils.StatusBarCompat;

public class VideoFragment extends com.zenratix.kankanlife.piggybank.fragment.BaseFragment {
    @BindView(R.id.xmly_statusbar)
    View statusbar;
    /**
     * Becomes false after the first initView, so the child fragment is added only once.
     */
    private boolean show = true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when its view is ready, since an earlier
        // setUserVisibleHint call may have found statusbar still null.
        if (show && getUserVisibleHint()) {
            show = false;
            initView();
        }
    }

    private void initView() {
        Context context = getContext();
        int statusbarHeight = StatusBarCompat.getStatusBarHeight(context);
        // Sizes the spacer view to the status bar height so the content starts below it.
        ScreenUtil.customViewHeight(context,statusbar,statusbarHeight);
        getChildFragmentManager().beginTransaction()
                .add(R.id.video_layout_fragment, new KsFragmentImp().getKsContenPage(6030000224L))
                .commit();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only to the first event of a press; repeat events from holding the back key fall
        // through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            EventManager.setPagerItem(0);//返回第一条
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips calls that arrive before onCreateView binds statusbar;
        // onActivityCreated handles that case later.
        if (show && isVisibleToUser && statusbar != null) {
            show = false;
            initView();
        }
    }
}
