package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.CarToonPhotoActivity;
import com.zenratix.kankanlife.activity.SuccessActivityCheck;
import com.zenratix.kankanlife.activity.SuccessActivityIdCard;
import com.zenratix.kankanlife.dialog.CarToonGoldShortDialog;
import com.zenratix.kankanlife.event.InvokeMethod;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;


/** The life menu's ID photo item; a photo taken with the camera gives the ID photo or the cartoon avatar. */
public class IdPhotoTest extends AppTest {

    private static Intent fromTheMenu(Activity home) {
        InvokeMethod.invokeHome(home, "lifeZJZ");
        Wait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The photo dialog's camera item; the camera comes back with a photo (a face, or a uniform grey); the screen that opens next. */
    private static Intent cameraPhoto(SuccessActivityCheck check, boolean face) throws Exception {
        Dialog choose = ShadowDialog.getLatestDialog();
        Wait.until(() -> true); // ButterKnife lets the next click through once the looper has run
        choose.findViewById(R.id.id_photo_camera).performClick();
        Wait.until(() -> true); // and lets clicks through again for the tests that follow
        ShadowActivity.IntentForResult camera;
        do {
            camera = shadowOf(check).getNextStartedActivityForResult();
        } while (camera != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction()));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        BufferedImage photo = new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = photo.createGraphics();
        g.setColor(new Color(60, 60, 60));
        g.fillRect(0, 0, 480, 640);
        g.setColor(new Color(230, 200, 180));
        if (face) {
            g.fillOval(120, 140, 240, 320);
        }
        g.dispose();
        Uri uri = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(photo, "jpg", new File(check.getExternalFilesDir("kankan"), uri.getLastPathSegment()));
        shadowOf(check).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        return shadowOf(check).getNextStartedActivity();
    }

    private static SuccessActivityCheck photoStudio() throws Exception {
        PhoneTopUpTest.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        return Robolectric.buildActivity(SuccessActivityCheck.class, fromTheMenu(home)).setup().get();
    }

    /** A photo of a face from the camera: the ID photo screen shows the ID photo the backend made of it. */
    @Test
    public void aFacePhotoFromTheCameraGivesTheIdPhoto() throws Exception {
        SuccessActivityCheck check = photoStudio();
        check.findViewById(R.id.start_id_photo).performClick();
        Intent next = cameraPhoto(check, true);
        assertEquals(SuccessActivityIdCard.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("imgtype"));
        SuccessActivityIdCard screen = Robolectric.buildActivity(SuccessActivityIdCard.class, next).setup().get();
        ImageView idPhoto = screen.findViewById(R.id.id_photo);
        Wait.until(() -> idPhoto.getDrawable() != null);
        assertTrue(idPhoto.getDrawable().getIntrinsicHeight() > idPhoto.getDrawable().getIntrinsicWidth()); // upright, as an ID photo
        assertEquals("1", BackendServer.received("/face/id_photo/").get(BackendServer.received("/face/id_photo/").size() - 1).get("id_photo_size"));
        // the edit panel's close and OK buttons show
        screen.findViewById(R.id.edit_photo).performClick();
        assertNotNull(screen.findViewById(R.id.photo_edit_close).getBackground());
        assertNotNull(screen.findViewById(R.id.photo_edit_ok).getBackground());
    }

    /** The colour a view's background shows in its present state. */
    private static int tint(View view) {
        return view.getBackgroundTintList().getColorForState(view.getDrawableState(), 0);
    }

    /** The free style: the cartoon screen shows the cartoon the backend drew of the face photo. */
    @Test
    public void aFreeCartoonOfAFacePhotoIsShown() throws Exception {
        SuccessActivityCheck check = photoStudio();
        check.findViewById(R.id.start_cartoonphoto).performClick();
        ViewPager styles = ShadowDialog.getLatestDialog().findViewById(R.id.car_toon_pager);
        Wait.until(() -> styles.getChildCount() > 0);
        styles.getChildAt(0).performClick(); // the free style, shown first
        Intent next = cameraPhoto(check, true);
        assertEquals(CarToonPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("cartoon", -1));
        CarToonPhotoActivity cartoon = Robolectric.buildActivity(CarToonPhotoActivity.class, next).setup().get();
        ImageView shown = cartoon.findViewById(R.id.cartoon_photo);
        Wait.until(() -> shown.getDrawable() != null);
        // the style tiles show, the one chosen (the free style, first) in another colour than the others
        View chosen = cartoon.findViewById(R.id.cartoon_1);
        assertTrue(chosen.isSelected() && chosen.getBackground() != null);
        for (int id : new int[]{R.id.cartoon_2, R.id.cartoon_3, R.id.cartoon_4, R.id.cartoon_5}) {
            View other = cartoon.findViewById(id);
            assertNotNull(other.getBackground());
            assertNotEquals(tint(chosen), tint(other));
        }
    }

