/*
 * Drives the card collection flow end to end in Robolectric. Each test logs an operator in and
 * walks the area page into the collection home. It then builds each next screen from the Intent
 * the previous screen started, filling fields and faking camera photos and address picks along the
 * way. The helpers act for the system: photograph writes a JPEG where the capture Intent asked and
 * returns RESULT_OK, pickAddress builds the area page and relays its result, and next waits for
 * the started screen and checks its class. Outcomes are checked against what BackendServer
 * received, and against dialogs and toasts. Each screen is built only after its predecessor's tap,
 * so the steps must keep their order.
 */
package com.zenratix.kankanlife.socialsec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;


import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.card_collection.AreaSelectActivity;
import com.zenratix.kankanlife.card_collection.CardListActivity;
import com.zenratix.kankanlife.card_collection.ChaoyangActivity;
import com.zenratix.kankanlife.card_collection.CollectOverActivity;
import com.zenratix.kankanlife.card_collection.HandByCardActivity;
import com.zenratix.kankanlife.card_collection.PhotoEditActivity;
import com.zenratix.kankanlife.card_collection.ReadyPhotoActivity;
import com.zenratix.kankanlife.card_collection.SignNameActivity;
import com.zenratix.kankanlife.card_collection.OtherInfoActivity;
import com.zenratix.kankanlife.card_collection.RetrofitCollect;
import com.zenratix.kankanlife.card_collection.StyleCardActivity;
import com.zenratix.kankanlife.card_collection.TwoPicTakeActivity;
import com.zenratix.kankanlife.other_activity.LittleVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

public class CardCollectionTest extends AppTest {

    /** From 更多功能 (the life tab's item) the card collection asks for its area, then opens its home page. */
    private static ChaoyangActivity openCollection(int operator, String province, String city, String district) {
        // Logging in comes first, and the current token is read right after it, so the wait below
        // can tell a fresh collection token from whatever was already set.
        SurveyTest.logIn(operator);
        String oldToken = RetrofitCollect.mAccessToken;
        EventManager.setAppSDKInit(true);
        LittleVideoActivity more = Robolectric.buildActivity(LittleVideoActivity.class,
                new Intent().putExtra("title", "更多功能")).setup().get();
        GridView grid = more.findViewById(R.id.discover_gridview01);
        // Clicking position 3 of the more-functions grid starts the area page, which is then built
        // from the next started activity.
        grid.performItemClick(null, 3, 3);
        AreaSelectActivity area = Robolectric.buildActivity(AreaSelectActivity.class,
                shadowOf(more).getNextStartedActivity()).setup().get();
        SurveyTest.press("继续");
        QueryDateTest.pick(area, R.id.input_province, province);
        QueryDateTest.pick(area, R.id.input_city, city);
        QueryDateTest.pick(area, R.id.input_district, district);
        SurveyTest.tap(area.findViewById(R.id.area_button));
        ChaoyangActivity home = Robolectric.buildActivity(ChaoyangActivity.class,
                shadowOf(area).getNextStartedActivity()).setup().get();
        // Returns only once the token has changed and begins with card- plus the operator number,
        // for example card-9001 for operator 9001. That shows the home page's login for this
        // operator has finished before the caller goes on.
        Wait.until(() -> RetrofitCollect.mAccessToken != null && !RetrofitCollect.mAccessToken.equals(oldToken)
                && RetrofitCollect.mAccessToken.startsWith("card-" + operator));
        return home;
    }

