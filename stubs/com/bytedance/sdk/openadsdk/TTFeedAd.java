// Stand-in for the CSJ ad SDK feed ad and the listener types the in-tree video bridge uses.
package com.bytedance.sdk.openadsdk;

/**
 * Declares only the listener and custom-video callback types; the feed ad itself has no methods
 * here.
 */
public interface TTFeedAd {
    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    interface VideoRewardListener {
        void onFeedRewardCountDown(int countDownSecond);
    }

    interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoStart();

        void reportVideoPause(long progress);

        void reportVideoContinue(long progress);

        void reportVideoFinish();

        void reportVideoBreak(long progress);

        void reportVideoAutoStart();

        void reportVideoStartError(int code, int extra);

        void reportVideoError(long progress, int errorCode, int extraCode);
    }
}
