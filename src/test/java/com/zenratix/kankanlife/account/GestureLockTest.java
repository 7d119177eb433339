/*
 * Drives the gesture screens through the num key of the PswNum preferences, which holds a pattern
 * as block indices in drawn order; blocks 0, 1, 2, 5 give "0125". fromSafe seeds that value, opens
 * SetSafeActivity and taps one of its buttons to reach DrawPswActivity. draw sends touches
 * straight to the GestureLock, and stored reads the value back. Creating and changing a pattern
 * need the same pattern drawn twice, while deleting needs the stored one.
 */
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

/** The gesture-password screen (its manifest entry; nothing in the app starts it) and the drawing screen: create, change, delete. */
public class GestureLockTest extends AppTest {

    /** A finger drawn through the centres of the blocks, in order, once the lock is laid out. */
    static void draw(GestureLock lock, int... blocks) {
        // The blocks are children that are added and laid out after setup. With a zero width,
        // every touch would fall on the same corner.
        Wait.until(() -> lock.getChildCount() > 0 && lock.getChildAt(0).getWidth() > 0);
        // All events share one timestamp, so the lock is given positions only, without the timing
        // of a real drag.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < blocks.length; i++) {
            View block = lock.getChildAt(blocks[i]);
            // The centre is in the lock's coordinates, because child bounds are relative to their
            // parent and the events go to the lock itself.
            float x = (block.getLeft() + block.getRight()) / 2f;
            float y = (block.getTop() + block.getBottom()) / 2f;
            // The first block starts the gesture with DOWN and every later block is a MOVE. UP
            // follows at the last block's point, so 0, 1, 2, 5 gives DOWN, MOVE, MOVE, MOVE, UP.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == blocks.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Lets the main looper run 50 ms of work the lock left behind, such as its toasts, before
        // the test reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static DrawPswActivity build() {
        return fromSafe("123", R.id.build_psw);
    }

    /** With a lock stored as DrawPswActivity stores it, SetSafeActivity's button opens the drawing screen. */
    static DrawPswActivity fromSafe(String stored, int button) {
        // commit writes at once, so SetSafeActivity finds the value when it is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("PswNum", Context.MODE_PRIVATE).edit().putString("num", stored).commit();
        SetSafeActivity safe = Robolectric.buildActivity(SetSafeActivity.class).setup().get();
        tap(safe.findViewById(button));
        // The drawing screen is built from the intent that the button started, just as the system
        // would start it.
        return Robolectric.buildActivity(DrawPswActivity.class, shadowOf(safe).getNextStartedActivity()).setup().get();
    }

    static String stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PswNum", Context.MODE_PRIVATE).getString("num", "123");
    }

    @Test
    public void aPatternDrawnTwiceBecomesTheLock() {
        DrawPswActivity draw = build();
        GestureLock lock = draw.findViewById(R.id.deaw_psw);
        // The first drawing is only asked to be confirmed.
        draw(lock, 0, 1, 2, 5);
        assertEquals("请再次确认手势密码", ShadowToast.getTextOfLatestToast());
        draw(lock, 0, 1, 2, 5);
        // The matching second drawing ends the screen by starting the tab host.
        assertEquals(ActivityGroup.class.getName(), shadowOf(draw).getNextStartedActivity().getComponent().getClassName());
        SetSafeActivity again = Robolectric.buildActivity(SetSafeActivity.class).setup().get();
        assertEquals("已设置手势密码", ((TextView) again.findViewById(R.id.set_text1)).getText().toString());
    }

    @Test
    public void fewerThanFourPointsAreRefused() {
        DrawPswActivity draw = build();
        // Three blocks, one fewer than the least that is accepted.
        draw((GestureLock) draw.findViewById(R.id.deaw_psw), 0, 1, 2);
        assertEquals("请至少绘制四个点!", ShadowToast.getTextOfLatestToast());
        assertFalse(draw.isFinishing());
    }

    @Test
    public void changingDrawsANewPatternTwice() {
        DrawPswActivity draw = fromSafe("0125", R.id.change_psw);
        GestureLock lock = draw.findViewById(R.id.deaw_psw);
        draw(lock, 3, 4, 5, 8);
        draw(lock, 3, 4, 5, 8);
        assertEquals("手势密码创建成功!", ShadowToast.getTextOfLatestToast());
        // The new pattern 3, 4, 5, 8 replaces the seeded "0125".
        assertEquals("3458", stored());
    }

    @Test
    public void deletingTakesTheStoredPatternOnly() {
        DrawPswActivity draw = fromSafe("0125", R.id.delete_psw);
        GestureLock lock = draw.findViewById(R.id.deaw_psw);
        draw(lock, 3, 4, 5, 8);
        // A pattern other than the stored one is refused and leaves the stored value as it was.
        assertEquals("与原密码不匹配!请重新绘制", ShadowToast.getTextOfLatestToast());
        assertEquals("0125", stored());
        draw(lock, 0, 1, 2, 5);
        // Only the stored pattern, 0, 1, 2, 5, deletes it.
        assertEquals("删除密码成功!", ShadowToast.getTextOfLatestToast());
        SetSafeActivity again = Robolectric.buildActivity(SetSafeActivity.class).setup().get();
        assertEquals("未设置手势密码", ((TextView) again.findViewById(R.id.set_text1)).getText().toString());
    }
}