    /** The camera app takes the photo the screen asked for and writes it where the screen said. */
    private static void photograph(Activity screen, int field) throws IOException {
        SurveyTest.tap(screen.findViewById(field));
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is rebuilt from the last segment of the output Uri inside the kankan external
        // files directory. This relies on the screen pointing its Uri at a file of that name
        // there.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("kankan"), out.getLastPathSegment());
        try (FileOutputStream o = new FileOutputStream(file)) {
            // A blank 640x480 bitmap compressed as JPEG at quality 80 is enough to give the screen
            // a readable photo file.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, o);
        }
        // The result carries no data Intent, so the screen has to find the photo through the
        // output location it chose itself.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The area page the screen opened for a five-level address: the user picks it and the page answers. */
    private static void pickAddress(Activity screen, String... names) {
        // Must run after the tap that opens the area page, because the next started activity is
        // taken to be that request.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        AreaSelectActivity area = Robolectric.buildActivity(AreaSelectActivity.class, asked).setup().get();
        int[] levels = {R.id.input_province, R.id.input_city, R.id.input_district, R.id.input_towns, R.id.input_village};
        // names needs at least five entries, one for each level from province to village; fewer
        // throws an index error.
        for (int i = 0; i < levels.length; i++) {
            QueryDateTest.pick(area, levels[i], names[i]);
        }
        SurveyTest.tap(area.findViewById(R.id.area_button));
        // The area page's own result code and Intent are relayed to the screen under its request
        // Intent, as the system would do on return.
        shadowOf(screen).receiveResult(asked, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Waits because a screen may start its successor only after background work. peek leaves
        // the Intent queued for the read below.
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names fails with a clear message instead of building the expected screen
        // type from the wrong Intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aChildsCardIsCollectedAndCounted() throws IOException {
        ChaoyangActivity home = openCollection(9001, "甘肃省", "庆阳市", "西峰区");
        SurveyTest.tap(home.findViewById(R.id.ertong));
        CardListActivity child = next(home, CardListActivity.class);
        childRecord(child, "621002201501010013");

        StyleCardActivity style = next(child, StyleCardActivity.class);
        QueryDateTest.pick(style, R.id.comfirm_huji, "农业");
        ((TextView) style.findViewById(R.id.comfirm_phone)).setText("13900139000");
        SurveyTest.tap(style.findViewById(R.id.comfirm_now_address));
        pickAddress(style, "甘肃省", "庆阳市", "西峰区", "西街街道", "西街社区");
        SurveyTest.tap(style.findViewById(R.id.face_collection));

        OtherInfoActivity other = next(style, OtherInfoActivity.class);
        SurveyTest.tap(other.findViewById(R.id.comfirm_jigou));
        pickAddress(other, "甘肃省", "庆阳市", "西峰区", "西街街道", "西街社区");
        QueryDateTest.pick(other, R.id.comfirm_bank, "农业银行");
        SurveyTest.tap(other.findViewById(R.id.other_button_next));

        TwoPicTakeActivity photos = next(other, TwoPicTakeActivity.class);
        photograph(photos, R.id.lv_img_01);
        photograph(photos, R.id.lv_img_02);
        SurveyTest.tap(photos.findViewById(R.id.two_pic_button));
        // The success dialog is the first sign that the upload finished; pressing 查看图片 then opens
        // the summary screen.
        Wait.until(() -> SurveyTest.dialogSays("该用户已经采集成功!"));
        SurveyTest.press("查看图片");
        next(photos, CollectOverActivity.class);
        // The summary screen asking for its images shows it has loaded before the recorded uploads
        // are examined.
        Wait.until(() -> !BackendServer.received("/socialsecurity/remote/login/queryImages").isEmpty());

        List<Map<String, String>> images = BackendServer.received("/socialsecurity/remote/login/CallImage");
        // The signature is the last image uploaded, and the last update request carries the
        // village code for the picked address.
        assertEquals("SIGN", images.get(images.size() - 1).get("type"));
        List<Map<String, String>> data = BackendServer.received("/socialsecurity/remote/login/update");
        assertEquals("621002001001", data.get(data.size() - 1).get("valliagecode"));
        // The home screen is still alive, so its record button reports this operator's total, here
        // one person.
        SurveyTest.tap(home.findViewById(R.id.card_record));
        Wait.until(() -> SurveyTest.dialogSays("当前账户已采集了:1人"));
    }

    /** The child's own record: the ID number, name, nation, sex and the two household-register photos. */
    private static void childRecord(CardListActivity child, String id) throws IOException {
        // Camera permission is granted before any tap, because photograph expects each image tap
        // to start a capture Intent at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((TextView) child.findViewById(R.id.comfirm_name)).setText("张小明");
        ((TextView) child.findViewById(R.id.comfirm_id)).setText(id);
        QueryDateTest.pick(child, R.id.comfirm_nation, "汉族");
        QueryDateTest.pick(child, R.id.comfirm_sex, "男");
        photograph(child, R.id.info_img_01);
        photograph(child, R.id.info_img_02);
        // Submitting checks the age in the ID number, so callers pass the ID of someone under 18
        // for the flow to continue.
        SurveyTest.tap(child.findViewById(R.id.other_collection));
    }

    @Test
    public void inLiaoningTheCardTakesAHandheldPhotoAFaceAndASignature() throws IOException {
        ChaoyangActivity home = openCollection(9002, "辽宁省", "朝阳市", "双塔区");
        SurveyTest.tap(home.findViewById(R.id.ertong));
        CardListActivity child = next(home, CardListActivity.class);
        childRecord(child, "211302201601010010");

        StyleCardActivity style = next(child, StyleCardActivity.class);
        QueryDateTest.pick(style, R.id.comfirm_huji, "本省农业");
        ((TextView) style.findViewById(R.id.comfirm_phone)).setText("13900139000");
        SurveyTest.tap(style.findViewById(R.id.comfirm_now_address));
        pickAddress(style, "辽宁省", "朝阳市", "双塔区", "凌凤街道", "凌凤社区");
        SurveyTest.tap(style.findViewById(R.id.face_collection));

        OtherInfoActivity other = next(style, OtherInfoActivity.class);
        SurveyTest.tap(other.findViewById(R.id.comfirm_jigou));
        // The organisation picker is one popup whose ListViews are filled level by level.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String[] org = {"朝阳市市区", "双塔区", "凌凤街道"};
        for (int level = 0; level < org.length; level++) {
            // The views are walked again on every pass so that lists filled by the previous click
            // are seen. The level-th ListView in depth-first order is taken as that level.
            ListView list = listViews(picker).get(level);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Rows match by equals on the adapter item itself. A name that is not found clicks
                // nothing, and the assertion below then fails.
                if (org[level].equals(list.getAdapter().getItem(i))) {
                    list.performItemClick(null, i, i);
                    break;
                }
            }
        }
        // The field shows the three chosen names joined without separators.
        assertEquals("朝阳市市区双塔区凌凤街道", ((TextView) other.findViewById(R.id.comfirm_jigou)).getText().toString());
        QueryDateTest.pick(other, R.id.comfirm_bank, "建设银行");
        SurveyTest.tap(other.findViewById(R.id.other_button_next));

        HandByCardActivity hand = next(other, HandByCardActivity.class);
        photograph(hand, R.id.hand_by_image);
        SurveyTest.tap(hand.findViewById(R.id.hand_by_button));
        ReadyPhotoActivity ready = next(hand, ReadyPhotoActivity.class);
        photograph(ready, R.id.ready_face_button);
        PhotoEditActivity face = next(ready, PhotoEditActivity.class);
        SurveyTest.tap(face.findViewById(R.id.upload_img_button));
        SignNameActivity sign = next(face, SignNameActivity.class);
        SurveyTest.sign(sign.findViewById(R.id.sign));
        SurveyTest.tap(sign.findViewById(R.id.upload_sign_button));
        Wait.until(() -> SurveyTest.dialogSays("该用户已经采集成功!"));
        SurveyTest.press("查看图片");
        next(sign, CollectOverActivity.class);

        List<String> kinds = new ArrayList<>();
        for (Map<String, String> image : BackendServer.received("/socialsecurity/remote/login/CallImage")) {
            // Only images whose bak_01 is this operator's number are kept, so uploads by other
            // operators stay out of the list. The list keeps the order in which the images were
            // received.
            if ("9002".equals(image.get("bak_01"))) {
                kinds.add(image.get("type"));
            }
        }
        // In Liaoning the ID card photo, the handheld photo, the face and the signature are sent
        // in that order.
        assertEquals(Arrays.asList("ID_CARD", "HAND_CARD", "FACE", "SIGN"), kinds);
    }

    /**
     * Collects ListViews depth-first in pre-order; a ListView is added without searching inside
     * it.
     */
    private static List<ListView> listViews(View view) {
        List<ListView> found = new ArrayList<>();
        if (view instanceof ListView) {
            found.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(listViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** An ID number of Xifeng district (Qingyang, Gansu) for this birth date (yyyyMMdd), with its check character. */
    private static String idBornOn(String birth) {
        // The 17-character body is the district prefix, the yyyyMMdd birth date and the sequence
        // 001.
        String body = "621002" + birth + "001";
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each digit is multiplied by the weight for its position and summed.
            sum += (body.charAt(i) - '0') * weights[i];
        }
        // The remainder, 0 to 10, indexes the check string: a remainder of 0 gives 1, and a
        // remainder of 2 gives X.
        return body + "10X98765432".charAt(sum % 11);
    }

    @Test
    public void aChildWhoTurns18OnlyAtTheYearsEndIsStillCollectedAsAChild() throws IOException {
        ChaoyangActivity home = openCollection(9003, "甘肃省", "庆阳市", "西峰区");
        SurveyTest.tap(home.findViewById(R.id.ertong));
        CardListActivity child = next(home, CardListActivity.class);
        // Born on 31 December 18 years ago: 17 until that day (on 31 December itself, one born a year later).
        java.util.Calendar now = java.util.Calendar.getInstance();
        boolean lastDay = now.get(java.util.Calendar.MONTH) == java.util.Calendar.DECEMBER
                && now.get(java.util.Calendar.DAY_OF_MONTH) == 31;
        childRecord(child, idBornOn((now.get(java.util.Calendar.YEAR) - (lastDay ? 17 : 18)) + "1231"));
        // Reaching the style screen shows the ID was accepted as under 18, instead of bringing up
        // the adult toast.
        next(child, StyleCardActivity.class);
    }

    @Test
    public void aHouseholdPhotoTakenWhileTheScreenIsRecreatedIsKept() throws IOException {
        ChaoyangActivity home = openCollection(9004, "甘肃省", "庆阳市", "西峰区");
        SurveyTest.tap(home.findViewById(R.id.ertong));
        Intent intent = shadowOf(home).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<CardListActivity> screen =
                Robolectric.buildActivity(CardListActivity.class, intent).setup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // This first photo is taken by hand rather than through photograph, because its result
        // must reach a later instance of the screen.
        SurveyTest.tap(screen.get().findViewById(R.id.info_img_01));
        Intent camera = shadowOf(screen.get()).getNextStartedActivity();
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream o = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("kankan"), out.getLastPathSegment()))) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, o);
        }
        // While the camera app is in front the screen is destroyed with its state kept, and made again from that
        // state (the phone was turned, or the app's process ended); the photo comes back to the new screen.
        android.os.Bundle state = new android.os.Bundle();
        // The controller goes through the lifecycle in the system's order, saving state after
        // pause and before stop and destroy.
        screen.pause().saveInstanceState(state).stop().destroy();
        // A new instance is built from the same Intent and restored from the saved Bundle.
        CardListActivity child = Robolectric.buildActivity(CardListActivity.class, intent).setup(state).get();
        // The result goes to the new screen under the capture Intent that the old screen started.
        // The photo file was written before the old screen was destroyed.
        shadowOf(child).receiveResult(camera, Activity.RESULT_OK, null);
        ((TextView) child.findViewById(R.id.comfirm_name)).setText("张小红");
        ((TextView) child.findViewById(R.id.comfirm_id)).setText(idBornOn("20160202"));
        QueryDateTest.pick(child, R.id.comfirm_nation, "汉族");
        QueryDateTest.pick(child, R.id.comfirm_sex, "女");
        photograph(child, R.id.info_img_02);
        SurveyTest.tap(child.findViewById(R.id.other_collection));
        // Reaching the style screen is the check that the photo taken before recreation was kept.
        next(child, StyleCardActivity.class);
    }

    @Test
    public void anAdultIsSentToTheIdCardPage() {
        ChaoyangActivity home = openCollection(9001, "甘肃省", "庆阳市", "西峰区");
        SurveyTest.tap(home.findViewById(R.id.ertong));
        CardListActivity child = Robolectric.buildActivity(CardListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((TextView) child.findViewById(R.id.comfirm_name)).setText("张大明");
        ((TextView) child.findViewById(R.id.comfirm_id)).setText("11010519491231002X");
        // The ID carries a 1949 birth date, so submitting stops with the toast telling adults to
        // photograph their ID card. No photos are needed to reach that check.
        SurveyTest.tap(child.findViewById(R.id.other_collection));
        assertEquals("大于等于18岁的请拍身份证!", ShadowToast.getTextOfLatestToast());
    }
}
