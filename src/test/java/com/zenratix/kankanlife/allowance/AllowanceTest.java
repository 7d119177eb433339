package com.zenratix.kankanlife.allowance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.IdCard;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.civil.CivilAffairsQuery;
import com.zenratix.kankanlife.civil.bean.Socail_civil_Bean;
import com.turui.android.activity.CameraActivity;
import com.zenratix.kankanlife.civil.clickUtil.XClickUtil;
import com.zenratix.kankanlife.civil.permissionUtil.PermissonRequestActivity;
import com.zenratix.kankanlife.civil.utils.SelfDialog;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.utils.Constans;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

public class AllowanceTest extends AppTest {
    private static final String ID = "110105194001010018";

    private Activity home;

    @Before
    public void openHome() throws ReflectiveOperationException {
        // A fresh app process: no session token, and taps taken. XClickUtil drops a second tap of a button within
        // two seconds, in a static field, on the looper clock that starts again with each test.
        Constans.TOKEN = null;
        Field lastClick = XClickUtil.class.getDeclaredField("mLastClickViewId");
        lastClick.setAccessible(true);
        lastClick.setInt(null, 0);
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The home menu item 补贴认证 (homeOne3) opens the ID screen. */
    private CivilAffairs openAuthentication() {
        InvokeMethod.invokeHome(home, "homeOne3");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CivilAffairs.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CivilAffairs.class, intent).setup().get();
    }

    /** Types name and ID and taps next. */
    private static void query(CivilAffairs screen, String name, String id) {
        ((EditText) screen.findViewById(R.id.civil_edit_name)).setText(name);
        ((EditText) screen.findViewById(R.id.civil_idnum_edit)).setText(id);
        screen.findViewById(R.id.civil_next).performClick();
    }

