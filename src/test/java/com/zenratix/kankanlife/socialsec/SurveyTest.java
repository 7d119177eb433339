/*
 * Robolectric tests of the survey flows: the personal collection, reached through Obtain_Activity
 * and CheckAddress, both online and offline, and the enterprise collection through
 * Enterprice_Address_check and Enterprice_Collect_Activity. Tests log in, confirm an address, fill
 * the multi-page forms through the fill and basicPage helpers, and sign the pads with synthetic
 * touches. Each then checks what the test backend received, which dialogs show, or which .txt
 * records sit in the app's jiuye external files folder. Offline records saved by one survey are
 * uploaded or reopened by a later pass through CheckAddress in the same test. The static helpers
 * logIn, tap, sign, dialogSays and press have package access, and ServicesTest calls logIn.
 */
package com.zenratix.kankanlife.socialsec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.mine.CheckAddress;
import com.zenratix.kankanlife.mine.Enterprice_Address_check;
import com.zenratix.kankanlife.mine.Enterprice_Collect_Activity;
import com.zenratix.kankanlife.mine.MyAutograph;
import com.zenratix.kankanlife.mine.Obtain_Activity;
import com.zenratix.kankanlife.mine.SelfDialog;
import com.zenratix.kankanlife.personal_collection.MyPersonal_collect_Activity;
import com.zenratix.kankanlife.personal_collection.PequestOfflineUploadParam;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.BackendServer;


public class SurveyTest extends AppTest {

    /**
     * Does what the login screen's success does (MineFragment's observer keeps the backend's user, its
     * phone encrypted, in KKConfig.user); the SMS login itself belongs to the account part.
     */
    static void logIn(int id) {
        User user = new User();
        user.setId(id);
        try {
            // The phone is stored DES-encrypted; screens that show or send it must decrypt it
            // first, as the pharmacy link in ServicesTest carries the plain number.
            user.setTelphone(DES.encrypt("13800138000"));
        } catch (Exception e) {
            // encrypt declares a checked exception; wrapping it in an AssertionError fails the
            // calling test at once instead of leaving a user without a phone.
            throw new AssertionError(e);
        }
        // KKConfig.user is a static field, so this user holds for every screen built afterwards.
        KKConfig.user = user;
    }

    /**
     * Opens Obtain_Activity, taps the personal button and builds the CheckAddress screen from the
     * Intent that tap started; fails if the button starts any other screen.
     */
    static CheckAddress openPersonalSurvey() {
        Obtain_Activity obtain = Robolectric.buildActivity(Obtain_Activity.class).setup().get();
        obtain.findViewById(R.id.obtain_personal).performClick();
        Intent next = shadowOf(obtain).getNextStartedActivity();
        assertEquals(CheckAddress.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CheckAddress.class, next).setup().get();
    }

    /** Picks 贵州省贵阳市南明区新华路街道新华社区 on an address screen of the survey and confirms it. */
    static void confirmAddress(Activity address) {
        // Levels are picked from province down to village, each one after the level above it.
        QueryDateTest.pick(address, R.id.test_provice_bt, "贵州省");
        QueryDateTest.pick(address, R.id.test_city_bt, "贵阳市");
        QueryDateTest.pick(address, R.id.test_county_bt, "南明区");
        QueryDateTest.pick(address, R.id.test_town_bt, "新华路街道");
        QueryDateTest.pick(address, R.id.test_village_bt, "新华社区");
        // Confirming goes through tap, so the looper runs a frame and the started screen is queued
        // for the caller's getNextStartedActivity.
        tap(address.findViewById(R.id.address_comit));
    }

    @Test
    public void noLoginNoSurvey() {
        CheckAddress address = openPersonalSurvey();
        // This test logs no user in and picks no address; pressing confirm must start nothing and
        // leave a SelfDialog showing.
        address.findViewById(R.id.address_comit).performClick();
        assertNull(shadowOf(address).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelfDialog && dialog.isShowing());
    }

