/*
 * Robolectric tests that drive the app's authentication, collection, grading and card screens the
 * way a user would, and check both what the screens show and what BackendServer recorded. Each
 * flow builds an activity, fills its fields, taps through helpers that also run the main looper,
 * then builds the next screen from the intent the previous one queued. Camera screens are fed
 * through the PhoneCamera shadow or through photo files written for capture intents. State is
 * shared through static KKConfig fields and SPUtil preferences, so logIn, allowCamera and
 * startCamera must run before the screens that rely on them.
 */
package com.zenratix.kankanlife.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.LiveTestActivity;
import com.zenratix.kankanlife.activity.LiveTestAfterActivity;
import com.zenratix.kankanlife.activity.SuccessActivity;
import com.zenratix.kankanlife.activity.MainActivity;
import com.zenratix.kankanlife.activity.GPSActivity;
import com.zenratix.kankanlife.activity.GrennChannelActivity;
import com.zenratix.kankanlife.activity.RealNameActivity;
import com.zenratix.kankanlife.activity.RealNameResultActivity;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.WellcomeActivity;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.other_activity.CertificationRecordActivity;
import com.zenratix.kankanlife.mark.MarkInfoActivity;
import com.zenratix.kankanlife.other_activity.InputInformationActivity;
import com.zenratix.kankanlife.other_activity.InputSimpleInformationActivity;
import com.zenratix.kankanlife.investigation.GradeInfoActivity;
import com.zenratix.kankanlife.investigation.GradeSignActivity;
import com.zenratix.kankanlife.activity.CustomOnlyCameraMainActivity;
import com.zenratix.kankanlife.other_activity.AuthQueryActivity;
import com.zenratix.kankanlife.other_activity.BindIDListActivity;
import com.zenratix.kankanlife.activity.ESSCard2Activity;
import com.zenratix.kankanlife.web.WXPayWebActivity;
import com.zenratix.kankanlife.investigation.InvestigationActivity;
import com.zenratix.kankanlife.mark.MarkProveActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import com.zenratix.kankanlife.wxapi.WXPayEntryActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import backend.BackendServer;

/**
 * PhoneCamera is registered as a Robolectric shadow for every test here. The preview-frame helpers
 * depend on it, and PhoneCamera.face builds a frame of a given size with the mouth open or shut.
 */
@Config(shadows = PhoneCamera.class)
public class AuthTest extends AppTest {

    /**
     * Default phone for logIn(). One test reads the same digits back from the details screen, so
     * changing this needs that assertion changed too.
     */
    private static final String PHONE = "13800138000";
    /**
     * An 18-character ID number used by most flows. The refusal test keeps the same first 17
     * characters and changes only the last one, which the real-name screen rejects.
     */
    private static final String ID = "11010519491231002X";

    /** As in a fresh process, no place of an earlier authentication is known yet (the records open at it). */
    @Before
    public void noPlaceYet() {
        // KKConfig fields are static and outlive a single test in the same JVM. Without this
        // reset, a province set by one test would decide where the records list of the next test
        // opens.
        KKConfig.location_province_name = "";
    }

    /** Consent given, then what the login screen's code login does: ask a code, read the SMS, send it, keep the user. */
    static User logIn() throws Exception {
        // Logs in with PHONE. The decryption and assertions in several tests expect this phone's
        // user.
        return logIn(PHONE);
    }

    static User logIn(String phone) throws Exception {
        EventManager.setAppSDKInit(true); // the privacy consent of the first start
        // Uses the app's own Retrofit client, so the requests take the same base URL and
        // converters as the screens' requests do.
        UserService service = RetrofitManager.getInstance().create(UserService.class);
        // execute() is synchronous, so the backend has issued the code for this encrypted phone
        // before smsCode reads it on the next line. The phone is sent DES-encrypted, as the app
        // sends it.
        service.getVerificationcode(DES.encrypt(phone), 1, 0, "").execute();
        // The code is looked up by the same encrypted phone used in the request, then encrypted
        // again for the login call. If the response has no body, info is null and the next line
        // throws, failing the test.
        ClassInfo<User> info = service.convenientLogin(DES.encrypt(phone),
                DES.encrypt(BackendServer.smsCode(DES.encrypt(phone)))).execute().body();
        // The user is kept in two places: the static field that screens read in memory, and the
        // preferences that SPUtil reads after a restart. Both must hold the same user.
        KKConfig.user = info.getResult();
        SPUtil.setUserInfo(RuntimeEnvironment.getApplication(), KKConfig.user);
        return KKConfig.user;
    }

