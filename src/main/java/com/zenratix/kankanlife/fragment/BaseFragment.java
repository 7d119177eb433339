/*
 * Base fragment that tracks start and visibility flags and, in onCreate, builds one ad SDK AdSlot
 * per instance. The slot asks for three ads at width 350 and height 0. Its code id is chosen by
 * whether the "position" argument is even or odd. Subclasses inherit the flags, mContext and the
 * public adSlot, and may override onKeyDown.
 */
package com.zenratix.kankanlife.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.zenratix.kankanlife.inter_face.ForeignAccess;

public class BaseFragment extends Fragment {
    protected boolean isVisible = false;
    protected boolean isStart = false;

    protected Context mContext;
    protected boolean isInit = true;

    protected boolean isFirstLoading = true;

    private ForeignAccess mForeignAccess;

    public AdSlot adSlot;

    public String string = "2";

    private int position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // Without arguments, position stays 0, so the even branch below is taken.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
        float AdWidth = 350;
        try {
            AdWidth = Float.parseFloat("350");
        } catch (Exception e) {
        }
        // The slot is built only while adSlot is null, so one assigned before onCreate is kept as
        // is.
        if (adSlot == null) {
            // Even positions use one and odd positions use two. For example, position 3 takes two.
            // A negative odd position leaves a remainder of -1 and also takes two.
            if (position % 2 == 0) {
                adSlot = new AdSlot.Builder()
                        .setCodeId(one)
                        .setExpressViewAcceptedSize(AdWidth, 0)
                        .setAdCount(3)
                        .build();
            } else {
                adSlot = new AdSlot.Builder()
                        .setCodeId(two)
                        .setExpressViewAcceptedSize(AdWidth, 0)
                        .setAdCount(3)
                        .build();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // isStart is true only between onStart and onStop.
        isStart = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        isStart = true;
    }

    /**
     * Default key handler returns false; subclasses can override it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }


    /**
     * Field initializers run when the fragment is constructed, before onCreate, so these ids are
     * already set when the builder reads them.
     */
    private String one = "YOUR_AD_CODE_ID";
    private String two = "YOUR_AD_CODE_ID";

}