    @Test
    public void aPersonCollectedOnlineReachesTheBackend() {
        logIn(9001);
        CheckAddress address = openPersonalSurvey();
        confirmAddress(address);
        MyPersonal_collect_Activity survey = Robolectric.buildActivity(MyPersonal_collect_Activity.class,
                shadowOf(address).getNextStartedActivity()).setup().get();
        // fill runs the whole form with the default needs page (no needs) and key group 0.
        fill(survey, "520102199003071236");
        Wait.until(() -> dialogSays("采集完成"));
        // The idcard sent with the employee record must equal that of the latest user/base
        // request, so both requests are about the same person.
        List<Map<String, String>> base = BackendServer.received("/socialsecurity/user/base");
        List<Map<String, String>> sent = BackendServer.received("/socialsecurity/kankan/insertNeEmployee");
        // Only the last request on each path is compared, so any earlier requests on the same path
        // do not affect the result.
        Map<String, String> last = sent.get(sent.size() - 1);
        assertEquals(base.get(base.size() - 1).get("idcard"), last.get("idcard"));
        assertEquals("1", last.get("neverEmployedtype"));
        // 520102 is the county code expected for the district picked in confirmAddress.
        assertEquals("520102", last.get("county"));

        // the same person again, at the same address: the certificate page finds the record
        CheckAddress again = openPersonalSurvey();
        // No address is picked: the screen starts with the last one confirmed, so confirming
        // straight away reuses it.
        tap(again.findViewById(R.id.address_comit));
        MyPersonal_collect_Activity second = Robolectric.buildActivity(MyPersonal_collect_Activity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        // Typing the known number is enough for the certificate page to find the record; no next
        // press is needed.
        type(page(second, "CertificatesFragment"), R.id.certi_num, "520102199003071236");
        Wait.until(() -> dialogSays("该用户已采集过，是否修改"));
        // the birth date as the record keeps it (the typed number alone shows 1990年03月07日)
        assertEquals("1990年3月7日", ((EditText) page(second, "CertificatesFragment").findViewById(R.id.certi_age)).getText().toString());
    }

    @Test
    public void theProvinceOfTheLastAddressOffersItsCities() {
        logIn(9001);
        CheckAddress address = openPersonalSurvey();
        confirmAddress(address);
        // the next survey starts at the same province; another city of it is chosen
        CheckAddress next = openPersonalSurvey();
        // Only the city is picked, so the city list on the new screen must already hold the cities
        // of the province confirmed before.
        QueryDateTest.pick(next, R.id.test_city_bt, "遵义市");
        assertEquals("遵义市", ((EditText) next.findViewById(R.id.test_city_bt)).getText().toString());
    }

    @Test
    public void anOfflineRecordIsKeptOnTheDeviceAndUploadedLater() {
        logIn(9001);
        CheckAddress address = openPersonalSurvey();
        // The online switch is flipped first; outline_collect then starts the offline survey that
        // the next built screen uses.
        tap(address.findViewById(R.id.online_switch));
        tap(address.findViewById(R.id.outline_collect));
        // Counted before the survey, so the equal count after it shows that no user/base request
        // was made while offline.
        int before = BackendServer.received("/socialsecurity/user/base").size();
        MyPersonal_collect_Activity survey = Robolectric.buildActivity(MyPersonal_collect_Activity.class,
                shadowOf(address).getNextStartedActivity()).setup().get();
        fill(survey, "520102198501010028");
        Wait.until(() -> dialogSays("离线采集完成"));
        assertEquals(before, BackendServer.received("/socialsecurity/user/base").size());
        // Offline records are saved as .txt files in the app's jiuye external files folder, and
        // exactly one must be there.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("jiuye");
        assertEquals(1, dir.listFiles((d, name) -> name.endsWith(".txt")).length);

        CheckAddress later = openPersonalSurvey();
        tap(later.findViewById(R.id.online_switch));
        // outline_comimt submits the stored records, and the dialog asks first with their count.
        tap(later.findViewById(R.id.outline_comimt));
        assertTrue(dialogSays("当前离线数据1条，是否提交"));
        press("确定");
        Wait.until(() -> dialogSays("离线提交完成，成功1条"));
        List<Map<String, String>> sent = BackendServer.received("/socialsecurity/kankan/offlineUpdate");
        // employState is compared as the string 3, the value this test expects for the answers
        // fill gives.
        assertEquals("3", sent.get(sent.size() - 1).get("employState"));
        // An uploaded record's file is removed, so no .txt file is left in the folder.
        assertEquals(0, dir.listFiles((d, name) -> name.endsWith(".txt")).length);
    }

    @Test
    public void everyOfflineRecordIsInTheSummaryWhicheverReplyComesLast() throws Exception {
        logIn(9001);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("jiuye");
        // One timestamp serves both records; adding i keeps their file names apart, with record 0
        // the older.
        long saved = System.currentTimeMillis();
        for (int i = 0; i < 2; i++) {
            // the older record's photo is a large one, so its upload is answered after the newer one's
            File self = new File(dir.getParentFile(), saved + i + "-self.jpg");
            File collector = new File(dir.getParentFile(), saved + i + "-collector.jpg");
            // 8 << 20 is 8,388,608 bytes (8 MiB) for the older record's own photo, against 1,000
            // bytes for the newer one.
            java.nio.file.Files.write(self.toPath(), new byte[i == 0 ? 8 << 20 : 1000]);
            java.nio.file.Files.write(collector.toPath(), new byte[1000]);
            PequestOfflineUploadParam record = new PequestOfflineUploadParam();
            record.setLoginId(9001);
            record.setName("张三");
            // Each record gets its own idcard so the two uploads are of different people.
            record.setIdcard(i == 0 ? "520102198001010018" : "520102198001010026");
            record.setBirthday(19800101);
            record.setStr1(self.getPath());
            record.setStr2(collector.getPath());
            // Each record is written with Gson as UTF-8 JSON under the same base name as its
            // photos, with the .txt ending the upload screen counts.
            java.nio.file.Files.write(new File(dir, saved + i + ".txt").toPath(), new com.google.gson.Gson().toJson(record).getBytes("UTF-8"));
        }
        CheckAddress address = openPersonalSurvey();
        tap(address.findViewById(R.id.online_switch));
        tap(address.findViewById(R.id.outline_comimt));
        press("确定");
        // The summary must report 2 whichever of the two uploads is answered last.
        Wait.until(() -> dialogSays("离线提交完成，成功2条"));
    }

    @Test
    public void theOfflineCountShowsWhatIsLeftAfterASubmit() {
        logIn(9001);
        // Built directly with isOnline false, without going through CheckAddress, to save one
        // offline record.
        Intent offline = new Intent(RuntimeEnvironment.getApplication(), MyPersonal_collect_Activity.class).putExtra("isOnline", false);
        fill(Robolectric.buildActivity(MyPersonal_collect_Activity.class, offline).setup().get(), "520102198501010028");
        Wait.until(() -> dialogSays("离线采集完成"));
        CheckAddress later = openPersonalSurvey();
        tap(later.findViewById(R.id.online_switch));
        // The same arc view is read before and after the submit, so its count must be redrawn in
        // place.
        View count = later.findViewById(R.id.my_sv);
        assertEquals("1", shownNumber(count));
        tap(later.findViewById(R.id.outline_comimt));
        press("确定");
        Wait.until(() -> dialogSays("离线提交完成，成功1条"));
        assertEquals("0", shownNumber(count));
    }

    /** The number the offline count's arc writes in its middle. */
    private static String shownNumber(View arc) {
        // A one-element array lets the anonymous Canvas hand the text back; each drawText
        // overwrites it, so the last text drawn is returned, or null if the view draws none.
        String[] shown = new String[1];
        arc.draw(new android.graphics.Canvas() {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                shown[0] = text;
            }
        });
        return shown[0];
    }

