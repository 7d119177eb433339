/*
 * Robolectric tests that drive the home menu into the social-services screens and check where each
 * one leads: the government screen, the social-security payment page with its province sheet, the
 * health page's pharmacy web screen, and that screen's camera photo input. Each test starts from
 * tap, which builds a bare Activity, fires a named home menu event on it and returns the Intent
 * that activity started next. payPage builds on tap to reach the payment page with a province
 * chosen on the location sheet. Tests that need a user call SurveyTest.logIn first, which puts one
 * in the static KKConfig.user. Outgoing screens are checked as Intents, comparing the component
 * class and the url extra.
 */
package com.zenratix.kankanlife.socialsec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.dialog.DialogSocialPay;
import com.zenratix.kankanlife.activity.GovernmentActivity;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.BiCaiWebActivity;
import com.zenratix.kankanlife.other_activity.MindWZActivity;
import com.zenratix.kankanlife.other_activity.SocialSecurityPaymentActivity;
import com.zenratix.kankanlife.web.WXPayWebActivity;
import com.zenratix.kankanlife.web.WebScreensTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

public class ServicesTest extends AppTest {

    /**
     * The home menu item's ClickEvent name, tapped on a plain screen; returns the screen it starts.
     * The user agreed to the privacy terms on the first start, which starts the analytics the menus report to.
     */
    private static Intent tap(String name) {
        // Set through a static call before the home activity is built, so the flag is already in
        // place when the menu item runs.
        EventManager.setAppSDKInit(true);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, name);
        // getNextStartedActivity removes and returns the oldest Intent the home activity started,
        // or null if none; callers use the result directly, so a menu name that starts nothing
        // ends the test with a NullPointerException.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void governmentServicesOpenForALoggedInUser() {
        // The user is put in KKConfig.user before the menu item is tapped, so the item runs with a
        // logged-in user.
        SurveyTest.logIn(9001);
        Intent next = tap("homeTwo1");
        assertEquals(GovernmentActivity.class.getName(), next.getComponent().getClassName());
        // Building the started screen from the very Intent checks that it gets through create,
        // start and resume without throwing.
        Robolectric.buildActivity(GovernmentActivity.class, next).setup();
    }

    /** The payment page once the pay channels have come: the location sheet offers their provinces. */
    private static SocialSecurityPaymentActivity payPage(String province) {
        // The Intent from the home menu item is handed straight to the page, so the page starts
        // with the extras the menu gives it.
        SocialSecurityPaymentActivity page = Robolectric.buildActivity(SocialSecurityPaymentActivity.class, tap("miniPaySocial")).setup().get();
        // no place known yet (the location is not allowed): the place to tap says what it is for
        assertEquals("", ((TextView) page.findViewById(R.id.pay_location)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.pay_location)).getHint().length() > 0);
        // The click sits inside the condition, so each check taps again until a tap finally opens
        // a DialogSocialPay; earlier taps open no such dialog.
        Wait.until(() -> {
            page.findViewById(R.id.pay_location).performClick();
            return ShadowDialog.getLatestDialog() instanceof DialogSocialPay;
        });
        RecyclerView more = ShadowDialog.getLatestDialog().findViewById(R.id.more_view);
        // The sheet's list fills later, so its rows are read only once at least one row is laid
        // out.
        Wait.until(() -> more.getChildCount() > 0);
        // Every row whose label equals the province is clicked; if none matches, nothing is
        // clicked and the assertion below fails.
        for (int i = 0; i < more.getChildCount(); i++) {
            TextView item = more.getChildAt(i).findViewById(R.id.social_item_text);
            if (item.getText().toString().equals(province)) {
                item.performClick();
            }
        }
        assertEquals(province, ((TextView) page.findViewById(R.id.pay_location)).getText().toString());
        // on opening, the page asked for the location permission and opened no screen
        for (Intent opened = shadowOf(page).getNextStartedActivity(); opened != null; opened = shadowOf(page).getNextStartedActivity()) {
            assertNull(opened.getComponent());
        }
        return page;
    }

    @Test
    public void payingInAProvinceWithAPayPageOpensIt() {
        SocialSecurityPaymentActivity page = payPage("贵州省");
        page.findViewById(R.id.button_center).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WXPayWebActivity.class.getName(), web.getComponent().getClassName());
        // The url is compared as one whole string, so host, path and the query parameter must all
        // match exactly.
        assertEquals("https://h5.example/appH5/openDy/pay.html?province=52", web.getStringExtra("url"));
    }

    @Test
    public void aWeChatChannelWithoutWeChatPaysNothing() {
        SocialSecurityPaymentActivity page = payPage("河北省");
        page.findViewById(R.id.button_center).performClick();
        // The toast text must match exactly, and the check below confirms the page started nothing
        // after showing it.
        assertEquals("请安装微信后重试!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void theHealthPageOpensThePharmacyForALoggedInUser() {
        SurveyTest.logIn(9001);
        Intent next = tap("homeTwo4");
        assertEquals(MindWZActivity.class.getName(), next.getComponent().getClassName());
        MindWZActivity health = Robolectric.buildActivity(MindWZActivity.class, next).setup().get();
        health.findViewById(R.id.wz_banner).performClick();
        // peek leaves the Intent queued, so the getNextStartedActivity on the next line still
        // receives it once it has been started.
        Wait.until(() -> shadowOf(health).peekNextStartedActivity() != null);
        Intent web = shadowOf(health).getNextStartedActivity();
        assertEquals(BiCaiWebActivity.class.getName(), web.getComponent().getClassName());
        // The link carries the plain phone number, not the DES-encrypted value logIn stored in the
        // user.
        assertEquals(BackendServer.url() + "/web/bridge.html?phone=13800138000", web.getStringExtra("url"));
    }

    /** A photo input of the pharmacy page: the camera saves the photo where it is told and sends back an empty result. */
    @Test
    public void aPhotoInputOfThePharmacyGetsThePhotoTheCameraSaved() {
        SurveyTest.logIn(9001);
        // The camera permission and a mounted external storage are set up before the screen is
        // built, so the photo input can start the camera when asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent pharmacy = new Intent().putExtra("url", BackendServer.url() + "/web/bridge.html").putExtra("titlebarName", "医疗服务");
        BiCaiWebActivity screen = Robolectric.buildActivity(BiCaiWebActivity.class, pharmacy).setup().get();
        WebView page = screen.findViewById(R.id.pay_webView);
        // answers gathers what the page sends back to this file input; get(0) below is the first
        // such answer.
        List<Uri[]> answers = WebScreensTest.fileInput(page, "image/*");
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The result carries no data, so the only Uri the page can return is the EXTRA_OUTPUT it
        // put on the camera Intent, and the assertion expects exactly that one Uri.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertArrayEquals(new Uri[]{camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)}, answers.get(0));
    }
}
