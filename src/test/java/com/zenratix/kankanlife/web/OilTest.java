/*
 * Robolectric tests of the refuelling screens, run against the in-process backend. Each test logs
 * in through PhoneTopUpTest.logIn, reaches DiDiOilActivity from the home menu item with
 * fromTheMenu, then waits on the views or on the requests the backend recorded before tapping
 * onwards. Screens reached from one another are built by hand from the intent the previous screen
 * started, and next checks that intent's target class. The helpers shown and choose find and tap a
 * pop-up choice by its text, and stations reads the names in the rows currently laid out. Every
 * test that logs in and builds the station list destroys that screen at the end, and the invoice
 * test removes the orders it added to the shared Store in a finally block.
 */
package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.account.LoginTest;
import com.zenratix.kankanlife.activity.DiDiOilActivity;
import com.zenratix.kankanlife.activity.DiDiOilDetailActivity;
import com.zenratix.kankanlife.activity.DiDiOilInvoiceActivity;
import com.zenratix.kankanlife.activity.DiDiOilInvoiceDetailActivity;
import com.zenratix.kankanlife.activity.DiDiOilOrderActivity;
import com.zenratix.kankanlife.dialog.OilDetailNoDialog;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Route;
import backend.Store;

/** Cheap refuelling from the home menu item; stations near the user, nearest first. */
public class OilTest extends AppTest {