    @Test
    public void anOfflineRecordKeepsTheLabelOfTheWishedWorkArea() throws Exception {
        logIn(9001);
        Intent offline = new Intent(RuntimeEnvironment.getApplication(), MyPersonal_collect_Activity.class).putExtra("isOnline", false);
        MyPersonal_collect_Activity survey = Robolectric.buildActivity(MyPersonal_collect_Activity.class, offline).setup().get();
        // This needs page chooses local_area, and the saved JSON must carry that choice's label as
        // dreamAddress.
        fill(survey, "520102198501010028", needs -> {
            type(needs, R.id.work_intention, "保洁");
            tap(needs.findViewById(R.id.local_area));
            type(needs, R.id.idea_money, "3000");
            tap(needs.findViewById(R.id.full_time));
        });
        Wait.until(() -> dialogSays("离线采集完成"));
        // listFiles gives no order, so this assumes the folder holds only this test's record and
        // reads saved[0].
        File[] saved = RuntimeEnvironment.getApplication().getExternalFilesDir("jiuye").listFiles((d, name) -> name.endsWith(".txt"));
        String json = new String(java.nio.file.Files.readAllBytes(saved[0].toPath()), "UTF-8");
        assertEquals("本地", new com.google.gson.Gson().fromJson(json, PequestOfflineUploadParam.class).getDreamAddress());
    }

