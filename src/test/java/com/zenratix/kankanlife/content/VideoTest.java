/*
 * Robolectric tests for the video tab's list and for the money paid after watching short videos in
 * the LittilVideo player. page() searches the child fragments of every VideoFragment for a list
 * page that already has a view. openThePlayer() starts the player from a home menu entry, and
 * watchToTheGoal() swipes and then runs the main looper through the progress goal. The two reward
 * tests differ only in whether a user is logged in first: one expects the gold result dialog, the
 * other expects no new reward request and no dialog.
 */
package com.zenratix.kankanlife.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.kwad.sdk.api.KsContentPage;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.account.LoginTest;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.custom.LoginGoldResultDialog;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.fragment.VideoFragment;
import com.zenratix.kankanlife.video.LittilVideo;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Short videos, listed by the content SDK stand-in, and the reward for watching them. */
public class VideoTest extends AppTest {

    /**
     * Returns the first ListPage child whose view exists, or null until the tab has inflated one,
     * so callers poll it through Wait.until instead of reading it once.
     */
    private static Fragment page(ActivityGroup group) {
        return group.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoFragment)
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof KsContentPage.ListPage && f.getView() != null).findFirst().orElse(null);
    }

    @Test
    public void theVideoTabListsTheVideos() {
        ActivityGroup group = NewsTest.tabHost();
        // Runs main-looper work due within the next 100 ms before the tab is selected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((TabLayout) group.findViewById(R.id.group_tab)).getTabAt(1).select();
        // Tab 1 builds its page asynchronously, so the test polls until page() is non-null.
        Wait.until(() -> page(group) != null);
        ListView videos = (ListView) page(group).getView();
        // The first item's toString is compared with a title, so the list holds three entries in a
        // known order.
        assertEquals(3, videos.getCount());
        assertEquals("三分钟学会做手擀面", videos.getItemAtPosition(0).toString());
    }

    /** A swipe up to the next video starts the progress ring; the goal is 100 steps of 100 ms. */
    private static void watchToTheGoal(LittilVideo player) {
        // Both events share one downTime: ACTION_UP comes 100 ms after ACTION_DOWN and 800 px
        // higher (y 1200 to 400), so the player reads a swipe up.
        long now = SystemClock.uptimeMillis();
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1200, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 500, 400, 0));
        // Runs from 0 to 100 inclusive, giving 101 idles of 100 ms (10.1 s). That is one step past
        // the 100-step goal, so the final tick has already run when the method returns.
        for (int step = 0; step <= 100; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static LittilVideo openThePlayer() {
        // A bare Activity is the context for the home menu entry, and its next started intent is
        // the one the player screen is built from.
        Activity ranking = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(ranking, "homeVideoMoney");
        return Robolectric.buildActivity(LittilVideo.class, shadowOf(ranking).getNextStartedActivity()).setup().get();
    }

    @Test
    public void watchingToTheGoalPaysMoney() throws Exception {
        // The login happens before the player opens, so the watch reward is made for a known user.
        LoginTest.logIn("13800138361");
        watchToTheGoal(openThePlayer());
        // Polled because the result dialog appears only some time after the goal is reached.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof LoginGoldResultDialog);
        assertEquals("0.3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.login_gold_result_num)).getText().toString());
    }

    @Test
    public void nobodyLoggedInIsNotPaid() {
        // The backend keeps its request log across tests, so the count taken here is the baseline;
        // only calls made during this test can raise it.
        int before = BackendServer.received("/scoreService/news/moneybynews").size();
        watchToTheGoal(openThePlayer());
        // No wait is needed here because the looper was already idled through the whole goal
        // inside watchToTheGoal.
        assertEquals(before, BackendServer.received("/scoreService/news/moneybynews").size());
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoginGoldResultDialog);
    }
}
