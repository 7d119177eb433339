/*
 * Drives the register and reset form. askCode builds the form straight from an intent whose flags
 * pick the mode, types the phone, and waits until the backend has logged one more code request.
 * submit then fills the code and both password fields and taps the submit button. askCode has to
 * run first, because the code read from BackendServer.smsCode exists only after that request. The
 * tests check that the store keeps the MD5 sign of the typed password, or that mismatched
 * passwords stop the form with a toast before anything is sent.
 */
package com.zenratix.kankanlife.account;

import static com.zenratix.kankanlife.account.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.other_activity.RegisterOrForgetPasswordActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.Md5Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** The register (intent flags 1) and reset-password (flags 2) form, started from its manifest entry. */
public class RegisterTest extends AppTest {

    /** Opens the form, types the phone and asks for the SMS code. */
    static RegisterOrForgetPasswordActivity askCode(int flags, String phone) throws Exception {
        // The form is built from its own explicit intent rather than reached through the app. The
        // flags value passed in is what selects register or reset.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterOrForgetPasswordActivity.class).setFlags(flags);
        RegisterOrForgetPasswordActivity form = Robolectric.buildActivity(RegisterOrForgetPasswordActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.please_input_phone_number)).setText(phone);
        int asked = BackendServer.received("/socialsecurity/user/getVerificationcode").size();
        tap(form.findViewById(R.id.get_verification_code));
        Wait.until(() -> BackendServer.received("/socialsecurity/user/getVerificationcode").size() > asked);
        return form;
    }

    static void submit(RegisterOrForgetPasswordActivity form, String code, String password, String again) {
        ((EditText) form.findViewById(R.id.please_input_verification_code)).setText(code);
        ((EditText) form.findViewById(R.id.please_input_password)).setText(password);
        ((EditText) form.findViewById(R.id.please_input_password_sure)).setText(again);
        tap(form.findViewById(R.id.register_account));
    }

    @Test
    public void registeringKeepsTheAccountWithItsPassword() throws Exception {
        String phone = "13800138004";
        RegisterOrForgetPasswordActivity form = askCode(1, phone);
        // The agreement box is ticked in both register tests, but not in the reset test.
        form.findViewById(R.id.sure_agreement_check).performClick();
        // The SMS code is looked up under the DES-encrypted phone, the same key the store uses.
        submit(form, BackendServer.smsCode(DES.encrypt(phone)), "abc12345", "abc12345");
        Wait.until(form::isFinishing);
        // The form's result carries the plain, unencrypted phone as "account".
        assertEquals(phone, shadowOf(form).getResultIntent().getStringExtra("account"));
        // The stored password is Md5Util.md5Sign of the typed one, never the text itself.
        assertEquals(Md5Util.md5Sign("abc12345"), Store.userByPhone(DES.encrypt(phone)).get("cus_password"));
    }

    @Test
    public void resetGivesTheUserTheNewPassword() throws Exception {
        String phone = "13800138006";
        // Logging in first leaves a user for this phone in the store, and the reset then replaces
        // that user's password.
        LoginTest.logIn(phone);
        RegisterOrForgetPasswordActivity form = askCode(2, phone);
        submit(form, BackendServer.smsCode(DES.encrypt(phone)), "xyz98765", "xyz98765");
        Wait.until(form::isFinishing);
        assertEquals(Md5Util.md5Sign("xyz98765"), Store.userByPhone(DES.encrypt(phone)).get("cus_password"));
    }

    @Test
    public void passwordsThatDifferAreRefusedBeforeSending() throws Exception {
        String phone = "13800138007";
        RegisterOrForgetPasswordActivity form = askCode(1, phone);
        form.findViewById(R.id.sure_agreement_check).performClick();
        int before = BackendServer.received("/socialsecurity/user/register").size();
        submit(form, BackendServer.smsCode(DES.encrypt(phone)), "abc12345", "abc12346");
        assertEquals("密码输入不一致!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, BackendServer.received("/socialsecurity/user/register").size());
        // A refused submit leaves the form open.
        assertFalse(form.isFinishing());
    }
}