    @Test
    public void anOfflineRecordSendsTheTrainingWorkTypeAsTheWorkerType() {
        logIn(9001);
        Intent offline = new Intent(RuntimeEnvironment.getApplication(), MyPersonal_collect_Activity.class).putExtra("isOnline", false);
        // wantsTraining types 电工 as the work type, and after the offline upload the workerType
        // field must carry it.
        fill(Robolectric.buildActivity(MyPersonal_collect_Activity.class, offline).setup().get(), "520102198501010028", SurveyTest::wantsTraining);
        Wait.until(() -> dialogSays("离线采集完成"));
        CheckAddress later = openPersonalSurvey();
        tap(later.findViewById(R.id.online_switch));
        tap(later.findViewById(R.id.outline_comimt));
        press("确定");
        Wait.until(() -> dialogSays("离线提交完成，成功1条"));
        List<Map<String, String>> sent = BackendServer.received("/socialsecurity/kankan/offlineUpdate");
        assertEquals("电工", sent.get(sent.size() - 1).get("workerType"));
    }

    @Test
    public void aReopenedOfflineRecordShowsItsTrainingWorkType() {
        // reopened returns the needs page of the record restored from its file, and the typed work
        // type must be back in its field.
        View needs = reopened(SurveyTest::wantsTraining);
        assertEquals("电工", ((EditText) needs.findViewById(R.id.train_style_text)).getText().toString());
    }

    @Test
    public void aReopenedOfflineRecordShowsItsWishedWorkArea() {
        View needs = reopened(page -> {
            type(page, R.id.work_intention, "保洁");
            tap(page.findViewById(R.id.province_in));
            type(page, R.id.idea_money, "3000");
            tap(page.findViewById(R.id.full_time));
        });
        // province_in was chosen before saving, so the restored page must show the same radio
        // button checked.
        assertTrue(((android.widget.RadioButton) needs.findViewById(R.id.province_in)).isChecked());
    }

    @Test
    public void aReopenedOfflineRecordSentOnlineRemovesOnlyItsOwnFile() throws Exception {
        logIn(9001);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("jiuye");
        // The second name adds 1 to a clock reading taken no earlier than the first, so its number
        // is always larger; both files hold an empty JSON object.
        File older = new File(dir, System.currentTimeMillis() + ".txt");
        File reopened = new File(dir, System.currentTimeMillis() + 1 + ".txt");
        java.nio.file.Files.write(older.toPath(), "{}".getBytes("UTF-8"));
        java.nio.file.Files.write(reopened.toPath(), "{}".getBytes("UTF-8"));
        // outlineName points the survey at the reopened file; sending that record online must
        // delete that file and leave the other one.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), MyPersonal_collect_Activity.class).putExtra("outlineName", reopened.getAbsolutePath());
        fill(Robolectric.buildActivity(MyPersonal_collect_Activity.class, edit).setup().get(), "520102198805051232");
        Wait.until(() -> dialogSays("采集完成"));
        assertTrue(older.exists());
        assertFalse(reopened.exists());
    }

