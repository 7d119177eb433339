/*
 * Runs the red-packet earnings flow end to end. host builds the tab host after the splash's
 * privacy consent and a login, and redPacket claims one 0.50-yuan packet and brings the host back.
 * rankList opens the earnings rank from the Mine tab once the balance shows, and withdrawal opens
 * the WeChat payout screen. The helpers keep the host's controller so that its lifecycle can be
 * paused and restarted around the packet screen. The tests use distinct phone numbers and packet
 * places, and the backend's Store and recorded requests supply the state that is checked.
 */
package com.zenratix.kankanlife.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import com.google.android.material.tabs.TabLayout;
import backend.BackendServer;
import backend.Store;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.account.LoginTest;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.QHBActivity;
import com.zenratix.kankanlife.activity.WellcomeActivity;
import com.zenratix.kankanlife.custom.LoginCashDialog;
import com.zenratix.kankanlife.custom.LoginGoldResultDialog;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.GoldExchangeToWxActivity;
import com.zenratix.kankanlife.other_activity.GoldProfitActivity;
import com.zenratix.kankanlife.other_activity.PersonalRankListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The earnings rank, the wallet and withdrawal, from the red packets the user earned. */
public class EarningsTest extends AppTest {

    /** The tab host after consent and a code login, on the home tab. */
    private static ActivityController<ActivityGroup> host(String phone) throws Exception {
        // The splash shows the privacy dialog; agreeing makes it start the tab host, whose intent
        // is taken before logging in.
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_privacy).performClick();
        Intent host = GoldTest.next(splash);
        GoldTest.logIn(phone);
        // setup creates, starts and resumes the host; the controller is returned so that callers
        // can drive its lifecycle.
        return Robolectric.buildActivity(ActivityGroup.class, host).setup();
    }

    /**
     * Opens the red packets from home (homeThree3), claims the one at this place after its video (0.50 yuan) and
     * goes back to the tab host, which starts again.
     */
    private static void redPacket(ActivityController<ActivityGroup> host, int position) {
        InvokeMethod.invokeHome(host.get(), "homeThree3");
        QHBActivity packets = Robolectric.buildActivity(QHBActivity.class, GoldTest.next(host.get())).setup().get();
        // The host is paused and stopped while the packet screen is on top, and restarted at the
        // end.
        host.pause().stop();
        RecyclerView grid = packets.findViewById(R.id.hb_reclview);
        // Waits until the adapter has an item at this zero-based place before scrolling to it.
        Wait.until(() -> grid.getAdapter().getItemCount() > position);
        grid.scrollToPosition(position);
        // tapped once the packets' state arrived and the cell shows its name
        Wait.until(() -> {
            RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(position);
            // A cell is ready when it is bound and its name text is not empty; only then is its
            // image clicked, once, inside the same wait.
            boolean named = cell != null && ((TextView) cell.itemView.findViewById(R.id.hb_item_text)).getText().length() > 0;
            if (named) {
                cell.itemView.findViewById(R.id.hb_item_image).performClick();
            }
            return named;
        });
        // The cash dialog must be showing before its open button is tapped; the result dialog
        // follows and is dismissed.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof LoginCashDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.login_gold_open).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof LoginGoldResultDialog);
        ShadowDialog.getLatestDialog().dismiss();
        packets.finish();
        // Brings the host back to resumed, as when the packet screen closes.
        host.restart().start().resume();
    }

    /** Mine's earnings (once they show this balance) open the earnings rank. */
    private static PersonalRankListActivity rankList(ActivityGroup group, String balance) {
        ((TabLayout) group.findViewById(R.id.group_tab)).getTabAt(3).select();
        // The view may not exist until the tab is built, so null is checked before its text is
        // compared with the expected balance.
        Wait.until(() -> group.findViewById(R.id.mine_today_gold) != null
                && balance.contentEquals(((TextView) group.findViewById(R.id.mine_today_gold)).getText()));
        group.findViewById(R.id.mine_today_gold_re).performClick();
        Intent intent = GoldTest.next(group);
        assertEquals(PersonalRankListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PersonalRankListActivity.class, intent).setup().get();
    }

    /** The rank's cash button opens the withdrawal to WeChat, once it has asked for the WeChat account bound. */
    private static GoldExchangeToWxActivity withdrawal(PersonalRankListActivity rank) {
        // The count is taken before tapping, so the wait sees the bind check made by the new
        // exchange screen.
        int asked = BackendServer.received("/scoreService/scorepay/validateBind").size();
        rank.findViewById(R.id.rank_to_cash).performClick();
        Intent intent = GoldTest.next(rank);
        assertEquals(GoldExchangeToWxActivity.class.getName(), intent.getComponent().getClassName());
        GoldExchangeToWxActivity exchange = Robolectric.buildActivity(GoldExchangeToWxActivity.class, intent).setup().get();
        Wait.until(() -> BackendServer.received("/scoreService/scorepay/validateBind").size() > asked);
        return exchange;
    }

    @Test
    public void earningsRankFromMineShowsTheRedPacketEarned() throws Exception {
        ActivityController<ActivityGroup> host = host("13800138091");
        redPacket(host, 1);
        // One packet has been claimed, so the balance and both profits read 0.50.
        PersonalRankListActivity rank = rankList(host.get(), "0.50");
        assertEquals("今日收益0.50元", ((TextView) rank.findViewById(R.id.rank_today_profit)).getText().toString());
        assertEquals("总收益0.50元", ((TextView) rank.findViewById(R.id.rank_total_profit)).getText().toString());
        TextView place = rank.findViewById(R.id.mine_rank_paiming);
        Wait.until(() -> place.getText().toString().startsWith("累计收益排名第"));
        // The rank is the place text with every non-digit removed, minus one for a zero-based row:
        // 第3 → 3 → row 2.
        int row = Integer.parseInt(place.getText().toString().replaceAll("\\D", "")) - 1;
        RecyclerView list = rank.findViewById(R.id.rank_recyclerview);
        Wait.until(() -> list.getAdapter().getItemCount() > row);
        // the rows above the list fill the small test screen: the list is given a screen of its own, at the user's row
        list.scrollToPosition(row);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition only finds rows that are laid out, which is why the
        // list is laid out above before the user's row is read.
        View mine = list.findViewHolderForAdapterPosition(row).itemView;
        assertEquals("0.50元", ((TextView) mine.findViewById(R.id.rank_money)).getText().toString());
        // The rank names the user by phone number.
        assertEquals("13800138091", ((TextView) mine.findViewById(R.id.rank_name)).getText().toString());
    }

    @Test
    public void walletFromTheEarningsRankListsTheRedPacket() throws Exception {
        ActivityController<ActivityGroup> host = host("13800138092");
        redPacket(host, 2);
        PersonalRankListActivity rank = rankList(host.get(), "0.50");
        // The title's right button opens the profit wallet.
        rank.findViewById(R.id.title_right).performClick();
        Intent intent = GoldTest.next(rank);
        assertEquals(GoldProfitActivity.class.getName(), intent.getComponent().getClassName());
        GoldProfitActivity wallet = Robolectric.buildActivity(GoldProfitActivity.class, intent).setup().get();
        ListView list = wallet.findViewById(R.id.profit_detail_listview);
        // One claimed packet gives one row; getView builds row 0 directly, outside any layout
        // pass.
        Wait.until(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("不信邪红包", ((TextView) row.findViewById(R.id.news_style)).getText().toString());
        assertEquals("+0.50", ((TextView) row.findViewById(R.id.news_money)).getText().toString());
        assertEquals("0.50", ((TextView) wallet.findViewById(R.id.all_profit)).getText().toString());
    }

    @Test
    public void oneYuanIsPaidToTheWechatBoundOnceOneYuanIsEarned() throws Exception {
        GoldTest.installWechat();
        ActivityController<ActivityGroup> host = host("13800138093");
        ActivityGroup group = host.get();
        redPacket(host, 0);
        GoldExchangeToWxActivity exchange = withdrawal(rankList(group, "0.50"));
        // With 0.50 earned, the one-yuan payout is refused for lack of balance.
        exchange.findViewById(R.id.money2wx_button).performClick();
        assertEquals("您的钱包不足当前提现额!", ShadowToast.getTextOfLatestToast());
        exchange.finish();
        // A second packet at another place brings the balance to 0.50 + 0.50 = 1.00.
        redPacket(host, 3);
        PersonalRankListActivity rank = rankList(group, "1.00");
        GoldExchangeToWxActivity payout = withdrawal(rank);
        LoginTest.tap(payout.findViewById(R.id.money2wx_button));
        // The balance is now enough, but no WeChat account is bound, so the payout is refused with
        // the bind prompt.
        assertEquals("请先绑定微信!", ShadowToast.getTextOfLatestToast());
        assertFalse(((TextView) payout.findViewById(R.id.bind_wx)).getText().toString().isEmpty()); // unbound, the bind button shows
        // 点击绑定: the WeChat account of the phone is bound, then the payout goes through
        LoginTest.tap(payout.findViewById(R.id.bind_wx));
        TextView bound = payout.findViewById(R.id.bind_wx);
        Wait.until(() -> bound.getText().toString().startsWith("已绑定微信"));
        // Once bound, the same button pays out the one yuan, leaving 1.00 − 1.00 = 0, shown as
        // 0.0.
        payout.findViewById(R.id.money2wx_button).performClick();
        Wait.until(() -> "提现成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.0", ((TextView) payout.findViewById(R.id.my_gold)).getText().toString());
        payout.finish();
        // the wallet lists the payout below the two red packets and holds nothing
        rank.findViewById(R.id.title_right).performClick();
        GoldProfitActivity wallet = Robolectric.buildActivity(GoldProfitActivity.class, GoldTest.next(rank)).setup().get();
        ListView list = wallet.findViewById(R.id.profit_detail_listview);
        Wait.until(() -> list.getAdapter().getCount() == 3);
        // Row 0 is the payout, shown as −1.00, above the two packets.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("提现到微信", ((TextView) row.findViewById(R.id.news_style)).getText().toString());
        assertEquals("-1.00", ((TextView) row.findViewById(R.id.news_money)).getText().toString());
        // The total reads 0.00 only once the wallet has loaded, so the test waits for it.
        Wait.until(() -> "0.00".contentEquals(((TextView) wallet.findViewById(R.id.all_profit)).getText()));
    }

    @Test
    public void afterTheFirstYuanOneYuanDoesNotCoverTheThreeYuanPicked() throws Exception {
        // Logs in without the tab host; this test builds the payout screen directly.
        GoldTest.logIn("13800138096");
        // the first yuan is paid out already
        Store.record("cash", new HashMap<>(Map.of("userid", String.valueOf(KKConfig.user.getId()), "yuan", 1)));
        Bundle bundle = new Bundle();
        // The screen reads the balance from the bundle's totalScore: 1.0 yuan.
        bundle.putString("totalScore", "1.0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoldExchangeToWxActivity.class).putExtra("bundle", bundle);
        GoldExchangeToWxActivity exchange = Robolectric.buildActivity(GoldExchangeToWxActivity.class, intent).setup().get();
        // the 1-yuan tier is out: the 3-yuan tier is picked
        Wait.until(() -> exchange.findViewById(R.id.image_one).getVisibility() == View.GONE);
        exchange.findViewById(R.id.money2wx_button).performClick();
        // 1.0 yuan is below the 3-yuan tier, so the payout is refused.
        assertEquals("您的钱包不足当前提现额!", ShadowToast.getTextOfLatestToast());
    }
}
