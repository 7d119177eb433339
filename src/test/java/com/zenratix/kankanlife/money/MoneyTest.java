package com.zenratix.kankanlife.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.custom.Dialog_Tips;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.LittleVideoActivity;
import com.zenratix.kankanlife.piggybank.CurrentBankActivity;
import com.zenratix.kankanlife.piggybank.DealResultShowActivity;
import com.zenratix.kankanlife.piggybank.InCreaseActivity;
import com.zenratix.kankanlife.piggybank.OpenSuccessAccountActivity;
import com.zenratix.kankanlife.piggybank.RechargeOrCashActivity;
import com.zenratix.kankanlife.piggybank.bicai.BCAlreadyOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCBankListDetailBean;
import com.zenratix.kankanlife.piggybank.bicai.BCOpenConfirmBean;
import com.zenratix.kankanlife.piggybank.bicai.BCSmsActivity;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

public class MoneyTest extends AppTest {

    private static final String PHONE = "13900139000";
    private static final String CARD_PHONE = "13700137000";

    /** What the login screen's code login does: ask a code, read the SMS, send it, keep the user. */
    private static void logIn() throws Exception {
        UserService service = RetrofitManager.getInstance().create(UserService.class);
        service.getVerificationcode(DES.encrypt(PHONE), 1, 0, "").execute();
        String code = BackendServer.smsCode(DES.encrypt(PHONE));
        ClassInfo<User> info = service.convenientLogin(DES.encrypt(PHONE), DES.encrypt(code)).execute().body();
        KKConfig.user = info.getResult();
        SPUtil.setUserInfo(RuntimeEnvironment.getApplication(), KKConfig.user);
    }

    /**
     * ButterKnife re-enables clicks through a Handler made on the first test's main looper, which later tests
     * don't run; a user's next tap comes later, so clicks are enabled again before it.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void logOut() {
        KKConfig.user = null;
    }

    private static Intent next(Activity activity) {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The open-account SMS screen as the card form starts it; the bank sends the code to the card's phone. */
    private static BCSmsActivity openAccountSms() {
        SPUtil.setParam(RuntimeEnvironment.getApplication(), "bcOrgId", "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BCSmsActivity.class)
                .putExtra("bc_sms", SmsEnumAction.BICAIBANK_Open_Account)
                .putExtra("bankCardPhone", CARD_PHONE).putExtra("bankCardNum", "6222020200112233445")
                .putExtra("bankName", "工商银行").putExtra("userDuty", "职员").putExtra("industry", "IT")
                .putExtra("residentAddress", "北京市");
        int sent = BackendServer.received("/bicai/open/commit").size();
        BCSmsActivity sms = Robolectric.buildActivity(BCSmsActivity.class, intent).setup().get();
        Wait.until(() -> BackendServer.received("/bicai/open/commit").size() > sent);
        return sms;
    }

    private static Intent enterCode(Activity sms, String code) {
        ((EditText) sms.findViewById(R.id.sms_code)).setText(code);
        sms.findViewById(R.id.sms_button).performClick();
        return next(sms);
    }

    /** Opens the account and returns the e-account number the success screen gets. */
    private static String openAccount() throws Exception {
        logIn();
        BCSmsActivity sms = openAccountSms();
        Intent done = enterCode(sms, BackendServer.smsCode(CARD_PHONE));
        assertEquals(OpenSuccessAccountActivity.class.getName(), done.getComponent().getClassName());
        return ((BCOpenConfirmBean.DataBean) done.getSerializableExtra("bc_data")).getBankElecAccountNum();
    }

    @Test
    public void theSmsCodeOpensTheEAccount() throws Exception {
        assertTrue(openAccount().startsWith("6230"));
    }

    @Test
    public void aWrongCodeOpensNoAccount() throws Exception {
        logIn();
        BCSmsActivity sms = openAccountSms();
        String code = BackendServer.smsCode(CARD_PHONE);
        ((EditText) sms.findViewById(R.id.sms_code)).setText(code.startsWith("1") ? "222222" : "111111");
        sms.findViewById(R.id.sms_button).performClick();
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("验证码错误"));
        assertNull(shadowOf(sms).getNextStartedActivity());
    }

    /** The account page as the property tab opens it. */
    private static CurrentBankActivity accountPage(String number) {
        BCAlreadyOpenBean.ResultBean.BanksBean bank = new Gson().fromJson("{orgId:'1001',bankName:'看看银行',bankUserCode:'"
                + number + "',balanceDesc:'0.00',isOpenAccount:true}", BCAlreadyOpenBean.ResultBean.BanksBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrentBankActivity.class)
                .putExtra("bicai", SmsEnumAction.BICAIBANK_PRODUCT).putExtra("bc_product", bank);
        CurrentBankActivity page = Robolectric.buildActivity(CurrentBankActivity.class, intent).setup().get();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        return page;
    }

