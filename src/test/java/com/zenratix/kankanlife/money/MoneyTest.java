/*
 * Robolectric tests of the piggy bank's money flows: the H5 entry's login gate, opening a new-bank
 * e-account (ID card OCR, card, real-name SMS, form, open SMS), top-up, withdrawal, buying and
 * redeeming a product, opening and topping up at the old bank, and the fund page. The helpers
 * build on each other: logIn feeds piggyBank and propertyTab, those feed openAccountSms and
 * openAccount, and those feed accountPage, move and buy. Each screen is built by Robolectric from
 * the intent that the previous screen started, taken with next(). Backend effects are checked by
 * counting BackendServer requests on a path before an action and waiting for the count to grow
 * afterwards. SMS codes are read back with BackendServer.smsCode for the phone they were sent to.
 * laterTap() has to come before a ButterKnife-bound click that follows another click.
 */
package com.zenratix.kankanlife.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.turui.android.activity.CameraActivity;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.IdCard;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.account.LoginTest;
import com.zenratix.kankanlife.activity.CustomOnlyCameraMainActivity;
import com.zenratix.kankanlife.custom.Dialog_Tips;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.LittleVideoActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.piggybank.CurrentBankActivity;
import com.zenratix.kankanlife.piggybank.DealResultShowActivity;
import com.zenratix.kankanlife.piggybank.EleAccountActivity;
import com.zenratix.kankanlife.piggybank.InCreaseActivity;
import com.zenratix.kankanlife.piggybank.OpeningAccountActivity;
import com.zenratix.kankanlife.piggybank.PiggyBankActivity;
import com.zenratix.kankanlife.piggybank.ProductDetailsActivity;
import com.zenratix.kankanlife.piggybank.ProductListDetailActivity;
import com.zenratix.kankanlife.piggybank.OpenSuccessAccountActivity;
import com.zenratix.kankanlife.piggybank.RechargeOrCashActivity;
import com.zenratix.kankanlife.piggybank.SmsPiggyActivity;
import com.zenratix.kankanlife.piggybank.TransactionsActivity;
import com.zenratix.kankanlife.piggybank.bean.ProductListBean;
import com.zenratix.kankanlife.piggybank.bicai.BCAlreadyOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCBankListDetailBean;
import com.zenratix.kankanlife.piggybank.bicai.BCInputCardActivity;
import com.zenratix.kankanlife.piggybank.bicai.BCOpenConfirmBean;
import com.zenratix.kankanlife.piggybank.bicai.BCSmsActivity;
import com.zenratix.kankanlife.piggybank.bicai.BCTradeDetailActivity;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.web.CostomWebJavascriptInterface;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

public class MoneyTest extends AppTest {

    static final String PHONE = "13900139000";
    /**
     * The phone tied to the bank card in the new-bank flows. Every SMS code in those flows is sent
     * to this number and read back for it.
     */
    private static final String CARD_PHONE = "13700137000";

    /** What the login screen's code login does: ask a code, read the SMS, send it, keep the user. */
    static void logIn() throws Exception {
        logIn(PHONE);
    }

    /** The app's start, then the login screen's code login from the Mine tab; the Mine tab keeps the user. */
    static void logIn(String phone) throws Exception {
        LoginTest.logIn(phone);
        // Returning from LoginTest.logIn does not mean the user is stored yet, so this polls until
        // SPUtil yields user info, which later screens read.
        Wait.until(() -> SPUtil.getUserInfo(RuntimeEnvironment.getApplication()) != null);
    }

