/*
 * Robolectric tests for the lottery, prizes, red packets, step counting and invitations, each run
 * through the app's screens against the same test backend as GoldTest. earn and draw send the gold
 * service the same requests the app's own buttons and lottery page send, with the user
 * GoldTest.logIn or LoginTest.logIn left in KKConfig.user. page calls the lottery and invitation
 * pages' "android" script bridge directly, since the WebView runs no script. claimed reads the
 * backend's recorded score claims. tap, pick and indexOf drive RecyclerViews and the region
 * picker's ListView. Prize positions follow draw order: the first draw wins gold, the second the
 * thermos, the third the cash packet.
 */
package com.zenratix.kankanlife.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.account.LoginTest;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.LuckDrawActivity;
import com.zenratix.kankanlife.activity.QHBActivity;
import com.zenratix.kankanlife.custom.Dialog_ShowGold;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.GoldPrizeActivity;
import com.zenratix.kankanlife.other_activity.GoldPrizeDetailActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.step_count.DbUtils;
import com.zenratix.kankanlife.step_count.StepCountActivity;
import com.zenratix.kankanlife.step_count.StepData;
import com.zenratix.kankanlife.step_count.StepHealthActivity;
import com.zenratix.kankanlife.utils.OtherUtils;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.video.LittilVideo;
import com.zenratix.kankanlife.web.InvitationFriendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

/** The lottery and its gold for watching videos, prizes, red packets, steps, invitations. */
public class RewardsTest extends AppTest {

    private static News2Money gold() {
        // A new client is created on each call, from RetrofitManager's second instance, not the
        // one the login uses.
        return RetrofitManager.getInstance2().create(News2Money.class);
    }

    /** What the gold centre's sign-in button (1004) or another gold task sends: today's 100 gold. */
    private static void earn(String scoreType) throws Exception {
        // In the lottery test one earn gives 100 gold and one draw brings the store back to 0, so
        // each draw in these tests is paid for by one earn before it.
        gold().increateScore(KKConfig.user.getId(), KKConfig.user.getTelphone(), scoreType,
                System.currentTimeMillis(), "", "1", "kksb", 1).execute();
    }

    /** The lottery page's draw (the app's News2Money.plusStatus); Robolectric's WebView runs no script. */
    private static void draw() throws Exception {
        // Each draw spends the gold of one earn and adds the next prize to the user's list, which
        // the prize tests count and open by position.
        gold().plusStatus(KKConfig.user.getId(), 1, KKConfig.user.getTelphone(), 1).execute();
    }

    /** Calls a method of the page's "android" object, as the page's script does. */
    private static void page(WebView web, String method, Object... args) throws Exception {
        // Robolectric keeps each object added with addJavascriptInterface, so the bridge is the
        // very object the app gave the page under "android".
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // Every public method with that name, including inherited ones, is invoked with the same
        // arguments; a name with no match does nothing, and arguments of the wrong type make
        // invoke throw.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                // setAccessible lets the call go through even when the bridge's class itself is
                // not public.
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
    }

    /** Whether the user's claim of this score type reached the backend. */
    static boolean claimed(String scoreType) {
        // Recorded parameters are strings, so the user id is turned into a string before
        // comparing; claims by other tests' users never match.
        return BackendServer.received("/scoreService/score/increateScore").stream().anyMatch(p ->
                scoreType.equals(p.get("scoreType")) && String.valueOf(KKConfig.user.getId()).equals(p.get("userId")));
    }

