package com.zenratix.kankanlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.WellcomeActivity;
import com.zenratix.kankanlife.custom.Dialog_Privacy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

    private Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The first run: consent, then the splash hands over to the tab host. */
    static Intent agreeAndReachTheTabHost() {
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Dialog_Privacy);
        dialog.findViewById(R.id.yes_privacy).performClick();
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAsksConsentThenOpensTheTabHost() {
        Intent next = agreeAndReachTheTabHost();
        assertEquals(1, app().getSharedPreferences("kankanshebao_guide", Context.MODE_PRIVATE).getInt("private_20221103", 0));
        assertEquals(ActivityGroup.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void privacyButtonsAndTabsReadTheirWords() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class, launch).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.no_privacy)).getText().toString());
        TextView yes = dialog.findViewById(R.id.yes_privacy);
        assertEquals("同意", yes.getText().toString());
        yes.performClick();
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        TabLayout tabs = group.findViewById(R.id.group_tab);
        String[] words = {"首页", "视频", "生活", "我的"};
        assertEquals(words.length, tabs.getTabCount());
        for (int i = 0; i < words.length; i++) {
            assertEquals(words[i], String.valueOf(tabs.getTabAt(i).getText()));
        }
    }

    @Test
    public void secondLaunchSkipsTheDialog() {
        app().getSharedPreferences("kankanshebao_guide", Context.MODE_PRIVATE).edit().putInt("private_20221103", 1).commit();
        Robolectric.buildActivity(WellcomeActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeTabShowsTheServedMenusAndMineNeedsLogin() {
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, agreeAndReachTheTabHost()).setup().get();
        Wait.until(() -> group.findViewById(R.id.home_new_recyview) != null);
        RecyclerView menus = group.findViewById(R.id.home_new_recyview);
        Wait.until(() -> menus.getAdapter() != null && menus.getAdapter().getItemCount() > 0);
        TabLayout tabs = group.findViewById(R.id.group_tab);
        tabs.getTabAt(3).select();
        Wait.until(() -> tabs.getSelectedTabPosition() == 0);
        assertNotNull(shadowOf(group).getNextStartedActivity());
    }
}
