// Stand-in for the CSJ ad SDK full-screen state object sent by the in-tree bridge.
package com.bytedance.sdk.openadsdk.common.bridge.client.host.model;

public class StateData {
}
