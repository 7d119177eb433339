/*
 * Drives the profile screen reached from the Mine tab's avatar under Robolectric, and checks both
 * what reaches the backend or its store and what the screens show afterwards. openFromAvatar is
 * the shared entry: it taps the avatar in LoginTest.group, takes the intent started for result,
 * and builds the profile activity from it by hand. Each test logs in first, because the avatar and
 * the stored user belong to the logged-in account. Results between screens never flow on their own
 * here, so the tests hand them back with receiveResult.
 */
package com.zenratix.kankanlife.account;

import static com.zenratix.kankanlife.account.LoginTest.tap;
import static com.zenratix.kankanlife.account.SettingsTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.other_activity.PersonalInfoActivity;
import com.zenratix.kankanlife.other_activity.UpdateCusNameActivity;
import com.zenratix.kankanlife.utils.DES;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** The Mine tab's avatar opens the profile; a changed field is saved on leaving and shown again, a new nickname and an album photo at once. */
public class ProfileTest extends AppTest {

    static PersonalInfoActivity openFromAvatar() {
        tap(LoginTest.group.findViewById(R.id.account_head));
        // getNextStartedActivityForResult takes the intent off the recorded queue, so each call
        // needs its own tap; this is why the method taps every time it runs.
        Intent next = shadowOf(LoginTest.group).getNextStartedActivityForResult().intent;
        // setup takes the activity through create, start and resume, so its views and load logic
        // exist before the caller looks them up.
        return Robolectric.buildActivity(PersonalInfoActivity.class, next).setup().get();
    }

    @Test
    public void changedSexIsSavedAndShownAgain() throws Exception {
        LoginTest.logIn("13800138003");
        PersonalInfoActivity info = openFromAvatar();
        // This row opens a choice dialog whose list is filled after layout, so row returns null
        // until a wait lets it fill.
        tap(info.findViewById(R.id.re_03));
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.personal_info_recyclerview);
        Wait.until(() -> row(choices, R.id.info_title, "女") != null);
        row(choices, R.id.info_title, "女").performClick();
        // Leaving the screen is what saves the change, so the request is only checked after the
        // screen finishes.
        tap(info.findViewById(R.id.personal_return));
        Wait.until(info::isFinishing);
        assertEquals("女", LoginTest.last("/socialsecurity/user/upPersonalInfo").get("sex"));
        // A second, fresh profile screen has to load the value itself, which shows it was kept
        // rather than only left on the old screen's view.
        TextView sex = openFromAvatar().findViewById(R.id.xingbie_detail);
        Wait.until(() -> "女".contentEquals(sex.getText()));
    }

    @Test
    public void newNicknameIsSavedAndShownOnTheMineTab() throws Exception {
        LoginTest.logIn("13800138009");
        PersonalInfoActivity info = openFromAvatar();
        tap(info.findViewById(R.id.re_02));
        Intent next = shadowOf(info).getNextStartedActivityForResult().intent;
        UpdateCusNameActivity edit = Robolectric.buildActivity(UpdateCusNameActivity.class, next).setup().get();
        ((EditText) edit.findViewById(R.id.update_cus_name_edit)).setText("老张");
        edit.findViewById(R.id.update_cus_name_save).performClick();
        Wait.until(edit::isFinishing);
        // The store keeps both the name and the phone DES-encrypted, so the expected value and the
        // lookup key are encrypted the same way.
        assertEquals(DES.encrypt("老张"), Store.userByPhone(DES.encrypt("13800138009")).get("cus_name"));
        // The editor's result code and intent are delivered to the profile screen by hand; the
        // Mine tab's name is only checked after this step.
        shadowOf(info).receiveResult(next, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("老张", ((TextView) LoginTest.group.findViewById(R.id.account_name)).getText().toString());
    }

    @Test
    public void albumPhotoIsUploadedAsTheAvatar() throws Exception {
        LoginTest.logIn("13800138010");
        // The user id is read right after login so that it can look up the photo record at the
        // end.
        int userId = KKConfig.user.getId();
        // The storage permission is granted before the album is chosen, so the pick path meets no
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalInfoActivity info = openFromAvatar();
        tap(info.findViewById(R.id.re_01));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_album));
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("head", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // The album's answer comes back with RESULT_OK and the file's Uri as its data, on the
        // intent the profile screen started.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The user's photo becomes the picked file's path once the upload has completed.
        Wait.until(() -> photo.getPath().equals(KKConfig.user.getPhoto()));
        assertEquals(4, Store.records("photo", "userId", userId).get(0).get("bytes"));
    }
}
