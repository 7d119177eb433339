/*
 * Tests the collection-count query screen and holds pick, the helper other tests use to choose a
 * row from the app's popup lists. pick taps a field, waits for a new popup, clicks the row whose
 * text matches and lets the main looper run. One test picks a province and a city and checks the
 * request sent and the dialog shown. The others check the toasts for a typed-in province and for
 * an empty address.
 */
package com.zenratix.kankanlife.socialsec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.query.QueryDateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

public class QueryDateTest extends AppTest {

    /** Taps a field, waits for the area popup and picks the named row. */
    static void pick(android.app.Activity activity, int field, String name) {
        pick(activity.findViewById(field), name);
    }

    static void pick(android.view.View field, String name) {
        // The popup seen before the tap is kept so that an older popup still on record is not
        // taken for the new one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        field.performClick();
        Wait.until(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p != before && p.isShowing();
        });
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_lv);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows match by toString, so adapters holding non-string items still work when their
            // text equals the name.
            if (name.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
                // Idling runs the work posted by the click before the caller takes its next step.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // A name that is not in the list fails the test, and the message gives that name.
        throw new AssertionError(name + " not offered");
    }

    @Test
    public void countsThePersonsCollectedInTheChosenCity() {
        QueryDateActivity screen = Robolectric.buildActivity(QueryDateActivity.class).setup().get();
        pick(screen, R.id.test_provice_bt, "贵州省");
        pick(screen, R.id.test_city_bt, "贵阳市");
        screen.findViewById(R.id.address_comit).performClick();
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        List<Map<String, String>> sent = BackendServer.received("/socialsecurity/kankan/selectCountbyLoginId");
        // The last count request carries the chosen city as a code, not as its name.
        assertEquals("5201", sent.get(sent.size() - 1).get("city"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("已经成功采集了"));
    }

    @Test
    public void aProvinceTypedInAsksForTheListFirst() {
        QueryDateActivity screen = Robolectric.buildActivity(QueryDateActivity.class).setup().get();
        ((android.widget.EditText) screen.findViewById(R.id.test_provice_bt)).setText("贵州省");
        screen.findViewById(R.id.test_city_bt).performClick();
        assertEquals("请先选择上级地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCityIsRequired() {
        QueryDateActivity screen = Robolectric.buildActivity(QueryDateActivity.class).setup().get();
        screen.findViewById(R.id.address_comit).performClick();
        assertEquals("请选择完整的地址!", ShadowToast.getTextOfLatestToast());
    }
}
