package com.zenratix.kankanlife.account;

import static com.zenratix.kankanlife.account.LoginTest.tap;
import static com.zenratix.kankanlife.account.SettingsTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.other_activity.PersonalInfoActivity;
import com.zenratix.kankanlife.other_activity.UpdateCusNameActivity;
import com.zenratix.kankanlife.utils.DES;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/** J4: the Mine tab's avatar opens the profile; a changed field is saved on leaving and shown again, a new nickname at once. */
public class ProfileTest extends AppTest {

    static PersonalInfoActivity openFromAvatar() {
        tap(LoginTest.group.findViewById(R.id.account_head));
        Intent next = shadowOf(LoginTest.group).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PersonalInfoActivity.class, next).setup().get();
    }

    @Test
    public void changedSexIsSavedAndShownAgain() throws Exception {
        LoginTest.logIn("13800138003");
        PersonalInfoActivity info = openFromAvatar();
        tap(info.findViewById(R.id.re_03));
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.personal_info_recyclerview);
        Wait.until(() -> row(choices, R.id.info_title, "女") != null);
        row(choices, R.id.info_title, "女").performClick();
        tap(info.findViewById(R.id.personal_return));
        Wait.until(info::isFinishing);
        assertEquals("女", LoginTest.last("/socialsecurity/user/upPersonalInfo").get("sex"));
        TextView sex = openFromAvatar().findViewById(R.id.xingbie_detail);
        Wait.until(() -> "女".contentEquals(sex.getText()));
    }

    @Test
    public void newNicknameIsSavedAndShownOnTheMineTab() throws Exception {
        LoginTest.logIn("13800138009");
        PersonalInfoActivity info = openFromAvatar();
        tap(info.findViewById(R.id.re_02));
        Intent next = shadowOf(info).getNextStartedActivityForResult().intent;
        UpdateCusNameActivity edit = Robolectric.buildActivity(UpdateCusNameActivity.class, next).setup().get();
        ((EditText) edit.findViewById(R.id.update_cus_name_edit)).setText("老张");
        edit.findViewById(R.id.update_cus_name_save).performClick();
        Wait.until(edit::isFinishing);
        assertEquals(DES.encrypt("老张"), Store.userByPhone(DES.encrypt("13800138009")).get("cus_name"));
        shadowOf(info).receiveResult(next, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("老张", ((TextView) LoginTest.group.findViewById(R.id.account_name)).getText().toString());
    }
}
