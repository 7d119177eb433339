/*
 * Opens the feedback screen from the Mine tab of a logged-in user. It checks that a submission
 * lands in the backend's feedback records under that user's id, and that an empty form sends
 * nothing and stays open.
 */
package com.zenratix.kankanlife.account;

import static com.zenratix.kankanlife.account.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.other_activity.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Store;

/** The Mine tab's 意见反馈 item; the backend keeps what the user wrote. */
public class FeedbackTest extends AppTest {

    static FeedBackActivity openFromMine(String phone) throws Exception {
        // SettingsTest.mineItem is given the phone and the item's title. The started intent is
        // then read from LoginTest.group, the tab host of that login, so group must have been set
        // by then.
        SettingsTest.mineItem(phone, "意见反馈").performClick();
        return Robolectric.buildActivity(FeedBackActivity.class, shadowOf(LoginTest.group).getNextStartedActivity()).setup().get();
    }

    @Test
    public void feedbackIsKeptForTheUser() throws Exception {
        FeedBackActivity feedback = openFromMine("13800138008");
        // The id is read after the login that openFromMine performs, since KKConfig.user is only
        // set by it.
        int userId = KKConfig.user.getId();
        ((EditText) feedback.findViewById(R.id.feed_back)).setText("签到页面打不开");
        ((EditText) feedback.findViewById(R.id.phone_wechat)).setText("13800138008");
        tap(feedback.findViewById(R.id.submit_feed_back));
        Wait.until(feedback::isFinishing);
        List<Map<String, Object>> kept = Store.records("feedback", "userId", userId);
        // The newest record is the last one, so earlier feedback from the same user does not
        // affect the check.
        assertEquals("签到页面打不开", kept.get(kept.size() - 1).get("text"));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        FeedBackActivity feedback = openFromMine("13800138008");
        // The count covers every user's records, so any send at all would change it.
        int before = Store.records("feedback").size();
        tap(feedback.findViewById(R.id.submit_feed_back));
        assertEquals(before, Store.records("feedback").size());
        // The screen stays open, so the user can still fill in the form.
        assertFalse(feedback.isFinishing());
    }
}
