package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.viewpager.widget.ViewPager;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.CarToonPhotoActivity;
import com.zenratix.kankanlife.activity.SuccessActivityCheck;
import com.zenratix.kankanlife.activity.SuccessActivityIdCard;
import com.zenratix.kankanlife.dialog.CarToonGoldShortDialog;
import com.zenratix.kankanlife.event.InvokeMethod;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** J54: the life menu's ID photo item; a photo taken with the camera goes on to the ID photo screen. */
public class IdPhotoTest extends AppTest {

    private static Intent fromTheMenu(Activity home) {
        InvokeMethod.invokeHome(home, "lifeZJZ");
        Wait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The photo dialog's camera item; the camera comes back with a photo; the screen that opens next. */
    private static Intent cameraPhoto(SuccessActivityCheck check) {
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
        return shadowOf(check).getNextStartedActivity();
    }

    private static SuccessActivityCheck photoStudio() throws Exception {
        PhoneTopUpTest.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        return Robolectric.buildActivity(SuccessActivityCheck.class, fromTheMenu(home)).setup().get();
    }

    @Test
    public void aPhotoFromTheCameraOpensTheIdPhotoScreen() throws Exception {
        SuccessActivityCheck check = photoStudio();
        check.findViewById(R.id.start_id_photo).performClick();
        Intent next = cameraPhoto(check);
        assertEquals(SuccessActivityIdCard.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("imgUrl").endsWith(".jpg"));
        assertEquals("2", next.getStringExtra("imgtype"));
    }

    @Test
    public void aFreeCartoonOfAPhotoWithNoFaceIsRefused() throws Exception {
        SuccessActivityCheck check = photoStudio();
        check.findViewById(R.id.start_cartoonphoto).performClick();
        ViewPager styles = ShadowDialog.getLatestDialog().findViewById(R.id.car_toon_pager);
        Wait.until(() -> styles.getChildCount() > 0);
        styles.getChildAt(0).performClick(); // the free style, shown first
        Intent next = cameraPhoto(check);
        assertEquals(CarToonPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("cartoon", -1));
        CarToonPhotoActivity cartoon = Robolectric.buildActivity(CarToonPhotoActivity.class, next).setup().get();
        // the face engine finds no face in the photo, so nothing is sent to be drawn
        assertEquals("未检测到人脸,请重新拍摄照片!", ShadowToast.getTextOfLatestToast());
        assertTrue(cartoon.isFinishing());
    }

    @Test
    public void theGoldCartoonIsRefusedWithoutEnoughGold() throws Exception {
        SuccessActivityCheck check = photoStudio();
        check.findViewById(R.id.start_cartoonphoto).performClick();
        ViewPager styles = ShadowDialog.getLatestDialog().findViewById(R.id.car_toon_pager);
        Wait.until(() -> styles.getChildCount() > 1);
        styles.getChildAt(1).performClick(); // the style paid in gold
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof CarToonGoldShortDialog);
        assertEquals("5000", PhoneTopUpTest.last("/scoreService/3rd/scoreservice/consumeScore").get("plusScore"));
    }
}
