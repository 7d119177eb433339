/*
 * Exercises the wallet flows under Robolectric against the test backend. The web helper and the
 * home title open the JD and pension-wallet pages. A bank wallet is opened through the card, the
 * ID photos, personal info, a trade password and an SMS code, and is then recharged and cashed
 * out. Password screens first request a random from the backend, so the helpers wait for that
 * request before typing, and amounts typed in yuan are checked as sent in fen. Other cases check
 * space handling in number fields and a password mismatch.
 */
package com.zenratix.kankanlife.money;

import static com.zenratix.kankanlife.money.MoneyTest.logIn;
import static com.zenratix.kankanlife.money.MoneyTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.turui.android.activity.CameraActivity;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.IdCard;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.other_activity.JDWebActivity;
import com.zenratix.kankanlife.web.CostomWebJavascriptInterface;
import com.zenratix.kankanlife.wallet.AddBankCardActivity;
import com.zenratix.kankanlife.wallet.Bill;
import com.zenratix.kankanlife.wallet.CashPswActivity;
import com.zenratix.kankanlife.wallet.ChangeCardActivity;
import com.zenratix.kankanlife.wallet.Config;
import com.zenratix.kankanlife.wallet.ConfirmPhoneActivity;
import com.zenratix.kankanlife.wallet.ConfirmYourInfoActivity;
import com.zenratix.kankanlife.wallet.InputPswActivity;
import com.zenratix.kankanlife.wallet.ManageCodeActivity;
import com.zenratix.kankanlife.wallet.OpenAccountActivity;
import com.zenratix.kankanlife.wallet.RechargeMoneyActivity;
import com.zenratix.kankanlife.wallet.UploadIdCardActivity;
import com.zenratix.kankanlife.wallet.WalletActivity;
import com.zenratix.kankanlife.wallet.WalletBillActivity;
import com.zenratix.kankanlife.web.WXPayWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The JD 小金库 and pension-wallet pages; the old bank wallet with its secure keyboard. */
public class WalletTest extends AppTest {

    @Test
    public void theH5HelperOpensTheJdPageLoggedIn() throws Exception {
        logIn();
        // A bare Activity is enough to host the JavaScript interface; the page it starts is read
        // back with next.
        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        new CostomWebJavascriptInterface(h5).kkshHelper("1022");
        Intent jd = next(h5);
        assertEquals(JDWebActivity.class.getName(), jd.getComponent().getClassName());
    }

    @Test
    public void theHomeTitleImageOpensThePensionWallet() throws Exception {
        logIn();
        Intent host = new Intent(RuntimeEnvironment.getApplication(), ActivityGroup.class);
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, host).setup().get();
        // The image view may not exist right after setup, so the test waits for it before tapping.
        Wait.until(() -> group.findViewById(R.id.title_bar_image) != null);
        group.findViewById(R.id.title_bar_image).performClick();
        Intent wallet = next(group);
        assertEquals(WXPayWebActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("养老钱包", wallet.getStringExtra("titlebarName"));
        // The wallet URL carries the logged-in user's id as uid.
        assertTrue(wallet.getStringExtra("url").endsWith("/KK_WALLET?uid=" + KKConfig.user.getId()));
    }

    /**
     * Path prefix of the bank wallet endpoints; the get/random request under it marks that a
     * password screen is ready.
     */
    private static final String WALLET = "/socialsecurity/remote/login/";
    /**
     * Phone number given for the card; the same number is later used to fetch the SMS code the
     * backend sent.
     */
    private static final String CARD_PHONE = "13600136000";

    /**
     * Builds the password screen and returns only after the backend has seen one more get/random
     * request than before, so typed passwords meet a screen that has its random. The count must be
     * taken before building: counted afterwards, it could already include the request made during
     * setup.
     */
    private static InputPswActivity passwordScreen(Intent intent) {
        int asked = BackendServer.received(WALLET + "get/random").size();
        InputPswActivity psw = Robolectric.buildActivity(InputPswActivity.class, intent).setup().get();
        Wait.until(() -> BackendServer.received(WALLET + "get/random").size() > asked);
        return psw;
    }

    /**
     * Types the password and its repeat, then confirms; the screen compares the two.
     */
    private static void typePasswords(InputPswActivity psw, String first, String second) {
        ((EditText) psw.findViewById(R.id.editTextpassword)).setText(first);
        ((EditText) psw.findViewById(R.id.comfirm_password)).setText(second);
        psw.findViewById(R.id.comfirm_psw).performClick();
    }

