// Stand-in for the CSJ ad SDK converter: takes a bridged object back as feed ad data.
package com.bytedance.sdk.openadsdk.feed.client.ad;

import com.bytedance.sdk.openadsdk.feed.host.ad.FeedAdInfo;

public class FeedAdConverter {
    public static FeedAdInfo convert(Object value) {
        return value instanceof FeedAdInfo ? (FeedAdInfo) value : null;
    }
}
