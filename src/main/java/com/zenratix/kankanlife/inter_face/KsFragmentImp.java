/*
 * Builds Kuaishou content fragments from a numeric slot ID through the KsAdSDK load manager. Both
 * methods wrap the ID in a KsScene, ask the load manager for a page, attach video and page
 * listeners, and return that page's Fragment for the caller to place in its own layout.
 * getKsFragment loads a feed page and logs every callback and share click through LogUtils.
 * getKsContenPage loads a content page whose callbacks do nothing. No state is kept between calls,
 * so each call builds a fresh page.
 */
package com.zenratix.kankanlife.inter_face;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsFeedPage;
import com.kwad.sdk.api.KsScene;
import com.zenratix.kankanlife.utils.LogUtils;

/**
 * Holds no fields; each method builds and configures its page from scratch, so one instance can
 * serve any number of calls.
 */
public class KsFragmentImp {

     /**
     * 获取快手fragment
     */
    public Fragment getKsFragment(long value){
        // 代码位ID
        KsScene scene = new KsScene.Builder(value)
                .build();
        // 创建加载器
        KsFeedPage feedPage = KsAdSDK.getLoadManager().loadFeedPage(scene);
        //用于侦听视频播放回调
        feedPage.setVideoListener(new KsContentPage.VideoListener() {
            // Every video callback on the feed page only writes the item to the log; none of them
            // changes playback or page state.
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                //视频开始播放
                LogUtils.info("onVideoPlayStart item=" + contentItem);
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                //视频停止播放
                LogUtils.info("onVideoPlayPaused item=" + contentItem);
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                //视频暂停后再播放
                LogUtils.info("onVideoPlayResume item=" + contentItem);
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                //视频播放完成
                LogUtils.info("onVideoPlayCompleted item=" + contentItem);
            }

            // The two int arguments are not logged; only the item is written.
            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {
                //视频播放出错
                LogUtils.info("onVideoPlayError item=" + contentItem);
            }
        });


        // Page lifecycle callbacks, like the video ones above, only log the item they receive.
        feedPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                //页面进入
                LogUtils.info("onPageEnter item=" + contentItem);
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
                //页面重新 resume
                LogUtils.info("onPageResume item=" + contentItem);
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
                //页面 pause
                LogUtils.info("onPagePause item=" + contentItem);
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
                //页面离开
                LogUtils.info("onPageLeave item=" + contentItem);
            }
        });

        // Logs the share payload string exactly as the page hands it over when its share button is
        // clicked; no other action follows.
        feedPage.setShareListener(new KsContentPage.KsShareListener() {
            @Override
            public void onClickShareButton(String shareData) {
                //页面中点击分享的回调
                LogUtils.info("ContentPage onClickShareButton shareData: " + shareData);
            }
        });


        // Returns the page's own fragment; attaching it to a container is left to the caller.
        return feedPage.getFragment();
    }

    /**
     * Same scene setup as getKsFragment, but asks loadContentPage for a KsContentPage, and unlike
     * the feed variant it registers no share listener.
     */
    public Fragment getKsContenPage(long value){
        // 代码位ID
        KsScene scene = new KsScene.Builder(value)
                .build();
        // 创建加载器
        KsContentPage feedPage = KsAdSDK.getLoadManager().loadContentPage(scene);

        // These page callbacks have empty bodies, so entering, resuming, pausing or leaving the
        // page has no effect in the app.
        feedPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                //页面进入
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
                //页面重新 resume
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
                //页面 pause
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
                //页面离开

            }
        });

        // Video callbacks are registered but empty; playback events are neither logged nor acted
        // on.
        feedPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                //视频开始播放
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                //视频停止播放
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                //视频从暂停到开始播放
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                //视频播放完成
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {
                //视频播放出错
            }
        });

        // Hands back the content page's fragment for the caller to host.
        return feedPage.getFragment();
    }
}
