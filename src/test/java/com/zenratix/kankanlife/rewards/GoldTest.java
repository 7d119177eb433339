package com.zenratix.kankanlife.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.GoldProfitDetailBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.other_activity.Gold_MissionActivity;
import com.zenratix.kankanlife.other_activity.GoldExchangeToWxActivity;
import com.zenratix.kankanlife.other_activity.GoldProfitActivity;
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
    static void logIn(String phone) throws Exception {
        UserService service = RetrofitManager.getInstance().create(UserService.class);
        service.getVerificationcode(DES.encrypt(phone), 1, 0, "").execute();
        ClassInfo<User> info = service.convenientLogin(DES.encrypt(phone),
                DES.encrypt(BackendServer.smsCode(DES.encrypt(phone)))).execute().body();
        KKConfig.user = info.getResult();
        SPUtil.setUserInfo(RuntimeEnvironment.getApplication(), KKConfig.user);
    }

    @After
    public void backToToday() {
        RewardRoutes.daysAhead = 0;
    }

    static Intent next(Activity activity) {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The tab host after consent, on the Mine tab. */
    static ActivityGroup mineTab(String phone) throws Exception {
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_privacy).performClick();
        Intent host = next(splash);
        logIn(phone);
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, host).setup().get();
        TabLayout tabs = group.findViewById(R.id.group_tab);
        tabs.getTabAt(3).select();
        Wait.until(() -> group.findViewById(R.id.earn_gold) != null && group.findViewById(R.id.earn_gold).isShown());
        return group;
    }

    private static Gold_MissionActivity goldCentre(String phone) throws Exception {
        ActivityGroup group = mineTab(phone);
        group.findViewById(R.id.earn_gold).performClick();
        Intent intent = next(group);
        assertEquals(Gold_MissionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Gold_MissionActivity.class, intent).setup().get();
    }

    @Test
    public void signInFromMinePaysGoldAndLocksTheButton() throws Exception {
        int asked = BackendServer.received("/scoreService/score/getuserTaskStatus").size();
        Gold_MissionActivity centre = goldCentre("13800138071");
        TextView button = centre.findViewById(R.id.day_sign_button);
        Wait.until(() -> BackendServer.received("/scoreService/score/getuserTaskStatus").size() > asked);
        button.performClick();
        Wait.until(() -> !button.isEnabled());
        assertEquals("已打卡", button.getText().toString());
        assertEquals("+100", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sign_recive_gold)).getText().toString());
        assertEquals(100, backend.Store.score(KKConfig.user.getId()));
    }

    @Test
    public void yesterdayIsMadeUpAfterARewardVideo() throws Exception {
        // the week starts on Monday, which has no day before it to make up: then the server's clock runs a day ahead
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        RewardRoutes.daysAhead = today == 1 ? 1 : 0;
        today += RewardRoutes.daysAhead;
        int yesterday = today - 2;
        Gold_MissionActivity centre = goldCentre("13800138076");
        Wait.until(() -> centre.findViewById(R.id.sign_custom_bubble).getVisibility() == View.VISIBLE);
        RecyclerView week = centre.findViewById(R.id.sign_view);
        Wait.until(() -> week.findViewHolderForAdapterPosition(yesterday) != null);
        week.findViewHolderForAdapterPosition(yesterday).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gold_sign_buqian).performClick();
        Wait.until(() -> week.findViewHolderForAdapterPosition(yesterday) != null && "已打卡".equals(((TextView) week
                .findViewHolderForAdapterPosition(yesterday).itemView.findViewById(R.id.currunt_sign_text)).getText().toString()));
        assertTrue(RewardsTest.claimed("1050"));
        assertEquals(100, backend.Store.score(KKConfig.user.getId()));
    }

    @Test
    public void todaysEarningsFromMineListTheSignIn() throws Exception {
        ActivityGroup group = mineTab("13800138075");
        group.findViewById(R.id.earn_gold).performClick();
        Gold_MissionActivity centre = Robolectric.buildActivity(Gold_MissionActivity.class, next(group)).setup().get();
        centre.findViewById(R.id.day_sign_button).performClick();
        Wait.until(() -> !centre.findViewById(R.id.day_sign_button).isEnabled());
        centre.finish();
        group.findViewById(R.id.today_gold_re).performClick();
        Intent intent = next(group);
        assertEquals(GoldTodayProfitActivity.class.getName(), intent.getComponent().getClassName());
        GoldTodayProfitActivity today = Robolectric.buildActivity(GoldTodayProfitActivity.class, intent).setup().get();
        ListView list = today.findViewById(R.id.profit_detail_listview);
        Wait.until(() -> list.getAdapter().getCount() == 1);
        assertEquals("打卡签到", ((GoldProfitDetailBean.ResultBean) list.getAdapter().getItem(0)).getTitleName());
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
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView money = list.getChildAt(0).findViewById(R.id.rank_money);
        assertTrue(Integer.parseInt(money.getText().toString().replaceAll("\\D", "")) >= 100);
    }

    @Test
    public void withdrawalToWechatIsRefusedBeyondTheWallet() throws Exception {
        logIn("13800138074");
        int checked = BackendServer.received("/scoreService/scorepay/validateBind").size();
        int paid = BackendServer.received("/scoreService/scorepay/cashtowall").size();
        GoldProfitActivity wallet = Robolectric.buildActivity(GoldProfitActivity.class).setup().get();
        Wait.until(() -> "0.00".contentEquals(((TextView) wallet.findViewById(R.id.all_profit)).getText()));
        Wait.until(() -> {
            wallet.findViewById(R.id.to_wx_button).performClick();
            return shadowOf(wallet).peekNextStartedActivity() != null;
        });
        Intent intent = next(wallet);
        assertEquals(GoldExchangeToWxActivity.class.getName(), intent.getComponent().getClassName());
        GoldExchangeToWxActivity exchange = Robolectric.buildActivity(GoldExchangeToWxActivity.class, intent).setup().get();
        Wait.until(() -> BackendServer.received("/scoreService/scorepay/validateBind").size() > checked);
        exchange.findViewById(R.id.money2wx_button).performClick();
        assertEquals("您的钱包不足当前提现额!", ShadowToast.getTextOfLatestToast());
        assertEquals(paid, BackendServer.received("/scoreService/scorepay/cashtowall").size());
    }

    @Test
    public void goldCentreNeedsLogin() {
        Gold_MissionActivity centre = Robolectric.buildActivity(Gold_MissionActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(centre).getComponent().getClassName());
    }
}
