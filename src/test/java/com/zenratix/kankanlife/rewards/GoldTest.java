/*
 * Robolectric tests that drive the app's gold screens, from the Mine tab through the gold centre,
 * against a test backend whose recorded requests (BackendServer.received) and stored scores
 * (backend.Store) the assertions read. logIn asks for an SMS code, reads it back from the backend
 * and logs in, leaving the user in KKConfig.user, which later assertions and RewardsTest's helpers
 * use. mineTab builds on logIn: it accepts the privacy dialog, starts the tab host and selects
 * Mine. goldCentre then opens the centre from there. next is the one way every test follows a
 * screen change. Each test logs in with a phone number of its own, so score checks count only that
 * user's gold, and RewardRoutes.daysAhead is reset after every test.
 */
package com.zenratix.kankanlife.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.WellcomeActivity;
import com.zenratix.kankanlife.custom.Dialog_ShowGold;
import com.zenratix.kankanlife.custom.DoubleGoldDialog;
import com.zenratix.kankanlife.custom.LoginGoldResultDialog;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.other_activity.Gold_MissionActivity;
import com.zenratix.kankanlife.other_activity.GoldCenterActivity;
import com.zenratix.kankanlife.other_activity.GoldToMoneyActivity;
import com.zenratix.kankanlife.other_activity.GoldTodayProfitActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.other_activity.PersonalRankGoldActivity;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RewardRoutes;

public class GoldTest extends AppTest {

    /** What the login screen's code login does: ask a code, read the SMS, send it, keep the user. */
    public static void logIn(String phone) throws Exception {
        // The code request must reach the backend before BackendServer.smsCode can return the code
        // it issued for the same encrypted phone; the login call then sends that code encrypted as
        // well.
        UserService service = RetrofitManager.getInstance().create(UserService.class);
        service.getVerificationcode(DES.encrypt(phone), 1, 0, "").execute();
        ClassInfo<User> info = service.convenientLogin(DES.encrypt(phone),
                DES.encrypt(BackendServer.smsCode(DES.encrypt(phone)))).execute().body();
        // If the login response has no body, info is null and the test stops here with a
        // NullPointerException.
        KKConfig.user = info.getResult();
        // The user is kept both in the static KKConfig.user and through SPUtil, so the two copies
        // hold the same logged-in user.
        SPUtil.setUserInfo(RuntimeEnvironment.getApplication(), KKConfig.user);
    }

    /** The phone has WeChat, as the user's does. */
    static void installWechat() {
        // A bare PackageInfo with only the package name is enough for the shadow package manager
        // to report WeChat's package as installed to the app's checks.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /**
     * yesterdayIsMadeUpAfterARewardVideo may move the backend's clock a day ahead; resetting it
     * after each test keeps later tests on today.
     */
    @After
    public void backToToday() {
        RewardRoutes.daysAhead = 0;
    }

    static Intent next(Activity activity) {
        // peekNextStartedActivity only looks at the queue of started activities, so the wait does
        // not consume the intent it is waiting for.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so a second call returns the
        // activity started after it, not this one again.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The tab host after consent, on the Mine tab. */
    static ActivityGroup mineTab(String phone) throws Exception {
        // The splash shows the privacy dialog on setup; it is the latest dialog, so its agree
        // button is tapped next and the splash then starts the tab host.
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_privacy).performClick();
        Intent host = next(splash);
        // Logging in before the host is built lets the Mine tab load with the user already set.
        logIn(phone);
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, host).setup().get();
        TabLayout tabs = group.findViewById(R.id.group_tab);
        // Tab index 3 is Mine; the wait below holds until its earn-gold entry is on screen, since
        // the tab's views are not there right after the select.
        tabs.getTabAt(3).select();
        Wait.until(() -> group.findViewById(R.id.earn_gold) != null && group.findViewById(R.id.earn_gold).isShown());
        return group;
    }

    private static Gold_MissionActivity goldCentre(String phone) throws Exception {
        ActivityGroup group = mineTab(phone);
        group.findViewById(R.id.earn_gold).performClick();
        Intent intent = next(group);
        // The check fails the test early if the earn-gold tap opened some other screen than the
        // gold centre.
        assertEquals(Gold_MissionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Gold_MissionActivity.class, intent).setup().get();
    }

