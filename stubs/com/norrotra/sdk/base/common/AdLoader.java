// Stand-in for the Sigmob SDK loader base that the in-tree BaseAdLoader extends.
package com.norrotra.sdk.base.common;

import android.content.Context;
import android.os.Bundle;

import com.norrotra.sdk.base.models.BaseAdUnit;

import java.util.Map;

public abstract class AdLoader {
    public abstract void registerReceiver(Context context, BaseAdUnit adUnit, Bundle bundle);

    public abstract void load(Context context, Map<String, Object> localExtras, BaseAdUnit adUnit);

    public abstract void setSessionTag(String tag);

    public abstract void unregisterReceiver(BaseAdUnit adUnit);
}