    /**
     * Builds a bare Activity to stand as home and has InvokeMethod run the item homeTwoOil on it.
     * It then waits until an activity was started and returns that intent with
     * getNextStartedActivity, which also takes it off the shadow's queue.
     */
    private static Intent fromTheMenu() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, "homeTwoOil");
        Wait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void nearbyStationsAreListedNearestFirst() throws Exception {
        // The oil screen sends a guest to LoginActivity, as aGuestIsSentToLogIn shows, so a user
        // is logged in before the screen is built.
        PhoneTopUpTest.logIn();
        ActivityController<DiDiOilActivity> screen = Robolectric.buildActivity(DiDiOilActivity.class, fromTheMenu()).setup();
        DiDiOilActivity oil = screen.get();
        RecyclerView list = oil.findViewById(R.id.oil_view);
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        // four stations lie within the default 50 km of the location, plus the list's footer
        assertEquals(5, list.getAdapter().getItemCount());
        // last returns the parameters of the most recent recorded request to the path, so this
        // checks the stations request that the screen just made.
        assertEquals(PhoneTopUpTest.PHONE, PhoneTopUpTest.last("/tuanyou/gas/near").get("userPhone"));
        // The adapter's count fills before any row is laid out, so the test waits again for a
        // child before reading the first row, the nearest station.
        Wait.until(() -> list.getChildCount() > 0);
        assertEquals("顾戴路加油站", ((TextView) list.getChildAt(0).findViewById(R.id.oil_item_name)).getText().toString());
        screen.pause().stop().destroy(); // the banner's loop ends with the screen
    }

    /**
     * Waits for the activity started from `from`, takes it off the queue and asserts its target
     * class. A wrong screen therefore fails here rather than when it is built.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theNearestStationsOilIsOrderedOnItsPaymentPage() throws Exception {
        PhoneTopUpTest.logIn();
        ActivityController<DiDiOilActivity> screen = Robolectric.buildActivity(DiDiOilActivity.class, fromTheMenu()).setup();
        RecyclerView list = screen.get().findViewById(R.id.oil_view);
        Wait.until(() -> list.getChildCount() > 0);
        // Taps the first row, the nearest station, which starts the detail screen.
        list.getChildAt(0).performClick();
        // Robolectric does not launch started activities, so the detail screen is built from the
        // intent the list started.
        DiDiOilDetailActivity detail = Robolectric.buildActivity(DiDiOilDetailActivity.class, next(screen.get(), DiDiOilDetailActivity.class)).setup().get();
        TextView gunPrice = detail.findViewById(R.id.oil_detail_prize_02);
        // The gun price is filled in asynchronously, so its text is empty until the station's
        // details have arrived.
        Wait.until(() -> gunPrice.getText().length() > 0);
        assertEquals("92#", ((TextView) detail.findViewById(R.id.oil_detail_gas)).getText().toString());
        assertEquals("7.92", gunPrice.getText().toString());

        // The order button asks the backend for a pay URL for this station and gun, then opens
        // WXPayWebActivity with that URL.
        detail.findViewById(R.id.button_oil).performClick();
        Intent pay = next(detail, WXPayWebActivity.class);
        assertEquals("G002", PhoneTopUpTest.last("/tuanyou/pay/url").get("gasId"));
        assertEquals("1", PhoneTopUpTest.last("/tuanyou/pay/url").get("gunNo"));
        // The pay page's url extra carries the new order's id.
        assertTrue(pay.getStringExtra("url").contains("orderId=OIL"));
        screen.pause().stop().destroy();
    }

    @Test
    public void anUnpaidOrderIsNeitherListedNorInvoiced() throws Exception {
        PhoneTopUpTest.logIn();
        ActivityController<DiDiOilActivity> screen = Robolectric.buildActivity(DiDiOilActivity.class, fromTheMenu()).setup();
        // Opens the user's order list from the oil screen.
        screen.get().findViewById(R.id.oil_order).performClick();
        DiDiOilOrderActivity orders = Robolectric.buildActivity(DiDiOilOrderActivity.class, next(screen.get(), DiDiOilOrderActivity.class)).setup().get();
        // The empty-order view becomes visible only after the order request has been answered with
        // no orders.
        Wait.until(() -> orders.findViewById(R.id.oil_no_order).getVisibility() == View.VISIBLE);
        assertEquals(PhoneTopUpTest.PHONE, PhoneTopUpTest.last("/tuanyou/order/info").get("phone"));
        Wait.until(() -> true); // ButterKnife lets the next tap through once the looper has run
        orders.findViewById(R.id.oil_order_invoice).performClick();
        // Counted before the invoice screen is built, so the wait below matches the request this
        // screen makes and not requests from earlier tests.
        int asked = BackendServer.received("/tuanyou/invoice/not/open").size();
        DiDiOilInvoiceActivity invoices = Robolectric.buildActivity(DiDiOilInvoiceActivity.class, next(orders, DiDiOilInvoiceActivity.class)).setup().get();
        Wait.until(() -> BackendServer.received("/tuanyou/invoice/not/open").size() > asked);
        Wait.until(() -> true);
        invoices.findViewById(R.id.oil_invoice_open).performClick();
        // With no paid order to invoice, the open-invoice button only shows this toast.
        assertEquals("当前没有可开票订单!", ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();
    }

    /** The view showing the text, in the tree of root; null if none. */
    private static View shown(View root, String text) {
        // Depth-first search. The root is checked first, then each child in order, and the first
        // match found in that order is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof test in the loop condition ends the loop at once for a leaf view, which
        // then yields null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap on the choice of the filter's pop-up that shows the text. */
    private static void choose(DiDiOilActivity oil, int filter, String text) {
        // a tap before the filter's choices arrived does nothing: the user taps again
        Wait.until(() -> {
            // Each round checks the latest pop-up and taps the filter again if none is showing.
            // `shown` is read before the tap, so the round after a successful tap is the one that
            // reports success.
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (shown == null || !shown.isShowing()) {
                oil.findViewById(filter).performClick();
            }
            return shown != null && shown.isShowing();
        });
        // Read again because the pop-up found inside the lambda is not reachable here. It is the
        // same window the wait just saw showing.
        View choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The choices can arrive after the pop-up has opened, so the test waits for the text to
        // appear.
        Wait.until(() -> shown(choices, text) != null);
        shown(choices, text).performClick();
    }

    /**
     * Reads only the rows currently laid out, not the adapter's data. Rows without an
     * oil_item_name view, such as the footer, are skipped.
     */
    private static List<String> stations(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.oil_item_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void theBrandAndOilNumberChosenListOnlyTheirStations() throws Exception {
        PhoneTopUpTest.logIn();
        // Counted before the screen opens, so the wait below sees this screen's own requests for
        // the brand list and the oil-number list. The filters cannot offer choices until these
        // have been answered.
        int brands = BackendServer.received("/tuanyou/gas/brand").size();
        int models = BackendServer.received("/tuanyou/select/list").size();
        ActivityController<DiDiOilActivity> screen = Robolectric.buildActivity(DiDiOilActivity.class, fromTheMenu()).setup();
        DiDiOilActivity oil = screen.get();
        RecyclerView list = oil.findViewById(R.id.oil_view);
        // Also waits for the first list: four stations plus the footer.
        Wait.until(() -> BackendServer.received("/tuanyou/gas/brand").size() > brands
                && BackendServer.received("/tuanyou/select/list").size() > models && list.getAdapter().getItemCount() == 5);
        // every brand starts ticked: 中石化 unticked leaves 中石油
        choose(oil, R.id.oil_brand_text, "中石化");
        // Unticking alone does not refetch. The brand pop-up's confirm button applies the choice.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.oil_brand_popwindow_sure).performClick();
        // the stations and the list's footer
        Wait.until(() -> list.getAdapter().getItemCount() == 3 && stations(list).equals(Arrays.asList("松江加油站", "虹桥加油站")));
        // The refetch after the brand change sends brandTypes 2.
        assertEquals("2", PhoneTopUpTest.last("/tuanyou/gas/near").get("brandTypes"));
        // A choice in the oil-number pop-up applies with no confirm tap. It refetches with oilNo
        // 95, which leaves one station and the footer.
        choose(oil, R.id.oil_model_text, "95#");
        Wait.until(() -> list.getAdapter().getItemCount() == 2 && stations(list).equals(Arrays.asList("漕宝路加油站")));
        assertEquals("95", PhoneTopUpTest.last("/tuanyou/gas/near").get("oilNo"));
        screen.pause().stop().destroy();
    }

    @Test
    public void theOilNumberChosenBeforeListsItsStationsOnTheNextVisit() throws Exception {
        PhoneTopUpTest.logIn();
        // The stored oil number is set before the screen opens, so the screen's first stations
        // request already carries it.
        SPUtil.setParam(RuntimeEnvironment.getApplication(), "choose_oil_model_no", 95);
        int asked = BackendServer.received("/tuanyou/gas/near").size();
        ActivityController<DiDiOilActivity> screen = Robolectric.buildActivity(DiDiOilActivity.class, fromTheMenu()).setup();
        RecyclerView list = screen.get().findViewById(R.id.oil_view);
        Wait.until(() -> BackendServer.received("/tuanyou/gas/near").size() > asked);
        assertEquals("95", PhoneTopUpTest.last("/tuanyou/gas/near").get("oilNo"));
        Wait.until(() -> stations(list).equals(Arrays.asList("漕宝路加油站")));
        screen.pause().stop().destroy();
    }

    @Test
    public void theOneOrderCheckedIsSentToInvoice() throws Exception {
        PhoneTopUpTest.logIn();
        // Two paid orders for the logged-in phone, each with orderStatus 1, are written straight
        // into the backend's Store. Each map is kept in `paid` so that the finally block removes
        // the same instances it recorded.
        List<Map<String, Object>> paid = new ArrayList<>();
        for (String order : new String[] {"OIL1", "OIL2"}) { // two paid orders of the user
            paid.add(new LinkedHashMap<>(Route.obj("orderId", order, "phone", PhoneTopUpTest.PHONE,
                    "gasId", "G002", "gasName", "顾戴路加油站", "gunNo", "1", "priceGun", "7.92", "orderStatus", "1")));
            Store.record("oilOrder", paid.get(paid.size() - 1));
        }
        try {
            // Built with no intent, directly rather than through the order list.
            DiDiOilInvoiceActivity invoices = Robolectric.buildActivity(DiDiOilInvoiceActivity.class).setup().get();
            RecyclerView rows = invoices.findViewById(R.id.oil_invoice_recyview);
            // One row per recorded order.
            Wait.until(() -> rows.getChildCount() == 2);
            // Ticks only the first row, OIL1, so the detail intent must carry that order alone.
            rows.getChildAt(0).performClick();
            invoices.findViewById(R.id.oil_invoice_open).performClick();
            assertEquals("OIL1", next(invoices, DiDiOilInvoiceDetailActivity.class).getStringExtra("order"));
        } finally {
            // Runs even when an assertion fails, so the orders never stay in the shared Store for
            // later tests.
            paid.forEach(order -> Store.remove("oilOrder", order));
        }
    }

    @Test
    public void aGuestIsSentToLogIn() {
        // Clears both the in-memory user and the stored one, so the screen sees a guest.
        KKConfig.user = null;
        SPUtil.setUserInfo(RuntimeEnvironment.getApplication(), null);
        DiDiOilActivity oil = Robolectric.buildActivity(DiDiOilActivity.class, fromTheMenu()).setup().get();
        // There is no wait here, so the redirect must already have been started by the time setup
        // returns.
        assertEquals(LoginActivity.class.getName(), shadowOf(oil).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStationsOilIsChosenInItsOilDialog() throws Exception {
        PhoneTopUpTest.logIn();
        ActivityController<DiDiOilActivity> screen = Robolectric.buildActivity(DiDiOilActivity.class, fromTheMenu()).setup();
        RecyclerView list = screen.get().findViewById(R.id.oil_view);
        Wait.until(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        DiDiOilDetailActivity detail = Robolectric.buildActivity(DiDiOilDetailActivity.class, next(screen.get(), DiDiOilDetailActivity.class)).setup().get();
        TextView gas = detail.findViewById(R.id.oil_detail_gas);
        Wait.until(() -> gas.getText().length() > 0);
        // Tapping the oil label opens OilDetailNoDialog.
        LoginTest.tap(gas);
        Dialog oils = ShadowDialog.getLatestDialog();
        assertTrue(oils instanceof OilDetailNoDialog && oils.isShowing());
        RecyclerView types = oils.findViewById(R.id.dialog_oil_detail_no_rectview);
        // The dialog's list is nested: each outer row holds an inner RecyclerView of oil numbers.
        // View holders exist only after layout, so the test waits at each level.
        Wait.until(() -> types.findViewHolderForAdapterPosition(0) != null);
        RecyclerView numbers = types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.oil_dialog_item_recyview);
        Wait.until(() -> numbers.findViewHolderForAdapterPosition(0) != null);
        TextView oil = numbers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.oil_model_popwindow_button);
        assertEquals("92#", oil.getText().toString());
        // Tapping an oil number closes the dialog and writes that choice back to the detail
        // screen's oil label.
        oil.performClick();
        assertFalse(oils.isShowing());
        assertEquals("92#", gas.getText().toString());
        screen.pause().stop().destroy();
    }
}
