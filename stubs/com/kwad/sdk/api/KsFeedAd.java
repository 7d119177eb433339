// Stand-in for the Kuaishou SDK feed ad type (only held in a bean field).
package com.kwad.sdk.api;

public interface KsFeedAd {
}
