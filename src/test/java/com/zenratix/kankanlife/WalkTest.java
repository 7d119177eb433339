/*
 * One long test walks the path a user's finger takes. It hands each started intent to Robolectric
 * to build the next screen. After each step it calls usable, which waits for the window to be laid
 * out, lets 64 ms of looper time pass, and expects ScreenCheck to report an empty list of faults.
 * Native graphics mode means the draw passes that fingerOn runs produce real pixels.
 */
package com.zenratix.kankanlife;

import static com.zenratix.kankanlife.StartTest.fingerOn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.WellcomeActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The first screens on a phone of 360 by 740 dp, reached by touch from the launcher: the consent dialog, the four tabs,
 * the login screen that the Mine tab opens and a screen that a home menu opens. Each shows its controls whole on the
 * screen, none of them 0 px, and a finger on each control that leads on reaches it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkTest extends AppTest {

    @Test
    public void theFirstScreensAreWholeAndTakeTouches() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class, launch).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        usable(consent.getWindow().getDecorView());
        // Consent is given by a touch at the button's place on the screen. A button that is hidden
        // or lies off screen fails the wait inside fingerOn.
        fingerOn(consent.findViewById(R.id.yes_privacy));
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);

        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Wait.until(() -> group.findViewById(R.id.home_new_recyview) != null);
        RecyclerView menus = group.findViewById(R.id.home_new_recyview);
        Wait.until(() -> menus.getAdapter() != null && menus.getAdapter().getItemCount() > 0);
        usable(group.getWindow().getDecorView());
        TabLayout tabs = group.findViewById(R.id.group_tab);
        // Tabs 1 and 2 stay inside the tab host and are checked in place. Tab 3 is handled on its
        // own because it starts the login screen.
        for (int i = 1; i < 3; i++) {
            // An effectively final copy of i, for use in the lambda.
            int tab = i;
            fingerOn(tabs.getTabAt(tab).view);
            Wait.until(() -> tabs.getSelectedTabPosition() == tab);
            usable(group.getWindow().getDecorView());
        }
        fingerOn(tabs.getTabAt(3).view);
        Wait.until(() -> shadowOf(group).peekNextStartedActivity() != null);
        opened(group, LoginActivity.class);

        fingerOn(tabs.getTabAt(0).view);
        // Back on the home tab, the second menu item is touched. Which screen it opens depends on
        // the served menus, so opened is given no expected class.
        fingerOn(menus.findViewHolderForAdapterPosition(1).itemView);
        Wait.until(() -> shadowOf(group).peekNextStartedActivity() != null);
        opened(group, null);
    }

    /** The screen that the last touch started opens whole. */
    private static void opened(Activity from, Class<? extends Activity> expected) {
        // Takes and removes the queued intent, so each call checks a different start.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (expected != null) {
            assertEquals(expected.getName(), next.getComponent().getClassName());
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(type, next).setup().get();
            Wait.until(() -> screen.getWindow().getDecorView().getWidth() > 0);
            usable(screen.getWindow().getDecorView());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void usable(View window) {
        Wait.until(() -> window.getWidth() > 0);
        // Advances the clock by 64 ms, so short entry animations can run before the check.
        ShadowLooper.idleMainLooper(64, TimeUnit.MILLISECONDS);
        // Comparing against an empty list puts every fault found into the failure message.
        assertEquals(Collections.emptyList(), ScreenCheck.faults(window));
    }
}
