// Stand-in for the CSJ ad SDK feed ad wrapper handed to video listeners.
package com.bytedance.sdk.openadsdk.feed.client.ad;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.feed.host.ad.FeedAdInfo;

public class FeedAdProxy implements TTFeedAd {
    private final FeedAdInfo info;

    public FeedAdProxy(FeedAdInfo info) {
        this.info = info;
    }
}
