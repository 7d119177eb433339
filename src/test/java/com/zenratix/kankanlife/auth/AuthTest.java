package com.zenratix.kankanlife.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ESSCardActivity;
import com.zenratix.kankanlife.activity.LiveTestActivity;
import com.zenratix.kankanlife.activity.MainActivity;
import com.zenratix.kankanlife.activity.GPSActivity;
import com.zenratix.kankanlife.activity.GPSFastActivity;
import com.zenratix.kankanlife.activity.RealNameActivity;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.other_activity.CertificationRecordActivity;
import com.zenratix.kankanlife.mark.MarkInfoActivity;
import com.zenratix.kankanlife.other_activity.InputInformationActivity;
import com.zenratix.kankanlife.other_activity.InputSimpleInformationActivity;
import com.zenratix.kankanlife.investigation.GradeInfoActivity;
import com.zenratix.kankanlife.investigation.InvestigationActivity;
import com.zenratix.kankanlife.mark.MarkProveActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

public class AuthTest extends AppTest {

    private static final String PHONE = "13800138000";
    private static final String ID = "11010519491231002X";

    /** Consent given, then what the login screen's code login does: ask a code, read the SMS, send it, keep the user. */
    static User logIn() throws Exception {
        EventManager.setAppSDKInit(true); // the privacy consent of the first start
        UserService service = RetrofitManager.getInstance().create(UserService.class);
        service.getVerificationcode(DES.encrypt(PHONE), 1, 0, "").execute();
        ClassInfo<User> info = service.convenientLogin(DES.encrypt(PHONE),
                DES.encrypt(BackendServer.smsCode(DES.encrypt(PHONE)))).execute().body();
        KKConfig.user = info.getResult();
        SPUtil.setUserInfo(RuntimeEnvironment.getApplication(), KKConfig.user);
        return KKConfig.user;
    }

    @After
    public void logOut() {
        KKConfig.user = null;
    }

    /** A tap; the looper then runs so that ButterKnife takes the next tap (its debounce is app-wide). */
    static void tap(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static java.util.Map<String, String> lastReceived(String path) {
        java.util.List<java.util.Map<String, String>> all = BackendServer.received(path);
        return all.get(all.size() - 1);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a home menu item of the tab host; returns the screen it opens. */
    private static Intent tapHomeMenu(String name) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, name);
        return next(home);
    }

    @Test
    public void realNameHandsTheTypedNameAndIdToTheLivenessCamera() throws Exception {
        logIn();
        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.real_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.real_id)).setText(ID);
        tap(screen.findViewById(R.id.real_name_button));
        Intent live = next(screen);
        assertEquals(LiveTestActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("张三", live.getStringExtra("realName"));
        assertEquals(ID, live.getStringExtra("realId"));
    }

    @Test
    public void realNameRefusesAWrongIdNumber() throws Exception {
        logIn();
        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.real_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.real_id)).setText("110105194912310021");
        tap(screen.findViewById(R.id.real_name_button));
        assertEquals(null, next(screen));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pensionAuthenticationNeedsLogin() {
        assertEquals(LoginActivity.class.getName(), tapHomeMenu("homeOne2").getComponent().getClassName());
    }

    @Test
    public void pensionAuthenticationOpensForALoggedInUser() throws Exception {
        logIn();
        assertEquals(MainActivity.class.getName(), tapHomeMenu("homeOne2").getComponent().getClassName());
    }

    @Test
    public void socialSecurityCardOpensFromTheHomeMenu() {
        assertEquals(ESSCardActivity.class.getName(), tapHomeMenu("homeOne1").getComponent().getClassName());
    }

    @Test
    public void authenticationRecordsListTheUsersRecordsOfItsProvince() throws Exception {
        User user = logIn();
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(mine, "mineAuthList");
        Wait.until(() -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent records = next(mine);
        assertEquals(CertificationRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(3, ((java.util.List<?>) records.getSerializableExtra("list_provinces")).size());
        Robolectric.buildActivity(CertificationRecordActivity.class, records).setup();
        Wait.until(() -> !BackendServer.received("/socialsecurity/kankan/myCertificationRecord").isEmpty());
        assertEquals(String.valueOf(user.getId()),
                lastReceived("/socialsecurity/kankan/myCertificationRecord").get("userId"));
    }

    @Test
    public void newAuthenticationQueriesThePersonAndGoesOnToItsChoices() throws Exception {
        User user = logIn();
        AuthB1Activity screen = Robolectric.buildActivity(AuthB1Activity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.edit_id)).setText(ID);
        tap(screen.findViewById(R.id.btn_ok));
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent choices = next(screen);
        assertEquals(AuthB21Activity.class.getName(), choices.getComponent().getClassName());
        assertEquals(ID, choices.getStringExtra("auth_id"));
        assertEquals(String.valueOf(user.getId()),
                lastReceived("/renshe/multichannel/auth/query").get("userId"));
    }

    @Test
    public void newAuthenticationShowsWhatIsWrongWithTheIdNumber() throws Exception {
        logIn();
        AuthB1Activity screen = Robolectric.buildActivity(AuthB1Activity.class).setup().get();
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
        tap(screen.findViewById(R.id.grade_info_button));
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MarkProveActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(String.valueOf(user.getId()),
                lastReceived("/socialsecurity/kankan/province").get("userId"));
    }

    @Test
    public void gradeLooksUpThePersonThenOpensTheSurvey() throws Exception {
        logIn();
        GradeInfoActivity screen = Robolectric.buildActivity(GradeInfoActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.edit_id)).setText(ID);
        tap(screen.findViewById(R.id.grade_info_button));
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent survey = next(screen);
        assertEquals(InvestigationActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("北京市", survey.getStringExtra("address"));
        assertEquals("张三", lastReceived("/socialsecurity/payGrade/getPayGrade").get("name"));
    }

    @Test
    public void collectionLooksUpThePersonThenOpensTheFullForm() throws Exception {
        logIn();
        InputSimpleInformationActivity screen = Robolectric.buildActivity(InputSimpleInformationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.input_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.input_id)).setText(ID);
        ((EditText) screen.findViewById(R.id.input_phone)).setText("13900139000");
        tap(screen.findViewById(R.id.input_information_go));
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent form = next(screen);
        assertEquals(InputInformationActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(ID, form.getStringExtra("id"));
        assertEquals("13900139000", form.getStringExtra("phone"));
    }

    @Test
    public void collectionWantsNameAndId() throws Exception {
        logIn();
        InputSimpleInformationActivity screen = Robolectric.buildActivity(InputSimpleInformationActivity.class).setup().get();
        tap(screen.findViewById(R.id.input_information_go));
        assertEquals("信息未填写完整！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pensionAuthenticationChecksThePersonThenOpensTheMap() throws Exception {
        User user = logIn();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.edit_id)).setText(ID);
        tap(screen.findViewById(R.id.btn_ok));
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        String map = next(screen).getComponent().getClassName();
        assertTrue(map, map.equals(GPSActivity.class.getName()) || map.equals(GPSFastActivity.class.getName()));
        assertEquals("3", lastReceived("/socialsecurity/kankan/province").get("versionflag"));
    }
}
