package com.zenratix.kankanlife.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.LittleVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J43: the community forum, from the life menu item "goForum". */
public class ContentMenuTest extends AppTest {

    private static Intent tap(String item) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, item);
        Wait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theCommunityPageGetsTheLoggedInUser() throws Exception {
        PublishTest.login("13800138371");
        LittleVideoActivity screen = Robolectric.buildActivity(LittleVideoActivity.class, tap("goForum")).setup().get();
        WebView page = screen.findViewById(R.id.js_webview);
        Wait.until(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("https://h5.example/appH5/forum/#/", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith(
                "javascript:getInfoFromApp({\"userId\":" + KKConfig.user.getId() + ","));
    }
}
