/*
 * Reaches the about screen through the logged-out login screen's settings list, then checks its
 * update button against two backend states. With nothing published, the app shows the up-to-date
 * toast. With a release published through Store, it starts the update screen, whose dialog
 * downloads the file into the app's external files and asks the system to install it.
 * Store.publish(null, null) in finally clears the release again for the tests that follow.
 */
package com.zenratix.kankanlife.account;

import static com.zenratix.kankanlife.account.LoginTest.tap;
import static com.zenratix.kankanlife.account.SettingsTest.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.AboutActivity;
import com.zenratix.kankanlife.activity.UpDateNewActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.other_activity.PersonalDataUnLoginActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Route;
import backend.Store;

/** The login screen's settings link, then 关于: the update check (a newer release is offered) and the agreements. */
public class AboutTest extends AppTest {

    /** The login screen's settings link, then 关于. */
    static AboutActivity openAbout() {
        // Uses the first-run path, so the app is logged out and the Mine tab leads to login.
        LoginActivity login = LoginTest.openLoginFromMineTab();
        tap(login.findViewById(R.id.login_setting));
        PersonalDataUnLoginActivity settings = Robolectric.buildActivity(PersonalDataUnLoginActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        RecyclerView third = settings.findViewById(R.id.unlogin_third_listview);
        // The settings rows fill in after setup, so the 关于 row is awaited by its title before it
        // is tapped.
        Wait.until(() -> row(third, R.id.item_title_txt, "关于") != null);
        tap(row(third, R.id.item_title_txt, "关于"));
        return Robolectric.buildActivity(AboutActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aboutChecksTheVersionAndOpensTheAgreement() {
        AboutActivity about = openAbout();
        tap(about.findViewById(R.id.app_update));
        // With no release published, the check ends in this toast, and the wait covers the round
        // trip to the backend.
        Wait.until(() -> "当前已是最新版本!".equals(ShadowToast.getTextOfLatestToast()));

        tap(about.findViewById(R.id.user_text01));
        // The tap starts the agreement page directly, with its title and url as extras, so no wait
        // is needed.
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals("用户协议", agreement.getStringExtra("titlebarName"));
        assertEquals("http://web.app.example/agreement/userAgreement.html", agreement.getStringExtra("url"));
    }

    @Test
    public void aNewerReleaseIsOfferedDownloadedAndInstalled() throws Exception {
        AboutActivity about = openAbout();
        byte[] apk = "kksb release 2".getBytes(StandardCharsets.UTF_8);
        // The published record carries the file name, the download url, the version code and the
        // message the offer dialog shows. apk holds the bytes served for that file.
        Store.publish(Route.obj("fileName", "kksb.apk", "url", "https://portal.example:444/navigate/download/kksb.apk",
                "versionCode", "2", "msg", "修复已知问题", "useMarket", false), apk);
        try {
            tap(about.findViewById(R.id.app_update));
            Wait.until(() -> shadowOf(about).peekNextStartedActivity() != null);
            UpDateNewActivity update = Robolectric.buildActivity(UpDateNewActivity.class,
                    shadowOf(about).getNextStartedActivity()).setup().get();
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals("修复已知问题", ((TextView) offer.findViewById(R.id.new_version_msg)).getText().toString());
            tap(offer.findViewById(R.id.download_new_version));
            // The update screen finishing is the sign that the download has ended.
            Wait.until(update::isFinishing);
            // The install intent is started from the application rather than from the update
            // screen, so it is read from the application's shadow.
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The download lands in the kankan_apk folder of the app's external files, under the
            // published file name.
            File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("kankan_apk"), "kksb.apk");
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        } finally {
            // Runs even when an assert fails, so no later test finds this release published.
            Store.publish(null, null);
        }
    }
}
