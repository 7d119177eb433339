/*
 * Holds helpers that other tests import, together with four tests of the settings screen. row and
 * mineItem find laid-out list items by text. openSettings opens the settings screen from the Mine
 * tab's grid and remembers the intent it used. backToMine hands the settings screen's result back
 * to the Mine tab, and logOut combines the tap, the confirm and that hand-back. backToMine depends
 * on the intent openSettings last stored, so it only makes sense after openSettings for the same
 * screen. Screens started from one another are built by hand from the captured intent, and their
 * results are returned with receiveResult.
 */
package com.zenratix.kankanlife.account;

import static com.zenratix.kankanlife.account.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.other_activity.LoginOffActivity;
import com.zenratix.kankanlife.other_activity.PersonalAdActivity;
import com.zenratix.kankanlife.other_activity.PersonalDataActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** The Mine tab's 设置 item opens the settings; bind WeChat, log out there, delete the account, or turn personalised ads off. */
public class SettingsTest extends AppTest {

    /**
     * This static field holds the intent openSettings last captured, and backToMine answers it; a
     * later openSettings call overwrites it.
     */
    private static Intent settingsIntent;

    /** The row of a list whose text view shows the text, once laid out. */
    static View row(RecyclerView list, int textId, String text) {
        // Only children that are currently laid out are scanned, so a row scrolled off or not yet
        // bound yields null; callers wait or scroll first.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            // Children without a view of that id are skipped, and contentEquals compares against
            // any CharSequence the label holds.
            if (label != null && text.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Logs in, opens the Mine tab and scrolls its bottom grid down to the item with this title. */
    static View mineItem(String phone, String title) throws Exception {
        LoginTest.logIn(phone);
        return mineItem(title);
    }

    /** Opens the Mine tab and scrolls its bottom grid down to the item with this title. */
    static View mineItem(String title) {
        ((TabLayout) LoginTest.group.findViewById(R.id.group_tab)).getTabAt(3).select();
        // The bottom grid may not exist right after the tab is selected, so its presence is waited
        // for.
        Wait.until(() -> LoginTest.group.findViewById(R.id.mine_recyclerview_bottom) != null);
        RecyclerView bottom = LoginTest.group.findViewById(R.id.mine_recyclerview_bottom);
        // The loop runs over the adapter's count rather than the child count, because the grid
        // lays out only what is visible. Each position is scrolled to and the looper idled 50 ms
        // so it is laid out before searching; an item at position 9 is found in round 9 at the
        // latest.
        for (int i = 0; i < bottom.getAdapter().getItemCount(); i++) {
            bottom.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (row(bottom, R.id.gridview_item_txt, title) != null) {
                return row(bottom, R.id.gridview_item_txt, title);
            }
        }
        // The search fails only after every adapter position has been scrolled to without a match.
        throw new AssertionError(title + " is not in the Mine tab");
    }

    /** Logs in and taps the Mine tab's 设置. */
    static PersonalDataActivity openSettings(String phone) throws Exception {
        LoginTest.logIn(phone);
        return openSettings();
    }

    /** Taps the Mine tab's 设置. */
    static PersonalDataActivity openSettings() {
        mineItem("设置").performClick();
        // The captured intent is kept so that backToMine can answer it later.
        settingsIntent = shadowOf(LoginTest.group).getNextStartedActivityForResult().intent;
        assertEquals(PersonalDataActivity.class.getName(), settingsIntent.getComponent().getClassName());
        return Robolectric.buildActivity(PersonalDataActivity.class, settingsIntent).setup().get();
    }

    /** The settings screen closes; its answer reaches the Mine tab. */
    static void backToMine(PersonalDataActivity settings) {
        // The settings screen's result code and intent are given to the Mine tab as the answer to
        // that intent.
        shadowOf(LoginTest.group).receiveResult(settingsIntent, shadowOf(settings).getResultCode(),
                shadowOf(settings).getResultIntent());
    }

    /** Logs out in the settings and goes back to the Mine tab. */
    static void logOut(PersonalDataActivity settings) {
        // The order is fixed: the exit button opens a confirm dialog, its confirm button acts, and
        // only then does the Mine tab get the result.
        tap(settings.findViewById(R.id.exit_current_account));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_exit_account));
        backToMine(settings);
    }

