/*
 * Each test drives WXPayWebActivity the way a page's script would, by calling methods of the
 * object registered as the "android" JavaScript interface through reflection. It then checks what
 * follows: the dialogs shown, the activities started and the requests BackendServer recorded. Each
 * test logs in its own phone number, so the per-user count of money records starts from zero. The
 * award tests share, wait for the banner amount, check that one money record exists and open the
 * wallet. They then share again and check that the award endpoint was hit only once in total.
 */
package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.account.LoginTest;
import com.zenratix.kankanlife.dialog.EleActivityDialog;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.GoldProfitActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

/** The pages' native powers and invitations on a device with WeChat: a page binds the user's WeChat; a page's share and the invitation's earn their award, once a day. */
public class WeChatBridgeTest extends AppTest {

    /**
     * Runs before every test, so any lookup of the WeChat package name through Robolectric's
     * package manager finds it.
     */
    @Before
    public void weChatInstalled() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private static WXPayWebActivity page() {
        // The page loaded is BackendServer's bridge page, passed in the "url" extra that the
        // activity reads.
        Intent intent = new Intent().putExtra("url", BackendServer.url() + "/web/bridge.html");
        // setup() drives create, start and resume, so the WebView and its JavaScript interface
        // exist before a test calls into them.
        return Robolectric.buildActivity(WXPayWebActivity.class, intent).setup().get();
    }

    /** The page calls android.name(args), as the served page's buttons do. */
    private static void pageCalls(WXPayWebActivity page, String name, String... args) throws Exception {
        // This is the object the activity registered under the name "android"; it is null if
        // nothing was registered, and the reflection below then throws.
        Object api = shadowOf((WebView) page.findViewById(R.id.pay_webView)).getJavascriptInterface("android");
        // The method is looked up by an all-String signature of exactly args.length parameters, so
        // shareSmallProgramActivity needs all seven strings or getMethod throws
        // NoSuchMethodException.
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method m = api.getClass().getMethod(name, types);
        // Needed when the interface object's class is not public; invoking a public method through
        // such a class otherwise throws IllegalAccessException.
        m.setAccessible(true);
        // The cast makes the varargs array spread into separate arguments instead of being passed
        // as a single Object.
        m.invoke(api, (Object[]) args);
    }

    /** The user picks WeChat friends (share_friend) in the share sheet the page's share opened. */
    private static void toFriends() {
        // Assumes the latest dialog is the share sheet opened by the page's share call.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_friend).performClick();
    }

