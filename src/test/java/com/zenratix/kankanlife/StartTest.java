/*
 * Drives the app from its splash screen under Robolectric. On the first launch the consent dialog
 * shows, and agreeing stores a flag in shared preferences and starts the tab host. A later launch
 * reads that flag and skips the dialog. agreeAndReachTheTabHost is the shared first step that most
 * of these tests build the tab host from, and fingerOn and showsNoIdAsText are helpers that act on
 * live views and are also used by WalkTest. Every wait goes through Wait.until, so the asserts
 * after it run once the app has handled the backend's answers.
 */
package com.zenratix.kankanlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.DiDiOilActivity;
import com.zenratix.kankanlife.activity.WellcomeActivity;
import com.zenratix.kankanlife.custom.Dialog_Privacy;
import com.zenratix.kankanlife.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

public class StartTest extends AppTest {

    /**
     * The Robolectric application, which is the context whose shared preferences the app under
     * test reads and writes.
     */
    private Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The first run: consent, then the splash hands over to the tab host. */
    static Intent agreeAndReachTheTabHost() {
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        // setup() has already taken the splash through onCreate, onStart and onResume, so the
        // consent dialog is showing and is the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Dialog_Privacy);
        // A plain performClick on the agree button, so the dialog's layout plays no part here,
        // unlike the touch that WalkTest gives it.
        dialog.findViewById(R.id.yes_privacy).performClick();
        // The tab host may be started after a delay on the main looper, so the looper runs until
        // an intent is queued. The peek leaves that intent in place, and the get on the next line
        // removes it.
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * A finger put down and lifted on the middle of the view once that lies still on the screen, given to the window as
     * the screen gives it. The window is drawn frame by frame meanwhile, as the screen draws it: a page slides in as drawn.
     */
    public static void fingerOn(View view) {
        // Each round writes the view's window position into at, and before keeps the previous
        // round's position. before starts at -1, so the first round can never count as still.
        int[] at = new int[2];
        int[] before = {-1, -1};
        // Bitmap.createBitmap throws for a zero size, so the root view must already be laid out.
        // Drawing into this bitmap each round gives the window the draw passes that a screen would
        // give it.
        Canvas screen = new Canvas(Bitmap.createBitmap(view.getRootView().getWidth(), view.getRootView().getHeight(),
                Bitmap.Config.ARGB_8888));
        Wait.until(() -> {
            view.getRootView().draw(screen);
            view.getLocationInWindow(at);
            // The view only counts as still when two rounds in a row report the same position. For
            // example, a page sliding in from x=360 to 0 keeps failing until two reads both give
            // 0.
            boolean still = at[0] == before[0] && at[1] == before[1];
            before[0] = at[0];
            before[1] = at[1];
            // The view must also lie whole across the width and have its vertical middle above the
            // bottom edge, so the touched point lands inside the window. If this never happens,
            // Wait.until fails after 10 s.
            return still && at[0] >= 0 && at[0] + view.getWidth() <= view.getRootView().getWidth()
                    && at[1] + view.getHeight() / 2 < view.getRootView().getHeight();
        });
        // The centre is in window coordinates, which is what the root view expects for events
        // dispatched to it.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go to the root view, so the hierarchy routes them by position as it does a
        // real touch. A view that is covered or clipped would not get them. The up event is
        // stamped 50 ms after the down event, so the pair reads as a short tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the up event posts, such as the view's click, so its effects can be seen
        // when this method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No text or hint on the screen reads as the id of its view, as a placeholder would. */
    static void showsNoIdAsText(View view) {
        // Only views whose id has 0x7f as its top byte are looked up by name. A view without an id
        // has -1, whose top byte is 0xff, so it is skipped before getResourceEntryName could
        // throw.
        if (view instanceof TextView && view.getId() >>> 24 == 0x7f) {
            String id = view.getResources().getResourceEntryName(view.getId());
            // String.valueOf keeps a null text or hint from throwing; it then compares as the word
            // null.
            assertNotEquals(id, String.valueOf(((TextView) view).getText()));
            assertNotEquals(id, String.valueOf(((TextView) view).getHint()));
        }
        // The type check in the loop condition means a plain view runs no rounds, and the
        // recursion walks the whole tree depth first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            showsNoIdAsText(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void firstLaunchAsksConsentThenOpensTheTabHost() {
        Intent next = agreeAndReachTheTabHost();
        // Consent is kept as the int 1 under private_20221103 in the kankanshebao_guide file.
        // secondLaunchSkipsTheDialog writes the same flag beforehand.
        assertEquals(1, app().getSharedPreferences("kankanshebao_guide", Context.MODE_PRIVATE).getInt("private_20221103", 0));
        assertEquals(ActivityGroup.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void privacyButtonsAndTabsReadTheirWords() {
        // A launcher intent, as the home screen sends it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class, launch).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.no_privacy)).getText().toString());
        TextView yes = dialog.findViewById(R.id.yes_privacy);
        assertEquals("同意", yes.getText().toString());
        yes.performClick();
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The tab host is built from the intent the splash queued, so it starts just as the splash
        // asked.
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        TabLayout tabs = group.findViewById(R.id.group_tab);
        String[] words = {"首页", "视频", "生活", "我的"};
        // The count is checked first, so a missing tab fails here rather than as a null from
        // getTabAt.
        assertEquals(words.length, tabs.getTabCount());
        for (int i = 0; i < words.length; i++) {
            assertEquals(words[i], String.valueOf(tabs.getTabAt(i).getText()));
        }
    }

    @Test
    public void secondLaunchSkipsTheDialog() {
        // commit writes at once, so the flag is in place before the splash is built and reads it.
        app().getSharedPreferences("kankanshebao_guide", Context.MODE_PRIVATE).edit().putInt("private_20221103", 1).commit();
        Robolectric.buildActivity(WellcomeActivity.class).setup();
        // No dialog has been shown in this test at all, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeTabShowsTheServedMenusAndMineNeedsLogin() {
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, agreeAndReachTheTabHost()).setup().get();
        // The home page's list may be added after setup, so its presence is awaited before its
        // adapter is read.
        Wait.until(() -> group.findViewById(R.id.home_new_recyview) != null);
        RecyclerView menus = group.findViewById(R.id.home_new_recyview);
        // The menu items come from the backend, so the wait lasts until the adapter holds at least
        // one of them.
        Wait.until(() -> menus.getAdapter() != null && menus.getAdapter().getItemCount() > 0);
        showsNoIdAsText(group.getWindow().getDecorView());
        TabLayout tabs = group.findViewById(R.id.group_tab);
        // Selecting the Mine tab (index 3) while logged out starts another screen and puts the
        // selection back on the home tab. The next wait looks for that return to the home tab.
        tabs.getTabAt(3).select();
        Wait.until(() -> tabs.getSelectedTabPosition() == 0);
        assertNotNull(shadowOf(group).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void homeGridsSecondRowTakesATapWithoutASwipe() {
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, agreeAndReachTheTabHost()).setup().get();
        Wait.until(() -> group.findViewById(R.id.home_new_recyview) != null);
        RecyclerView menus = group.findViewById(R.id.home_new_recyview);
        // 加油便宜, the sixth of the served menus: the first of the five-column grid's second row
        Wait.until(() -> menus.findViewHolderForAdapterPosition(5) != null);
        View oil = menus.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("加油便宜", ((TextView) oil.findViewById(R.id.life_fragment_text)).getText().toString());
        // The touch goes through the window by position at w360dp-h760dp. Anything laid over the
        // item, or anything that takes the touch first, would keep it from starting the oil
        // screen.
        fingerOn(oil);
        Wait.until(() -> shadowOf(group).peekNextStartedActivity() != null);
        assertEquals(DiDiOilActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondLaunchShowsTheServedSplashPicture() {
        // Building the tab host lets the app fetch the splash data and save it under
        // self_splash_bean. The wait lasts until that saved value is non-empty.
        Robolectric.buildActivity(ActivityGroup.class, agreeAndReachTheTabHost()).setup();
        Wait.until(() -> !"".equals(SPUtil.getParam(app(), "self_splash_bean", "")));
        // Consent is already stored, so this second splash skips the dialog and shows the saved
        // picture.
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        ImageView picture = splash.findViewById(R.id.wellcome_img);
        Wait.until(() -> picture.getDrawable() != null);
        // the picture takes the screen's free height, below the skip button and the countdown
        assertTrue(picture.getHeight() > picture.getRootView().getHeight() / 2);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.go_out).getVisibility());
        showsNoIdAsText(splash.getWindow().getDecorView());
        // The picture was fetched from the backend under this path.
        assertFalse(BackendServer.received("/splash/splash_01.png").isEmpty());
    }
}
