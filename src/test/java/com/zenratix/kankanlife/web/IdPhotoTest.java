package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.SuccessActivityCheck;
import com.zenratix.kankanlife.activity.SuccessActivityIdCard;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J54: the life menu's ID photo item; a photo taken with the camera goes on to the ID photo screen. */
public class IdPhotoTest extends AppTest {

    private static Intent fromTheMenu(Activity home) {
        InvokeMethod.invokeHome(home, "lifeZJZ");
        Wait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aPhotoFromTheCameraOpensTheIdPhotoScreen() throws Exception {
        PhoneTopUpTest.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SuccessActivityCheck check = Robolectric.buildActivity(SuccessActivityCheck.class, fromTheMenu(home)).setup().get();
        check.findViewById(R.id.start_id_photo).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        Wait.until(() -> true); // ButterKnife lets the next click through once the looper has run
        choose.findViewById(R.id.id_photo_camera).performClick();
        Wait.until(() -> true); // and lets clicks through again for the tests that follow
        ShadowActivity.IntentForResult camera;
        do {
            camera = shadowOf(check).getNextStartedActivityForResult();
        } while (camera != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction()));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        shadowOf(check).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(SuccessActivityIdCard.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("imgUrl").endsWith(".jpg"));
        assertEquals("2", next.getStringExtra("imgtype"));
    }

    @Test
    public void aGuestIsSentToLogIn() {
        KKConfig.user = null;
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), fromTheMenu(home).getComponent().getClassName());
    }
}
