package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.inter_face.ForeignAccessImp;
import com.zenratix.kankanlife.other_activity.Gold_MissionActivity;
import com.zenratix.kankanlife.other_activity.JDWebActivity;
import com.zenratix.kankanlife.other_activity.ThirdWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import backend.BackendServer;

/** The partner web screens, each opened where the app opens it, loading the page the backend names. */
public class WebScreensTest extends AppTest {

    @Before
    public void loggedIn() throws Exception {
        PhoneTopUpTest.logIn();
    }

    private static Intent next(Activity from, Class<?> expected) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String loaded(Activity screen, int id) {
        return shadowOf((WebView) screen.findViewById(id)).getLastLoadedUrl();
    }

    /** The gold centre's task list (backend/data/rewards.json): taps the button of task i. */
    private static Gold_MissionActivity goldTask(int i) {
        Gold_MissionActivity centre = Robolectric.buildActivity(Gold_MissionActivity.class).setup().get();
        RecyclerView tasks = centre.findViewById(R.id.mission_view);
        Wait.until(() -> tasks.getAdapter().getItemCount() > i);
        tasks.scrollToPosition(i);
        Wait.until(() -> tasks.findViewHolderForAdapterPosition(i) != null);
        tasks.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mission_button).performClick();
        return centre;
    }

    @Test
    public void goldTaskOpensTheJdPageOfTheUser() {
        Intent intent = next(goldTask(0), JDWebActivity.class);
        JDWebActivity jd = Robolectric.buildActivity(JDWebActivity.class, intent).setup().get();
        assertEquals(BackendServer.url() + "/web/bridge.html?tel=" + PhoneTopUpTest.PHONE, loaded(jd, R.id.pay_webView));
    }

    @Test
    public void goldTaskOpensTheJobsPageWithoutTitle() {
        Intent intent = next(goldTask(1), NoTitleWebViewActivity.class);
        NoTitleWebViewActivity jobs = Robolectric.buildActivity(NoTitleWebViewActivity.class, intent).setup().get();
        assertTrue(loaded(jobs, R.id.pay_webView).startsWith("https://h5.example/appH5/workApp/#/home"));
    }

    @Test
    public void consultationOpensTheThirdPartyPageOfTheUser() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new ForeignAccessImp(home, KKConfig.user).getAida();
        Intent intent = next(home, ThirdWebViewActivity.class);
        ThirdWebViewActivity page = Robolectric.buildActivity(ThirdWebViewActivity.class, intent).setup().get();
        assertEquals(BackendServer.url() + "/web/bridge.html?source=kksb&userId=" + KKConfig.user.getId(), loaded(page, R.id.common_webView));
        assertTrue(((WebView) page.findViewById(R.id.common_webView)).getSettings().getUserAgentString().endsWith(" kksb"));
    }
}
