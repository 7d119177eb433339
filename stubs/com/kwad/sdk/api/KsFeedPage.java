// Stand-in for the Kuaishou content SDK feed page (news): a list of the articles of
// stubs/kuaishou-content.json; a tapped article enters the page, calling the page listener.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public class KsFeedPage {
    private KsContentPage.PageListener pageListener;
    private KsContentPage.VideoListener videoListener;
    private KsContentPage.KsShareListener shareListener;

    public Fragment getFragment() {
        return KsContentPage.ListPage.of("feed", pageListener, videoListener);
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
