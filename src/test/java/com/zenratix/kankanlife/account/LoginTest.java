/*
 * Logs users in by the ways the login screen offers: an SMS code, one tap with a SIM, and WeChat
 * with or without a bound phone. openLoginFromMineTab passes the consent, builds the tab host into
 * the static group and taps the Mine tab. tapMineTab on its own reuses group, so group must
 * already be set. Success is read from KKConfig.user and from the login screen finishing. Codes
 * come from BackendServer.smsCode, keyed by the phone as DES.encrypt gives it. The other account
 * tests use tap and group.
 */
package com.zenratix.kankanlife.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.WellcomeActivity;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.dialog.LoginAgreeDialog;
import com.zenratix.kankanlife.other_activity.BindPhoneActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.utils.DES;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

public class LoginTest extends AppTest {

    /**
     * The number used by the SMS tests in this class.
     */
    static final String PHONE = "13800138000";
    /** The tab host the last login started from. */
    static ActivityGroup group;

    /** The tab host; tapping the Mine tab while logged out opens the login screen. */
    static LoginActivity openLoginFromMineTab() {
        // The dialog is clicked without a check. If consent were already stored, no dialog would
        // show and getLatestDialog would give null.
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_privacy).performClick();
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Kept in the static field so that tapMineTab and the other account tests can reach the
        // same tab host later.
        group = Robolectric.buildActivity(ActivityGroup.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        return tapMineTab();
    }

