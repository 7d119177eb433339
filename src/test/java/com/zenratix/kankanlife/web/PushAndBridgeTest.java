/*
 * Robolectric tests of deep links, push extras and the web page's JavaScript bridge. openLink and
 * open run the start-up path by hand: WellcomeActivity is built with the given intent, the privacy
 * dialog is accepted, and ActivityGroup is built from what the splash started. next then drains
 * that group's started activities until one targets the expected class. The link tests cover
 * push_type 0 (a page URL opened in WXPayWebActivity), 1 (a class name started) and 2 (a menu item
 * invoked), a JSON array of pushes, and a link with no url. The bridge tests fetch the WebView's
 * mqApi object and call its methods reflectively.
 */
package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.DiDiOilActivity;
import com.zenratix.kankanlife.other_activity.PhoneRechargeActivity;
import com.zenratix.kankanlife.activity.WellcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import backend.BackendServer;

/** Push and deep links, and the pages' bridge to the app. */
public class PushAndBridgeTest extends AppTest {

    /** The user taps a kksb://open link: consent, splash, then the tab host hands the link on. */
    private static Intent openLink(String link, Class<?> expected) {
        // The link becomes an ACTION_VIEW intent whose data is the parsed URI.
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), expected);
    }

    /** The launcher started with this intent: consent, splash, then the tab host hands the push on. */
    private static Intent open(Intent view, Class<?> expected) {
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class, view).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The splash starts nothing until the privacy dialog has been accepted.
        dialog.findViewById(R.id.yes_privacy).performClick();
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent toGroup = shadowOf(splash).getNextStartedActivity();
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, toGroup).setup().get();
        return next(group, expected);
    }

    /**
     * Each round drains every activity started so far and keeps the last one that targets the
     * expected class. Non-matching intents, such as a permission prompt, are consumed and lost.
     * The wait repeats until a match appears.
     */
    private static Intent next(Activity from, Class<?> expected) {
        // A one-element array, because the lambda cannot assign to a local variable.
        Intent[] found = new Intent[1];
        Wait.until(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Returns the object the page's WebView registered under the name mqApi. Its type is only
     * known here as Object, so its methods are reached through call or reflection.
     */
    private static Object mqApi(WXPayWebActivity page) {
        WebView web = page.findViewById(R.id.pay_webView);
        ShadowWebView shadow = shadowOf(web);
        return shadow.getJavascriptInterface("mqApi");
    }

    /**
     * Finds a public method by name that takes one String. Exceptions it throws arrive wrapped in
     * InvocationTargetException.
     */
    private static void call(Object api, String name, String arg) throws Exception {
        Method m = api.getClass().getMethod(name, String.class);
        m.invoke(api, arg);
    }

    @Test
    public void linkOfType0OpensTheServedPage() {
        // A page served by the test backend. It is encoded below so that its own query survives
        // inside the link's url parameter.
        String page = BackendServer.url() + "/web/bridge.html?to=prepaidSeptember";
        Intent web = openLink("kksb://open?push_type=0&url=" + Uri.encode(page), WXPayWebActivity.class);
        assertEquals(page, web.getStringExtra("url"));
        WXPayWebActivity screen = Robolectric.buildActivity(WXPayWebActivity.class, web).setup().get();
        // Checks that the WebView loaded exactly the URL passed in the extra.
        assertEquals(page, shadowOf((WebView) screen.findViewById(R.id.pay_webView)).getLastLoadedUrl());
    }

    @Test
    public void linkOfType1StartsTheNamedClass() {
        // For push_type 1 the url is a fully qualified class name.
        openLink("kksb://open?push_type=1&url=" + DiDiOilActivity.class.getName(), DiDiOilActivity.class);
    }

    @Test
    public void linkOfType2CallsTheNamedMenuItem() {
        // For push_type 2 the url names a home menu item; prepaidSeptember leads to
        // PhoneRechargeActivity, as in PhoneTopUpTest.
        openLink("kksb://open?push_type=2&url=prepaidSeptember", PhoneRechargeActivity.class);
    }

    @Test
    public void mobPushNotificationOpensTheNamedScreen() {
        // MobPush hands the tapped notification's extras to the launcher as a JSON array; the last entry counts
        Intent push = new Intent().putExtra("msg", "[{\"push_type\":\"2\",\"url\":\"homeTwo3\"},"
                + "{\"push_type\":\"1\",\"url\":\"" + DiDiOilActivity.class.getName() + "\"}]");
        // This intent has no action or data, only the msg extra.
        open(push, DiDiOilActivity.class);
    }

    @Test
    public void linkWithoutUrlCarriesNoPush() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("kksb://open?push_type=2"));
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class, view).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_privacy).performClick();
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // With no url in the link, the intent to ActivityGroup carries no object_gt extra, so the
        // group has no push to hand on.
        assertNull(shadowOf(splash).getNextStartedActivity().getStringExtra("object_gt"));
    }

    @Test
    public void pageInvokesAMenuItemThroughTheBridge() throws Exception {
        Intent intent = new Intent().putExtra("url", BackendServer.url() + "/web/bridge.html?to=homeTwoOil");
        WXPayWebActivity page = Robolectric.buildActivity(WXPayWebActivity.class, intent).setup().get();
        // Calls InvokeToApp with a menu item name, as the page's script would.
        call(mqApi(page), "InvokeToApp", "homeTwoOil");
        next(page, DiDiOilActivity.class);
    }

    @Test
    public void pageGetsTheAppVersionBack() throws Exception {
        Intent intent = new Intent().putExtra("url", BackendServer.url() + "/web/bridge.html");
        WXPayWebActivity page = Robolectric.buildActivity(WXPayWebActivity.class, intent).setup().get();
        Object api = mqApi(page);
        // getAppVersion takes no argument. Its answer comes back asynchronously as JavaScript
        // evaluated in the page, calling getAppVersion( with a versionCode in it.
        api.getClass().getMethod("getAppVersion").invoke(api);
        WebView web = page.findViewById(R.id.pay_webView);
        Wait.until(() -> shadowOf(web).getLastEvaluatedJavascript() != null
                && shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:getAppVersion("));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("versionCode"));
    }
}