    /**
     * A user's next tap comes a moment after the last. ButterKnife lets it through again from a Handler of the main
     * looper that the first test of the JVM had, which later tests don't run, so the flag is set as that Handler would.
     */
    static void laterTap() throws Exception {
        // Clears ButterKnife's debounce by reflection. The field is static, which is why
        // setBoolean takes null as the target.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static Intent next(Activity activity) {
        // Peeks without consuming, then consumes with getNextStartedActivity. Each intent is
        // therefore returned once, and the next call waits for a new start.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Counts the new-bank users made in this JVM. The field is static, so phone numbers stay
     * distinct across tests and each account opening starts from a user with no account.
     */
    private static int users;

    /**
     * A new user's account, from the piggy bank's property tab: the bank row opens the ID step, where both sides of the ID
     * card are shown to the OCR camera; the card step; the real-name SMS code; the form (issuing bank, occupation,
     * agreement, card); the open-account SMS screen, once the bank sent its code.
     */
    private static BCSmsActivity openAccountSms() throws Exception {
        // Gives phones such as 13900140001 for the first call and 13900140002 for the second: the
        // prefix 1390014 plus the count padded to four digits.
        logIn(String.format("1390014%04d", ++users));
        PiggyBankActivity piggy = piggyBank();
        View row = propertyTab(piggy).getChildAt(0);
        // The row shows the open-account label only when the user has no account, which confirms
        // the user is new.
        assertEquals("立即开户", ((TextView) row.findViewById(R.id.list_bank_look)).getText().toString());
        row.findViewById(R.id.list_bank_view_re).performClick();
        Intent idStep = next(piggy);
        assertEquals(OpeningAccountActivity.class.getName(), idStep.getComponent().getClassName());
        OpeningAccountActivity id = Robolectric.buildActivity(OpeningAccountActivity.class, idStep).setup().get();
        // The camera permission is granted before the card sides are tapped, because each tap
        // opens the OCR camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        showCard(id, R.id.image_front, CustomOnlyCameraMainActivity.class, IdCard.FRONT);
        showCard(id, R.id.image_back, CustomOnlyCameraMainActivity.class, IdCard.BACK);
        // The card-side taps were ButterKnife clicks just before this one, so the debounce flag is
        // reset first.
        laterTap();
        id.findViewById(R.id.account_idcard_next).performClick();
        BCInputCardActivity card = Robolectric.buildActivity(BCInputCardActivity.class, next(id)).setup().get();
        // The masked ID number comes from the front-side OCR fields that showCard passed into the
        // camera.
        assertEquals("110************32", ((TextView) card.findViewById(R.id.bc_input_id_number)).getText().toString());
        ((EditText) card.findViewById(R.id.bc_new_bank_number)).setText("6222020200112233446");
        ((EditText) card.findViewById(R.id.bc_new_bank_phone)).setText(CARD_PHONE);
        card.findViewById(R.id.bc_button_auth).performClick();
        BCSmsActivity realName = Robolectric.buildActivity(BCSmsActivity.class, next(card)).setup().get();
        // The return control is checked before the code is typed, while the real-name SMS screen
        // is still showing.
        showsTapTargets(realName, R.id.about_return);
        laterTap();
        EleAccountActivity form = Robolectric.buildActivity(EleAccountActivity.class,
                enterCode(realName, BackendServer.smsCode(CARD_PHONE))).setup().get();
        TextView bank = form.findViewById(R.id.bank_text);
        // The issuing bank name is filled in asynchronously, and the form is not used until it
        // shows.
        Wait.until(() -> bank.getText().toString().equals("看看银行"));
        // the bank read the name and the ID number on the card photo
        assertEquals("张*", ((TextView) form.findViewById(R.id.ele_name)).getText().toString());
        assertEquals("110************32", ((TextView) form.findViewById(R.id.ele_id_number)).getText().toString());
        showsTapTargets(form, R.id.ele_support_bank_list, R.id.ele_zhiye);
        laterTap();
        form.findViewById(R.id.ele_support_bank_list).performClick();
        // The latest dialog is the supported-bank list opened by the click above, and its first
        // row is picked once rows are bound.
        RecyclerView banks = ShadowDialog.getLatestDialog().findViewById(R.id.support_bank_recl);
        Wait.until(() -> banks.getChildCount() > 0);
        banks.getChildAt(0).findViewById(R.id.support_bank_re).performClick();
        laterTap();
        form.findViewById(R.id.ele_zhiye).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.zhiy_list_view)).performItemClick(null, 0, 0);
        laterTap();
        form.findViewById(R.id.buy_box).performClick();
        ((EditText) form.findViewById(R.id.ele_new_bank_phone)).setText(CARD_PHONE);
        laterTap();
        // The commit count is taken before the submit. The later wait then guarantees the bank has
        // been asked for the open code before any caller reads it.
        int sent = BackendServer.received("/bicai/open/commit").size();
        form.findViewById(R.id.ele_button).performClick();
        BCSmsActivity sms = Robolectric.buildActivity(BCSmsActivity.class, next(form)).setup().get();
        Wait.until(() -> BackendServer.received("/bicai/open/commit").size() > sent);
        return sms;
    }

    /** Taps a side of the ID card on the screen: the OCR camera screen it opens is shown the card, and answers the screen. */
    static void showCard(Activity screen, int side, Class<? extends CameraActivity> ocrScreen, String fields) throws Exception {
        // Reset because showCard is called twice in a row and every call ends its own click.
        laterTap();
        screen.findViewById(side).performClick();
        Intent ocr = next(screen);
        CameraActivity camera = Robolectric.buildActivity(ocrScreen, ocr).setup().get();
        // The OCR screen is given the card's fields and sets its own result code and intent.
        IdCard.show(camera, fields);
        // The camera's result is handed back against the intent that started it, as the system
        // would deliver an activity result.
        shadowOf(screen).receiveResult(ocr, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /**
     * Types the code, submits it, and waits for the screen that the submit starts; that intent is
     * returned.
     */
    private static Intent enterCode(Activity sms, String code) {
        ((EditText) sms.findViewById(R.id.sms_code)).setText(code);
        sms.findViewById(R.id.sms_button).performClick();
        return next(sms);
    }

    /** Opens the account and returns the e-account number the success screen gets. */
    private static String openAccount() throws Exception {
        BCSmsActivity sms = openAccountSms();
        // The code can be read here because openAccountSms has already waited for the open commit.
        Intent done = enterCode(sms, BackendServer.smsCode(CARD_PHONE));
        assertEquals(OpenSuccessAccountActivity.class.getName(), done.getComponent().getClassName());
        // The success screen's bc_data extra carries the confirm data that holds the e-account
        // number.
        return ((BCOpenConfirmBean.DataBean) done.getSerializableExtra("bc_data")).getBankElecAccountNum();
    }

    @Test
    public void theH5PiggyBankEntryNeedsALogin() throws Exception {
        // A bare Activity hosts the JavaScript interface, so the screen it starts can be read from
        // its shadow.
        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        new CostomWebJavascriptInterface(h5).toPiggyBank();
        assertEquals(LoginActivity.class.getName(), next(h5).getComponent().getClassName());
        logIn();
        // The same call, now with a user stored, goes to the piggy bank instead of the login
        // screen.
        new CostomWebJavascriptInterface(h5).toPiggyBank();
        assertEquals(PiggyBankActivity.class.getName(), next(h5).getComponent().getClassName());
    }

    @Test
    public void theSmsCodeOpensTheEAccount() throws Exception {
        // Only the prefix of the returned number is checked.
        assertTrue(openAccount().startsWith("6230"));
    }

    @Test
    public void aWrongCodeOpensNoAccount() throws Exception {
        BCSmsActivity sms = openAccountSms();
        String code = BackendServer.smsCode(CARD_PHONE);
        ((EditText) sms.findViewById(R.id.sms_code)).setText(code.startsWith("1") ? "222222" : "111111");
        sms.findViewById(R.id.sms_button).performClick();
        // The null check is there because no toast may have been shown yet while the request is
        // still pending.
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("验证码错误"));
        assertNull(shadowOf(sms).getNextStartedActivity());
    }

    /** The piggy bank on its property tab (the screen takes bc_param for that tab), once the bank list came. */
    private static RecyclerView propertyTab(PiggyBankActivity piggy) {
        // The mine_produncts control switches to the property tab.
        piggy.findViewById(R.id.mine_produncts).performClick();
        // The list view may not exist until the tab is inflated, so the test waits for both the
        // view and its first row.
        Wait.until(() -> piggy.findViewById(R.id.bc_open_list) != null
                && ((RecyclerView) piggy.findViewById(R.id.bc_open_list)).getChildCount() > 0);
        return piggy.findViewById(R.id.bc_open_list);
    }

    /** The home menu's 存钱罐: the products page's address first, then the piggy bank with it and the property tab. */
    private static PiggyBankActivity piggyBank() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The homeThree4 menu key starts the piggy bank. The built screen then waits on the
        // started intent through next().
        InvokeMethod.invokeHome(home, "homeThree4");
        return Robolectric.buildActivity(PiggyBankActivity.class, next(home)).setup().get();
    }

    @Test
    public void theHomeMenuOpensThePiggyBankOnItsProductsPage() throws Exception {
        logIn();
        PiggyBankActivity piggy = piggyBank();
        Wait.until(() -> piggy.findViewById(R.id.yb_webview) != null);
        // The loaded URL is passed as the assertion message, so a failure shows the actual
        // address.
        String page = shadowOf((WebView) piggy.findViewById(R.id.yb_webview)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/yb/products.html?userId=" + KKConfig.user.getId()));
        assertEquals(View.VISIBLE, piggy.findViewById(R.id.mine_produncts).getVisibility());
    }

    /** The camera app records the face video to the file the screen asked for (MediaRecorder writes none here) and returns. */
    private static void recordVideo(Activity screen) throws Exception {
        // A one-slot array lets the polling lambda keep the matching request for use after the
        // wait.
        ShadowActivity.IntentForResult[] started = {null};
        Wait.until(() -> {
            // Each poll consumes one for-result start, so requests other than a video capture are
            // dropped until the capture arrives.
            started[0] = shadowOf(screen).getNextStartedActivityForResult();
            return started[0] != null && MediaStore.ACTION_VIDEO_CAPTURE.equals(started[0].intent.getAction());
        });
        // The same start also heads the plain started-activity queue. Taking it here leaves next()
        // free to return the screen that opens after the video.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(screen).getNextStartedActivity().getAction());
        Uri out = started[0].intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is written under the screen's kankan external files directory, named by the
        // last path segment of the EXTRA_OUTPUT URI, so the screen finds it where it asked.
        Files.write(new File(screen.getExternalFilesDir("kankan"), out.getLastPathSegment()).toPath(),
                new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // RESULT_OK comes with an empty intent, so the screen has to use the path it chose, not
        // returned data.
        shadowOf(screen).receiveResult(started[0].intent, Activity.RESULT_OK, new Intent());
    }

    /** The product screen's face video: the recorder answers with the video it saved, which is sent for the bank's check. */
    @Test
    public void aRecordedVideoOfTheProductScreenIsSentForTheFaceCheck() throws Exception {
        logIn();
        // Gson parses the single-quoted, unquoted-key JSON leniently, and only the four named
        // fields are set on the product.
        ProductListBean.SUBPACKSBean product = new Gson().fromJson("{NOTE:'黔宝聚',RATE:'2.1',STERM:'12',MIN_AMT:'1000'}",
                ProductListBean.SUBPACKSBean.class);
        ProductDetailsActivity screen = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("bean", product)).setup().get();
        File video = new File(screen.getExternalFilesDir("kankan"), "face.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        int sent = BackendServer.received("/bicai/live/name").size();
        // Delivers request code 1000 with the video's file URI as data, as the recorder's answer
        // to the product screen.
        shadowOf(screen).callOnActivityResult(1000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Wait.until(() -> BackendServer.received("/bicai/live/name").size() > sent);
    }

    /** A trade's SMS screen whose first send the network lost: the resend control sends the code again. */
    @Test
    public void aTradeCodeIsSentAgainAfterTheNetworkLostTheFirstSend() throws Exception {
        logIn();
        // The mask selects the recharge variant of the trade SMS screen, with the card and phone
        // it sends for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsPiggyActivity.class).putExtra("mask", SmsEnumAction.OpenBankD_Recharge)
                .putExtra("banknumber", "6222020200112233445").putExtra("bankphone", "13700137003");
        // The backend address is saved before it is pointed at port 1. The finally block restores
        // it even when setup or the toast wait throws.
        String backend = System.getProperty("kankan.backend");
        System.setProperty("kankan.backend", "http://127.0.0.1:1"); // nothing answers there
        SmsPiggyActivity sms;
        try {
            sms = Robolectric.buildActivity(SmsPiggyActivity.class, intent).setup().get();
            Wait.until(() -> "网络出小差了!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("kankan.backend", backend);
        }
        // Counted only after the address is restored, so just the resend to the working backend
        // counts.
        int sent = BackendServer.received("/user/sms").size();
        laterTap();
        sms.findViewById(R.id.sms_send_message).performClick();
        Wait.until(() -> BackendServer.received("/user/sms").size() > sent);
    }

    /** Types the code once the screen shows that the bank sent it; returns the screen that opens. */
    private static Intent enterSentCode(Activity sms, String phone) {
        TextView sent = sms.findViewById(R.id.sms_send_message);
        // The send button's text switches to a countdown once the code has been sent, so the test
        // waits for that before reading the code.
        Wait.until(() -> sent.getText().toString().startsWith("剩余"));
        return enterCode(sms, BackendServer.smsCode(phone));
    }

    /** The old bank row of the piggy bank's property tab, once its balance came. */
    private static View oldBankRow(PiggyBankActivity piggy, String balance) {
        propertyTab(piggy);
        RecyclerView oldBank = piggy.findViewById(R.id.my_bank_list);
        // Waits for exactly one old-bank row showing the expected balance, because the balance
        // arrives after the row list.
        Wait.until(() -> oldBank.getChildCount() == 1
                && balance.equals(((TextView) oldBank.getChildAt(0).findViewById(R.id.list_bank_all_money)).getText().toString()));
        return oldBank.getChildAt(0);
    }

    /**
     * Opening and top-up at the old bank: the ID step that the property tab starts once the authorisation is uploaded (its row
     * exists only for an opened account, so the step starts here), the card read, the form, the face video, the SMS
     * code; then two top-ups from the account page, which the property tab shows as the balance and its trades list.
     */
    @Test
    public void theOldBankAccountOpensAndListsItsTopUp() throws Exception {
        // A fixed phone outside the 1390014 range used by openAccountSms, so this user has no
        // new-bank account.
        logIn("13900139003");
        // The ID step is started directly, because its property-tab row exists only once an
        // account is open.
        OpeningAccountActivity id = Robolectric.buildActivity(OpeningAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpeningAccountActivity.class)).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        showCard(id, R.id.image_front, CustomOnlyCameraMainActivity.class, IdCard.FRONT);
        showCard(id, R.id.image_back, CustomOnlyCameraMainActivity.class, IdCard.BACK);
        laterTap();
        id.findViewById(R.id.account_idcard_next).performClick();
        EleAccountActivity form = Robolectric.buildActivity(EleAccountActivity.class, next(id)).setup().get();
        assertEquals("110************32", ((TextView) form.findViewById(R.id.ele_id_number)).getText().toString());
        ((EditText) form.findViewById(R.id.ele_new_bank_number)).setText("6222020200112233445");
        ((EditText) form.findViewById(R.id.ele_new_bank_phone)).setText("13700137003");
        laterTap();
        form.findViewById(R.id.ele_zhiye).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.zhiy_list_view)).performItemClick(null, 0, 0);
        laterTap();
        form.findViewById(R.id.buy_box).performClick();
        laterTap();
        form.findViewById(R.id.ele_button).performClick();
        laterTap();
        // Confirms the dialog that the submit shows. After that the face video is recorded and the
        // SMS screen opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_exit_account).performClick();
        recordVideo(form);
        SmsPiggyActivity sms = Robolectric.buildActivity(SmsPiggyActivity.class, next(form)).setup().get();
        showsTapTargets(sms, R.id.about_return);
        // The cardNo extra of the screen opened after the code is the opened account's card,
        // compared later with the trades screen's card.
        String card = enterSentCode(sms, "13700137003").getStringExtra("cardNo");
        PiggyBankActivity piggy = piggyBank();
        // The balance starts at 0.00 before any top-up.
        oldBankRow(piggy, "0.00").findViewById(R.id.list_bank_view_re).performClick();
        CurrentBankActivity page = Robolectric.buildActivity(CurrentBankActivity.class, next(piggy)).setup().get();
        // Two top-ups of 100 and 50, so the balance should read 150.00 afterwards.
        for (String amount : new String[]{"100", "50"}) {
            laterTap();
            page.findViewById(R.id.dz_button_01).performClick();
            RechargeOrCashActivity topUp = Robolectric.buildActivity(RechargeOrCashActivity.class, next(page)).setup().get();
            ((EditText) topUp.findViewById(R.id.increase_money)).setText(amount);
            topUp.findViewById(R.id.cash_money_button).performClick();
            SmsPiggyActivity topUpSms = Robolectric.buildActivity(SmsPiggyActivity.class, next(topUp)).setup().get();
            assertEquals("充值", enterSentCode(topUpSms, "13700137003").getStringExtra("function"));
        }
        // A new piggy bank screen is built so the balances are fetched again.
        piggy = piggyBank();
        oldBankRow(piggy, "150.00");
        laterTap();
        piggy.findViewById(R.id.record_list).performClick();
        Intent trades = next(piggy);
        assertEquals(card, trades.getStringExtra("cardno"));
        RecyclerView list = Robolectric.buildActivity(TransactionsActivity.class, trades).setup().get().findViewById(R.id.transactions_list);
        // both trades, one row under the other
        Wait.until(() -> list.getChildCount() == 2);
        // The first row's bottom equals the second row's top, so the two rows sit with no gap
        // between them.
        assertEquals(list.getChildAt(0).getBottom(), list.getChildAt(1).getTop());
        assertEquals("充值", ((TextView) list.getChildAt(0).findViewById(R.id.tr_style)).getText().toString());
        // The first row is the 100 top-up and the second the 50 one.
        assertEquals("+ 100.00", ((TextView) list.getChildAt(0).findViewById(R.id.tr_money)).getText().toString());
        assertEquals("+ 50.00", ((TextView) list.getChildAt(1).findViewById(R.id.tr_money)).getText().toString());
    }

    /** The account page as the property tab's bank row opens it once the account is open. */
    private static CurrentBankActivity accountPage(String number) {
        PiggyBankActivity piggy = piggyBank();
        View row = propertyTab(piggy).getChildAt(0);
        // The label confirms the account is open before the row is used.
        assertEquals("查看资产", ((TextView) row.findViewById(R.id.list_bank_look)).getText().toString());
        row.findViewById(R.id.list_bank_view_re).performClick();
        Intent intent = next(piggy);
        assertEquals(number, ((BCAlreadyOpenBean.ResultBean.BanksBean) intent.getSerializableExtra("bc_product")).getBankUserCode());
        CurrentBankActivity page = Robolectric.buildActivity(CurrentBankActivity.class, intent).setup().get();
        // Waits until a dialog has been shown and is no longer showing before the page is used.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        return page;
    }

    /** From the account page: the button, the amount, the SMS code; returns the screen that opens. */
    private static Intent move(String number, int button, String amount) {
        // dz_button_01 means a top-up; any other button is treated as a withdrawal when choosing
        // the commit path to count.
        String commit = button == R.id.dz_button_01 ? "/bicai/recharge/commit" : "/bicai/withdrawal/commit";
        int committed = BackendServer.received(commit).size();
        CurrentBankActivity page = accountPage(number);
        page.findViewById(button).performClick();
        RechargeOrCashActivity form = Robolectric.buildActivity(RechargeOrCashActivity.class, next(page)).setup().get();
        ((EditText) form.findViewById(R.id.increase_money)).setText(amount);
        form.findViewById(R.id.cash_money_button).performClick();
        Intent smsIntent = next(form);
        BCSmsActivity sms = Robolectric.buildActivity(BCSmsActivity.class, smsIntent).setup().get();
        // Waits for both the commit and a stored code for CARD_PHONE, so the code read next
        // belongs to this trade.
        Wait.until(() -> BackendServer.received(commit).size() > committed && BackendServer.smsCode(CARD_PHONE) != null);
        return enterCode(sms, BackendServer.smsCode(CARD_PHONE));
    }

    @Test
    public void topUpThenWithdrawWithinTheBalance() throws Exception {
        String number = openAccount();
        Intent done = move(number, R.id.dz_button_01, "100");
        assertEquals(DealResultShowActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("充值", done.getStringExtra("function"));
        // 100 in, then 40 out.
        done = move(number, R.id.dz_button_02, "40");
        assertEquals("提现", done.getStringExtra("function"));
        CurrentBankActivity page = accountPage(number);
        page.findViewById(R.id.dz_button_02).performClick();
        // The yve extra carries the balance handed to the withdrawal form: 100 − 40 = 60.00.
        assertEquals("60.00", next(page).getStringExtra("yve"));
        page.findViewById(R.id.title_detail).performClick();
        ListView trades = Robolectric.buildActivity(BCTradeDetailActivity.class, next(page)).setup().get().findViewById(R.id.trade_list);
        Wait.until(() -> trades.getAdapter() != null);
        // The trade list shows the newest trade first, so the withdrawal comes before the top-up.
        assertEquals("提现  40.00", ((Map<?, ?>) trades.getAdapter().getItem(0)).get("title"));
        assertEquals("充值  100.00", ((Map<?, ?>) trades.getAdapter().getItem(1)).get("title"));
    }

    @Test
    public void aWithdrawalOverTheBalanceIsRefused() throws Exception {
        String number = openAccount();
        // A fresh account has nothing topped up, so a 50 withdrawal exceeds the balance.
        CurrentBankActivity page = accountPage(number);
        page.findViewById(R.id.dz_button_02).performClick();
        RechargeOrCashActivity form = Robolectric.buildActivity(RechargeOrCashActivity.class, next(page)).setup().get();
        showsTapTargets(form, R.id.delete_all_money, R.id.cash_money_button);
        ((EditText) form.findViewById(R.id.increase_money)).setText("50");
        form.findViewById(R.id.cash_money_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_Tips);
        // Only the tips dialog appears; no SMS screen is started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /**
     * The buy screen as a product list's detail opens it (BcProductListDialog, ProductDetailsActivity): the user reaches
     * no such list (the products tab is the served web page), so a first purchase starts here.
     */
    private static InCreaseActivity buyScreen() {
        // The product JSON sets the fields the buy screen reads, including the 10 minimum and
        // step, and the label checked later.
        BCBankListDetailBean.DataBean product = new Gson().fromJson("{productId:7,orgId:'1001',orgName:'看看银行',interestRate:2.1,"
                + "minPurchaseAmount:10,increaseAmount:10,minPurchaseAmountLabel:'10元起购',increaseAmountLabel:'10元'}",
                BCBankListDetailBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InCreaseActivity.class)
                .putExtra("mask", SmsEnumAction.BICAIBANK_Buy).putExtra("bc_detail", product);
        InCreaseActivity buy = Robolectric.buildActivity(InCreaseActivity.class, intent).setup().get();
        // The same wait as accountPage: the buy screen is used only after its dialog has closed.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        return buy;
    }

    /** Ticks the agreement, types the amount and goes on to the purchase SMS screen, once its code is sent. */
    private static BCSmsActivity buy(String amount) throws Exception {
        InCreaseActivity buy = buyScreen();
        // Ticks the agreement first, without which buying is refused.
        buy.findViewById(R.id.buy_box).performClick();
        laterTap();
        ((EditText) buy.findViewById(R.id.increase_money)).setText(amount);
        buy.findViewById(R.id.increase_button).performClick();
        int sent = BackendServer.received("/bicai/purchase/commit").size();
        BCSmsActivity sms = Robolectric.buildActivity(BCSmsActivity.class, next(buy)).setup().get();
        // Waits for the purchase commit, so the code for CARD_PHONE has been sent before callers
        // read it.
        Wait.until(() -> BackendServer.received("/bicai/purchase/commit").size() > sent);
        return sms;
    }

    @Test
    public void buyingAProductSpendsTheBalanceAndIsHeld() throws Exception {
        String number = openAccount();
        move(number, R.id.dz_button_01, "100");
        BCSmsActivity sms = buy("30");
        Intent done = enterCode(sms, BackendServer.smsCode(CARD_PHONE));
        assertEquals("购买", done.getStringExtra("function"));
        CurrentBankActivity page = accountPage(number);
        page.findViewById(R.id.dz_button_02).performClick();
        // 100 topped up minus 30 spent leaves 70.00.
        assertEquals("70.00", next(page).getStringExtra("yve"));
        // the held product, by its name in the bank's products; buying it again fetches its detail for the buy screen
        ProductListDetailActivity detail = heldProduct(accountPage(number));
        assertEquals("看看存3个月", ((TextView) detail.findViewById(R.id.bank_belong_text)).getText().toString());
        laterTap();
        detail.findViewById(R.id.again_buy_button).performClick();
        Intent again = next(detail);
        assertEquals(InCreaseActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("10元起购", ((BCBankListDetailBean.DataBean) again.getSerializableExtra("bc_detail")).getMinPurchaseAmountLabel());
    }

    /** The first product the account page lists as held, opened. */
    private static ProductListDetailActivity heldProduct(CurrentBankActivity page) {
        RecyclerView held = page.findViewById(R.id.recy_current_bc_bank);
        // Exactly one held product is expected after a single purchase.
        Wait.until(() -> held.getChildCount() == 1);
        held.getChildAt(0).findViewById(R.id.my_property_item).performClick();
        return Robolectric.buildActivity(ProductListDetailActivity.class, next(page)).setup().get();
    }

    @Test
    public void redeemingAHeldProductGivesItBackToTheBalance() throws Exception {
        String number = openAccount();
        move(number, R.id.dz_button_01, "100");
        enterCode(buy("30"), BackendServer.smsCode(CARD_PHONE));
        ProductListDetailActivity detail = heldProduct(accountPage(number));
        // Redeeming asks for confirmation first, which is given below.
        detail.findViewById(R.id.shuhui_button).performClick();
        laterTap();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_exit_account).performClick();
        int sent = BackendServer.received("/bicai/redemption/commit").size();
        BCSmsActivity sms = Robolectric.buildActivity(BCSmsActivity.class, next(detail)).setup().get();
        Wait.until(() -> BackendServer.received("/bicai/redemption/commit").size() > sent);
        assertEquals("赎回", enterCode(sms, BackendServer.smsCode(CARD_PHONE)).getStringExtra("function"));
        CurrentBankActivity page = accountPage(number);
        page.findViewById(R.id.dz_button_02).performClick();
        // The redeemed 30 returns to the balance: 70 + 30 = 100.00.
        assertEquals("100.00", next(page).getStringExtra("yve"));
    }

    @Test
    public void buyingNeedsTheAgreementTicked() throws Exception {
        // The account is open, so the only thing missing for the purchase is the agreement tick.
        openAccount();
        InCreaseActivity buy = buyScreen();
        showsTapTargets(buy, R.id.about_return, R.id.delete_all_money);
        ((EditText) buy.findViewById(R.id.increase_money)).setText("30");
        buy.findViewById(R.id.increase_button).performClick();
        // The toast refuses the purchase, and no SMS screen is started.
        assertEquals("请勾选相关协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void theFundMenuOpensTheServedFundPage() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The moreCljj menu key starts the web screen that loads the fund page.
        InvokeMethod.invokeHome(home, "moreCljj");
        LittleVideoActivity page = Robolectric.buildActivity(LittleVideoActivity.class, next(home)).setup().get();
        BridgeWebView web = page.findViewById(R.id.js_webview);
        // Polls until the page loads, because its address arrives asynchronously.
        Wait.until(() -> "https://fund.example/cljj/index.html".equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void leavingTheFundPageBeforeItsAddressComes() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, "moreCljj");
        int asked = BackendServer.received("/navigate/get/zwbm").size();
        // The screen is destroyed right after setup, before its address request can be answered.
        Robolectric.buildActivity(LittleVideoActivity.class, next(home)).setup().pause().stop().destroy();
        // The test only requires that the address request still reaches the backend after the
        // screen is gone, and that nothing throws on the way.
        Wait.until(() -> BackendServer.received("/navigate/get/zwbm").size() > asked);
    }
}
