// Stand-in for the Umeng share SDK callback screen: a plain Activity.
package com.umeng.socialize.media;

import android.app.Activity;

public class ShareCallbackActivity extends Activity {
}
