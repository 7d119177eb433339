package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ListView;
import android.widget.TextView;
import android.net.Uri;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.CustomCameraMainActivity;
import com.zenratix.kankanlife.activity.DetectFaceActivity;
import com.zenratix.kankanlife.other_activity.CustomScanActivity;
import com.zenratix.kankanlife.other_activity.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** A page asks the app (JS object android) to scan a code, read an ID card or check a face; what the app makes of it comes back. */
public class DeviceBridgeTest extends AppTest {

    @Before
    public void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The served page calls android.name(), and the screen the app opens for it. */
    private static ShadowActivity.IntentForResult pageCalls(WXPayWebActivity page, String name) throws Exception {
        Object api = shadowOf((WebView) page.findViewById(R.id.pay_webView)).getJavascriptInterface("android");
        Method m = api.getClass().getMethod(name);
        m.setAccessible(true);
        m.invoke(api);
        Wait.until(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        return shadowOf(page).getNextStartedActivityForResult();
    }

    private static WXPayWebActivity page() {
        Intent intent = new Intent().putExtra("url", BackendServer.url() + "/web/bridge.html");
        return Robolectric.buildActivity(WXPayWebActivity.class, intent).setup().get();
    }

    private static void answer(WXPayWebActivity page, ShadowActivity.IntentForResult request, Activity screen) {
        shadowOf(page).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void scanSeeingNoCodeTellsTheUser() throws Exception {
        WXPayWebActivity page = page();
        ShadowActivity.IntentForResult scan = pageCalls(page, "h5OpenScan");
        assertEquals(CustomScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        CustomScanActivity scanner = Robolectric.buildActivity(CustomScanActivity.class, scan.intent).setup().get();
        Wait.until(() -> scanner.getSupportFragmentManager().findFragmentById(R.id.my_container) != null);
        CaptureFragment camera = (CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.my_container);
        camera.decodeBitmap(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)); // a frame with no code in it
        assertTrue(scanner.isFinishing());
        answer(page, scan, scanner);
        assertEquals("扫描失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idCardFromTheAlbumWithNothingRecognisedTellsTheUser() throws Exception {
        WXPayWebActivity page = page();
        ShadowActivity.IntentForResult camera = pageCalls(page, "openLocalOcr");
        assertEquals(CustomCameraMainActivity.class.getName(), camera.intent.getComponent().getClassName());
        CustomCameraMainActivity ocr = Robolectric.buildActivity(CustomCameraMainActivity.class, camera.intent).setup().get();
        ocr.findViewById(R.id.tv_custom_view_photo).performClick();
        ShadowActivity.IntentForResult album = shadowOf(ocr).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File photo = File.createTempFile("idcard", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo); // no card in it
        shadowOf(ocr).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Wait.until(ocr::isFinishing);
        answer(page, camera, ocr);
        assertEquals(page.getString(R.string.ocr_error), ShadowToast.getTextOfLatestToast());
    }

    /** The ID card camera asked for the card's back (flag 2) places the back frame over the preview. */
    @Test
    public void idCardCameraForTheBackPlacesTheBackFrame() throws Exception {
        Intent intent = pageCalls(page(), "openLocalOcr").intent.putExtra("OpenOcrEventBeanFlag", 2);
        CustomCameraMainActivity ocr = Robolectric.buildActivity(CustomCameraMainActivity.class, intent).setup().get();
        View back = ocr.findViewById(R.id.back_frame);
        assertTrue(((android.view.ViewGroup.MarginLayoutParams) back.getLayoutParams()).topMargin > 0);
    }

    /** The page asks for a face check; the screen's surface comes, the engine loads and the countdown runs. */
    private static DetectFaceActivity faceCheck(ShadowActivity.IntentForResult face) {
        assertEquals(DetectFaceActivity.class.getName(), face.intent.getComponent().getClassName());
        // the host camera lists two preview sizes and the code sets the last two aside: it gets two more, as a phone lists
        Camera.Parameters sizes = Camera.open(KKConfig.front).getParameters();
        shadowOf(sizes).addSupportedPreviewSize(1280, 720);
        shadowOf(sizes).addSupportedPreviewSize(1920, 1080);
        DetectFaceActivity check = Robolectric.buildActivity(DetectFaceActivity.class, face.intent).setup().get();
        SurfaceView preview = check.findViewById(R.id.surfaceView);
        Wait.until(() -> preview.getMeasuredHeight() > 0); // laid out and drawn before its surface comes
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        TextView countdown = check.findViewById(R.id.ready_live_test_hint);
        Wait.until(() -> "3".contentEquals(countdown.getText())); // the engine is up: 3, 2, 1, then detection
        // a count at a time: one idle over the whole countdown can jump the clock past the counts still to be posted
        for (int count = 0; count < 8 && countdown.getVisibility() != View.GONE; count++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
        }
        return check;
    }

    @Test
    public void faceCheckSeeingNoFaceAsksForLightAndSendsThePageNothing() throws Exception {
        WXPayWebActivity page = page();
        ShadowActivity.IntentForResult face = pageCalls(page, "startDetectFace");
        DetectFaceActivity check = faceCheck(face);
        Camera camera = ReflectionHelpers.getField(check, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertEquals("请注意周围光线强度!", ((TextView) check.findViewById(R.id.surfaceView_hint)).getText().toString());

        check.findViewById(R.id.about_return).performClick();
        answer(page, face, check);
        // the page hears only that the user is back (onResume), and no face
        assertEquals("javascript:backToApp()", shadowOf((WebView) page.findViewById(R.id.pay_webView)).getLastEvaluatedJavascript());
    }

    @Test
    public void faceCheckHandsThePageThePhotoOfTheFace() throws Exception {
        WXPayWebActivity page = page();
        ShadowActivity.IntentForResult face = pageCalls(page, "startDetectFace");
        DetectFaceActivity check = faceCheck(face);
        Camera camera = ReflectionHelpers.getField(check, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // a face is found, then the user opens and shuts the mouth as the screen asks, until it is done
        boolean[] moves = {false, true, false, true, false, false};
        int[] frame = {0};
        Wait.until(() -> {
            if (!check.isFinishing()) {
                shadowOf(camera).invokePreviewCallback(com.zenratix.kankanlife.auth.PhoneCamera.face(size.width, size.height, moves[frame[0]++ % moves.length]));
            }
            return check.isFinishing();
        });
        answer(page, face, check);
        String js = shadowOf((WebView) page.findViewById(R.id.pay_webView)).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:startDetectFace({") && js.endsWith("})"));
        String photo = JsonParser.parseString(js.substring("javascript:startDetectFace(".length(), js.length() - 1))
                .getAsJsonObject().get("face").getAsString();
        BufferedImage jpeg = ImageIO.read(new ByteArrayInputStream(java.util.Base64.getDecoder().decode(photo)));
        assertEquals(600, jpeg.getWidth()); // the face cropped and scaled to the 600x800 the screen asks for
        assertEquals(800, jpeg.getHeight());
    }

    /** A photo input: the sheet's "相机"; the camera saves the photo where it is told and sends back an empty result. */
    @Test
    public void aPhotoInputGetsThePhotoTheCameraSaved() {
        WXPayWebActivity page = page();
        WebView web = page.findViewById(R.id.pay_webView);
        List<Uri[]> answers = WebScreensTest.fileInput(web, "image/*");
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.bottom_listview)).performItemClick(null, 0, 0);
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertArrayEquals(new Uri[]{camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)}, answers.get(0));
    }

    /** A page input for several pictures, the sheet's "图片选择": the app's photo grid over this many photos on the device. */
    private static PhotoPickerActivity photoGrid(int photos) {
        for (int i = 0; i < photos; i++) {
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DISPLAY_NAME, i + ".jpg");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        }
        WXPayWebActivity page = page();
        WebView web = page.findViewById(R.id.pay_webView);
        WebScreensTest.fileInput(web, "image/*", WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.bottom_listview)).performItemClick(null, 1, 1);
        Intent grid = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), grid.getComponent().getClassName());
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, grid).setup().get();
        RecyclerView cells = picker.findViewById(R.id.photo_view);
        Wait.until(() -> cells.getChildCount() > 0);
        return picker;
    }

    /** A photo chosen in the grid, then unchosen: 完成 asks for a photo rather than sending the one unchosen. */
    @Test
    public void aPhotoUnchosenInTheGridIsNotSent() {
        PhotoPickerActivity grid = photoGrid(2);
        View check = ((RecyclerView) grid.findViewById(R.id.photo_view)).getChildAt(0).findViewById(R.id.image_state);
        check.performClick();
        check.performClick();
        grid.findViewById(R.id.photo_over).performClick();
        assertEquals("请选择图片!", ShadowToast.getTextOfLatestToast());
        assertFalse(grid.isFinishing());
    }

    /** A photo chosen in the grid shows the checked mark, and unchosen the unchecked one. */
    @Test
    public void aPhotoChosenInTheGridShowsChecked() {
        PhotoPickerActivity grid = photoGrid(2);
        View check = ((RecyclerView) grid.findViewById(R.id.photo_view)).getChildAt(0).findViewById(R.id.image_state);
        check.performClick();
        assertEquals(R.drawable.bank_checked, shadowOf(check.getBackground()).getCreatedFromResId());
        check.performClick();
        assertEquals(R.drawable.bank_unchecked, shadowOf(check.getBackground()).getCreatedFromResId());
    }

    /** The grid scrolled after a photo is chosen: each photo then chosen in the rows that come is sent with it. */
    @Test
    public void aPhotoChosenAfterScrollingTheGridIsSent() {
        PhotoPickerActivity grid = photoGrid(90);
        RecyclerView cells = grid.findViewById(R.id.photo_view);
        cells.getChildAt(0).findViewById(R.id.image_state).performClick(); // 0.jpg
        while (cells.findViewHolderForAdapterPosition(89) == null) {
            cells.scrollBy(0, 100); // rows scrolled off are used again for the rows coming
        }
        for (int i = 0; i < cells.getChildCount(); i++) {
            cells.getChildAt(i).findViewById(R.id.image_state).performClick();
        }
        grid.findViewById(R.id.photo_over).performClick();
        List<?> sent = (List<?>) shadowOf(grid).getResultIntent().getSerializableExtra("photoList");
        assertEquals(1 + cells.getChildCount(), sent.size());
    }

    /** Scanning with the camera refused: the tip's 关闭 closes the scanner, and the tip goes with it. */
    @Test
    public void scanWithTheCameraRefusedClosesWithItsTip() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult scan = pageCalls(page(), "h5OpenScan");
        CustomScanActivity scanner = Robolectric.buildActivity(CustomScanActivity.class, scan.intent).setup().get();
        scanner.getFragmentManager().executePendingTransactions();
        scanner.getFragmentManager().findFragmentByTag("AppPermissionRequest").onRequestPermissionsResult(1001,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.kk_cancle).performClick();
        assertTrue(scanner.isFinishing());
        assertFalse(tip.isShowing());
    }
}