    private static Intent next(Activity activity) {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A tap, then the looper runs so that ButterKnife takes the next one. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The holder on the roster types name and ID; the base data screen opens. */
    private CivilBaseData baseData() {
        return baseData("王秀英", ID);
    }

    private CivilBaseData baseData(String name, String id) {
        CivilAffairs screen = openAuthentication();
        query(screen, name, id);
        return Robolectric.buildActivity(CivilBaseData.class, next(screen)).setup().get();
    }

    /** The camera app the screen opens takes a photo into the file the screen named. */
    private static void takePhoto(Activity screen) throws Exception {
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri uri = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(screen.getExternalFilesDir("kankan"), uri.getLastPathSegment());
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    private static int uploads() {
        return BackendServer.received("/renshe/record/auth").size();
    }

    /** The face check's surface is made and the engine loads: returns the camera the screen opened. */
    private static Camera startCamera(Civil_facelive screen) throws Exception {
        // The preview view comes up 480x640, the camera's 640x480 preview turned upright: the code takes the camera
        // size that matches the view, else the closest one after dropping the list's last two (the host camera
        // has two).
        surfaceCreated(screen);
        Wait.until(() -> screen.findViewById(R.id.ready_live_test_hint).getVisibility() == View.GONE);
        Field camera = Civil_facelive.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(screen);
    }

    /**
     * 补贴认证 through the face check: the light is checked, then the holder opens the mouth as asked; the four face
     * photos reach the backend, which keeps the record and answers a match; the success screen opens and the
     * record query lists the new record.
     */
    @Test
    public void theFaceCheckUploadsTheFacePhotosAndTheRecordIsListed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        CivilBaseData data = baseData("赵淑兰", "11010519420202001X");
        tap(data, R.id.civilbase_btn);
        Civil_facelive screen = Robolectric.buildActivity(Civil_facelive.class, next(data)).setup().get();
        Camera camera = startCamera(screen);
        int sent = uploads();
        for (boolean open : new boolean[]{false, false, true, false, true, false, false}) {
            shadowOf(camera).invokePreviewCallback(com.zenratix.kankanlife.auth.PhoneCamera.face(640, 480, open));
        }
        Intent success = next(screen);
        assertEquals(Civil_Success.class.getName(), success.getComponent().getClassName());
        Map<String, String> upload = BackendServer.received("/renshe/record/auth").get(sent);
        assertEquals("1002", upload.get("libid"));
        BufferedImage photo = ImageIO.read(new java.io.ByteArrayInputStream(
                com.zenratix.kankanlife.utils.Base64.decode(upload.get("recordPhotos"))));
        assertEquals(640, photo.getWidth());
        Civil_Success result = Robolectric.buildActivity(Civil_Success.class, success).setup().get();
        assertEquals("认证成功", ((TextView) result.findViewById(R.id.verify_success)).getText().toString());

        InvokeMethod.invokeHome(home, "govSBCX");
        CivilAffairsQuery records = Robolectric.buildActivity(CivilAffairsQuery.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.record_query_show);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    /**
     * 开始认证 opens the face check; the camera's frames reach the face engine, which (its native library absent)
     * finds no face: the screen asks for better light and uploads nothing.
     */
    @Test
    public void theFaceCheckFindsNoFaceAndUploadsNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CivilBaseData data = baseData();
        int sent = uploads();
        tap(data, R.id.civilbase_btn);
        Intent face = next(data);
        assertEquals(Civil_facelive.class.getName(), face.getComponent().getClassName());
        Civil_facelive screen = Robolectric.buildActivity(Civil_facelive.class, face).setup().get();
        showsTapTargets(screen, R.id.switch_camera);
        shadowOf(startCamera(screen)).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        assertEquals("光线过暗，请调整拍摄角度！", ((TextView) screen.findViewById(R.id.surfaceView_hint)).getText().toString());
        assertEquals(sent, uploads());
    }

    /** The user leaves the face check and comes back: the camera opened again still feeds the face engine. */
    @Test
    public void theFaceCheckGoesOnAfterTheScreenComesBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CivilBaseData data = baseData();
        tap(data, R.id.civilbase_btn);
        ActivityController<Civil_facelive> face = Robolectric.buildActivity(Civil_facelive.class, next(data)).setup();
        startCamera(face.get());
        SurfaceView preview = face.get().findViewById(R.id.surfaceView);
        face.pause().stop();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(preview.getHolder());
        }
        face.restart().start().resume();
        shadowOf(startCamera(face.get())).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        assertEquals("光线过暗，请调整拍摄角度！", ((TextView) face.get().findViewById(R.id.surfaceView_hint)).getText().toString());
    }

    /**
     * The user leaves the face check (Home) while its face engine still loads: the camera that leaving released is
     * not opened again in the background; coming back, the camera opened again feeds the face engine.
     */
    @Test
    public void theFaceCheckLeftWhileTheEngineLoadsHoldsNoCameraAndGoesOnWhenBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CivilBaseData data = baseData();
        tap(data, R.id.civilbase_btn);
        ActivityController<Civil_facelive> face = Robolectric.buildActivity(Civil_facelive.class, next(data)).setup();
        surfaceCreated(face.get());
        SurfaceView preview = face.get().findViewById(R.id.surfaceView);
        face.pause().stop();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(preview.getHolder());
        }
        Wait.until(() -> face.get().findViewById(R.id.ready_live_test_hint).getVisibility() == View.GONE);
        Field camera = Civil_facelive.class.getDeclaredField("camera");
        camera.setAccessible(true);
        assertNull(camera.get(face.get()));
        face.restart().start().resume();
        shadowOf(startCamera(face.get())).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        assertEquals("光线过暗，请调整拍摄角度！", ((TextView) face.get().findViewById(R.id.surfaceView_hint)).getText().toString());
    }

    /** The 优抚 face check (civil.Civil_facelive) opened with the record its base data screen leaves. */
    private static ActivityController<com.zenratix.kankanlife.civil.Civil_facelive> veteransFaceCheck() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        com.zenratix.kankanlife.EventManager.setAppSDKInit(true); // the privacy consent of the first start
        Constans.recorduser = new Socail_civil_Bean();
        return Robolectric.buildActivity(com.zenratix.kankanlife.civil.Civil_facelive.class).setup();
    }

    /** A face check's preview is laid out and its surface comes. */
    private static void surfaceCreated(Activity face) {
        SurfaceView preview = face.findViewById(R.id.surfaceView);
        preview.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        preview.getViewTreeObserver().dispatchOnPreDraw();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
    }

    /** 返回 on the 优抚 face check closes it; the system then stops and destroys it without a crash. */
    @Test
    public void theVeteransFaceCheckClosesOnReturn() {
        ActivityController<com.zenratix.kankanlife.civil.Civil_facelive> face = veteransFaceCheck();
        face.get().findViewById(R.id.civilbase_return).performClick();
        face.pause().stop().destroy();
        assertTrue(face.get().isFinishing());
    }

    /** 优抚 face check left while its face engine still loads: the camera that leaving released is not opened again. */
    @Test
    public void theVeteransFaceCheckLeftWhileTheEngineLoadsHoldsNoCamera() throws Exception {
        ActivityController<com.zenratix.kankanlife.civil.Civil_facelive> face = veteransFaceCheck();
        surfaceCreated(face.get());
        face.pause().stop();
        Wait.until(() -> face.get().findViewById(R.id.ready_live_test_hint).getVisibility() == View.GONE);
        Field camera = com.zenratix.kankanlife.civil.Civil_facelive.class.getDeclaredField("mCamera");
        camera.setAccessible(true);
        assertNull(camera.get(face.get()));
    }

    /**
     * 优抚 face check: shared storage is gone just as the third photo is to be kept, so that frame fails (检测失败);
     * the storage back, the next frames go on with the mouth and the photos are uploaded.
     */
    @Test
    public void theVeteransFaceCheckGoesOnAfterAFrameFails() throws Exception {
        ActivityController<com.zenratix.kankanlife.civil.Civil_facelive> face = veteransFaceCheck();
        surfaceCreated(face.get());
        Wait.until(() -> face.get().findViewById(R.id.ready_live_test_hint).getVisibility() == View.GONE);
        Field field = com.zenratix.kankanlife.civil.Civil_facelive.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(face.get());
        int sent = uploads();
        for (boolean open : new boolean[]{false, false, true, false, true}) {
            shadowOf(camera).invokePreviewCallback(com.zenratix.kankanlife.auth.PhoneCamera.face(640, 480, open));
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
        try {
            shadowOf(camera).invokePreviewCallback(com.zenratix.kankanlife.auth.PhoneCamera.face(640, 480, false));
        } finally {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        }
        assertEquals("检测失败！", ShadowToast.getTextOfLatestToast());
        for (int frame = 0; frame < 2; frame++) {
            shadowOf(camera).invokePreviewCallback(com.zenratix.kankanlife.auth.PhoneCamera.face(640, 480, false));
        }
        Wait.until(() -> uploads() > sent);
    }

    /**
     * 绿色通道: two photos taken; the face engine scores them 0, so they are refused before any upload. The tap returns
     * with 照片比对中 showing while the photos are compared.
     */
    @Test
    public void theGreenChannelRefusesPhotosWithoutALiveFace() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CivilBaseData data = baseData();
        int sent = uploads();
        tap(data, R.id.civil_facegreen);
        Intent intent = next(data);
        assertEquals(GreenChannelActivity.class.getName(), intent.getComponent().getClassName());
        GreenChannelActivity green = Robolectric.buildActivity(GreenChannelActivity.class, intent).setup().get();
        tap(green, R.id.lv_img_01);
        takePhoto(green);
        tap(green, R.id.lv_img_02);
        takePhoto(green);
        green.findViewById(R.id.lv_button_up).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Wait.until(() -> "照片不合格，请重新拍摄！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(sent, uploads());
    }

    /** The bean the face screens pass on for a record the backend wants photos for (code 200300, record 7). */
    private Intent forRecord(Class<? extends Activity> screen) {
        Socail_civil_Bean bean = (Socail_civil_Bean) baseData().getIntent().getSerializableExtra("socail_civil_bean");
        bean.setCivil_recordid(7L);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("socail_civil_bean", bean);
    }

    /** Takes the two photos and confirms: the upload reaches the backend with the record's id, and the screen says so. */
    private static void uploadPhotos(Activity screen, int first, int second, int confirm) throws Exception {
        tap(screen, first);
        takePhoto(screen);
        tap(screen, second);
        takePhoto(screen);
        int sent = BackendServer.received("/renshe/record/idcardpic").size();
        tap(screen, confirm);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof SelfDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("7", BackendServer.received("/renshe/record/idcardpic").get(sent).get("recordId"));
    }

    /** The ID photo screen (an adult's record): both sides of the ID card go to the backend. */
    @Test
    public void theIdPhotosOfARecordReachTheBackend() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IdcardPhotoActivity screen = Robolectric.buildActivity(IdcardPhotoActivity.class, forRecord(IdcardPhotoActivity.class)).setup().get();
        uploadPhotos(screen, R.id.info_img_01, R.id.info_img_02, R.id.comfirm_info_button);
    }

    /** The child's record screen (a holder under 17): its two photos go to the backend. */
    @Test
    public void aChildsRecordPhotosReachTheBackend() throws Exception {
        KidsRecordActivty screen = Robolectric.buildActivity(KidsRecordActivty.class, forRecord(KidsRecordActivty.class)).setup().get();
        uploadPhotos(screen, R.id.kid_img_01, R.id.kid_img_02, R.id.kid_card_comfirm);
    }

    /** Leaving the child's record screen asks first: 继续操作 keeps the screen, 确认离开 closes it. */
    @Test
    public void theChildsRecordScreenIsLeftOnlyWhenTheUserConfirms() throws Exception {
        KidsRecordActivty screen = Robolectric.buildActivity(KidsRecordActivty.class, forRecord(KidsRecordActivty.class)).setup().get();
        tap(screen, R.id.kid_card_return);
        press(ShadowDialog.getLatestDialog(), "继续操作");
        assertFalse(screen.isFinishing());
        tap(screen, R.id.kid_card_return);
        press(ShadowDialog.getLatestDialog(), "确认离开");
        assertTrue(screen.isFinishing());
    }

    /** Taps the button of the dialog that shows the label. */
    private static void press(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void nameAndIdOnTheRosterOpenTheBaseDataOfTheAllowance() {
        CivilAffairs screen = openAuthentication();
        showsTapTargets(screen, R.id.civil_ocr, R.id.name_x, R.id.teach_video);
        query(screen, "王秀英", ID);
        Intent baseData = next(screen);
        assertEquals(CivilBaseData.class.getName(), baseData.getComponent().getClassName());
        Socail_civil_Bean bean = (Socail_civil_Bean) baseData.getSerializableExtra("socail_civil_bean");
        assertEquals("王秀英", bean.getCivil_name());
        assertEquals("高龄津贴", bean.getCivilType());
        assertEquals("北京市北京市朝阳区", bean.getCivil_address());
        assertEquals("13800000001", bean.getTel());
    }

    @Test
    public void aNameThatIsNotTheHoldersStopsTheAuthentication() {
        CivilAffairs screen = openAuthentication();
        query(screen, "李四", ID);
        Wait.until(() -> "姓名和身份证号不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anIdNotOnTheRosterIsRefused() {
        CivilAffairs screen = openAuthentication();
        query(screen, "王秀英", "110105194503150029");
        Wait.until(() -> "用户不存在!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anInvalidIdIsNotSent() {
        CivilAffairs screen = openAuthentication();
        int sent = BackendServer.received("/renshe/record/auth").size();
        query(screen, "王秀英", "110105194001010019");
        assertEquals("身份证号不合法", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, BackendServer.received("/renshe/record/auth").size());
    }

    /** 申报查询 (govSBCX) after the ID query lists the holder's authentication records. */
    @Test
    public void theRecordQueryListsTheHoldersRecords() {
        CivilAffairs screen = openAuthentication();
        query(screen, "王秀英", ID);
        next(screen);
        InvokeMethod.invokeHome(home, "govSBCX");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CivilAffairsQuery.class.getName(), intent.getComponent().getClassName());
        CivilAffairsQuery records = Robolectric.buildActivity(CivilAffairsQuery.class, intent).setup().get();
        RecyclerView list = records.findViewById(R.id.record_query_show);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    /** The record query's filter: the result picked from the result field's menu (失败) is the one asked for. */
    @Test
    public void theRecordFilterAsksForTheResultPickedFromItsMenu() {
        CivilAffairs screen = openAuthentication();
        query(screen, "王秀英", ID);
        next(screen);
        InvokeMethod.invokeHome(home, "govSBCX");
        CivilAffairsQuery records = Robolectric.buildActivity(CivilAffairsQuery.class, shadowOf(home).getNextStartedActivity()).setup().get();
        tap(records, R.id.filter_query);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.filter_recordresult).performClick();
        android.widget.ListView results = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_lv);
        results.performItemClick(results.getAdapter().getView(1, null, results), 1, 0);
        int asked = BackendServer.received("/renshe/login/records").size();
        filter.findViewById(R.id.filter_yes).performClick();
        Wait.until(() -> BackendServer.received("/renshe/login/records").size() > asked);
        assertEquals("2", BackendServer.received("/renshe/login/records").get(asked).get("matchState"));
    }

    @Test
    public void theRecordQueryWithoutAnIdQuerySendsToLogin() {
        InvokeMethod.invokeHome(home, "govSBCX");
        CivilAffairsQuery records = Robolectric.buildActivity(CivilAffairsQuery.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Intent login = next(records);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
    /**
     * 优抚 authentication: nothing in the app starts civil.CivilAffairs; from its manifest entry a roster holder goes
     * on to the veterans' base data and its face check.
     */
    @Test
    public void theVeteransAuthenticationOpensItsBaseData() {
        com.zenratix.kankanlife.civil.CivilAffairs screen =
                Robolectric.buildActivity(com.zenratix.kankanlife.civil.CivilAffairs.class).setup().get();
        ((EditText) screen.findViewById(R.id.civil_edit_name)).setText("王秀英");
        ((EditText) screen.findViewById(R.id.civil_idnum_edit)).setText(ID);
        screen.findViewById(R.id.civil_next).performClick();
        Intent baseData = next(screen);
        assertEquals(com.zenratix.kankanlife.civil.CivilBaseData.class.getName(), baseData.getComponent().getClassName());
        assertEquals("王秀英", Constans.recorduser.getCivil_name());
        assertEquals("高龄津贴", Constans.recorduser.getCivilType());
        com.zenratix.kankanlife.civil.CivilBaseData data =
                Robolectric.buildActivity(com.zenratix.kankanlife.civil.CivilBaseData.class, baseData).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(data, R.id.civilbase_btn);
        // the woven @PermissonNeed asks through its own screen, which lets the tap through as all are granted
        Robolectric.buildActivity(PermissonRequestActivity.class, next(data)).setup();
        assertEquals(com.zenratix.kankanlife.civil.Civil_facelive.class.getName(), next(data).getComponent().getClassName());
    }

    /** 补贴登记 (govBTDJ): name and ID typed, next; the address dialog shows the area of the ID, and is confirmed. */
    private AdvanceAgeModelCheckActivity register(String name, String id) {
        InvokeMethod.invokeHome(home, "govBTDJ");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AdvanceAgeModelCheckActivity.class.getName(), intent.getComponent().getClassName());
        AdvanceAgeModelCheckActivity check = Robolectric.buildActivity(AdvanceAgeModelCheckActivity.class, intent).setup().get();
        ((EditText) check.findViewById(R.id.advancemodel_edit_name)).setText(name);
        ((EditText) check.findViewById(R.id.advancemodel_idnum_edit)).setText(id);
        tap(check, R.id.advanceage_next);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Attend && ShadowDialog.getLatestDialog().isShowing());
        Dialog_Attend address = (Dialog_Attend) ShadowDialog.getLatestDialog();
        assertEquals("朝阳区", ((TextView) address.findViewById(R.id.attend_coun)).getText().toString());
        address.findViewById(R.id.attend_bt_ok).performClick();
        return check;
    }

    /**
     * A person of 76: the stand-in keeps the registration and the collection page opens for it; once loaded, the
     * page sends a user who is not logged in to log in.
     */
    @Test
    public void anOldAgeRegistrationIsKeptAndItsCollectionPageOpens() {
        Intent collect = next(register("张桂兰", "110105195001010012"));
        assertEquals(AdvancedAgeCollectionActivity.class.getName(), collect.getComponent().getClassName());
        List<Map<String, String>> sent = BackendServer.received("/renshe/reg/gaoling");
        assertEquals("朝阳区", sent.get(sent.size() - 1).get("countryName"));
        assertEquals("1", sent.get(sent.size() - 1).get("workType"));
        assertTrue(collect.getStringExtra("urlend").startsWith("?regId="));
        AdvancedAgeCollectionActivity page = Robolectric.buildActivity(AdvancedAgeCollectionActivity.class, collect).setup().get();
        assertEquals("高龄登记", ((TextView) page.findViewById(R.id.adv_title)).getText().toString());
        WebView web = page.findViewById(R.id.advanceage_wb);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://nginx.service.example/apply/dist/#/" + collect.getStringExtra("urlend"), url);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** Under 60 the registration stops before anything is sent. */
    @Test
    public void aPersonUnderSixtyIsNotRegistered() {
        int sent = BackendServer.received("/renshe/reg/gaoling").size();
        register("张伟", "110105199001010010");
        assertEquals("未到年龄，不可登记", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, BackendServer.received("/renshe/reg/gaoling").size());
    }

    /**
     * 津贴发放查询 (nothing in the app starts it), after the ID query: the lookup reads the holder's ID card with the
     * OCR camera and lists the payments of the number read.
     */
    @Test
    public void theCardReadLooksUpThePayments() throws Exception {
        CivilAffairs authentication = openAuthentication();
        query(authentication, "王秀英", ID);
        next(authentication);
        JinTieQueryActivity screen = Robolectric.buildActivity(JinTieQueryActivity.class).setup().get();
        tap(screen, R.id.jingtie_query_bt);
        ShadowActivity.IntentForResult ocr = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(600, ocr.requestCode);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, ocr.intent).setup().get();
        IdCard.show(camera, IdCard.front("王秀英", ID));
        shadowOf(screen).receiveResult(ocr.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        RecyclerView payments = screen.findViewById(R.id.jintiefafang_rv);
        Wait.until(() -> payments.getAdapter() != null && payments.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.bt_layout).getVisibility());
    }

    /** A card without payments first, then the holder's card read again: the holder's payments are listed. */
    @Test
    public void aCardReadAfterOneWithoutPaymentsListsThePayments() throws Exception {
        CivilAffairs authentication = openAuthentication();
        query(authentication, "王秀英", ID);
        next(authentication);
        JinTieQueryActivity screen = Robolectric.buildActivity(JinTieQueryActivity.class).setup().get();
        RecyclerView payments = screen.findViewById(R.id.jintiefafang_rv);
        readCard(screen, R.id.jingtie_query_bt, IdCard.front("张伟", "110105199001010010"));
        Wait.until(() -> payments.getVisibility() == View.GONE);
        readCard(screen, R.id.again_query, IdCard.front("王秀英", ID));
        Wait.until(() -> payments.getAdapter() != null && payments.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, payments.getVisibility());
    }

    /** Taps the button that starts the OCR camera, which reads the card. */
    private static void readCard(JinTieQueryActivity screen, int button, String card) throws Exception {
        tap(screen, button);
        ShadowActivity.IntentForResult ocr = shadowOf(screen).getNextStartedActivityForResult();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, ocr.intent).setup().get();
        IdCard.show(camera, card);
        shadowOf(screen).receiveResult(ocr.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }
}