    /** The amount the award banner on top shows ("" for none). */
    private static String award() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives "" whenever the latest dialog is something else, such as the share sheet, so a
        // Wait.until on the amount keeps polling until the banner appears.
        return dialog instanceof EleActivityDialog ? ((TextView) dialog.findViewById(R.id.text_center_03)).getText().toString() : "";
    }

    /** The user taps the award banner: it closes (before its own timer closes it) and the wallet opens. */
    private static void toWallet(Activity page) {
        ShadowDialog.getLatestDialog().findViewById(R.id.ele_button).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap
        // getNextStartedActivity removes the intent it returns, so a later check only sees
        // activities started after this one.
        assertEquals(GoldProfitActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The money records (the wallet's entries) the stand-in keeps for the user. */
    private static int earnings() {
        // Counts only this user's records, so money earned in other tests never enters the count.
        return Store.records("money", "userId", KKConfig.user.getId()).size();
    }

    @Test
    public void pageBindsTheWeChatAccountOfTheDevice() throws Exception {
        LoginTest.logIn("13800138601");
        // Bind requests already received from earlier tests are counted first, so only the ones
        // made here are compared.
        int binds = BackendServer.received("/scoreService/scorepay/accountBind").size();
        WXPayWebActivity page = page();
        WebView web = page.findViewById(R.id.pay_webView);
        // unbound (1018): WeChat gives its account, bound to the user; then bound (0) straight away
        for (int call = 1; call <= 2; call++) {
            // The callback object changes on each new evaluateJavascript, so comparing against
            // this snapshot waits for this call's own answer.
            Object before = shadowOf(web).getLastEvaluatedJavascriptCallback();
            pageCalls(page, "h5BindWechat");
            Wait.until(() -> shadowOf(web).getLastEvaluatedJavascriptCallback() != before);
            assertEquals("javascript:h5BindWechat({\"isBind\":200})", shadowOf(web).getLastEvaluatedJavascript());
        }
        List<Map<String, String>> bound = BackendServer.received("/scoreService/scorepay/accountBind");
        // Only one new accountBind request arrives: the first call binds, and the second finds the
        // account already bound.
        assertEquals(binds + 1, bound.size());
        // The request at index binds is the first one made in this test, and its userid is the id
        // as a string.
        assertEquals(String.valueOf(KKConfig.user.getId()), bound.get(binds).get("userid"));
    }

    @Test
    public void pageShareEarnsItsAwardOnceADay() throws Exception {
        LoginTest.logIn("13800138602");
        WXPayWebActivity page = page();
        // The share names its award amount (0.05), plus the URLs the app calls to count the share
        // (sureUrl) and to claim the award (awardUrl).
        String share = "{\"userid\":" + KKConfig.user.getId() + ",\"activeId\":\"2101\",\"amount\":\"0.05\",\"shareMedia\":101,"
                + "\"title\":\"看看社保\",\"describe\":\"分享领红包\",\"url\":\"" + BackendServer.url() + "/web/bridge.html\",\"imageUrl\":\"\","
                + "\"sureUrl\":\"" + BackendServer.url() + "/web/share/sure\",\"awardUrl\":\"" + BackendServer.url() + "/web/share/award\"}";
        int awards = BackendServer.received("/web/share/award").size();
        pageCalls(page, "currencyActivity", share);
        toFriends();
        // The banner shows the amount named in the share.
        Wait.until(() -> "0.05".equals(award()));
        assertEquals(1, earnings());
        toWallet(page);
        // the second share of the day is counted (todayShareCount 2) and asks for no award
        int sent = BackendServer.received("/web/share/sure").size();
        pageCalls(page, "currencyActivity", share);
        toFriends();
        Wait.until(() -> BackendServer.received("/web/share/sure").size() > sent);
        // Over both shares the award endpoint got exactly one request.
        assertEquals(awards + 1, BackendServer.received("/web/share/award").size());
        assertEquals(1, earnings());
    }

    @Test
    public void pageImageShareShowsTheAwardServed() throws Exception {
        LoginTest.logIn("13800138603");
        WXPayWebActivity page = page();
        // The image share carries no amount, so the 0.08 the banner shows below can only come from
        // the award endpoint's answer.
        pageCalls(page, "shareImageActivity", "{\"userid\":" + KKConfig.user.getId() + ",\"activeId\":\"2102\","
                + "\"imageString\":\"" + BackendServer.url() + "/splash/splash_01.png\",\"awardUrl\":\"" + BackendServer.url() + "/web/share/award\"}");
        // Picks WeChat Moments (share_circle) rather than friends.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_circle).performClick();
        Wait.until(() -> "0.08".equals(award()));
        assertEquals(1, earnings());
        toWallet(page);
    }

    @Test
    public void invitationShareEarnsTheInvitationAwardOnce() throws Exception {
        LoginTest.logIn("13800138604");
        // A bare Activity serves as the host, so the only started activity comes from invokeHome.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(mine, "mineInvitationFriend");
        Intent invitation = shadowOf(mine).getNextStartedActivity();
        assertEquals(KKConfig.INVITATION_FRIEND, invitation.getStringExtra("url"));
        // The page is built from the very intent the home action started, so its URL comes from
        // that intent.
        WXPayWebActivity page = Robolectric.buildActivity(WXPayWebActivity.class, invitation).setup().get();
        String[] share = {"wx-mini", "gh_invite", "邀请好友", "一起领红包", KKConfig.INVITATION_FRIEND, "pages/invite/index",
                "{\"inviteCode\":\"" + KKConfig.user.getId() + "\",\"amount\":\"0.05\"}"};
        int awards = BackendServer.received("/august/invite/share/grant_share_award").size();
        pageCalls(page, "shareSmallProgramActivity", share);
        Wait.until(() -> "0.05".equals(award()));
        assertEquals(1, earnings());
        toWallet(page);
        int sent = BackendServer.received("/august/invite/share/invite_share").size();
        pageCalls(page, "shareSmallProgramActivity", share);
        // Waiting for the second invite_share request ensures the second share was handled before
        // the award count is checked.
        Wait.until(() -> BackendServer.received("/august/invite/share/invite_share").size() > sent);
        assertEquals(awards + 1, BackendServer.received("/august/invite/share/grant_share_award").size());
        assertEquals(1, earnings());
    }
}