    @Test
    public void aWalletOpensWithTheCardThePasswordAndTheSmsCode() throws Exception {
        logIn();
        AddBankCardActivity card = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        showsTapTargets(card, R.id.take_card_pic, R.id.tel_qus);
        ((EditText) card.findViewById(R.id.phone_num)).setText(CARD_PHONE);
        ((EditText) card.findViewById(R.id.name)).setText("张三");
        ((EditText) card.findViewById(R.id.card_num)).setText("6222020200112233445");
        card.findViewById(R.id.agreement_rb).performClick();
        MoneyTest.laterTap();
        card.findViewById(R.id.add_bank_button).performClick();
        MoneyTest.laterTap();
        // The add button raises a confirm dialog, and its confirm button leads on to the ID upload
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_exit_account).performClick();
        Intent upload = next(card);
        assertEquals(UploadIdCardActivity.class.getName(), upload.getComponent().getClassName());
        UploadIdCardActivity id = Robolectric.buildActivity(UploadIdCardActivity.class, upload).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Both sides of the card are shown to the camera; the info screen then shows the holder's
        // name read from them.
        MoneyTest.showCard(id, R.id.take_front, CameraActivity.class, IdCard.FRONT);
        MoneyTest.showCard(id, R.id.take_back, CameraActivity.class, IdCard.BACK);
        MoneyTest.laterTap();
        id.findViewById(R.id.up_load_idcard).performClick();
        ConfirmYourInfoActivity info = Robolectric.buildActivity(ConfirmYourInfoActivity.class, next(id)).setup().get();
        assertEquals(IdCard.NAME, ((EditText) info.findViewById(R.id.comfirm_name)).getText().toString());
        showsTapTargets(info, R.id.occupation_style);
        ((EditText) info.findViewById(R.id.company_style)).setText("看看公司");
        info.findViewById(R.id.comfirm_info_button).performClick();
        InputPswActivity psw = passwordScreen(next(info));
        // The same six digits twice; this becomes the trade password used for the recharge and
        // cash-outs below.
        typePasswords(psw, "246810", "246810");
        ConfirmPhoneActivity sms = Robolectric.buildActivity(ConfirmPhoneActivity.class, next(psw)).setup().get();
        assertEquals("获取验证码", ((TextView) sms.findViewById(R.id.wallet_get_code)).getText().toString());
        // The code is typed only after the send toast appears, and it is the code the backend
        // holds for the card's phone.
        sms.findViewById(R.id.wallet_get_code).performClick();
        Wait.until(() -> "短信发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sms.findViewById(R.id.code_edit_text)).setText(BackendServer.smsCode(CARD_PHONE));
        sms.findViewById(R.id.veriy_code).performClick();
        assertEquals(WalletActivity.class.getName(), next(sms).getComponent().getClassName());
        // the wallet's entry now opens the wallet, which the bank finds under the new contract
        OpenAccountActivity entry = Robolectric.buildActivity(OpenAccountActivity.class).setup().get();
        Intent wallet = next(entry);
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        WalletActivity page = Robolectric.buildActivity(WalletActivity.class, wallet).setup().get();
        TextView subsidy = page.findViewById(R.id.kksb_bt);
        // A new wallet holds nothing, so the expected subsidy is 0 yuan; the wait covers the
        // balance loading.
        Wait.until(() -> subsidy.getText().toString().equals("看看社保预计补贴0元"));
        // recharge 1000 yuan with the trade password, once wrong; the wallet then shows the subsidy of the new balance
        CashPswActivity pay = amount(page, R.id.recharge_money, "1000");
        pin(pay, "135790");
        // A wrong pin only raises a toast, and the same pay screen is reused for the right one.
        Wait.until(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        pin(pay, "246810");
        WalletActivity after = Robolectric.buildActivity(WalletActivity.class, next(pay)).setup().get();
        TextView newSubsidy = after.findViewById(R.id.kksb_bt);
        // The figure follows the balance: 0 yuan gave 0, 1000 yuan gives 0.03, and the 600 left
        // further on gives 0.02.
        Wait.until(() -> newSubsidy.getText().toString().equals("看看社保预计补贴0.03元"));
        // the bill lists the recharge
        MoneyTest.laterTap();
        // The slide image opens the bill page.
        after.findViewById(R.id.image_slide_re).performClick();
        WalletBillActivity billPage = Robolectric.buildActivity(WalletBillActivity.class, next(after)).setup().get();
        showsTapTargets(billPage, R.id.slide_bill);
        ListView bill = billPage.findViewById(R.id.detail_list);
        Wait.until(() -> bill.getAdapter() != null);
        // Bill amounts are in fen: the 1000-yuan recharge shows as 1000 × 100 = 100000 and is the
        // first item.
        assertEquals("100000", ((Bill) bill.getAdapter().getItem(0)).getAmount());
        // cashing out more than the balance is refused; 400 yuan leaves the subsidy of 600
        CashPswActivity over = amount(after, R.id.cash_money, "1500");
        pin(over, "246810");
        Wait.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(over).getNextStartedActivity());
        // Both cash-outs start from the wallet page shown after the recharge, while the balance is
        // 1000; 1000 − 400 leaves 600.
        CashPswActivity out = amount(after, R.id.cash_money, "400");
        pin(out, "246810");
        WalletActivity cashed = Robolectric.buildActivity(WalletActivity.class, next(out)).setup().get();
        TextView rest = cashed.findViewById(R.id.kksb_bt);
        Wait.until(() -> rest.getText().toString().equals("看看社保预计补贴0.02元"));
    }