    /** From the account page: the button, the amount, the SMS code; returns the screen that opens. */
    private static Intent move(String number, int button, String amount) {
        CurrentBankActivity page = accountPage(number);
        page.findViewById(button).performClick();
        RechargeOrCashActivity form = Robolectric.buildActivity(RechargeOrCashActivity.class, next(page)).setup().get();
        ((EditText) form.findViewById(R.id.increase_money)).setText(amount);
        form.findViewById(R.id.cash_money_button).performClick();
        Intent smsIntent = next(form);
        BCSmsActivity sms = Robolectric.buildActivity(BCSmsActivity.class, smsIntent).setup().get();
        Wait.until(() -> BackendServer.received(button == R.id.dz_button_01 ? "/bicai/recharge/commit" : "/bicai/withdrawal/commit").size() > 0
                && BackendServer.smsCode(CARD_PHONE) != null);
        return enterCode(sms, BackendServer.smsCode(CARD_PHONE));
    }

    @Test
    public void topUpThenWithdrawWithinTheBalance() throws Exception {
        String number = openAccount();
        Intent done = move(number, R.id.dz_button_01, "100");
        assertEquals(DealResultShowActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("充值", done.getStringExtra("function"));
        done = move(number, R.id.dz_button_02, "40");
        assertEquals("提现", done.getStringExtra("function"));
        CurrentBankActivity page = accountPage(number);
        page.findViewById(R.id.dz_button_02).performClick();
        assertEquals("60.00", next(page).getStringExtra("yve"));
    }

    @Test
    public void aWithdrawalOverTheBalanceIsRefused() throws Exception {
        String number = openAccount();
        CurrentBankActivity page = accountPage(number);
        page.findViewById(R.id.dz_button_02).performClick();
        RechargeOrCashActivity form = Robolectric.buildActivity(RechargeOrCashActivity.class, next(page)).setup().get();
        ((EditText) form.findViewById(R.id.increase_money)).setText("50");
        form.findViewById(R.id.cash_money_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_Tips);
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** The buy screen as the product detail opens it for a product of the list. */
    private static InCreaseActivity buyScreen() {
        BCBankListDetailBean.DataBean product = new Gson().fromJson("{productId:7,orgId:'1001',orgName:'看看银行',interestRate:2.1,"
                + "minPurchaseAmount:10,increaseAmount:10,minPurchaseAmountLabel:'10元起购',increaseAmountLabel:'10元'}",
                BCBankListDetailBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InCreaseActivity.class)
                .putExtra("mask", SmsEnumAction.BICAIBANK_Buy).putExtra("bc_detail", product);
        InCreaseActivity buy = Robolectric.buildActivity(InCreaseActivity.class, intent).setup().get();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        return buy;
    }

    @Test
    public void buyingAProductSpendsTheBalanceAndIsHeld() throws Exception {
        String number = openAccount();
        move(number, R.id.dz_button_01, "100");
        InCreaseActivity buy = buyScreen();
        buy.findViewById(R.id.buy_box).performClick();
        enableClicks();
        ((EditText) buy.findViewById(R.id.increase_money)).setText("30");
        buy.findViewById(R.id.increase_button).performClick();
        BCSmsActivity sms = Robolectric.buildActivity(BCSmsActivity.class, next(buy)).setup().get();
        Wait.until(() -> BackendServer.received("/bicai/purchase/commit").size() > 0 && BackendServer.smsCode(CARD_PHONE) != null);
        Intent done = enterCode(sms, BackendServer.smsCode(CARD_PHONE));
        assertEquals("购买", done.getStringExtra("function"));
        assertEquals("7", BackendServer.received("/bicai/purchase/confirm").size() > 0 ? sms.getIntent().getStringExtra("prdIndexId") : null);
        CurrentBankActivity page = accountPage(number);
        page.findViewById(R.id.dz_button_02).performClick();
        assertEquals("70.00", next(page).getStringExtra("yve"));
    }

    @Test
    public void buyingNeedsTheAgreementTicked() throws Exception {
        openAccount();
        InCreaseActivity buy = buyScreen();
        ((EditText) buy.findViewById(R.id.increase_money)).setText("30");
        buy.findViewById(R.id.increase_button).performClick();
        assertEquals("请勾选相关协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void theFundMenuOpensTheServedFundPage() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, "moreCljj");
        LittleVideoActivity page = Robolectric.buildActivity(LittleVideoActivity.class, next(home)).setup().get();
        BridgeWebView web = page.findViewById(R.id.js_webview);
        Wait.until(() -> "https://fund.example/cljj/index.html".equals(shadowOf(web).getLastLoadedUrl()));
    }
}
