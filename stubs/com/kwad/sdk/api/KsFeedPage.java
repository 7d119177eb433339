// Stand-in for the Kuaishou content SDK feed page: an empty fragment; listeners are kept.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public class KsFeedPage {
    private KsContentPage.PageListener pageListener;
    private KsContentPage.VideoListener videoListener;
    private KsContentPage.KsShareListener shareListener;

    public Fragment getFragment() {
        return new KsContentPage.EmptyFragment();
    }

    public void setPageListener(KsContentPage.PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setVideoListener(KsContentPage.VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setShareListener(KsContentPage.KsShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
