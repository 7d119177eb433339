/*
 * Checks the electronic social security card screen. A logged-in user opens it from the home entry
 * and applies with a name and ID, which opens the card's web page. A query then shows the card
 * panel filled in. The screen is built from the Intent that invokeHome started on a plain host
 * Activity.
 */
package com.zenratix.kankanlife.socialsec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.ESSCardActivity;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.HtmlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ElectronicCardTest extends AppTest {

    @Test
    public void cardAppliedForFromHomeOpensItsPageAndQueryShowsIt() throws Exception {
        EventManager.setAppSDKInit(true);
        com.zenratix.kankanlife.rewards.GoldTest.logIn("13800138014");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // homeOne1 starts the card screen from the host, and that Intent is used to build
        // ESSCardActivity.
        InvokeMethod.invokeHome(home, "homeOne1");
        ESSCardActivity card = Robolectric.buildActivity(ESSCardActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        showsTapTargets(card, R.id.ess_scan);
        ((EditText) card.findViewById(R.id.edit_name)).setText("王五");
        ((EditText) card.findViewById(R.id.edit_id)).setText("110105195203150048");
        card.findViewById(R.id.ess_card_button).performClick();
        // The web page may start only after asynchronous work, so the test waits for it.
        Wait.until(() -> shadowOf(card).peekNextStartedActivity() != null);
        Intent page = shadowOf(card).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("电子社保卡", page.getStringExtra("name"));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // ButterKnife takes the next tap
        card.findViewById(R.id.ess_query_button).performClick();
        // The loading layout being hidden marks the end of the query. The card panel then shows
        // the name and the ID with their labels.
        Wait.until(() -> card.findViewById(R.id.hudu_layout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, card.findViewById(R.id.dzsbk_re).getVisibility());
        assertEquals("姓名: 王五", ((TextView) card.findViewById(R.id.dz_name)).getText().toString());
        assertEquals("社会保障号码: 110105195203150048", ((TextView) card.findViewById(R.id.dz_id)).getText().toString());
    }
}