    @Test
    public void aReopenedOfflineRecordSendsOnlyItsOwnKeyGroup() {
        logIn(9001);
        Intent offline = new Intent(RuntimeEnvironment.getApplication(), MyPersonal_collect_Activity.class).putExtra("isOnline", false);
        fill(Robolectric.buildActivity(MyPersonal_collect_Activity.class, offline).setup().get(), "520102198501010028");
        Wait.until(() -> dialogSays("离线采集完成"));
        // another person, of the second key group, is collected online before the record is reopened
        CheckAddress address = openPersonalSurvey();
        confirmAddress(address);
        // The online person takes key group 1, the second row of the group menu.
        fill(Robolectric.buildActivity(MyPersonal_collect_Activity.class, shadowOf(address).getNextStartedActivity()).setup().get(),
                "520102199202021231", 1, needs -> tap(needs.findViewById(R.id.no_need)));
        Wait.until(() -> dialogSays("采集完成"));
        CheckAddress later = openPersonalSurvey();
        tap(later.findViewById(R.id.online_switch));
        // address_outline_echoed opens the stored offline record for editing instead of a new
        // survey.
        tap(later.findViewById(R.id.address_outline_echoed));
        MyPersonal_collect_Activity record = Robolectric.buildActivity(MyPersonal_collect_Activity.class, shadowOf(later).getNextStartedActivity()).setup().get();
        // the name, number and phone kept under the placeholder key, and the poverty choice, are given again
        View certificate = page(record, "CertificatesFragment");
        type(certificate, R.id.certi_name, "张三");
        type(certificate, R.id.certi_num, "520102198501010028");
        type(certificate, R.id.certi_telphone, "13800138000");
        // Next is pressed twice: from the certificate page to the basic page, then from the basic
        // page to needs; once needs shows, the latest addinfo request must hold grouptype 1.
        tap(record.findViewById(R.id.personal_collect_next_bt));
        tap(shown(record, "BasicInfor").findViewById(R.id.pinkun_no));
        tap(record.findViewById(R.id.personal_collect_next_bt));
        shown(record, "NeedInforFragment");
        List<Map<String, String>> sent = BackendServer.received("/socialsecurity/user/addinfo");
        assertEquals("1", sent.get(sent.size() - 1).get("grouptype"));
    }

    @Test
    public void aWrongIdNumberStaysOnTheCertificatePage() {
        MyPersonal_collect_Activity survey = Robolectric.buildActivity(MyPersonal_collect_Activity.class).setup().get();
        View page = page(survey, "CertificatesFragment");
        type(page, R.id.certi_name, "张三");
        // One character off from the number the online test uses; the page must reject it with the
        // format toast.
        type(page, R.id.certi_num, "520102199003071235");
        tap(survey.findViewById(R.id.personal_collect_next_bt));
        assertEquals("身份证格式错误,请检查!", ShadowToast.getTextOfLatestToast());
        // BasicInfor stays hidden, so the next press did not move the form on.
        assertTrue(survey.getSupportFragmentManager().findFragmentByTag("BasicInfor").isHidden());
    }

    @Test
    public void aBasicPageWithoutEducationAsksForIt() {
        Intent offline = new Intent(RuntimeEnvironment.getApplication(), MyPersonal_collect_Activity.class).putExtra("isOnline", false);
        MyPersonal_collect_Activity survey = Robolectric.buildActivity(MyPersonal_collect_Activity.class, offline).setup().get();
        // basicPage answers everything but education; the graduation fields are typed here, so
        // education is the only answer missing.
        View basic = basicPage(survey, "520102198501010028");
        type(basic, R.id.basic_info_graduation, "贵阳一中");
        type(basic, R.id.basic_info_major, "哲学");
        type(basic, R.id.basic_info_graduation_date, "2003年7月1日");
        tap(survey.findViewById(R.id.personal_collect_next_bt));
        assertEquals("请选择文化程度", ShadowToast.getTextOfLatestToast());
        assertTrue(survey.getSupportFragmentManager().findFragmentByTag("NeedInforFragment").isHidden());
    }

