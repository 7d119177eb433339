package com.zenratix.kankanlife.account;

import static com.zenratix.kankanlife.account.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sevenheaven.gesturelock.GestureLock;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.safe.DrawPswActivity;
import com.zenratix.kankanlife.safe.SetSafeActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J8: the gesture-password screen (its manifest entry; nothing in the app starts it) and the drawing screen. */
public class GestureLockTest extends AppTest {

    /** A finger drawn through the centres of the blocks, in order, once the lock is laid out. */
    static void draw(GestureLock lock, int... blocks) {
        Wait.until(() -> lock.getChildCount() > 0 && lock.getChildAt(0).getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < blocks.length; i++) {
            View block = lock.getChildAt(blocks[i]);
            float x = (block.getLeft() + block.getRight()) / 2f;
            float y = (block.getTop() + block.getBottom()) / 2f;
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == blocks.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static DrawPswActivity build() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PswNum", Context.MODE_PRIVATE).edit().clear().commit();
        SetSafeActivity safe = Robolectric.buildActivity(SetSafeActivity.class).setup().get();
        tap(safe.findViewById(R.id.build_psw));
        return Robolectric.buildActivity(DrawPswActivity.class, shadowOf(safe).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aPatternDrawnTwiceBecomesTheLock() {
        DrawPswActivity draw = build();
        GestureLock lock = draw.findViewById(R.id.deaw_psw);
        draw(lock, 0, 1, 2, 5);
        assertEquals("请再次确认手势密码", ShadowToast.getTextOfLatestToast());
        draw(lock, 0, 1, 2, 5);
        assertEquals(ActivityGroup.class.getName(), shadowOf(draw).getNextStartedActivity().getComponent().getClassName());
        SetSafeActivity again = Robolectric.buildActivity(SetSafeActivity.class).setup().get();
        assertEquals("已设置手势密码", ((TextView) again.findViewById(R.id.set_text1)).getText().toString());
    }

    @Test
    public void fewerThanFourPointsAreRefused() {
        DrawPswActivity draw = build();
        draw((GestureLock) draw.findViewById(R.id.deaw_psw), 0, 1, 2);
        assertEquals("请至少绘制四个点!", ShadowToast.getTextOfLatestToast());
        assertFalse(draw.isFinishing());
    }
}
