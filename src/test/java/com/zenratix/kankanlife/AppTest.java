package com.zenratix.kankanlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import com.zenratix.kankanlife.utils.Constans;

import androidx.core.content.FileProvider;
import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the app's tests. Frames come every 16 ms of the looper clock, as on a device, rather than at once:
 * several dialogs set their window size before every draw, which asks for the next frame. As in a fresh process (the
 * classes' statics outlive a test), ButterKnife's taps start enabled, nobody is logged in (KKConfig.user,
 * Constans.user) and FileProvider forgets the files folder of an earlier test. Answers still on their way when a test
 * ends reach the app in that test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void paceFrames() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        KKConfig.user = null;
        Constans.user = null;
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void takeLateAnswers() throws InterruptedException {
        for (int quiet = 0, round = 0; quiet < 3 && round < 100; round++) {
            Thread.sleep(10);
            quiet = BackendServer.answering() ? 0 : quiet + 1;
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The views the user taps are shown and show something as the screen opens (a text or hint, else a background),
     * so the user finds them.
     */
    public static void showsTapTargets(Activity screen, int... ids) {
        for (int id : ids) {
            View view = screen.findViewById(id);
            String name = screen.getResources().getResourceEntryName(id);
            assertEquals(name, View.VISIBLE, view.getVisibility());
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                assertTrue(name, text.getText().length() > 0 || (text.getHint() != null && text.getHint().length() > 0));
            } else {
                assertNotNull(name, view.getBackground());
            }
        }
    }
}