    /** A tap; the looper then runs so that ButterKnife takes the next tap (its debounce is app-wide). */
    static void tap(android.view.View view) {
        view.performClick();
        // idleFor advances the paused main looper's clock by 100 ms and runs every task the click
        // posted within that window, such as toasts, dialogs and started activities.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Returns the newest request body recorded for the path. It throws IndexOutOfBoundsException
     * when nothing was received, so calling it also asserts that the request was made.
     */
    private static java.util.Map<String, String> lastReceived(String path) {
        java.util.List<java.util.Map<String, String>> all = BackendServer.received(path);
        return all.get(all.size() - 1);
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue. A second call returns
        // the following one, and null means nothing was started, which several tests assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Waits until the activity opens a screen of the app; the system's permission requests met on the way
     * (left unanswered, as the location the screens ask for) are passed over.
     */
    private static void awaitScreen(Activity activity) {
        Wait.until(() -> {
            // peek leaves the intent queued, so the caller can take it with next() once this
            // returns.
            Intent started = shadowOf(activity).peekNextStartedActivity();
            // An intent without a component is implicit, such as a system permission request. It
            // is consumed here so that the loop can see the explicit screen intent queued behind
            // it.
            if (started != null && started.getComponent() == null) {
                next(activity);
                return false;
            }
            return started != null;
        });
    }

    /** The user lets the app use the camera. */
    private static void allowCamera() {
        // The grant goes to the shadow application, so later permission checks on create report
        // CAMERA as granted. It is called before a camera screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * What the device does for a liveness screen: its surface is made, the engine loads, the
     * countdown runs; then the camera delivers one frame. Returns the hint the screen shows.
     */
    private static String firstFrameHint(Activity screen) {
        // The camera is the one the screen opened after its countdown, read from the screen's
        // field.
        Camera camera = startCamera(screen);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // width * height * 3 / 2 is the byte size of a YUV 4:2:0 frame, the camera's default
        // preview format. For example, 640x480 gives 460800 bytes. The array is all zeros, so the
        // frame holds no face.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        // Runs the work the preview callback posted to the main thread, so the hint text is
        // updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) screen.findViewById(R.id.surfaceView_hint)).getText().toString();
    }

    /** The user opens and shuts the mouth twice before the liveness camera, as the screen asks, and it ends. */
    private static void openAndShutTheMouth(Activity screen) {
        // The screen is started fresh through startCamera, so this works both on a first visit and
        // after the lifecycle has been cycled.
        Camera camera = startCamera(screen);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Four frames: open, shut, open, shut. Each one is followed by idle() so the screen
        // handles them one at a time, in order.
        for (boolean open : new boolean[]{true, false, true, false}) {
            shadowOf(camera).invokePreviewCallback(PhoneCamera.face(size.width, size.height, open));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns once the screen has queued the next screen's intent. Callers then take it with
        // next().
        awaitScreen(screen);
    }

    /** The liveness screen's surface is made, the engine loads, the countdown runs: returns the camera then in use. */
    private static Camera startCamera(Activity screen) {
        // Lets layout and the first draw run, so the SurfaceView exists with its fake holder
        // before surfaceCreated is fired by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // laid out and drawn
        SurfaceView surface = screen.findViewById(R.id.surfaceView);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The callbacks are copied first, so a callback that adds or removes callbacks during
        // surfaceCreated cannot disturb the iteration.
        for (SurfaceHolder.Callback callback : new java.util.ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        View countdown = screen.findViewById(R.id.ready_live_test_hint);
        // Advances the clock in 400 ms steps until the countdown view is GONE. If it is already
        // gone, as on a second call for the same screen, the wait ends on the first check.
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            return countdown.getVisibility() == View.GONE;
        });
        // Reads the screen's private field named camera by reflection. Renaming that field in the
        // screen breaks every camera helper here.
        return ReflectionHelpers.getField(screen, "camera");
    }

    /** The camera app, pointed at nothing: writes a blank photo. */
    private static void takePhoto(Activity screen) throws Exception {
        // A 60x80 ARGB bitmap with every pixel zero. The face checks find no face in it.
        takePhoto(screen, android.graphics.Bitmap.createBitmap(60, 80, android.graphics.Bitmap.Config.ARGB_8888));
    }

    /** A photo of a face in good light: a bright face with two dark eyes on a dark ground. */
    private static android.graphics.Bitmap facePhoto() {
        // 120x160 grey picture. The face is the rectangle x 40..79, y 40..119. The eyes are two
        // 10x10 squares at y 60..69, x 45..54 and x 65..74.
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(120, 160, android.graphics.Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 120; x++) {
                boolean face = x >= 40 && x < 80 && y >= 40 && y < 120;
                boolean eye = y >= 60 && y < 70 && (x >= 45 && x < 55 || x >= 65 && x < 75);
                // The face test comes first, so eye squares count only inside the face. Pixel
                // (10,10) gets 30, (60,65) gets 200, and (50,65) gets 20.
                int luma = !face ? 30 : eye ? 20 : 200;
                photo.setPixel(x, y, android.graphics.Color.rgb(luma, luma, luma));
            }
        }
        return photo;
    }

    /** The camera app: writes the photo where the screen asked for it and reports it taken. */
    private static void takePhoto(Activity screen, android.graphics.Bitmap picture) throws Exception {
        // getNextStartedActivityForResult consumes requests. Anything that is not an image
        // capture, such as a permission request, is dropped, and the loop waits for the next
        // pending request.
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.intent.getAction())) { // what the screen starts before the camera: permission requests, left unanswered
            Wait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
            capture = shadowOf(screen).getNextStartedActivityForResult();
        }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The screen names the output file through EXTRA_OUTPUT as a FileProvider content URI. The
        // photo must be written to that exact file.
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // getPathStrategy and getFileForUri are private to FileProvider. Reflection maps the URI
        // to its file through the provider authority the app declared.
        Object paths = ReflectionHelpers.callStaticMethod(FileProvider.class, "getPathStrategy",
                ReflectionHelpers.ClassParameter.from(android.content.Context.class, screen),
                ReflectionHelpers.ClassParameter.from(String.class, out.getAuthority()));
        java.io.File file = ReflectionHelpers.callInstanceMethod(paths, "getFileForUri",
                ReflectionHelpers.ClassParameter.from(Uri.class, out));
        // JPEG at quality 90. The stream is closed before the result is delivered, so the screen
        // reads a complete file.
        try (java.io.OutputStream photo = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // Delivers RESULT_OK with no data intent. The screen has to read the photo from the file
        // it chose itself.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    /** The status the newest of the user's authentication records shows in the Mine tab's list. */
    private static String newestRecordStatus() {
        // A bare Activity serves as the host that InvokeMethod.invokeHome starts the records
        // screen from.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(mine, "mineAuthList");
        awaitScreen(mine);
        CertificationRecordActivity records = Robolectric.buildActivity(CertificationRecordActivity.class, next(mine)).setup().get();
        ListView list = records.findViewById(R.id.certification_record_list);
        // The list fills after an asynchronous request, so the wait holds until at least one row
        // exists.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Passing a null convertView makes the adapter inflate and bind a fresh row for position
        // 0, the newest record.
        View row = list.getAdapter().getView(0, null, list);
        return ((TextView) row.findViewById(R.id.certification_status)).getText().toString();
    }

    /** Whether the dialog on top shows this text. */
    private static boolean dialogSays(String text) {
        // Only the most recently created dialog is examined. isShowing excludes one that was
        // already dismissed.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // Depth-first search of the view tree. A TextView matches only when its whole text equals
        // the given text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The instanceof check inside the loop condition stops at leaf views without casting them.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The old authentication's first step for the logged-in user: returns the map screen it opens. */
    private static Intent openMap() {
        // Uses the default name and ID.
        return openMap("张三", ID);
    }

    /**
     * The screen's OK tap asks the backend about the person. awaitScreen skips the permission
     * requests it meets and waits for the map screen.
     */
    private static Intent openMap(String name, String id) {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name)).setText(name);
        ((EditText) screen.findViewById(R.id.edit_id)).setText(id);
        tap(screen.findViewById(R.id.btn_ok));
        awaitScreen(screen);
        return next(screen);
    }

    /** The new authentication's first step for the logged-in user: returns the details screen it opens. */
    private static Intent newAuthenticationDetails() {
        // Same steps as openMap, but on the new authentication's first screen.
        AuthB1Activity screen = Robolectric.buildActivity(AuthB1Activity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.edit_id)).setText(ID);
        tap(screen.findViewById(R.id.btn_ok));
        awaitScreen(screen);
        return next(screen);
    }

