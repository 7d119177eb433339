/*
 * Covers the news screens: the headline list opened by the home menu item "homeTT", and the gold
 * paid for time spent in the MyWebView reader. tabHost starts the app as on a first launch,
 * accepting the privacy dialog, and returns the tab host. readTheFirstHeadline taps the home
 * ticker, builds the reader from the started Intent, and calls onPageFinished by hand. The gold
 * tests close the reader with pause, stop and destroy, then check what was paid, or that nothing
 * was sent, for the time read.
 */
package com.zenratix.kankanlife.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsContentPage;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.WellcomeActivity;
import com.zenratix.kankanlife.allowance.MyWebView;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.LittleVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The news lists, and the gold the news reader pays for reading time. */
public class NewsTest extends AppTest {

    @Test
    public void headlinesListTheNews() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, "homeTT");
        Wait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        LittleVideoActivity screen = Robolectric.buildActivity(LittleVideoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The "kk_news" fragment is added asynchronously, so the test waits before reading it.
        Wait.until(() -> screen.getSupportFragmentManager().findFragmentByTag("kk_news") != null);
        Fragment news = screen.getSupportFragmentManager().findFragmentByTag("kk_news");
        // Waits until a ListPage child fragment has a view; that view is then read as the ListView
        // of news items.
        Wait.until(() -> news.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof KsContentPage.ListPage && f.getView() != null));
        ListView list = (ListView) news.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof KsContentPage.ListPage).findFirst().get().getView();
        assertEquals(3, list.getCount());
        // The item's toString is compared with the headline text.
        assertEquals("退休人员养老金今年继续上调", list.getItemAtPosition(0).toString());
    }

    /** The app started the first time: consent given on the privacy dialog, then the tab host. */
    static ActivityGroup tabHost() {
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        // The privacy dialog is the latest dialog after the splash setup; its yes button gives
        // consent.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_privacy).performClick();
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ActivityGroup.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The home ticker's first headline, opened in the news reader, its page loaded. */
    private static ActivityController<MyWebView> readTheFirstHeadline() {
        ActivityGroup group = tabHost();
        // Waits until the ticker view exists and shows a headline, whose text begins with a
        // bullet.
        Wait.until(() -> group.findViewById(R.id.news_one_flipper) != null
                && ((TextView) group.findViewById(R.id.news_one_flipper)).getText().toString().startsWith("•"));
        group.findViewById(R.id.news_one_flipper).performClick();
        Intent open = shadowOf(group).getNextStartedActivity();
        // The ticker tap can start other screens before the reader, so Intents are popped until
        // one targets MyWebView.
        while (!open.getComponent().getClassName().equals(MyWebView.class.getName())) {
            open = shadowOf(group).getNextStartedActivity();
        }
        // Returns the controller, not the activity, so callers can drive its lifecycle.
        ActivityController<MyWebView> reader = Robolectric.buildActivity(MyWebView.class, open).setup();
        WebView page = reader.get().findViewById(R.id.myweb_web);
        // Passes the Intent's url to onPageFinished because Robolectric loads no page itself.
        shadowOf(page).getWebViewClient().onPageFinished(page, open.getStringExtra("url"));
        return reader;
    }

    @Test
    public void readingAnArticleTenSecondsPaysGold() throws Exception {
        PublishTest.login("13800138341");
        ActivityController<MyWebView> reader = readTheFirstHeadline();
        String[] paid = new String[1];
        // A one-element array lets the lambda record the score that is paid.
        EventManager.getSeeNewsGetGold(score -> paid[0] = score);
        long start = System.currentTimeMillis();
        // the reader keeps the page open for the time the user reads it
        Wait.until(() -> System.currentTimeMillis() - start >= 9500);
        // The payment arrives only after the reader is closed, as the wait below shows.
        reader.pause().stop().destroy();
        Wait.until(() -> paid[0] != null);
        assertEquals("10", paid[0]);
    }

    @Test
    public void aShortReadSendsNothing() throws Exception {
        PublishTest.login("13800138342");
        // Counting first means sends recorded earlier do not affect the check.
        int before = BackendServer.received("/scoreService/news/readnews").size();
        // The reader is closed right after its load. Idling then runs any posted main-looper work,
        // so a send would already be recorded before the comparison.
        readTheFirstHeadline().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, BackendServer.received("/scoreService/news/readnews").size());
    }
}
