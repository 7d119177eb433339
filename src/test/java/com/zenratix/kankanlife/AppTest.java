package com.zenratix.kankanlife;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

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
}