    /** The Mine tab of the tab host, tapped while logged out, opens the login screen. */
    static LoginActivity tapMineTab() {
        ((TabLayout) group.findViewById(R.id.group_tab)).getTabAt(3).select();
        // Selecting the tab starts the login screen at once, so the intent is taken without a
        // wait.
        Intent next = shadowOf(group).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /** The parameters of the latest request the backend received on the path. */
    static Map<String, String> last(String path) {
        // With nothing received on the path, the list is empty and get(-1) throws.
        List<Map<String, String>> all = BackendServer.received(path);
        return all.get(all.size() - 1);
    }

    /** A tap, then the looper runs on (ButterKnife takes the next click after the next frame). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** SMS login as a user does it: the one-tap icon falls back to the SMS form, then phone, agree, code. */
    static LoginActivity requestCode(String phone) throws Exception {
        LoginActivity login = openLoginFromMineTab();
        // With no SIM set, the one-tap icon shows the SMS form, and the steps below rely on that
        // form.
        tap(login.findViewById(R.id.onkey_login_icon));
        ((EditText) login.findViewById(R.id.account_msg)).setText(phone);
        // The agreement box is ticked before asking for the code; without it, LoginAgreeDialog
        // comes up instead, as the last test shows.
        login.findViewById(R.id.login_check_box).performClick();
        // The count taken before the tap lets the wait see this request even when earlier ones are
        // already in the list.
        int asked = BackendServer.received("/socialsecurity/user/getVerificationcode").size();
        tap(login.findViewById(R.id.get_msg_code));
        Wait.until(() -> BackendServer.received("/socialsecurity/user/getVerificationcode").size() > asked);
        return login;
    }

    /** Logs in through the login screen; the Mine tab then shows the user. */
    public static void logIn(String phone) throws Exception {
        LoginActivity login = requestCode(phone);
        ((EditText) login.findViewById(R.id.code_msg)).setText(BackendServer.smsCode(DES.encrypt(phone)));
        // Entering the code alone logs in, since no button is tapped, so the wait is on
        // KKConfig.user.
        Wait.until(() -> KKConfig.user != null);
    }

    /** WeChat is installed on the device, as on the user's phone. */
    static void installWeChat() {
        // Only the package name is set, so the package manager reports WeChat as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The agreement ticked, the login screen's WeChat button. */
    static void tapWeChat(LoginActivity login) {
        login.findViewById(R.id.login_check_box).performClick();
        tap(login.findViewById(R.id.wx_login_lin));
    }

    @Test
    public void smsCodeFromTheMineTabLogsIn() throws Exception {
        LoginActivity login = requestCode(PHONE);
        // the phone typed, its clear button shows something to tap
        View clear = login.findViewById(R.id.xxx_msg);
        assertTrue(clear.getVisibility() == View.VISIBLE && clear.getBackground() != null);
        ((EditText) login.findViewById(R.id.code_msg)).setText(BackendServer.smsCode(DES.encrypt(PHONE)));
        Wait.until(() -> KKConfig.user != null);
        // The user's phone is kept in the form DES.encrypt gives, so it is decrypted before
        // comparing.
        assertEquals(PHONE, DES.decrypt(KKConfig.user.getTelphone()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        LoginActivity login = requestCode(PHONE);
        String right = BackendServer.smsCode(DES.encrypt(PHONE));
        // The wrong code is 0000, unless 0000 is the right code, in which case it is 1111.
        String wrong = right.equals("0000") ? "1111" : "0000";
        int before = BackendServer.received("/socialsecurity/user/convenientLogin").size();
        ((EditText) login.findViewById(R.id.code_msg)).setText(wrong);
        // The first wait is for the login request to reach the backend, and the second is for the
        // app's handling of the answer to show a toast. Only then are the user and the screen
        // checked.
        Wait.until(() -> BackendServer.received("/socialsecurity/user/convenientLogin").size() > before);
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(KKConfig.user);
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatLoginWithoutWeChatIsRefused() {
        LoginActivity login = openLoginFromMineTab();
        tapWeChat(login);
        // Without the WeChat package, the app refuses at once, so the toast is read without a
        // wait.
        assertEquals("授权失败!", ShadowToast.getTextOfLatestToast());
        assertNull(KKConfig.user);
        assertFalse(login.isFinishing());
    }

    @Test
    public void newWeChatAccountBindsAPhoneThenLogsInAtOnce() throws Exception {
        // The encrypted form is both how the backend keys the SMS code and how the user's number
        // is stored.
        String phone = DES.encrypt("13800138011");
        installWeChat();
        LoginActivity login = openLoginFromMineTab();
        tapWeChat(login);
        // For a WeChat account with no phone, the app asks in a Dialog_Exit_Current_Account, and
        // its confirm button leads to the bind screen.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Exit_Current_Account);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_exit_account));
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // the clear button and the get-code button show before anything is typed
        assertNotNull(bind.findViewById(R.id.short_message_xxx).getBackground());
        assertEquals(bind.getString(R.string.get_verification_code), ((TextView) bind.findViewById(R.id.wx_get_code)).getText().toString());
        ((EditText) bind.findViewById(R.id.wx_bind_phone)).setText("13800138011");
        tap(bind.findViewById(R.id.wx_get_code));
        // The code only exists once the backend has had the request, so its appearance is what the
        // wait looks for.
        Wait.until(() -> BackendServer.smsCode(phone) != null);
        ((EditText) bind.findViewById(R.id.wx_bind_code)).setText(BackendServer.smsCode(phone));
        tap(bind.findViewById(R.id.wx_bind));
        Wait.until(() -> KKConfig.user != null);
        assertEquals(phone, KKConfig.user.getTelphone());
        // The bind screen starts the tab host, which becomes group so that the logout and
        // tapMineTab act on it.
        group = Robolectric.buildActivity(ActivityGroup.class, shadowOf(bind).getNextStartedActivity()).setup().get();
        SettingsTest.logOut(SettingsTest.openSettings());
        LoginActivity again = tapMineTab();
        tapWeChat(again);
        // With a phone now bound, the same WeChat account logs in again with no bind step.
        Wait.until(() -> KKConfig.user != null);
        assertEquals(phone, KKConfig.user.getTelphone());
        assertTrue(again.isFinishing());
    }

    /** On the SMS form (no SIM), the 微信登录 chip under 其他登录方式 starts the WeChat login. */
    @Test
    public void weChatChipOfTheSmsFormStartsTheWeChatLogin() {
        installWeChat();
        LoginActivity login = openLoginFromMineTab();
        // No SIM is set, so the icon shows the SMS form, where the chip lives.
        tap(login.findViewById(R.id.onkey_login_icon));
        View chip = login.findViewById(R.id.wx_login_icon);
        assertEquals(View.VISIBLE, chip.getVisibility());
        login.findViewById(R.id.login_check_box).performClick();
        tap(chip);
        // Reaching the same dialog as the main WeChat button shows that the chip started that
        // login.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Exit_Current_Account);
    }

    /** The device has a SIM whose carrier knows its number. */
    static void insertSim(String number) {
        // The shadow of the TelephonyManager service, so the app reads this SIM state through the
        // usual API.
        ShadowTelephonyManager sim = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        sim.setSimState(TelephonyManager.SIM_STATE_READY);
        sim.setLine1Number(number);
    }

    @Test
    public void newWeChatAccountOnAPhoneWithASimBindsItsNumber() {
        installWeChat();
        insertSim("13800138014");
        LoginActivity login = openLoginFromMineTab();
        tapWeChat(login);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Exit_Current_Account);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_exit_account));
        Wait.until(() -> KKConfig.user != null);
        // The SIM's number is bound without any typing, and the user logs in straight away.
        assertEquals("13800138014", DES.decrypt(KKConfig.user.getTelphone()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void oneTapWithASimLogsInItsNumber() {
        // The number carries a +86 prefix, and the test expects the user's number to be stored
        // without it.
        insertSim("+8613800138012");
        LoginActivity login = openLoginFromMineTab();
        tap(login.findViewById(R.id.onkey_login_icon));
        Wait.until(() -> KKConfig.user != null);
        assertEquals("13800138012", DES.decrypt(KKConfig.user.getTelphone()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void codeAskedWithoutTheAgreementTickedAsksToAgreeFirst() throws Exception {
        LoginActivity login = openLoginFromMineTab();
        tap(login.findViewById(R.id.onkey_login_icon));
        ((EditText) login.findViewById(R.id.account_msg)).setText(PHONE);
        int asked = BackendServer.received("/socialsecurity/user/getVerificationcode").size();
        tap(login.findViewById(R.id.get_msg_code));
        // Asking without the tick shows LoginAgreeDialog at once instead of sending the request.
        Dialog agree = ShadowDialog.getLatestDialog();
        assertTrue(agree instanceof LoginAgreeDialog && agree.isShowing());
        // Agreeing in the dialog ticks the box, closes the dialog and sends the request that was
        // held back; the three checks below confirm each of these.
        tap(agree.findViewById(R.id.dialog_login_agree));
        Wait.until(() -> BackendServer.received("/socialsecurity/user/getVerificationcode").size() > asked);
        assertTrue(((CheckBox) login.findViewById(R.id.login_check_box)).isChecked());
        assertFalse(agree.isShowing());
    }
}
