/*
 * Inherits all share-callback handling from Umeng's ShareCallbackActivity, adding nothing.
 */
package com.zenratix.kankanlife.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {
}