    @Test
    public void signInFromMinePaysGoldAndLocksTheButton() throws Exception {
        // The count of task-status requests before the test lets the wait below see the one this
        // centre sends, even though earlier tests' requests stay in the list.
        int asked = BackendServer.received("/scoreService/score/getuserTaskStatus").size();
        Gold_MissionActivity centre = goldCentre("13800138071");
        TextView button = centre.findViewById(R.id.day_sign_button);
        // The tap waits until the centre has asked for today's task status, so the button's state
        // is loaded before it is pressed.
        Wait.until(() -> BackendServer.received("/scoreService/score/getuserTaskStatus").size() > asked);
        button.performClick();
        Wait.until(() -> !button.isEnabled());
        // After a paid sign-in the button is disabled and relabelled, and the reward dialog shows
        // the 100 gold that the store now holds for the new user.
        assertEquals("已打卡", button.getText().toString());
        assertEquals("+100", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sign_recive_gold)).getText().toString());
        assertEquals(100, backend.Store.score(KKConfig.user.getId()));
    }

    @Test
    public void yesterdayIsMadeUpAfterARewardVideo() throws Exception {
        // the week starts on Monday, which has no day before it to make up: then the server's clock runs a day ahead
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        // On a Monday the backend runs a day ahead, so "today" is Tuesday (2) and Monday becomes a
        // past day that can be made up.
        RewardRoutes.daysAhead = today == 1 ? 1 : 0;
        today += RewardRoutes.daysAhead;
        // Adapter positions start at 0, so today sits at today - 1 and yesterday at today - 2: on
        // a Wednesday (3) yesterday is position 1.
        int yesterday = today - 2;
        Gold_MissionActivity centre = goldCentre("13800138076");
        Wait.until(() -> centre.findViewById(R.id.sign_custom_bubble).getVisibility() == View.VISIBLE);
        RecyclerView week = centre.findViewById(R.id.sign_view);
        // The week's cells are bound only after the sign-in bubble has shown, so the click waits
        // for yesterday's holder to exist.
        Wait.until(() -> week.findViewHolderForAdapterPosition(yesterday) != null);
        week.findViewHolderForAdapterPosition(yesterday).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gold_sign_buqian).performClick();
        // The holder is looked up again on every check because the list can rebind after the
        // make-up and replace the old view.
        Wait.until(() -> week.findViewHolderForAdapterPosition(yesterday) != null && "已打卡".equals(((TextView) week
                .findViewHolderForAdapterPosition(yesterday).itemView.findViewById(R.id.currunt_sign_text)).getText().toString()));
        // The make-up is claimed under score type 1050, and the user's store total is 100.
        assertTrue(RewardsTest.claimed("1050"));
        assertEquals(100, backend.Store.score(KKConfig.user.getId()));
    }

    @Test
    public void todaysEarningsFromMineListTheSignIn() throws Exception {
        ActivityGroup group = mineTab("13800138075");
        group.findViewById(R.id.earn_gold).performClick();
        Gold_MissionActivity centre = Robolectric.buildActivity(Gold_MissionActivity.class, next(group)).setup().get();
        centre.findViewById(R.id.day_sign_button).performClick();
        // The centre is finished after the button locks, so the next started intent read from the
        // host is the earnings screen, not another centre.
        Wait.until(() -> !centre.findViewById(R.id.day_sign_button).isEnabled());
        centre.finish();
        group.findViewById(R.id.today_gold_re).performClick();
        Intent intent = next(group);
        assertEquals(GoldTodayProfitActivity.class.getName(), intent.getComponent().getClassName());
        GoldTodayProfitActivity today = Robolectric.buildActivity(GoldTodayProfitActivity.class, intent).setup().get();
        ListView list = today.findViewById(R.id.profit_detail_listview);
        // The new user's only gold today is the sign-in, so the earnings list must hold exactly
        // one row.
        Wait.until(() -> list.getAdapter().getCount() == 1);
        // getView builds the row view directly from the adapter, so the row can be read without
        // laying out the ListView.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("打卡签到", ((TextView) row.findViewById(R.id.news_style)).getText().toString());
        assertEquals("+100", ((TextView) row.findViewById(R.id.news_money)).getText().toString());
    }

    @Test
    public void goldDetailFromTheGoldCentreListsTheSignInAndTheGoldsWorth() throws Exception {
        int asked = BackendServer.received("/scoreService/score/getuserTaskStatus").size();
        Gold_MissionActivity centre = goldCentre("13800138061");
        // As in the first test, the earlier count makes sure this centre's own status request has
        // arrived before the sign-in tap.
        Wait.until(() -> BackendServer.received("/scoreService/score/getuserTaskStatus").size() > asked);
        centre.findViewById(R.id.day_sign_button).performClick();
        Wait.until(() -> !centre.findViewById(R.id.day_sign_button).isEnabled());
        centre.findViewById(R.id.gold_detail).performClick();
        Intent intent = next(centre);
        assertEquals(GoldCenterActivity.class.getName(), intent.getComponent().getClassName());
        GoldCenterActivity detail = Robolectric.buildActivity(GoldCenterActivity.class, intent).setup().get();
        ListView list = detail.findViewById(R.id.gold_center_listview);
        Wait.until(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("打卡签到", ((TextView) row.findViewById(R.id.news_style)).getText().toString());
        assertEquals("+100", ((TextView) row.findViewById(R.id.news_money)).getText().toString());
        TextView worth = detail.findViewById(R.id.gold_center_money);
        // The gold's money value is waited for rather than asserted at once, so the check does not
        // rely on it being set in the same pass as the list.
        Wait.until(() -> "(约0.01元)".contentEquals(worth.getText()));
    }

    @Test
    public void goldBubbleIsDoubledAfterItsVideo() throws Exception {
        Gold_MissionActivity centre = goldCentre("13800138062");
        TextView bubble = centre.findViewById(R.id.mission_01);
        // The bubble is tapped only once it is visible and shows its 50 gold, so a tap on an empty
        // bubble cannot pass.
        Wait.until(() -> bubble.getVisibility() == View.VISIBLE && "+50".contentEquals(bubble.getText()));
        bubble.performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof DoubleGoldDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("50", ((TextView) offer.findViewById(R.id.dialog_sign_number)).getText().toString());
        // The bubble hides as soon as it is tapped, before the doubling offer in the dialog is
        // taken up.
        assertEquals(View.GONE, bubble.getVisibility());
        offer.findViewById(R.id.dialog_sign_button).performClick();
        TextView balance = centre.findViewById(R.id.can_use_gold);
        // Taking the offer pays the 50 twice: the balance label and the store both reach 100 from
        // a start of 0.
        Wait.until(() -> "100".contentEquals(balance.getText()));
        assertEquals(100, backend.Store.score(KKConfig.user.getId()));
    }

    @Test
    public void cashBubblePaysItsPackageAfterItsVideo() throws Exception {
        Gold_MissionActivity centre = goldCentre("13800138063");
        TextView bubble = centre.findViewById(R.id.mission_02);
        Wait.until(() -> bubble.getVisibility() == View.VISIBLE && "+80".contentEquals(bubble.getText()));
        bubble.performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof LoginGoldResultDialog);
        // The 80 shown on the bubble is paid as cash, which the result dialog shows as 0.80.
        assertEquals("0.80", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.login_gold_result_num)).getText().toString());
        assertEquals(View.GONE, bubble.getVisibility());
        // the gold centre opened again leaves the claimed bubble out
        Gold_MissionActivity again = Robolectric.buildActivity(Gold_MissionActivity.class).setup().get();
        // Waiting on the first bubble's text shows the reopened centre has loaded its state, so
        // the hidden second bubble is a real result and not a screen still loading.
        Wait.until(() -> "+50".contentEquals(((TextView) again.findViewById(R.id.mission_01)).getText()));
        assertEquals(View.GONE, again.findViewById(R.id.mission_02).getVisibility());
    }

    @Test
    public void taskFromTheListPaysTheGoldItOffers() throws Exception {
        Gold_MissionActivity centre = goldCentre("13800138064");
        RecyclerView tasks = centre.findViewById(R.id.mission_view);
        // The task list holds two entries; position 1 is scrolled into view first because a holder
        // exists only for bound rows.
        Wait.until(() -> tasks.getAdapter().getItemCount() == 2);
        tasks.scrollToPosition(1);
        Wait.until(() -> tasks.findViewHolderForAdapterPosition(1) != null);
        View job = tasks.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("+50金币", ((TextView) job.findViewById(R.id.mission_gold)).getText().toString());
        job.findViewById(R.id.mission_button).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof Dialog_ShowGold);
        assertEquals("50", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.show_gold_num)).getText().toString());
        // The dialog's 50 matches the row's offer, and the store shows the same 50 for this user.
        assertEquals(50, backend.Store.score(KKConfig.user.getId()));
        // the centre opened again lists the task done
        Gold_MissionActivity again = Robolectric.buildActivity(Gold_MissionActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.mission_view);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        Wait.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        View done = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("+50金币", ((TextView) done.findViewById(R.id.mission_gold)).getText().toString());
        assertEquals("已完成", ((TextView) done.findViewById(R.id.mission_button)).getText().toString());
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() throws Exception {
        Gold_MissionActivity first = goldCentre("13800138072");
        first.findViewById(R.id.day_sign_button).performClick();
        Wait.until(() -> !first.findViewById(R.id.day_sign_button).isEnabled());
        // the screen opened again shows today signed; a tap that still reaches the backend is refused
        Gold_MissionActivity again = Robolectric.buildActivity(Gold_MissionActivity.class).setup().get();
        TextView button = again.findViewById(R.id.day_sign_button);
        Wait.until(() -> !button.isEnabled());
        // Re-enabling the locked button forces a second request through to the backend, whose
        // refusal arrives as a toast while the score stays at 100.
        button.setEnabled(true);
        button.performClick();
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("今日已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(100, backend.Store.score(KKConfig.user.getId()));
    }

    @Test
    public void goldRankFromMineListsTheGoldEarned() throws Exception {
        ActivityGroup group = mineTab("13800138073");
        group.findViewById(R.id.earn_gold).performClick();
        Gold_MissionActivity centre = Robolectric.buildActivity(Gold_MissionActivity.class, next(group)).setup().get();
        centre.findViewById(R.id.day_sign_button).performClick();
        Wait.until(() -> !centre.findViewById(R.id.day_sign_button).isEnabled());
        centre.finish();
        group.findViewById(R.id.mine_gold_re).performClick();
        Intent intent = next(group);
        assertEquals(PersonalRankGoldActivity.class.getName(), intent.getComponent().getClassName());
        PersonalRankGoldActivity rank = Robolectric.buildActivity(PersonalRankGoldActivity.class, intent).setup().get();
        RecyclerView list = rank.findViewById(R.id.rank_gold_recyview);
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(((TextView) rank.findViewById(R.id.mine_rank_gold_paiming)).getText().toString().startsWith("累计金币排名第"));
        // The RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // would be null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView money = list.getChildAt(0).findViewById(R.id.rank_money);
        // Non-digits are stripped from the money text; the top row's gold must be at least this
        // user's 100, as the user is in the ranking with that amount.
        assertTrue(Integer.parseInt(money.getText().toString().replaceAll("\\D", "")) >= 100);
    }

    @Test
    public void aTierTheGoldCoversIsAskedForExchange() throws Exception {
        logIn("13800138074");
        android.os.Bundle bundle = new android.os.Bundle();
        // The exchange screen reads the user's gold from the intent's bundle under goldNum; 20000
        // is enough for the tier tapped below.
        bundle.putInt("goldNum", 20000);
        GoldToMoneyActivity exchange = Robolectric.buildActivity(GoldToMoneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoldToMoneyActivity.class).putExtra("bundle", bundle)).setup().get();
        int asked = BackendServer.received("/scoreService/score/canExchangeMoney").size();
        exchange.findViewById(R.id.gold_two).performClick();
        Wait.until(() -> true); // ButterKnife lets the next tap through once the looper has run
        exchange.findViewById(R.id.gold2money_button).performClick();
        // The test passes once the exchange request reaches the backend; its response is not
        // checked.
        Wait.until(() -> BackendServer.received("/scoreService/score/canExchangeMoney").size() > asked);
    }

    @Test
    public void goldCentreNeedsLogin() {
        // With no login step in this test, building the centre starts the login screen instead.
        Gold_MissionActivity centre = Robolectric.buildActivity(Gold_MissionActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(centre).getComponent().getClassName());
    }
}