    private static void tap(RecyclerView list, int position) {
        // Waiting for the count first makes scrollToPosition and the holder lookup safe for
        // positions the adapter has not yet loaded.
        Wait.until(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the row of the region picker's list that names this place, once the list shows it. */
    private static void pick(ListView list, String place) {
        // The place is looked up again when clicked, since the picker replaces the list's content
        // at each level and an index found earlier can change.
        Wait.until(() -> indexOf(list, place) >= 0);
        // getView builds the row for that index and the click goes to that view, not to a row laid
        // out on screen.
        list.getAdapter().getView(indexOf(list, place), null, list).performClick();
    }

    private static int indexOf(ListView list, String place) {
        // Items are compared with equals, so the place must match the adapter's item exactly; -1
        // means the list does not hold it yet.
        for (int i = 0; i < list.getCount(); i++) {
            if (place.equals(list.getItemAtPosition(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Taps an item of the Mine tab's centre grid (0 health, 1 lottery, 2 prizes, 3 invitation). */
    private static Intent mineItem(ActivityGroup group, int position) {
        // The grid is a RecyclerView, so tap waits for the item to exist and be bound before
        // clicking it.
        tap(group.findViewById(R.id.mine_gridview_four), position);
        return GoldTest.next(group);
    }

    @Test
    public void lotteryFromMineSpendsGoldAndListsThePrize() throws Exception {
        ActivityGroup group = GoldTest.mineTab("13800138081");
        earn("1004");
        Intent intent = mineItem(group, 1);
        assertEquals(LuckDrawActivity.class.getName(), intent.getComponent().getClassName());
        LuckDrawActivity lottery = Robolectric.buildActivity(LuckDrawActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) lottery.findViewById(R.id.lin_ll)).getChildAt(0);
        // Robolectric loads no page, so onPageFinished is called by hand; the app then evaluates
        // script carrying the user's gold, which must be the 100 just earned.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"goldNum\":100"));
        draw();
        // One draw spends all 100 gold of the single earn.
        assertEquals(0, Store.score(KKConfig.user.getId()));
        // a share to a WeChat friend gives the gold of one more draw
        GoldTest.installWechat();
        // LoginTest.tap opens the share choices; sharing to a friend needs WeChat installed, hence
        // the install just before.
        LoginTest.tap(lottery.findViewById(R.id.luck_fx_re));
        ShadowDialog.getLatestDialog().findViewById(R.id.re_luck_hy).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof Dialog_ShowGold);
        // The share pays 100 gold, the price of the second draw that follows.
        assertEquals("100", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.show_gold_num)).getText().toString());
        draw();
        // The page's myPrize bridge method starts the prize list, which holds the two prizes of
        // the two draws, both unclaimed.
        page(web, "myPrize");
        GoldPrizeActivity prizes = Robolectric.buildActivity(GoldPrizeActivity.class, GoldTest.next(lottery)).setup().get();
        RecyclerView list = prizes.findViewById(R.id.prize_recycler);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("未领取(2)", ((TextView) prizes.findViewById(R.id.tab_two_text)).getText().toString());
    }

    @Test
    public void prizesOpenedLoggedOutListThePrizeOnceTheUserLogsIn() throws Exception {
        ActivityController<GoldPrizeActivity> prizes = Robolectric.buildActivity(GoldPrizeActivity.class).setup();
        // Opening the prize list with no user sends to the login screen first; the test then logs
        // in behind it, funds a draw and draws once.
        assertEquals(LoginActivity.class.getName(), GoldTest.next(prizes.get()).getComponent().getClassName());
        GoldTest.logIn("13800138080");
        earn("1004");
        draw();
        // back from the login, the screen starts again
        prizes.pause().stop().restart().start().resume();
        RecyclerView list = prizes.get().findViewById(R.id.prize_recycler);
        // The adapter is checked for null because it may not be set until the reloaded list
        // arrives.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("未领取(1)", ((TextView) prizes.get().findViewById(R.id.tab_two_text)).getText().toString());
    }

    @Test
    public void goldPrizeFromMineIsClaimedAndPaysItsGold() throws Exception {
        ActivityGroup group = GoldTest.mineTab("13800138082");
        earn("1004");
        draw();
        GoldPrizeActivity prizes = Robolectric.buildActivity(GoldPrizeActivity.class, mineItem(group, 2)).setup().get();
        tap(prizes.findViewById(R.id.prize_recycler), 0);
        Intent intent = GoldTest.next(prizes);
        assertEquals(GoldPrizeDetailActivity.class.getName(), intent.getComponent().getClassName());
        GoldPrizeDetailActivity detail = Robolectric.buildActivity(GoldPrizeDetailActivity.class, intent).setup().get();
        TextView state = detail.findViewById(R.id.prize_style);
        assertEquals("未领取", state.getText().toString());
        // A non-empty bind label shows the bind button is on screen for this prize.
        assertFalse(((TextView) detail.findViewById(R.id.prize_bangding_num)).getText().toString().isEmpty()); // the bind button shows
        detail.findViewById(R.id.prize_detail_button).performClick();
        Wait.until(() -> "已领取".equals(state.getText().toString()));
        // The single draw left the user at 0, so the 388 in the store is the whole gold of this
        // first prize.
        assertEquals(388, Store.score(KKConfig.user.getId()));
    }

    @Test
    public void cashPrizeFromMineIsPaidOnceToTheWechatBound() throws Exception {
        ActivityGroup group = GoldTest.mineTab("13800138089");
        earn("1004");
        earn("1013");
        earn("1020");
        draw();
        draw();
        draw();
        GoldPrizeActivity prizes = Robolectric.buildActivity(GoldPrizeActivity.class, mineItem(group, 2)).setup().get();
        // Position 2 is the third draw's prize, the cash packet checked just below.
        tap(prizes.findViewById(R.id.prize_recycler), 2);
        GoldPrizeDetailActivity detail = Robolectric.buildActivity(GoldPrizeDetailActivity.class, GoldTest.next(prizes)).setup().get();
        assertEquals("2元微信红包", ((TextView) detail.findViewById(R.id.prize_detail_name)).getText().toString());
        // With no WeChat installed the claim shows the app's own toast layout; its message view is
        // read instead of the toast text.
        LoginTest.tap(detail.findViewById(R.id.prize_detail_button));
        // without WeChat on the phone the prize stays unclaimed
        assertEquals("\n您还没安装微信\n只支持微信提现呦!",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        assertEquals("未领取", ((TextView) detail.findViewById(R.id.prize_style)).getText().toString());
        // with WeChat the tap binds its account, then pays the prize to it: once, the button gone
        GoldTest.installWechat();
        // With WeChat present, the same tap binds the account and pays; the wait holds until the
        // state label shows claimed.
        detail.findViewById(R.id.prize_detail_button).performClick();
        TextView state = detail.findViewById(R.id.prize_style);
        Wait.until(() -> "已领取".equals(state.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.prize_detail_button).getVisibility());
        // The third prize record, in draw order, is stored as claimed, so the payment reached the
        // backend and not only the screen.
        assertEquals("已领取", Store.records("prize", "userId", KKConfig.user.getId()).get(2).get("lotterStatus"));
        // the prize list opened again counts the two prizes left to claim
        detail.finish();
        // Both screens are finished so the grid tap below opens a fresh prize list, whose started
        // intent is the next one on the host.
        prizes.finish();
        GoldPrizeActivity again = Robolectric.buildActivity(GoldPrizeActivity.class, mineItem(group, 2)).setup().get();
        TextView left = again.findViewById(R.id.tab_two_text);
        Wait.until(() -> "未领取(2)".contentEquals(left.getText()));
    }

    /**
     * A new user wins the thermos (the second draw), opens it from Mine's prize list and types name,
     * phone and street into its address form (the latest dialog).
     */
    private static GoldPrizeDetailActivity goodsForm(String phone) throws Exception {
        // Two earns pay for the two draws, and position 1 of the list is the second draw's prize,
        // the thermos.
        ActivityGroup group = GoldTest.mineTab(phone);
        earn("1004");
        earn("1013");
        draw();
        draw();
        GoldPrizeActivity prizes = Robolectric.buildActivity(GoldPrizeActivity.class, mineItem(group, 2)).setup().get();
        tap(prizes.findViewById(R.id.prize_recycler), 1);
        GoldPrizeDetailActivity detail = Robolectric.buildActivity(GoldPrizeDetailActivity.class, GoldTest.next(prizes)).setup().get();
        LoginTest.tap(detail.findViewById(R.id.prize_detail_button));
        // The tap on the claim button opens the address form as the latest dialog, which the
        // callers read again.
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals("保温杯", ((TextView) form.findViewById(R.id.goods_name)).getText().toString());
        ((EditText) form.findViewById(R.id.people_name)).setText("张三");
        ((EditText) form.findViewById(R.id.people_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.people_address_detail)).setText("中山路1号");
        return detail;
    }

    @Test
    public void goodsPrizeIsSentToTheAddressPickedInTheRegionPicker() throws Exception {
        GoldPrizeDetailActivity detail = goodsForm("13800138086");
        Dialog form = ShadowDialog.getLatestDialog();
        // Tapping the region field opens the picker as a new latest dialog, while the form itself
        // stays open and referenced.
        LoginTest.tap(form.findViewById(R.id.people_address));
        ListView places = ShadowDialog.getLatestDialog().findViewById(R.id.address_list);
        // Province, city, district and street are picked in turn from one ListView whose content
        // the picker replaces after each choice.
        for (String place : new String[]{"贵州省", "贵阳市", "南明区", "新华路街道"}) {
            pick(places, place);
        }
        // The chosen names are joined with no separator into the form's region field.
        assertEquals("贵州省贵阳市南明区新华路街道", ((TextView) form.findViewById(R.id.people_address)).getText().toString());
        LoginTest.tap(form.findViewById(R.id.confirm_people_info));
        TextView state = detail.findViewById(R.id.prize_style);
        // Confirming the form sets the prize to being sent, shown on screen and stored in the
        // second prize record.
        Wait.until(() -> "发放中".equals(state.getText().toString()));
        assertEquals("发放中", Store.records("prize", "userId", KKConfig.user.getId()).get(1).get("lotterStatus"));
    }

    @Test
    public void goodsAddressFormWantsARegion() throws Exception {
        goodsForm("13800138088");
        Dialog form = ShadowDialog.getLatestDialog();
        LoginTest.tap(form.findViewById(R.id.confirm_people_info));
        // With no region picked the form refuses with a toast and stays open, and no exchange
        // request from this user reaches the backend.
        assertEquals("请选择您的所在地区!", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        assertTrue(BackendServer.received("/scoreService/score/excharge").stream()
                .noneMatch(p -> String.valueOf(KKConfig.user.getId()).equals(p.get("userId"))));
    }

    @Test
    public void aSecondTapOnTheProvinceStillLeadsThroughItsCities() throws Exception {
        goodsForm("13800138094");
        Dialog form = ShadowDialog.getLatestDialog();
        LoginTest.tap(form.findViewById(R.id.people_address));
        ListView places = ShadowDialog.getLatestDialog().findViewById(R.id.address_list);
        Wait.until(() -> indexOf(places, "贵州省") >= 0);
        // tapped twice before its cities come
        View province = places.getAdapter().getView(indexOf(places, "贵州省"), null, places);
        // Two taps on the same row before its cities arrive start two loads of the same city list.
        province.performClick();
        province.performClick();
        // both lists of cities have come before the user picks one
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RetrofitManager.getInstance().callFactory()).dispatcher();
        // Waiting until OkHttp's dispatcher has no running calls means both city responses have
        // come back, so neither can replace the list after a city is picked.
        Wait.until(() -> calls.runningCallsCount() == 0);
        for (String place : new String[]{"贵阳市", "南明区", "新华路街道"}) {
            pick(places, place);
        }
        // The address is the same as after a single tap, so the double tap leads through the
        // cities just once.
        assertEquals("贵州省贵阳市南明区新华路街道", ((TextView) form.findViewById(R.id.people_address)).getText().toString());
    }

    @Test
    public void videoFromTheLotteryPagePaysGoldForWatching() throws Exception {
        LoginTest.logIn("13800138087"); // the login screen also gives the player its user
        // A plain Activity is enough to host the home invocation, which starts the lottery screen
        // read back with next.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(mine, "mineLucky");
        LuckDrawActivity lottery = Robolectric.buildActivity(LuckDrawActivity.class, GoldTest.next(mine)).setup().get();
        // The bridge's showRewardVideoAd starts the video player as the next activity of the
        // lottery screen.
        page((WebView) ((ViewGroup) lottery.findViewById(R.id.lin_ll)).getChildAt(0), "showRewardVideoAd");
        LittilVideo player = Robolectric.buildActivity(LittilVideo.class, GoldTest.next(lottery)).setup().get();
        // a swipe up to the next video starts the progress ring; the goal is 100 steps of 100 ms
        int before = Store.score(KKConfig.user.getId());
        long now = SystemClock.uptimeMillis();
        // A touch from y 1200 to y 400 within 100 ms is a swipe up of 800 pixels, which moves to
        // the next video and starts the ring.
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1200, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 500, 400, 0));
        // The loop runs 101 times, so 101 × 100 ms = 10.1 s of main looper time pass, one step
        // more than the ring's 100 steps of 100 ms.
        for (int step = 0; step <= 100; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Wait.until(() -> claimed("1020"));
        // Watching is claimed as score type 1020 and adds 100 to what the user held before the
        // swipe.
        assertEquals(before + 100, Store.score(KKConfig.user.getId()));
    }

    @Test
    public void redPacketVideoFromHomePaysARedPacketOnce() throws Exception {
        GoldTest.logIn("13800138083");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, "homeThree3");
        QHBActivity packets = Robolectric.buildActivity(QHBActivity.class, GoldTest.next(home)).setup().get();
        // A non-null background on the banner view shows its picture was set.
        assertNotNull(packets.findViewById(R.id.default_hb).getBackground()); // the lottery banner shows
        RecyclerView grid = packets.findViewById(R.id.hb_reclview);
        // The grid's second cell must carry its label before the tap, so the tap hits the right
        // packet once the grid has loaded.
        Wait.until(() -> grid.findViewHolderForAdapterPosition(1) != null && "走大运".equals(((TextView) grid
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.hb_item_text)).getText().toString()));
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.hb_item_image).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.login_gold_open).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.login_gold_result_num) != null);
        // Opening the packet shows 0.5 and sends a claim of type 2002 for this user.
        assertEquals("0.5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.login_gold_result_num)).getText().toString());
        assertTrue(claimed("2002"));
        // the claim re-reads the state: this packet is done for today
        Wait.until(() -> grid.findViewHolderForAdapterPosition(1) != null && "1".equals(((TextView) grid
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.hb_item_already_num)).getText().toString()));
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.hb_item_image).performClick();
        // A second tap on the same packet opens a dialog with the done button instead of another
        // claim.
        Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.hb_done_button) != null);
    }

    @Test
    public void stepsOnTheLifeTabEarnGoldAndShowInTheHealthStatistics() throws Exception {
        // The permission is granted first, so the Life tab can start listening to the step sensor.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACTIVITY_RECOGNITION");
        ActivityGroup group = GoldTest.mineTab("13800138084");
        SensorManager sensors = (SensorManager) group.getSystemService(Activity.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The counter sensor is added before the Life tab is selected, so it exists when the tab
        // looks for it; the wait below holds until a listener is registered.
        shadowOf(sensors).addSensor(counter);
        ((TabLayout) group.findViewById(R.id.group_tab)).getTabAt(2).select();
        Wait.until(() -> !shadowOf(sensors).getListeners().isEmpty());
        // the walking gold button and the top picture show
        assertNotNull(group.findViewById(R.id.life_fragment_gold).getBackground());
        assertNotNull(group.findViewById(R.id.life_top_image).getBackground());
        // the counter since boot, then 6000 steps more
        for (float steps : new float[]{1000, 7000}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(counter).setValues(new float[]{steps}).setTimestamp(1).build());
        }
        TextView count = group.findViewById(R.id.life_step_count);
        assertTrue(Integer.parseInt(count.getText().toString()) >= 6000);
        group.findViewById(R.id.life_fragment_gold).performClick();
        // The walking gold pays 100 under score type 1013, and the new user's store reaches
        // exactly 100.
        Wait.until(() -> Store.score(KKConfig.user.getId()) == 100);
        assertTrue(claimed("1013"));
        group.findViewById(R.id.life_fragment_health).performClick();
        StepHealthActivity stats = Robolectric.buildActivity(StepHealthActivity.class, GoldTest.next(group)).setup().get();
        // The health screen shows the same count as the Life tab.
        assertEquals(count.getText().toString(), ((TextView) stats.findViewById(R.id.health_step_number)).getText().toString());
    }

    @Test
    public void oneStepShowsNoDistanceInTheHealthStatistics() throws Exception {
        GoldTest.logIn("13800138497");
        // The health screen takes its step count from the stepNumber extra; one step is too few to
        // show any distance.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StepHealthActivity.class).putExtra("stepNumber", 1);
        StepHealthActivity stats = Robolectric.buildActivity(StepHealthActivity.class, intent).setup().get();
        assertEquals("0.00公里", ((TextView) stats.findViewById(R.id.health_text_01)).getText().toString());
    }

    @Test
    public void aStepDetectedAfterTheCounterIsNotCountedWithTheCountersSteps() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACTIVITY_RECOGNITION");
        ActivityGroup group = GoldTest.mineTab("13800138095");
        SensorManager sensors = (SensorManager) group.getSystemService(Activity.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(counter);
        shadowOf(sensors).addSensor(detector);
        ((TabLayout) group.findViewById(R.id.group_tab)).getTabAt(2).select();
        Wait.until(() -> !shadowOf(sensors).getListeners().isEmpty());
        // The counter readings 1000 then 3000 set the count shown; a later detector event of one
        // step must not add to it.
        for (float steps : new float[]{1000, 3000}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(counter).setValues(new float[]{steps}).setTimestamp(1).build());
        }
        TextView count = group.findViewById(R.id.life_step_count);
        String counted = count.getText().toString();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(detector).setValues(new float[]{1}).setTimestamp(2).build());
        assertEquals(counted, count.getText().toString());
    }

    @Test
    public void invitationFromMineSharesThroughTheShareSdk() throws Exception {
        ActivityGroup group = GoldTest.mineTab("13800138085");
        Intent intent = mineItem(group, 3);
        assertEquals(InvitationFriendActivity.class.getName(), intent.getComponent().getClassName());
        InvitationFriendActivity invite = Robolectric.buildActivity(InvitationFriendActivity.class, intent).setup().get();
        WebView web = invite.findViewById(R.id.common_webView);
        assertEquals(KKConfig.INVITATION_FRIEND, shadowOf(web).getLastLoadedUrl());
        // The bridge's shareUrl takes a JSON string with the share's type, title, text, link and
        // picture.
        page(web, "shareUrl", "{\"type\":\"好友\",\"title\":\"邀请\",\"describe\":\"一起领钱\",\"url\":\""
                + KKConfig.INVITATION_FRIEND + "\",\"imageUrl\":\"\"}");
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // WeChat is not installed in this test, so the share library reports it by toast instead
        // of sharing.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("WEIXIN is not installed"));
    }

    @Test
    public void stepPageFromTheLotterySendsTheFirstStepReading() throws Exception {
        ActivityGroup group = GoldTest.mineTab("13800138089");
        LuckDrawActivity lottery = Robolectric.buildActivity(LuckDrawActivity.class, mineItem(group, 1)).setup().get();
        // The lottery page's toStep bridge method starts the step screen as the next activity of
        // the lottery.
        page((WebView) ((ViewGroup) lottery.findViewById(R.id.lin_ll)).getChildAt(0), "toStep");
        // Only create runs here; the counter sensor is added before start and resume, so it exists
        // for the rest of the lifecycle.
        ActivityController<StepCountActivity> screen = Robolectric.buildActivity(StepCountActivity.class, GoldTest.next(lottery)).create();
        SensorManager sensors = (SensorManager) screen.get().getSystemService(Activity.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        screen.start().postCreate(null).resume().visible();
        // Before any reading the claim button already has a label.
        assertFalse(((Button) screen.get().findViewById(R.id.step_unable_button)).getText().toString().isEmpty()); // before the first reading
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(counter).setValues(new float[]{1000}).setTimestamp(1).build());
        Button claim = screen.get().findViewById(R.id.step_unable_button);
        Wait.until(() -> claim.getText().toString().startsWith("还差"));
        List<Map<String, String>> sent = BackendServer.received("/scoreService/walkservice/getstep");
        String shown = ((TextView) screen.get().findViewById(R.id.step_number)).getText().toString();
        assertEquals(shown, sent.get(sent.size() - 1).get("stepNum"));
        // The button names the steps still missing for 100 gold: a shown count of 1000 gives 5000
        // - 1000 = 4000.
        assertEquals("还差" + (5000 - Integer.parseInt(shown)) + "步可领100金币", claim.getText().toString());
    }

    @Test
    public void aStepRecordOfAnEarlierDayLeavesTodaysStepsShownAndSent() throws Exception {
        GoldTest.logIn("13800138098");
        // The step database is created by hand before the record of an earlier day is inserted, as
        // no screen has opened it yet in this test.
        DbUtils.createDb(RuntimeEnvironment.getApplication(), "StepCountDb");
        StepData yesterday = new StepData();
        yesterday.setToday("2000-01-01");
        yesterday.setStep("3000");
        DbUtils.insert(yesterday);
        // The screen is built without an intent, with the sensor added after create as in the test
        // above.
        ActivityController<StepCountActivity> screen = Robolectric.buildActivity(StepCountActivity.class).create();
        SensorManager sensors = (SensorManager) screen.get().getSystemService(Activity.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        screen.start().postCreate(null).resume().visible();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(counter).setValues(new float[]{1000}).setTimestamp(1).build());
        Button claim = screen.get().findViewById(R.id.step_unable_button);
        Wait.until(() -> claim.getText().toString().startsWith("还差"));
        List<Map<String, String>> sent = BackendServer.received("/scoreService/walkservice/getstep");
        String shown = ((TextView) screen.get().findViewById(R.id.step_number)).getText().toString();
        // The expected count comes from the app's own daily step helper for the single reading of
        // 1000, so the earlier day's 3000 steps are not in it.
        assertEquals(String.valueOf(OtherUtils.getEveryDayStep(1000) + 7), shown);
        assertEquals(shown, sent.get(sent.size() - 1).get("stepNum"));
    }
}
