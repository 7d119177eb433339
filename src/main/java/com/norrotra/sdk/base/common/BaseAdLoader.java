/*
 * Validates an ad unit, records it and its uuid, then hands the actual loading to a subclass
 * through startLoad, passing the shared listener along. Any failure is reported to that listener
 * as an information-lose error. Ad events reach the listener through an
 * EventForwardingBroadcastReceiver that callers register and unregister around the load.
 */
package com.norrotra.sdk.base.common;

import android.content.Context;
import android.os.Bundle;

import com.norrotra.logger.SigmobLog;
import com.norrotra.sdk.base.models.BaseAdUnit;
import com.norrotra.sdk.common.models.SigmobError;

import java.util.Map;

/**
 * Internal implementation of an AdLoader
 * Uses the {@link EventForwardingBroadcastReceiver} class to forward ad events
 */
public abstract class BaseAdLoader extends AdLoader {
    private EventForwardingBroadcastReceiver receiver;
    protected LoadListener listener;
    protected BaseAdUnit adUnit;
    protected String uuid;
    protected String sessionTag;

    protected BaseAdLoader(LoadListener listener) {
        this.listener = listener;
    }

    protected abstract void startLoad(Context context, LoadListener listener);

    @Override
    public void registerReceiver(Context context, BaseAdUnit adUnit, Bundle bundle) {
        // The receiver is built with the uuid held at this moment, which load sets; registering
        // before load passes a null uuid.
        receiver = new EventForwardingBroadcastReceiver(adUnit, listener, uuid);
        receiver.register(receiver, context);
    }

    @Override
    public void load(Context context, Map<String, Object> localExtras, BaseAdUnit adUnit) {
        // Subclasses define validity; a failed check reports the error and never calls startLoad.
        if (isUnitValid(adUnit)) {
            this.adUnit = adUnit;
            SigmobLog.d("baseAdUnitValid success");
            try {
                uuid = adUnit.getUuid();
            } catch (ClassCastException e) {
                SigmobLog.e("LocalExtras contained an incorrect type.");
                listener.onAdLoadFailed(adUnit, SigmobError.ERROR_SIGMOB_INFORMATION_LOSE.toString());
                return;
            }
            // Reached only after adUnit and uuid are stored, so startLoad can rely on both fields.
            startLoad(context, listener);
        } else {
            listener.onAdLoadFailed(adUnit, SigmobError.ERROR_SIGMOB_INFORMATION_LOSE.toString());
        }
    }

    protected abstract boolean isUnitValid(BaseAdUnit baseAdUnit);

    @Override public void setSessionTag(String tag) {
        sessionTag = tag;
    }


    @Override
    public void unregisterReceiver(BaseAdUnit adUnit) {
        // Skips unregistering when registerReceiver was never called.
        if (receiver != null) {
            receiver.unregister(receiver);
        }

    }
}