    @Test
    public void cardAndIdNumberFieldsDropASpaceTypedAfterTheLastDigit() throws Exception {
        logIn();
        // the card screens show the card's phone and holder, which the wallet keeps package-private
        for (String[] kept : new String[][]{{"phoneNum", CARD_PHONE}, {"name", "张三"}}) {
            // getDeclaredField with setAccessible reaches the package-private fields; setting them
            // with a null target works only because they are static, otherwise it throws.
            java.lang.reflect.Field field = Config.class.getDeclaredField(kept[0]);
            field.setAccessible(true);
            field.set(null, kept[1]);
        }
        // Each pair holds a screen class and the id of its number field; the screens are built
        // with no intent extras.
        Object[][] fields = {{AddBankCardActivity.class, R.id.card_num}, {ChangeCardActivity.class, R.id.card_num},
                {ManageCodeActivity.class, R.id.change_bank_num}, {ConfirmYourInfoActivity.class, R.id.comfirm_id}};
        for (Object[] field : fields) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) field[0]).setup().get();
            EditText number = screen.findViewById((Integer) field[1]);
            // A space typed right after the last digit is dropped, while later digits still
            // append, giving 622202.
            number.setText("6222");
            number.append(" ");
            assertEquals("6222", number.getText().toString());
            number.append("02");
            assertEquals("622202", number.getText().toString());
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "de")
    public void aRechargeTypedWithADotIsSentInFenWhateverTheDeviceLanguage() throws Exception {
        logIn();
        // The extras set recharge mode and the card. The German locale set above uses a comma as
        // its decimal separator, so the dot in the amount must be read the same way whatever the
        // locale.
        Bundle mode = new Bundle();
        mode.putString("money", "recharge");
        mode.putString("mBankCard", "6222020200112233445");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeMoneyActivity.class).putExtra("bundle", mode);
        RechargeMoneyActivity amount = Robolectric.buildActivity(RechargeMoneyActivity.class, intent).setup().get();
        ((EditText) amount.findViewById(R.id.input_money)).setText("12.5");
        MoneyTest.laterTap();
        amount.findViewById(R.id.cash_button).performClick();
        // 12.5 yuan × 100 = 1250 fen, sent as a string in the bundle passed to the next screen.
        assertEquals("1250", next(amount).getBundleExtra("bundle").getString("money"));
    }

    /** From the wallet: the recharge or cash-out button and the amount in yuan; the password screen once it has its random. */
    private static CashPswActivity amount(WalletActivity wallet, int button, String yuan) throws Exception {
        MoneyTest.laterTap();
        wallet.findViewById(button).performClick();
        RechargeMoneyActivity amount = Robolectric.buildActivity(RechargeMoneyActivity.class, next(wallet)).setup().get();
        ((EditText) amount.findViewById(R.id.input_money)).setText(yuan);
        MoneyTest.laterTap();
        amount.findViewById(R.id.cash_button).performClick();
        // Counted before the password screen is built, as in passwordScreen, so the wait sees the
        // request that screen makes.
        int asked = BackendServer.received(WALLET + "get/random").size();
        CashPswActivity pay = Robolectric.buildActivity(CashPswActivity.class, next(amount)).setup().get();
        Wait.until(() -> BackendServer.received(WALLET + "get/random").size() > asked);
        return pay;
    }

    /**
     * Types the trade pin and confirms; callers then wait for a toast or read the next screen.
     */
    private static void pin(CashPswActivity pay, String pin) throws Exception {
        ((EditText) pay.findViewById(R.id.cash_edit_psw)).setText(pin);
        MoneyTest.laterTap();
        pay.findViewById(R.id.comfirm_psw).performClick();
    }

    @Test
    public void twoDifferentPasswordsAreRefused() throws Exception {
        logIn();
        // Built from a bare intent rather than from the info screen.
        InputPswActivity psw = passwordScreen(new Intent(RuntimeEnvironment.getApplication(), InputPswActivity.class));
        typePasswords(psw, "246810", "246811");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(psw).getNextStartedActivity());
    }
}
