package com.zenratix.kankanlife.xmly;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.zenratix.kankanlife.app.MyApplication;

/**
 * The app-wide audio player: the XmPlayerManager made with the application context.
 */
public class XMLYPlayManager {

    public static XmPlayerManager getInstance() {
        return XmPlayerManager.getInstance(MyApplication.sMyApplication);
    }
}
