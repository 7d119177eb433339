package com.zenratix.kankanlife.socialsec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.mine.CheckAddress;
import com.zenratix.kankanlife.mine.Enterprice_Address_check;
import com.zenratix.kankanlife.mine.Obtain_Activity;
import com.zenratix.kankanlife.mine.SelfDialog;
import com.zenratix.kankanlife.personal_collection.MyPersonal_collect_Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


public class SurveyTest extends AppTest {

    @Before
    public void clickable() {
        QueryDateTest.enableClicks();
    }

    /**
     * Does what the login screen's success does (MineFragment's observer keeps the backend's user in
     * KKConfig.user); the SMS login itself belongs to the account part.
     */
    static void logIn(int id) {
        User user = new User();
        user.setId(id);
        KKConfig.user = user;
    }

    static CheckAddress openPersonalSurvey() {
        Obtain_Activity obtain = Robolectric.buildActivity(Obtain_Activity.class).setup().get();
        obtain.findViewById(R.id.obtain_personal).performClick();
        Intent next = shadowOf(obtain).getNextStartedActivity();
        assertEquals(CheckAddress.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CheckAddress.class, next).setup().get();
    }

    @Test
    public void theFiveLevelAddressOpensTheSurveyForms() {
        logIn(10001);
        CheckAddress address = openPersonalSurvey();
        QueryDateTest.pick(address, R.id.test_provice_bt, "贵州省");
        QueryDateTest.pick(address, R.id.test_city_bt, "贵阳市");
        QueryDateTest.pick(address, R.id.test_county_bt, "南明区");
        QueryDateTest.pick(address, R.id.test_town_bt, "新华路街道");
        QueryDateTest.pick(address, R.id.test_village_bt, "新华社区");
        address.findViewById(R.id.address_comit).performClick();
        Intent next = shadowOf(address).getNextStartedActivity();
        assertEquals(MyPersonal_collect_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("520102", address.getSharedPreferences("certi", Context.MODE_PRIVATE).getString("coid", null));
    }

    @Test
    public void noLoginNoSurvey() {
        CheckAddress address = openPersonalSurvey();
        address.findViewById(R.id.address_comit).performClick();
        assertNull(shadowOf(address).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelfDialog && dialog.isShowing());
    }

    @Test
    public void theEnterpriseSurveyStartsAtItsAddressPage() {
        Obtain_Activity obtain = Robolectric.buildActivity(Obtain_Activity.class).setup().get();
        obtain.findViewById(R.id.obtain_employer).performClick();
        Intent next = shadowOf(obtain).getNextStartedActivity();
        assertEquals(Enterprice_Address_check.class.getName(), next.getComponent().getClassName());
        Enterprice_Address_check address = Robolectric.buildActivity(Enterprice_Address_check.class, next).setup().get();
        QueryDateTest.pick(address, R.id.test_provice_bt, "河北省");
    }
}
