// Stand-in for the Sigmob SDK load listener used by the in-tree BaseAdLoader.
package com.norrotra.sdk.base.common;

import com.norrotra.sdk.base.models.BaseAdUnit;

public interface LoadListener {
    void onAdLoadFailed(BaseAdUnit adUnit, String error);
}