    @Test
    public void anEnterpriseFormIsSubmittedWithBothSignatures() {
        logIn(9001);
        Obtain_Activity obtain = Robolectric.buildActivity(Obtain_Activity.class).setup().get();
        // the two picture buttons show, each in its own colour
        assertNotEquals(((android.graphics.drawable.ColorDrawable) obtain.findViewById(R.id.obtain_personal).getBackground()).getColor(),
                ((android.graphics.drawable.ColorDrawable) obtain.findViewById(R.id.obtain_employer).getBackground()).getColor());
        tap(obtain.findViewById(R.id.obtain_employer));
        Enterprice_Address_check address = Robolectric.buildActivity(Enterprice_Address_check.class,
                shadowOf(obtain).getNextStartedActivity()).setup().get();
        confirmAddress(address);
        Enterprice_Collect_Activity form = Robolectric.buildActivity(Enterprice_Collect_Activity.class,
                shadowOf(address).getNextStartedActivity()).setup().get();
        View root = form.getWindow().getDecorView();
        View next = form.findViewById(R.id.enterprice_next_bt);
        type(root, R.id.enterprice_name, "新华印刷厂");
        type(root, R.id.enterprice_num, "91520102MA6DKX1234");
        tap(next);
        // The second step may not show at once after next, so the test waits for cc_layout before
        // using its fields.
        Wait.until(() -> form.findViewById(R.id.cc_layout).isShown());
        QueryDateTest.pick(form, R.id.enterprice_enterprice_type, "企业");
        type(root, R.id.enterprice_representative, "李四");
        type(root, R.id.enterprice_representative_tel, "13900139000");
        tap(next);
        tap(form.findViewById(R.id.Human_no));
        QueryDateTest.pick(form, R.id.enterprice_Economic_type, "集体经济");
        tap(form.findViewById(R.id.enterprice_industry));
        // The industry choices open as a popup; the first root row and the second sub row are
        // clicked, and the sent industry is expected as 102.
        View industries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) industries.findViewById(R.id.root_listview)).performItemClick(null, 0, 0);
        ((ListView) industries.findViewById(R.id.sub_listview)).performItemClick(null, 1, 1);
        QueryDateTest.pick(form, R.id.enterprice_personal_count, "20-99人");
        tap(next);
        type(root, R.id.enterprice_tel_address, "新华路2号");
        type(root, R.id.enterprice_Contacts, "王五");
        type(root, R.id.enterprice_Contacts_tel, "13700137000");
        tap(next);
        // Two pads are signed in turn, each followed by its own next press; the last press submits
        // the form.
        sign(form.findViewById(R.id.my_convers));
        tap(next);
        sign(form.findViewById(R.id.my_convers_sef));
        tap(next);
        Wait.until(() -> dialogSays("采集成功"));
        List<Map<String, String>> sent = BackendServer.received("/socialsecurity/kankan/saveCompanyInfo");
        Map<String, String> last = sent.get(sent.size() - 1);
        assertEquals("新华印刷厂", last.get("enterpriseName"));
        assertEquals("102", last.get("industry"));
        // countyCode comes from the address confirmed on Enterprice_Address_check.
        assertEquals("520102", last.get("countyCode"));
    }

    @Test
    public void aCompanyCollectedBeforeOpensForEditingWithItsOwnEconomicType() {
        logIn(9001);
        // A LinkedHashMap keeps the fields in insertion order, and every code is stored as a
        // string.
        Map<String, Object> company = new java.util.LinkedHashMap<>();
        company.put("enterpriseName", "黔灵制衣厂");
        company.put("credit", "91520102MA6DKX5678");
        company.put("enterpriseType", "1");
        company.put("economicType", "2");
        company.put("enterpriseSize", "2");
        company.put("resourceService", "2");
        // The company is stored in the test backend before the form opens, so the credit code
        // typed below matches an existing record.
        backend.Store.record("company", company);
        Enterprice_Collect_Activity form = Robolectric.buildActivity(Enterprice_Collect_Activity.class).setup().get();
        View root = form.getWindow().getDecorView();
        View next = form.findViewById(R.id.enterprice_next_bt);
        type(root, R.id.enterprice_name, "黔灵制衣厂");
        type(root, R.id.enterprice_num, "91520102MA6DKX5678");
        tap(next);
        Wait.until(() -> dialogSays("该公司已录入过信息"));
        // Cancel keeps the form on its first step, as the second next press shows by asking again.
        press("取消");
        // still the first step: the next press asks again
        tap(next);
        Wait.until(() -> dialogSays("该公司已录入过信息"));
        press("确定");
        // Confirming loads the stored company: the form moves on to cc_layout and shows the stored
        // economicType 2 as 集体经济.
        assertTrue(form.findViewById(R.id.cc_layout).isShown());
        assertEquals("集体经济", ((TextView) form.findViewById(R.id.enterprice_Economic_type)).getText().toString());
    }

    /**
     * Fills the pages as a collector does for a student (employment state "other", no needs):
     * certificate, basic information, needs, the person's signature and the collector's.
     */
    private static void fill(MyPersonal_collect_Activity survey, String idcard) {
        fill(survey, idcard, needs -> tap(needs.findViewById(R.id.no_need)));
    }

    private static void fill(MyPersonal_collect_Activity survey, String idcard, java.util.function.Consumer<View> needsPage) {
        // Key group 0 is the first row of the group menu.
        fill(survey, idcard, 0, needsPage);
    }

    /**
     * Drives the basic page, then presses next once for each page after it: needs, the person's
     * signature page, the collector's, and a last press that submits; each page is waited for with
     * shown before it is used.
     */
    private static void fill(MyPersonal_collect_Activity survey, String idcard, int keyGroup, java.util.function.Consumer<View> needsPage) {
        View next = survey.findViewById(R.id.personal_collect_next_bt);
        // basicPage leaves education open; it is picked here so the basic page passes its check.
        QueryDateTest.pick(basicPage(survey, idcard, keyGroup).findViewById(R.id.basic_info_Culture), "普通高中");
        tap(next);
        View needs = shown(survey, "NeedInforFragment");
        needsPage.accept(needs);
        tap(next);
        sign(shown(survey, "SignFragment").findViewById(R.id.sign_beicaiji));
        tap(next);
        sign(shown(survey, "Sign_1Fragment").findViewById(R.id.sign_caiji));
        tap(next);
    }

    /** Saves an offline record with this needs page, reopens it from the offline screen: returns the needs page shown. */
    private static View reopened(java.util.function.Consumer<View> needsPage) {
        logIn(9001);
        Intent offline = new Intent(RuntimeEnvironment.getApplication(), MyPersonal_collect_Activity.class).putExtra("isOnline", false);
        fill(Robolectric.buildActivity(MyPersonal_collect_Activity.class, offline).setup().get(), "520102198501010028", needsPage);
        Wait.until(() -> dialogSays("离线采集完成"));
        CheckAddress later = openPersonalSurvey();
        tap(later.findViewById(R.id.online_switch));
        tap(later.findViewById(R.id.address_outline_echoed));
        // page, not shown: the restored needs page is read without waiting for it to be visible.
        return page(Robolectric.buildActivity(MyPersonal_collect_Activity.class, shadowOf(later).getNextStartedActivity()).setup().get(), "NeedInforFragment");
    }

    /** The needs page of a person who wants training: electrician, first level (the work-type field set as its choice leaves it). */
    private static void wantsTraining(View needs) {
        // The tap comes before the typed work type, then the level is picked, so the field ends up
        // holding the typed text.
        tap(needs.findViewById(R.id.train_work));
        type(needs, R.id.train_style_text, "电工");
        QueryDateTest.pick(needs.findViewById(R.id.train_level), "初级");
    }

    /** Fills the certificate page and goes on to the basic page, answered but for the education. */
    private static View basicPage(MyPersonal_collect_Activity survey, String idcard) {
        return basicPage(survey, idcard, 0);
    }

    /** The same, with the key group of this row of the menu. */
    private static View basicPage(MyPersonal_collect_Activity survey, String idcard, int keyGroup) {
        View next = survey.findViewById(R.id.personal_collect_next_bt);
        View certificate = page(survey, "CertificatesFragment");
        type(certificate, R.id.certi_name, "张三");
        type(certificate, R.id.certi_num, idcard);
        QueryDateTest.pick(certificate.findViewById(R.id.certi_nation), "汉族");
        type(certificate, R.id.certi_telphone, "13800138000");
        type(certificate, R.id.certi_add_res, "贵州省贵阳市南明区新华路1号");
        // tap runs a frame after next, so shown can find BasicInfor visible.
        tap(next);
        View basic = shown(survey, "BasicInfor");
        tap(basic.findViewById(R.id.town_rb));
        tap(basic.findViewById(R.id.Insurance_yes));
        tap(basic.findViewById(R.id.pinkun_no));
        QueryDateTest.pick(basic.findViewById(R.id.Political_outlook), "共青团员");
        tap(basic.findViewById(R.id.basic_info_group));
        // The group menu is a popup; getView builds row keyGroup without a recycled view, and its
        // menu_item_check is tapped directly without the row being laid out in the list.
        View groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = groups.findViewById(R.id.menu_item_check_lv);
        tap(list.getAdapter().getView(keyGroup, null, list).findViewById(R.id.menu_item_check));
        // group_yes confirms the group chosen in the popup.
        tap(groups.findViewById(R.id.group_yes));
        QueryDateTest.pick(basic.findViewById(R.id.other_rb), "在校学生");
        type(basic, R.id.Permanent_Address, "新华路1号");
        return basic;
    }

    /**
     * Returns the fragment's view whether or not it is showing; a tag with no fragment ends in a
     * NullPointerException.
     */
    private static View page(MyPersonal_collect_Activity survey, String tag) {
        return survey.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Waits until the page is the one showing. */
    private static View shown(MyPersonal_collect_Activity survey, String tag) {
        Fragment page = survey.getSupportFragmentManager().findFragmentByTag(tag);
        // A width above zero also needs a layout pass, so fields on the page can be clicked and
        // pads signed.
        Wait.until(() -> !page.isHidden() && page.getView().getWidth() > 0);
        return page.getView();
    }

    /**
     * A view that is not an EditText fails with a ClassCastException.
     */
    private static void type(View page, int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
    }

    /** A tap; the looper then runs for a frame, as between two taps of a finger. */
    static void tap(View view) {
        view.performClick();
        // 16 ms is about one frame at 60 Hz; work posted to run within that window runs before the
        // next action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** One stroke across the signature pad, once it shows. */
    static void sign(MyAutograph pad) {
        // A width above zero means the pad has been laid out, so the stroke's coordinates fall on
        // a sized view.
        Wait.until(() -> pad.isShown() && pad.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        // Down at (20, 20), a move to (80, 60) 20 ms later, and up at (120, 70) after 40 ms make
        // one three-event stroke.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 120, 70, 0));
    }

    /** Whether the latest dialog is showing with a text that starts so. */
    static boolean dialogSays(String start) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing or hidden dialog gives false, so this can be polled before a dialog appears;
        // the text is matched by its start anywhere in the window's view tree.
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), start) != null;
    }

    /** Presses the latest dialog's button of this label. */
    static void press(String label) {
        // find returns null when no text starts with the label, and tap then throws a
        // NullPointerException.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
    }

    /**
     * Depth-first search, the view itself before its children in child order; the first TextView
     * whose text starts with the prefix wins, and buttons and edit fields count as TextViews.
     */
    private static TextView find(View view, String start) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