    /** Taps an area button of the collection form and picks the entry at this place of the list it pops up. */
    private static void pick(Activity screen, int button, int place) {
        // The popup shown before the tap is remembered, so the wait ends only once a new popup
        // instance appears.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(screen.findViewById(button));
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.menu_lv);
        // The row view is built by the adapter for the given place, with id 0. A place beyond the
        // list's size makes the adapter throw.
        list.performItemClick(list.getAdapter().getView(place, null, list), place, 0);
    }

    /**
     * The pension authentication (home menu) of a person the stand-in holds no record of: the user collects the
     * person, in the province at this place of the list (then the first city, district, town and village), and
     * takes the face; returns the screen that sends the collection.
     */
    private static LiveTestAfterActivity collect(String name, String id, int province) {
        // MainActivity is built from the intent the home menu produced, so it carries the extras
        // that select the pension flow.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapHomeMenu("homeOne2")).setup().get();
        showsTapTargets(main, R.id.btn_ocr, R.id.teach_video, R.id.xxx, R.id.xxx2);
        ((EditText) main.findViewById(R.id.edit_name)).setText(name);
        ((EditText) main.findViewById(R.id.edit_id)).setText(id);
        // The OK tap queries the person. The reply leads to the collect dialog checked next.
        tap(main.findViewById(R.id.btn_ok));
        // The stand-in holds no record of the person: the screen offers to collect the person.
        Wait.until(() -> dialogSays("未采集成功,是否重新采集"));
        // Confirms the dialog, which queues the simple collection screen taken by next(main).
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_exit_account));
        InputSimpleInformationActivity screen = Robolectric.buildActivity(InputSimpleInformationActivity.class, next(main)).setup().get();
        ((EditText) screen.findViewById(R.id.input_name)).setText(name);
        ((EditText) screen.findViewById(R.id.input_id)).setText(id);
        ((EditText) screen.findViewById(R.id.input_phone)).setText("13900139000");
        // awaitScreen after this skips permission requests on the way to the full form.
        tap(screen.findViewById(R.id.input_information_go));
        awaitScreen(screen);
        // Granted before the full form is built, because that form goes on to the liveness camera.
        allowCamera();
        InputInformationActivity full = Robolectric.buildActivity(InputInformationActivity.class, next(screen)).setup().get();
        showsTapTargets(full, R.id.help);
        // Only the province varies between callers. Place 0 and place 1 select the first and
        // second province entries, and every lower level takes its first entry.
        pick(full, R.id.input_province, province);
        for (int area : new int[]{R.id.input_city, R.id.input_district, R.id.input_towns, R.id.input_village}) {
            pick(full, area, 0);
        }
        // The face button opens LiveTestActivity. After the mouth frames it moves on to
        // LiveTestAfterActivity, which is returned unsent.
        tap(full.findViewById(R.id.take_face_photo));
        awaitScreen(full);
        LiveTestActivity live = Robolectric.buildActivity(LiveTestActivity.class, next(full)).setup().get();
        openAndShutTheMouth(live);
        return Robolectric.buildActivity(LiveTestAfterActivity.class, next(live)).setup().get();
    }

    /** Taps a home menu item of the tab host; returns the screen it opens. */
    private static Intent tapHomeMenu(String name) {
        // Same bare-Activity host as newestRecordStatus. The intent it queues is returned without
        // building the screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, name);
        return next(home);
    }

    @Test
    public void realNameFromMineTakesTheFaceAndKeepsTheRecord() throws Exception {
        // The welcome screen shows the privacy dialog on create. Accepting it leads to the tab
        // host, whose intent is kept until after login.
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_privacy).performClick();
        awaitScreen(splash);
        Intent host = next(splash);
        // Logs in with a different phone, so the real-name record checked at the end belongs to
        // this test's user only.
        User user = logIn("13800138009");
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, host).setup().get();
        ((com.google.android.material.tabs.TabLayout) group.findViewById(R.id.group_tab)).getTabAt(3).select();
        // The RecyclerView is inflated and bound asynchronously. Position 1 must have a bound view
        // holder before its item can be clicked.
        Wait.until(() -> group.findViewById(R.id.mine_recyclerview_bottom) != null && ((RecyclerView) group
                .findViewById(R.id.mine_recyclerview_bottom)).findViewHolderForAdapterPosition(1) != null);
        View item = ((RecyclerView) group.findViewById(R.id.mine_recyclerview_bottom)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("实名认证", ((TextView) item.findViewById(R.id.gridview_item_txt)).getText().toString());
        item.performClick();
        awaitScreen(group);
        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class, next(group)).setup().get();
        ((EditText) screen.findViewById(R.id.real_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.real_id)).setText(ID);
        // The tap starts the liveness screen directly, so camera permission is granted before that
        // screen is built.
        tap(screen.findViewById(R.id.real_name_button));
        allowCamera();
        LiveTestActivity live = Robolectric.buildActivity(LiveTestActivity.class, next(screen)).setup().get();
        openAndShutTheMouth(live);
        Intent result = next(live);
        // After the liveness frames the screen goes to the real-name result, not to the generic
        // result screen.
        assertEquals(RealNameResultActivity.class.getName(), result.getComponent().getClassName());
        RealNameResultActivity shown = Robolectric.buildActivity(RealNameResultActivity.class, result).setup().get();
        assertEquals("张三", ((TextView) shown.findViewById(R.id.real_result_name)).getText().toString());
        // The stand-in keeps the phone's real-name record, which the Mine tab's check then reads.
        assertEquals(String.valueOf(user.getId()), backend.Store.records("realName", "tel", "13800138009").get(0).get("userId"));
    }

    @Test
    public void realNameRefusesAWrongIdNumber() throws Exception {
        logIn();
        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.real_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.real_id)).setText("110105194912310021");
        tap(screen.findViewById(R.id.real_name_button));
        // A null next intent shows that no screen was started.
        assertEquals(null, next(screen));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameIdDigitBeforeTheGroupSpaceIsDeleted() throws Exception {
        logIn();
        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        EditText id = screen.findViewById(R.id.real_id);
        // The field inserts a space after the sixth digit, so the text is 8 characters long.
        id.setText("1101051"); // shown as "110105 1"
        id.getText().delete(7, 8); // the ID keyboard's delete at the end: "110105 "
        id.getText().delete(5, 6); // and with the cursor put before the space
        // Trace: deleting index 7..8 removes the last digit, leaving the sixth digit and a space.
        // Deleting 5..6 removes that sixth digit, and the trailing space is dropped with it,
        // leaving five digits.
        assertEquals("11010", id.getText().toString());
    }

    @Test
    public void pensionAuthenticationNeedsLogin() {
        // No logIn here, so the home menu leads to the login screen instead of the pension flow.
        assertEquals(LoginActivity.class.getName(), tapHomeMenu("homeOne2").getComponent().getClassName());
    }

    @Test
    public void greenChannelPhotosAwaitReviewAndShowInTheUsersRecords() throws Exception {
        User user = logIn();
        // The green channel's map screen asks for a photo right away, so the camera is allowed
        // before it is built.
        allowCamera();
        GPSActivity map = Robolectric.buildActivity(GPSActivity.class, openMap()).setup().get();
        tap(map.findViewById(R.id.lvsetongdao));
        // Confirming the dialog makes the map screen start a capture request.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_go));
        // takePhoto takes the next for-result request at once, so this waits until the screen has
        // queued one.
        Wait.until(() -> shadowOf(map).peekNextStartedActivityForResult() != null);
        takePhoto(map);
        Intent photos = next(map);
        assertEquals(GrennChannelActivity.class.getName(), photos.getComponent().getClassName());
        GrennChannelActivity green = Robolectric.buildActivity(GrennChannelActivity.class, photos).setup().get();
        // The second photo slot starts its own capture request, answered by the following
        // takePhoto.
        tap(green.findViewById(R.id.lv_img_02));
        takePhoto(green);
        // Submitting shows the under-review dialog once the upload is done.
        tap(green.findViewById(R.id.lv_button_up));
        Wait.until(() -> dialogSays("信息正在审核中,请耐心等待!"));

        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(mine, "mineAuthList");
        awaitScreen(mine);
        Intent recordsIntent = next(mine);
        assertEquals(CertificationRecordActivity.class.getName(), recordsIntent.getComponent().getClassName());
        // The records intent carries the list of provinces as a serializable extra. Three are
        // expected here.
        assertEquals(3, ((java.util.List<?>) recordsIntent.getSerializableExtra("list_provinces")).size());
        CertificationRecordActivity records = Robolectric.buildActivity(CertificationRecordActivity.class, recordsIntent).setup().get();
        ListView list = records.findViewById(R.id.certification_record_list);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("审核中", ((TextView) row.findViewById(R.id.certification_status)).getText().toString());
        // The records list masks the name and shows only its first character followed by an
        // asterisk.
        assertEquals("张*", ((TextView) row.findViewById(R.id.certification_name)).getText().toString());
        // The records request must carry the logged-in user's id, which shows the list belongs to
        // this user.
        assertEquals(String.valueOf(user.getId()),
                lastReceived("/socialsecurity/kankan/myCertificationRecord").get("userId"));
    }

    /** The collection records (flag 666) opened with no user in memory, as after the process is restored: they are asked for. */
    @Test
    public void collectionRecordsOpenWithNoUserInMemory() {
        // Counting first makes sure a request from an earlier test cannot satisfy the wait.
        int asked = BackendServer.received("/socialsecurity/kankan/myCollectRecords").size();
        // Flag 666 selects the collection records. No logIn is done, so the screen runs with no
        // user in memory.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificationRecordActivity.class).putExtra("flag", 666);
        Robolectric.buildActivity(CertificationRecordActivity.class, intent).setup();
        Wait.until(() -> BackendServer.received("/socialsecurity/kankan/myCollectRecords").size() > asked);
    }

    @Test
    public void newAuthenticationGreenChannelFindsNoFaceOnThePhotos() throws Exception {
        logIn();
        // Compare requests are counted before the flow, so the equality at the end proves none was
        // sent.
        int compared = BackendServer.received("/renshe/multichannel/auth/compare").size();
        allowCamera();
        AuthB21Activity details = Robolectric.buildActivity(AuthB21Activity.class, newAuthenticationDetails()).setup().get();
        tap(details.findViewById(R.id.lvsetongdao));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_go));
        // Blank photos on both slots, unlike the face photos of the next test.
        takePhoto(details);
        Intent second = next(details);
        assertEquals(AuthB32Activity.class.getName(), second.getComponent().getClassName());
        AuthB32Activity photos = Robolectric.buildActivity(AuthB32Activity.class, second).setup().get();
        tap(photos.findViewById(R.id.lv_img_02));
        takePhoto(photos);
        tap(photos.findViewById(R.id.lv_button_up));
        // The face engine finds no face on the photos: they are refused and nothing is uploaded.
        Wait.until(() -> dialogSays("照片不合格,请重新拍摄!"));
        // An unchanged count means the refused photos were never sent for comparison.
        assertEquals(compared, BackendServer.received("/renshe/multichannel/auth/compare").size());
    }

    @Test
    public void newAuthenticationGreenChannelSendsTwoFacePhotosForReview() throws Exception {
        logIn();
        allowCamera();
        AuthB21Activity details = Robolectric.buildActivity(AuthB21Activity.class, newAuthenticationDetails()).setup().get();
        tap(details.findViewById(R.id.lvsetongdao));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_go));
        // facePhoto gives the face engine a face to find, so the submission passes the photo
        // check.
        takePhoto(details, facePhoto());
        AuthB32Activity photos = Robolectric.buildActivity(AuthB32Activity.class, next(details)).setup().get();
        tap(photos.findViewById(R.id.lv_img_02));
        takePhoto(photos, facePhoto());
        tap(photos.findViewById(R.id.lv_button_up));
        Wait.until(() -> dialogSays("信息正在审核中,请耐心等待!"));
        java.util.Map<String, String> sent = lastReceived("/renshe/multichannel/auth/compare");
        // The images field is a JSON array, one entry per photo taken.
        assertEquals(2, com.google.gson.JsonParser.parseString(sent.get("images")).getAsJsonArray().size());
        assertEquals("审核中", newestRecordStatus());
    }

    @Test
    public void newAuthenticationQueriesThePersonThenFindsNoFace() throws Exception {
        User user = logIn();
        int compared = BackendServer.received("/renshe/multichannel/auth/compare").size();
        Intent choices = newAuthenticationDetails();
        assertEquals(AuthB21Activity.class.getName(), choices.getComponent().getClassName());
        // The person's ID is carried forward under auth_id. The liveness screen later receives the
        // same extra.
        assertEquals(ID, choices.getStringExtra("auth_id"));
        // The query request carries the logged-in user's id.
        assertEquals(String.valueOf(user.getId()),
                lastReceived("/renshe/multichannel/auth/query").get("userId"));

        allowCamera();
        AuthB21Activity details = Robolectric.buildActivity(AuthB21Activity.class, choices).setup().get();
        // The details screen shows the logged-in user's phone.
        assertEquals("13800138000", ((TextView) details.findViewById(R.id.address_phone_num)).getText().toString());
        showsTapTargets(details, R.id.gps);
        // The gps button goes straight to the liveness screen, with no map step as in the old
        // flow.
        tap(details.findViewById(R.id.gps_btn));
        Intent live = next(details);
        assertEquals(AuthB31Activity.class.getName(), live.getComponent().getClassName());
        assertEquals(ID, live.getStringExtra("auth_id"));
        AuthB31Activity camera = Robolectric.buildActivity(AuthB31Activity.class, live).setup().get();
        showsTapTargets(camera, R.id.switch_camera);
        // The face engine finds no face: the screen asks for better light and uploads nothing.
        assertEquals("请注意周围光线强度!", firstFrameHint(camera));
        // The count is unchanged: a frame without a face uploads nothing.
        assertEquals(compared, BackendServer.received("/renshe/multichannel/auth/compare").size());
    }

    @Test
    public void newAuthenticationUploadsTheFacePhotosAndListsTheRecord() throws Exception {
        logIn();
        allowCamera();
        AuthB21Activity details = Robolectric.buildActivity(AuthB21Activity.class, newAuthenticationDetails()).setup().get();
        tap(details.findViewById(R.id.gps_btn));
        AuthB31Activity screen = Robolectric.buildActivity(AuthB31Activity.class, next(details)).setup().get();
        // startCamera returns the camera after the countdown. The mouth frames follow at once,
        // then the wait for the result screen.
        openMouthThreeTimes(startCamera(screen));
        awaitScreen(screen);
        Intent result = next(screen);
        assertEquals(AuthB40Activity.class.getName(), result.getComponent().getClassName());
        java.util.Map<String, String> sent = lastReceived("/renshe/multichannel/auth/compare");
        // The ID is sent AES-encrypted. Decrypting it with the app's key must give back the
        // entered ID.
        assertEquals(ID, com.zenratix.kankanlife.utils.AES.Decrypt(sent.get("idCard"), "AES_KEY_16_CHARS"));
        // Four images are uploaded by the new liveness check, twice as many as the green channel
        // sends.
        assertEquals(4, com.google.gson.JsonParser.parseString(sent.get("images")).getAsJsonArray().size());

        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(mine, "mineAuthList");
        awaitScreen(mine);
        CertificationRecordActivity records = Robolectric.buildActivity(CertificationRecordActivity.class, next(mine)).setup().get();
        ListView list = records.findViewById(R.id.certification_record_list);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        // Unlike the green channel's under-review status, the liveness upload lists the record as
        // succeeded.
        assertEquals("认证成功", ((TextView) row.findViewById(R.id.certification_status)).getText().toString());
        assertEquals("张*", ((TextView) row.findViewById(R.id.certification_name)).getText().toString());
    }

    @Test
    public void newAuthenticationGoesOnWhenTheUserComesBackToTheLivenessCheck() throws Exception {
        logIn();
        allowCamera();
        AuthB21Activity details = Robolectric.buildActivity(AuthB21Activity.class, newAuthenticationDetails()).setup().get();
        tap(details.findViewById(R.id.gps_btn));
        // The controller is kept so the screen's lifecycle can be driven after setup.
        org.robolectric.android.controller.ActivityController<AuthB31Activity> live =
                Robolectric.buildActivity(AuthB31Activity.class, next(details));
        AuthB31Activity screen = live.setup().get();
        // The first startCamera runs the countdown once before the user leaves.
        startCamera(screen);
        // The user leaves the app after the countdown and comes back: the camera is given up, then opened again.
        live.pause().stop().restart().start().resume();
        // After resume the surface is created again by hand. The countdown wait ends at once if
        // the view is still gone, and the frames go to the camera the screen then holds.
        openMouthThreeTimes(startCamera(screen));
        awaitScreen(screen);
        assertEquals(AuthB40Activity.class.getName(), next(screen).getComponent().getClassName());
    }

    /** The face is found, then the user opens the mouth three times, as the liveness screen asks. */
    private static void openMouthThreeTimes(Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Six frames, each idled in turn. The first is shut, so the face is found before any mouth
        // movement, and the last two are shut.
        for (boolean open : new boolean[]{false, true, false, true, false, false}) {
            shadowOf(camera).invokePreviewCallback(PhoneCamera.face(size.width, size.height, open));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void newAuthenticationShowsWhatIsWrongWithTheIdNumber() throws Exception {
        logIn();
        AuthB1Activity screen = Robolectric.buildActivity(AuthB1Activity.class).setup().get();
        // The ID field gets 16 digits. The inline error hint reports the wrong length, and no
        // screen opens.
        showsTapTargets(screen, R.id.idcard_scan, R.id.teach_video, R.id.xxx, R.id.xxx2);
        ((EditText) screen.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.edit_id)).setText("1101051949123100");
        tap(screen.findViewById(R.id.btn_ok));
        assertEquals("身份证号码长度应该为15位或18位", ((android.widget.TextView) screen.findViewById(R.id.error_hint)).getText().toString());
        assertEquals(null, next(screen));
    }

    @Test
    public void markChecksThePersonThenAsksForProof() throws Exception {
        User user = logIn();
        MarkInfoActivity screen = Robolectric.buildActivity(MarkInfoActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.edit_id)).setText(ID);
        // The tap queries the person through the province request and then opens the proof screen.
        tap(screen.findViewById(R.id.grade_info_button));
        awaitScreen(screen);
        assertEquals(MarkProveActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(String.valueOf(user.getId()),
                lastReceived("/socialsecurity/kankan/province").get("userId"));
    }

    @Test
    public void idNumberFieldsDropASpaceTypedOutOfPlace() throws Exception {
        logIn();
        // Three different screens share the same edit_id formatting. Each is built after login.
        for (Activity screen : new Activity[]{Robolectric.buildActivity(GradeInfoActivity.class).setup().get(),
                Robolectric.buildActivity(MarkInfoActivity.class).setup().get(),
                Robolectric.buildActivity(AuthB1Activity.class).setup().get()}) {
            EditText id = screen.findViewById(R.id.edit_id);
            id.setText("1101");
            // A space typed after four digits is out of place and is removed, so the text stays at
            // four digits.
            id.append(" ");
            assertEquals("1101", id.getText().toString());
            // Two more digits make six. No space is inserted yet, because the field inserts it
            // only once the seventh character is typed.
            id.append("05");
            assertEquals("110105", id.getText().toString());
        }
    }

    @Test
    public void gradeSurveySavesTheChosenGradeWithTheSignature() throws Exception {
        logIn();
        // Counted first, so the wait below needs a request from this test.
        int saves = BackendServer.received("/socialsecurity/payGrade/updateGradeAndImage").size();
        GradeInfoActivity screen = Robolectric.buildActivity(GradeInfoActivity.class).setup().get();
        showsTapTargets(screen, R.id.grade_scan);
        ((EditText) screen.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.edit_id)).setText(ID);
        tap(screen.findViewById(R.id.grade_info_button));
        awaitScreen(screen);
        Intent survey = next(screen);
        assertEquals(InvestigationActivity.class.getName(), survey.getComponent().getClassName());
        // The grade lookup passes the person's area to the survey as the address extra.
        assertEquals("北京市", survey.getStringExtra("address"));
        assertEquals("张三", lastReceived("/socialsecurity/payGrade/getPayGrade").get("name"));

        InvestigationActivity grades = Robolectric.buildActivity(InvestigationActivity.class, survey).setup().get();
        // rb_03 is the third choice. The saved request shows it maps to the grade value checked at
        // the end.
        tap(grades.findViewById(R.id.rb_03));
        tap(grades.findViewById(R.id.comfirm_grade_button));
        GradeSignActivity sign = Robolectric.buildActivity(GradeSignActivity.class, next(grades)).setup().get();
        View pad = sign.findViewById(R.id.grade_sign);
        // Lays out the pad so it has a size and accepts touches before the stroke is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // One stroke with a shared down time t: down at (20,20), a move at t+50 to (80,60), and up
        // at t+100 at (140,40).
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 140, 40, 0));
        tap(sign.findViewById(R.id.comfirm_sign_button));
        Wait.until(() -> BackendServer.received("/socialsecurity/payGrade/updateGradeAndImage").size() > saves);
        java.util.Map<String, String> saved = lastReceived("/socialsecurity/payGrade/updateGradeAndImage");
        assertEquals("500", saved.get("newGrade"));
        // The signature image is sent encoded in image2. A length above 100 shows a drawn picture
        // was included.
        assertTrue(saved.get("image2").length() > 100);
    }

    @Test
    public void signatureWantsTheFingersPath() throws Exception {
        logIn();
        // The sign screen opened directly with a grade extra and no stroke drawn. Confirming must
        // give a toast and no save.
        GradeSignActivity sign = Robolectric.buildActivity(GradeSignActivity.class,
                new Intent().putExtra("check", "500")).setup().get();
        tap(sign.findViewById(R.id.comfirm_sign_button));
        assertEquals("请签名!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void authenticationOfAnUncollectedPersonLeadsThroughCollectionToTheNonLocalFee() throws Exception {
        String id = "110105195203150048";
        logIn();
        // Counted first, so the wait below needs this test's payment check.
        int asked = BackendServer.received("/socialsecurity/orderservice/validateOrderIsPay").size();
        // Province place 0 differs from the person's own area, which leads to the fee dialog.
        LiveTestAfterActivity after = collect("李四", id, 0);
        tap(after.findViewById(R.id.start_verify));
        // The person, of Beijing, was collected in the province picked (贵州省): the fee comes first, unpaid.
        Wait.until(() -> dialogSays("一个身份证收8.0元工本费"));
        // Confirming the fee makes the screen ask whether the order is paid.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_go));
        Wait.until(() -> BackendServer.received("/socialsecurity/orderservice/validateOrderIsPay").size() > asked);
        // unpaid: the pay screen opens for the order
        awaitScreen(after);
        assertEquals(WXPayEntryActivity.class.getName(), next(after).getComponent().getClassName());
        // Every insertInfo body ever received is decrypted. None may carry this ID, because the
        // fee stops the collection from being sent.
        for (java.util.Map<String, String> collected : BackendServer.received("/socialsecurity/kankan/insertInfo")) {
            assertNotEquals(id, com.zenratix.kankanlife.utils.AES.Decrypt(collected.get("identityNumber"), "AES_KEY_16_CHARS"));
        }
    }

    @Test
    public void offlineCollectionGoesOnToTheFaceAfterThePlace() throws Exception {
        logIn();
        // what the ID-card screen of the offline collection hands on: the person read from the card, offline mode
        KKConfig.ofCollect = new com.zenratix.kankanlife.entity.OFCollect();
        // collect_type 66666 selects offline mode, and the form must hand the value on to the
        // liveness screen.
        Intent offline = new Intent(RuntimeEnvironment.getApplication(), InputInformationActivity.class).putExtra("collect_type", 66666);
        InputInformationActivity screen = Robolectric.buildActivity(InputInformationActivity.class, offline).setup().get();
        for (int area : new int[]{R.id.input_province, R.id.input_city, R.id.input_district, R.id.input_towns, R.id.input_village}) {
            pick(screen, area, 0);
        }
        allowCamera();
        tap(screen.findViewById(R.id.take_face_photo));
        awaitScreen(screen);
        Intent face = next(screen);
        assertEquals(LiveTestActivity.class.getName(), face.getComponent().getClassName());
        // The default 0 is used only if the extra is missing, so the equality shows it was
        // forwarded.
        assertEquals(66666, face.getIntExtra("collect_type", 0));
    }

    @Test
    public void collectionWantsNameAndId() throws Exception {
        logIn();
        InputSimpleInformationActivity screen = Robolectric.buildActivity(InputSimpleInformationActivity.class).setup().get();
        showsTapTargets(screen, R.id.help, R.id.xxx, R.id.xxx2);
        // Nothing was typed, so the submit tap ends in a toast and does not advance.
        tap(screen.findViewById(R.id.input_information_go));
        assertEquals("信息未填写完整！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pensionAuthenticationBindsThePlaceThenFindsNoFace() throws Exception {
        logIn();
        Intent mapIntent = openMap();
        assertEquals(GPSActivity.class.getName(), mapIntent.getComponent().getClassName());
        // The old flow's province request carries versionflag 3.
        assertEquals("3", lastReceived("/socialsecurity/kankan/province").get("versionflag"));

        allowCamera();
        GPSActivity map = Robolectric.buildActivity(GPSActivity.class, mapIntent).setup().get();
        showsTapTargets(map, R.id.gps);
        tap(map.findViewById(R.id.gps_btn));
        // The gps tap binds the address and then opens the liveness screen.
        awaitScreen(map);
        // The address binding carries the person's ID, AES-encrypted with the app's key.
        assertEquals(ID, com.zenratix.kankanlife.utils.AES.Decrypt(
                lastReceived("/socialsecurity/kankan/addressRelation").get("identityNumber"), "AES_KEY_16_CHARS"));
        Intent live = next(map);
        assertEquals(LiveTestActivity.class.getName(), live.getComponent().getClassName());
        LiveTestActivity camera = Robolectric.buildActivity(LiveTestActivity.class, live).setup().get();
        // The face engine finds no face: the user is asked to bring the face into the frame.
        assertEquals("请将脸移入框内", firstFrameHint(camera));
    }

    /** The liveness screen opened and left with 返回: the phone's orientation sensor no longer reports to it. */
    @Test
    public void leavingTheLivenessScreenStopsItsOrientationSensor() {
        // Robolectric has no sensors by default. An accelerometer is added so the screen has one
        // to register a listener on.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        allowCamera();
        ActivityController<LiveTestActivity> live = Robolectric.buildActivity(LiveTestActivity.class).setup();
        // Exactly one listener after setup shows the screen registered on create.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        tap(live.get().findViewById(R.id.about_return));
        // The return tap finishes the screen. The lifecycle is then driven down to destroy so that
        // teardown callbacks run.
        live.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    /** The user leaves the liveness screen after its countdown and comes back: the face is still taken. */
    @Test
    public void theLivenessCheckGoesOnWhenTheUserComesBack() {
        // No logIn: the liveness screen is built on its own with no intent extras.
        allowCamera();
        ActivityController<LiveTestActivity> live = Robolectric.buildActivity(LiveTestActivity.class);
        LiveTestActivity screen = live.setup().get();
        startCamera(screen);
        // pause through resume as when the user leaves and comes back. The camera is released and
        // opened again.
        live.pause().stop().restart().start().resume();
        openAndShutTheMouth(screen);
        // With no extras, the screen ends on LiveTestAfterActivity.
        assertEquals(LiveTestAfterActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void pensionAuthenticationOfACollectedPersonUploadsTheFacePhotosAndListsTheRecord() throws Exception {
        String id = "211302195203150028";
        logIn();
        // a person of Liaoning, collected there (the province's second entry): no fee, the collection is sent
        LiveTestAfterActivity collection = collect("王五", id, 1);
        tap(collection.findViewById(R.id.start_verify));
        // The success dialog means the collection was sent. The person is now known for the
        // authentication that follows.
        Wait.until(() -> dialogSays("恭喜采集成功"));
        // The old flow is started again for the collected person instead of the default one.
        GPSActivity map = Robolectric.buildActivity(GPSActivity.class, openMap("王五", id)).setup().get();
        tap(map.findViewById(R.id.gps_btn));
        awaitScreen(map);
        LiveTestActivity screen = Robolectric.buildActivity(LiveTestActivity.class, next(map)).setup().get();
        openAndShutTheMouth(screen);
        Intent chosen = next(screen);
        assertEquals(LiveTestAfterActivity.class.getName(), chosen.getComponent().getClassName());
        LiveTestAfterActivity after = Robolectric.buildActivity(LiveTestAfterActivity.class, chosen).setup().get();
        showsTapTargets(after, R.id.start_verify, R.id.again_verify, R.id.help);
        // Tapping verify before the screen has set mPath03 would find no photo path, so the wait
        // reads the private field until it is non-null.
        Wait.until(() -> ReflectionHelpers.getField(after, "mPath03") != null);
        tap(after.findViewById(R.id.start_verify));
        awaitScreen(after);
        assertEquals(SuccessActivity.class.getName(), next(after).getComponent().getClassName());
        // The verification request carries this person's ID, AES-encrypted.
        assertEquals(id, com.zenratix.kankanlife.utils.AES.Decrypt(
                lastReceived("/socialsecurity/kankan/verifyPhoto").get("identityNumber"), "AES_KEY_16_CHARS"));
        // the records open at the province the person authenticated in, and list the record there
        assertEquals("认证成功", newestRecordStatus());
        // The records request is made for the province where the person was collected, not the
        // default.
        assertEquals("辽宁省", lastReceived("/socialsecurity/kankan/myCertificationRecord").get("provinceName"));
    }

    @Test
    public void socialSecurityCardChecksTheRealNameThenOpensTheCard() throws Exception {
        logIn();
        // Counted first, so the final check shows exactly one new real-name request.
        int checked = BackendServer.received("/elec/realname/auth").size();
        ESSCard2Activity screen = Robolectric.buildActivity(ESSCard2Activity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.edit_id)).setText(ID);
        tap(screen.findViewById(R.id.btn_ok));
        awaitScreen(screen);
        Intent card = next(screen);
        assertEquals(WXPayWebActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("电子社保卡", card.getStringExtra("titlebarName"));
        // The card page is opened as a web page whose URL carries a token parameter.
        assertTrue(card.getStringExtra("url").contains("token="));
        assertEquals(checked + 1, BackendServer.received("/elec/realname/auth").size());
    }

    @Test
    public void socialSecurityCardWantsNameAndId() throws Exception {
        logIn();
        ESSCard2Activity screen = Robolectric.buildActivity(ESSCard2Activity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("张三");
        // The ID is left empty, so the screen shows a toast and starts nothing.
        tap(screen.findViewById(R.id.btn_ok));
        assertEquals("请输入姓名或证件号!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(screen));
    }

    @Test
    public void idBindingFromTheHomePanelPhotographsTheCardAndBindsIt() throws Exception {
        // As in the real-name test, the host intent is taken from the welcome screen before
        // logging in.
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_privacy).performClick();
        awaitScreen(splash);
        Intent host = next(splash);
        logIn();
        // Counted before the list screen is built, so the wait below needs its own request.
        int listed = BackendServer.received("/socialsecurity/kankan/getBindIdCardsList").size();
        allowCamera();
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, host).setup().get();
        // The home panel's list and its adapter appear asynchronously. The first entry is clicked
        // once both exist.
        Wait.until(() -> group.findViewById(R.id.function_push_panel_listview) != null
                && ((ListView) group.findViewById(R.id.function_push_panel_listview)).getAdapter() != null);
        ListView panel = group.findViewById(R.id.function_push_panel_listview);
        panel.performItemClick(panel.getAdapter().getView(0, null, panel), 0, 0);
        AuthQueryActivity query = Robolectric.buildActivity(AuthQueryActivity.class, next(group)).setup().get();
        tap(query.findViewById(R.id.auth_query_bind));
        BindIDListActivity list = Robolectric.buildActivity(BindIDListActivity.class, next(query)).setup().get();
        Wait.until(() -> BackendServer.received("/socialsecurity/kankan/getBindIdCardsList").size() > listed);
        // Runs the work posted after the response, so the empty-list view shows before its
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.null_rel).getVisibility());
        // The bind button opens the card camera, whose result is then fed back to the list screen
        // by hand.
        tap(list.findViewById(R.id.bangding_id));
        Intent ocr = next(list);
        assertEquals(CustomOnlyCameraMainActivity.class.getName(), ocr.getComponent().getClassName());
        CustomOnlyCameraMainActivity camera = Robolectric.buildActivity(CustomOnlyCameraMainActivity.class, ocr).setup().get();
        com.zenratix.kankanlife.IdCard.show(camera, com.zenratix.kankanlife.IdCard.FRONT);
        // The camera screen's result code and intent are forwarded to the list screen as its
        // onActivityResult.
        shadowOf(list).receiveResult(ocr, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Intent bind = next(list);
        com.zenratix.kankanlife.other_activity.BindIDActivity form = Robolectric.buildActivity(
                com.zenratix.kankanlife.other_activity.BindIDActivity.class, bind).setup().get();
        // The bind form shows the name and number read from the card.
        assertEquals(com.zenratix.kankanlife.IdCard.NAME, ((TextView) form.findViewById(R.id.bind_name)).getText().toString());
        assertEquals(com.zenratix.kankanlife.IdCard.NUMBER, ((TextView) form.findViewById(R.id.bind_id)).getText().toString());
        tap(form.findViewById(R.id.sure_bind));
        // The form finishes after binding, and only then are its result code and intent final.
        Wait.until(form::isFinishing);
        // Forwarding the result makes the list screen fetch its cards again. The wait then expects
        // exactly one card.
        shadowOf(list).receiveResult(bind, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        ListView cards = list.findViewById(R.id.id_listview);
        Wait.until(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
    }

    /**
     * Quick authentication of a person from the list of earlier ones, the ID field left empty, for a user whose
     * persons the stand-in finds insured nowhere: the listed person (born 2000) is told to be out of the range.
     */
    @Test
    public void quickAuthenticationJudgesTheListedPersonsOwnAge() throws Exception {
        // A user built by hand, not logged in: the id is unknown to the backend and the phone is
        // stored DES-encrypted as the app keeps it.
        User user = new User();
        user.setId(987654); // not a user of the stand-in
        user.setTelphone(DES.encrypt(PHONE));
        KKConfig.user = user;
        SPUtil.setUserInfo(RuntimeEnvironment.getApplication(), user);
        // The earlier person is stored with AES-encrypted ID and name plus a date string, in the
        // form MainActivity reads back.
        com.zenratix.kankanlife.entity.AuthSuccessPeople listed = new com.zenratix.kankanlife.entity.AuthSuccessPeople(
                com.zenratix.kankanlife.utils.AES.Encrypt("110105200001010024"), com.zenratix.kankanlife.utils.AES.Encrypt("李四"), "20200101");
        // The key is built from auth_success_people and the user id, so the list belongs to this
        // user only. It holds one JSON entry.
        SPUtil.setParam(RuntimeEnvironment.getApplication(), "auth_success_people" + user.getId(),
                new com.google.gson.Gson().toJson(java.util.Collections.singletonList(listed)));
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView people = screen.findViewById(R.id.already_auth_view);
        // The RecyclerView binds the stored person asynchronously. Position 0 must be bound before
        // its surname view is tapped.
        Wait.until(() -> people.findViewHolderForAdapterPosition(0) != null);
        tap(people.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.auth_success_surname));
        // Confirming uses the listed person's own ID, since the ID field is empty. The
        // out-of-range dialog follows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_exit_account));
        Wait.until(() -> dialogSays("您不在本次认证范围内，请咨询当地社保局"));
    }
}
