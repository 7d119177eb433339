// Stand-in for the Getui GS analytics SDK: events are written to the Android log.
package com.getui.gs.sdk;

import android.util.Log;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId) {
        Log.d("GsManager", "onEvent " + eventId);
    }
}
