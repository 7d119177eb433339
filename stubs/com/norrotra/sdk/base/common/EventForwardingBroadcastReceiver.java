// Stand-in for the Sigmob SDK ad event receiver: registers for nothing, so no ad events arrive.
package com.norrotra.sdk.base.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrotra.sdk.base.models.BaseAdUnit;

public class EventForwardingBroadcastReceiver extends BroadcastReceiver {
    private final BaseAdUnit adUnit;
    private final LoadListener listener;
    private final String uuid;

    public EventForwardingBroadcastReceiver(BaseAdUnit adUnit, LoadListener listener, String uuid) {
        this.adUnit = adUnit;
        this.listener = listener;
        this.uuid = uuid;
    }

    public void register(BroadcastReceiver receiver, Context context) {
    }

    public void unregister(BroadcastReceiver receiver) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
