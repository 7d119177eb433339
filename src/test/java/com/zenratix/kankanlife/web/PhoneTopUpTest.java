/*
 * Robolectric tests of phone top-up and of the pay screen's handling of WeChat Pay answers. The
 * class also holds logIn, PHONE and last, which the other test classes here share. A @Before logs
 * the user in for each test by calling UserService directly, as the login screen would.
 * orderFromTheMenu walks from the home menu item through PhoneRechargeActivity to the pay screen's
 * intent, and the first test then drives WXPayEntryActivity through payment and a simulated return
 * from WeChat. Other tests cover a failed pay response, a number that fetches no products, and
 * reaching top-up from the life tab's grid after privacy consent.
 */
package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.StartTest;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.WellcomeActivity;
import com.zenratix.kankanlife.entity.Order;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.PhoneRechargeActivity;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Phone top-up from the menu item, paid by WeChat Pay, which answers unpaid; the pay callback. */
public class PhoneTopUpTest extends AppTest {

    /**
     * Used for logging in and as the expected phone in the backend's recorded requests, here and
     * in the other test classes.
     */
    static final String PHONE = "13900139000";

    @Before
    public void loggedIn() throws Exception {
        logIn();
    }

    /** What the login screen and the Mine tab do: an SMS code for the phone, login by phone and code, the user kept. */
    static void logIn() throws Exception {
        // Requests an SMS code for the DES-encrypted phone and reads back the code the backend
        // issued. It then logs in with phone and code and sets both the in-memory user and the
        // stored one, the two places aGuestIsSentToLogIn clears.
        UserService users = RetrofitManager.getInstance().create(UserService.class);
        users.getVerificationcode(DES.encrypt(PHONE), 1003, 0, "").execute();
        // The backend keys issued codes by the encrypted phone, exactly as it was sent.
        String code = BackendServer.smsCode(DES.encrypt(PHONE));
        KKConfig.user = users.convenientLogin(DES.encrypt(PHONE), DES.encrypt(code)).execute().body().getResult();
        SPUtil.setUserInfo(RuntimeEnvironment.getApplication(), KKConfig.user);
    }

    /**
     * Waits for the activity started from `from` and takes its intent off the queue.
     */
    private static Intent started(Activity from) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Opens the top-up screen from the home item and waits until the price labels are filled,
     * which means the products have arrived. It then picks the second amount, places the order and
     * returns the intent the screen started.
     */
    private static Intent orderFromTheMenu() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, "prepaidSeptember");
        PhoneRechargeActivity topUp = Robolectric.buildActivity(PhoneRechargeActivity.class, started(home)).setup().get();
        Wait.until(() -> ((TextView) topUp.findViewById(R.id.price_02)).getText().length() > 0);
        topUp.findViewById(R.id.sum_style_02).performClick();
        topUp.findViewById(R.id.phone_recharge).performClick();
        return started(topUp);
    }

    @Test
    public void topUpOrderIsPlacedAndWeChatPayAnswersUnpaid() {
        Intent pay = orderFromTheMenu();
        Order order = (Order) pay.getSerializableExtra("order");
        // The order-number request carries the logged-in phone.
        assertEquals(PHONE, last("/socialsecurity/orderservice/getOrderNo").get("telephoneno"));
        // The real amount to pay for the second product, compared within 0.001.
        assertEquals(19.96, order.getRealPayMoney(), 0.001);

        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup();
        // The confirm button asks the backend for pay info for this order.
        controller.get().findViewById(R.id.sure_pay).performClick();
        // Matching on the order number ensures the request is from this test and not an earlier
        // one.
        Wait.until(() -> !BackendServer.received("/socialsecurity/paychanne/getPayInfo").isEmpty()
                && order.getOrderNo().equals(last("/socialsecurity/paychanne/getPayInfo").get("orderNo")));
        long answered = System.currentTimeMillis() + 500;
        Wait.until(() -> System.currentTimeMillis() > answered);
        // back from WeChat: the order's status is asked and answers unpaid
        controller.pause().stop().restart().start().resume();
        // After the order status has been answered, the pay screen finishes.
        Wait.until(() -> controller.get().isFinishing());
        assertEquals(order.getOrderNo(), last("/socialsecurity/orderservice/validateOrderIsPay").get("orderNo"));
        assertNotEquals(99999, shadowOf(controller.get()).getResultCode());
    }

    /**
     * Returns the parameters of the most recent request recorded for the path. It throws
     * IndexOutOfBoundsException if none has been recorded, so callers wait for the request or make
     * it first.
     */
    static java.util.Map<String, String> last(String path) {
        java.util.List<java.util.Map<String, String>> all = BackendServer.received(path);
        return all.get(all.size() - 1);
    }

    @Test
    public void weChatReportingAFailedPaymentClosesThePayScreen() {
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp resp = new PayResp();
        // errCode -1 takes the failure branch: a toast, then the screen finishes.
        resp.errCode = -1;
        pay.onResp(resp);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aNumberOfAnUnknownPrefixFetchesNoProducts() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, "prepaidSeptember");
        // Counted before the screen opens. The screen fetches the price list once when it starts,
        // which the wait below confirms.
        int before = BackendServer.received("/socialsecurity/phoneservice/getPhonePriceList").size();
        PhoneRechargeActivity topUp = Robolectric.buildActivity(PhoneRechargeActivity.class, started(home)).setup().get();
        Wait.until(() -> BackendServer.received("/socialsecurity/phoneservice/getPhonePriceList").size() == before + 1);
        ((android.widget.EditText) topUp.findViewById(R.id.phone_number)).setText("15412345678");
        // One pass of the looper, so any fetch the text change would start has been recorded
        // before the count is checked.
        Wait.until(() -> true);
        assertEquals(before + 1, BackendServer.received("/socialsecurity/phoneservice/getPhonePriceList").size());
        assertFalse(topUp.findViewById(R.id.phone_recharge).isEnabled());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void topUpOnTheLifeTabsGridTakesAFinger() {
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        // Accepting the privacy dialog lets the splash go on to ActivityGroup.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_privacy).performClick();
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, started(splash)).setup().get();
        Wait.until(() -> group.findViewById(R.id.home_new_recyview) != null);
        ((TabLayout) group.findViewById(R.id.group_tab)).getTabAt(2).select();
        Wait.until(() -> group.findViewById(R.id.first_recyclerview) != null);
        RecyclerView grid = group.findViewById(R.id.first_recyclerview);
        Wait.until(() -> grid.findViewHolderForAdapterPosition(0) != null);
        TextView topUp = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.life_fragment_text);
        assertEquals("优惠充值", topUp.getText().toString());
        shadowOf(group).clearNextStartedActivities(); // the tab's step permission prompt
        // A touch sequence rather than performClick, as the test's name asks.
        StartTest.fingerOn(topUp);
        assertEquals(PhoneRechargeActivity.class.getName(), started(group).getComponent().getClassName());
    }
}