    @Test
    public void logOutForgetsTheStoredUser() throws Exception {
        PersonalDataActivity settings = openSettings("13800138001");
        // A stored user must exist before logging out, or the null checks at the end would prove
        // nothing.
        assertNotNull(SPUtil.getUserInfo(settings));
        tap(settings.findViewById(R.id.exit_current_account));
        // the settings pass no button labels: the dialog's own ones show
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertFalse(((TextView) ask.findViewById(R.id.sure_exit_account)).getText().toString().isEmpty());
        assertFalse(((TextView) ask.findViewById(R.id.cancel_exit_account)).getText().toString().isEmpty());
        tap(ask.findViewById(R.id.sure_exit_account));
        backToMine(settings);
        // Both the in-memory user and the stored user info are cleared once the Mine tab has
        // received the result.
        assertNull(KKConfig.user);
        assertNull(SPUtil.getUserInfo(settings));
    }

    @Test
    public void weChatBoundInTheSettingsIsShownAndKept() throws Exception {
        // WeChat is installed before the settings screen opens.
        LoginTest.installWeChat();
        PersonalDataActivity settings = openSettings("13800138013");
        RecyclerView mine = settings.findViewById(R.id.personal_data_listview);
        Wait.until(() -> row(mine, R.id.item_title_txt, "绑定微信") != null);
        tap(row(mine, R.id.item_title_txt, "绑定微信"));
        // Binding shows up as a wxBind record keyed by the logged-in user's id.
        Wait.until(() -> !Store.records("wxBind", "userid", KKConfig.user.getId()).isEmpty());
        // The text expected on screen is the URL-decoded screenname from the last accountBind
        // request, followed by the bound marker.
        String shown = Uri.decode(LoginTest.last("/scoreService/scorepay/accountBind").get("screenname")) + "(已绑定)";
        Wait.until(() -> row(mine, R.id.item_value_txt, shown) != null);
    }

    @Test
    public void deletingTheAccountRemovesItAtTheBackend() throws Exception {
        // The phone is encrypted up front because both the loginOff request and the store lookup
        // use the encrypted form.
        String phone = DES.encrypt("13800138002");
        PersonalDataActivity settings = openSettings("13800138002");
        RecyclerView other = settings.findViewById(R.id.other_data_listview);
        Wait.until(() -> row(other, R.id.item_title_txt, "注销") != null);
        tap(row(other, R.id.item_title_txt, "注销"));
        ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult();
        LoginOffActivity loginOff = Robolectric.buildActivity(LoginOffActivity.class, next.intent).setup().get();
        tap(loginOff.findViewById(R.id.login_off_next));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_exit_account));
        Wait.until(loginOff::isFinishing);
        assertEquals(phone, LoginTest.last("/socialsecurity/user/loginOff").get("telphone"));
        assertNull(Store.userByPhone(phone));
        // Results are handed back inner first, from the deletion screen to settings and then from
        // settings to the Mine tab, before the in-memory user is checked.
        shadowOf(settings).receiveResult(next.intent, shadowOf(loginOff).getResultCode(), shadowOf(loginOff).getResultIntent());
        backToMine(settings);
        assertNull(KKConfig.user);
    }

    @Test
    public void turningPersonalisedAdsOffIsKept() throws Exception {
        PersonalDataActivity settings = openSettings("13800138003");
        RecyclerView other = settings.findViewById(R.id.other_data_listview);
        Wait.until(() -> row(other, R.id.item_title_txt, "隐私设置") != null);
        tap(row(other, R.id.item_title_txt, "隐私设置"));
        // The privacy screen is started without a result, so the plain started-activity queue
        // holds its intent.
        Intent next = shadowOf(settings).getNextStartedActivity();
        Switch ads = Robolectric.buildActivity(PersonalAdActivity.class, next).setup().get().findViewById(R.id.personal_ad_switch);
        assertTrue(ads.isChecked());
        tap(ads);
        // A second screen is built from the same intent and reads the switch state anew, so an
        // unchecked switch shows the change was kept and not only shown on the first screen.
        Switch again = Robolectric.buildActivity(PersonalAdActivity.class, next).setup().get().findViewById(R.id.personal_ad_switch);
        assertFalse(again.isChecked());
    }
}
