package com.zenratix.kankanlife;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Base of the app's tests. Frames come every 16 ms of the looper clock, as on a device, rather than at once:
 * several dialogs set their window size before every draw, which asks for the next frame.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void paceFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }
}