    /** A colour change that fails on the network keeps the ID photo shown, and 保存 still saves that photo. */
    @Test
    public void aFailedRequestLeavesTheShownPhotoToSave() throws Exception {
        SuccessActivityCheck check = photoStudio();
        check.findViewById(R.id.start_id_photo).performClick();
        SuccessActivityIdCard screen = Robolectric.buildActivity(SuccessActivityIdCard.class, cameraPhoto(check, true)).setup().get();
        ImageView idPhoto = screen.findViewById(R.id.id_photo);
        Wait.until(() -> idPhoto.getDrawable() != null);
        String backend = System.getProperty("kankan.backend");
        System.setProperty("kankan.backend", "http://127.0.0.1:1"); // nothing listens there: the request fails
        try {
            screen.findViewById(R.id.white_bg).performClick();
            Wait.until(() -> ReflectionHelpers.<Boolean>getField(screen, "click"));
        } finally {
            System.setProperty("kankan.backend", backend);
        }
        screen.findViewById(R.id.save_img).performClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    /** The ID photo screen closed while its photo is still being made: the late answer does not crash the app. */
    @Test
    public void closingTheScreenBeforeThePhotoComesDoesNotCrash() throws Exception {
        SuccessActivityCheck check = photoStudio();
        check.findViewById(R.id.start_id_photo).performClick();
        ActivityController<SuccessActivityIdCard> screen = Robolectric.buildActivity(SuccessActivityIdCard.class, cameraPhoto(check, true)).setup();
        screen.pause().stop().destroy();
        Wait.until(() -> ReflectionHelpers.<Boolean>getField(screen.get(), "click"));
    }

    /** A photo without a face: the ID photo screen finds none and sends nothing to be made. */
    @Test
    public void aPhotoWithNoFaceGivesNoIdPhoto() throws Exception {
        SuccessActivityCheck check = photoStudio();
        check.findViewById(R.id.start_id_photo).performClick();
        int sent = BackendServer.received("/face/id_photo/").size();
        SuccessActivityIdCard screen = Robolectric.buildActivity(SuccessActivityIdCard.class, cameraPhoto(check, false)).setup().get();
        assertEquals("未检测到人脸,请重新拍摄照片!", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(sent, BackendServer.received("/face/id_photo/").size());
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

    /** The edit panel's 锐化 tab shows the sharpen slider, and its 磨皮 tab the smoothing one. */
    @Test
    public void theEditTabsShowTheirOwnSliders() throws Exception {
        SuccessActivityCheck check = photoStudio();
        check.findViewById(R.id.start_id_photo).performClick();
        SuccessActivityIdCard screen = Robolectric.buildActivity(SuccessActivityIdCard.class, cameraPhoto(check, true)).setup().get();
        screen.findViewById(R.id.edit_photo).performClick();
        screen.findViewById(R.id.sharp_txt).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.face_sharp_ll).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.face_smooth_ll).getVisibility());
        screen.findViewById(R.id.smooth_txt).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.face_smooth_ll).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.face_sharp_ll).getVisibility());
    }

    /** The looper clock runs this many seconds, a tenth at a time, so that each tick posted on the way comes. */
    private static void seconds(int n) {
        for (int tenth = 0; tenth < n * 10; tenth++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A photo long in coming: the wait dialog closes after its 17 s; shown again for a colour, it stays as long again. */
    @Test
    public void theWaitDialogShownAgainStaysItsTime() throws Exception {
        SuccessActivityCheck check = photoStudio();
        check.findViewById(R.id.start_id_photo).performClick();
        Intent next = cameraPhoto(check, true);
        String backend = System.getProperty("kankan.backend");
        try {
            SuccessActivityIdCard screen;
            Dialog wait;
            try (ServerSocket silent = new ServerSocket(0)) { // takes the requests and never answers
                System.setProperty("kankan.backend", "http://127.0.0.1:" + silent.getLocalPort());
                screen = Robolectric.buildActivity(SuccessActivityIdCard.class, next).setup().get();
                wait = ReflectionHelpers.getField(screen, "myProgressDialog");
                seconds(18);
                assertFalse(wait.isShowing());
            }
            // nothing listens any more: the photo fails, and a colour may be asked for again
            Wait.until(() -> ReflectionHelpers.<Boolean>getField(screen, "click"));
            try (ServerSocket silent = new ServerSocket(0)) {
                System.setProperty("kankan.backend", "http://127.0.0.1:" + silent.getLocalPort());
                screen.findViewById(R.id.white_bg).performClick();
                seconds(2);
                assertTrue(wait.isShowing());
            }
        } finally {
            System.setProperty("kankan.backend", backend);
        }
    }

    /** A colour tapped while the photo is still being made (the wait dialog gone after its 17 s): no second photo is asked for. */
    @Test
    public void aColourTappedWhileThePhotoIsMadeAsksForNoSecond() throws Exception {
        SuccessActivityCheck check = photoStudio();
        check.findViewById(R.id.start_id_photo).performClick();
        Intent next = cameraPhoto(check, true);
        String backend = System.getProperty("kankan.backend");
        try (ServerSocket silent = new ServerSocket(0)) { // takes the requests and never answers
            System.setProperty("kankan.backend", "http://127.0.0.1:" + silent.getLocalPort());
            SuccessActivityIdCard screen = Robolectric.buildActivity(SuccessActivityIdCard.class, next).setup().get();
            silent.setSoTimeout(5000);
            try (Socket first = silent.accept()) {
                seconds(18);
                screen.findViewById(R.id.red_bg).performClick();
                assertEquals("请不要重复点击!", ShadowToast.getTextOfLatestToast());
                silent.setSoTimeout(1000);
                try (Socket second = silent.accept()) {
                    throw new AssertionError("a second photo was asked for");
                } catch (SocketTimeoutException none) {
                    // none came
                }
            }
        } finally {
            System.setProperty("kankan.backend", backend);
        }
    }

    /** A photo without a face closes the ID photo screen, and its wait dialog goes with it. */
    @Test
    public void aPhotoWithNoFaceTakesTheWaitDialogAlong() throws Exception {
        SuccessActivityCheck check = photoStudio();
        check.findViewById(R.id.start_id_photo).performClick();
        ActivityController<SuccessActivityIdCard> screen = Robolectric.buildActivity(SuccessActivityIdCard.class, cameraPhoto(check, false)).setup();
        Dialog wait = ReflectionHelpers.getField(screen.get(), "myProgressDialog");
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        assertFalse(wait.isShowing());
    }
}
