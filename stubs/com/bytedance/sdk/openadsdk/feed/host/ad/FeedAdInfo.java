// Stand-in for the CSJ ad SDK feed ad data object passed through the in-tree video bridge.
package com.bytedance.sdk.openadsdk.feed.host.ad;

public class FeedAdInfo {
}
