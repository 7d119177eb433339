package com.zenratix.kankanlife.allowance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.civil.CivilAffairsQuery;
import com.zenratix.kankanlife.civil.bean.Socail_civil_Bean;
import com.zenratix.kankanlife.civil.clickUtil.XClickUtil;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.utils.Constans;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

public class AllowanceTest extends AppTest {
    private static final String ID = "110105194001010018";

    private Activity home;

    @Before
    public void openHome() throws ReflectiveOperationException {
        // A fresh app process: no session token, and taps taken. ButterKnife turns taps off until the looper runs
        // and XClickUtil drops a second tap of a button within a second, both in static fields, on the looper
        // clock that starts again with each test.
        Constans.TOKEN = null;
        Field lastClick = XClickUtil.class.getDeclaredField("mLastClickViewId");
        lastClick.setAccessible(true);
        lastClick.setInt(null, 0);
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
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

    @Test
    public void nameAndIdOnTheRosterOpenTheBaseDataOfTheAllowance() {
        CivilAffairs screen = openAuthentication();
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

    @Test
    public void theRecordQueryWithoutAnIdQuerySendsToLogin() {
        InvokeMethod.invokeHome(home, "govSBCX");
        CivilAffairsQuery records = Robolectric.buildActivity(CivilAffairsQuery.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Intent login = next(records);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
