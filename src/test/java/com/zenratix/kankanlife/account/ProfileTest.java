package com.zenratix.kankanlife.account;

import static com.zenratix.kankanlife.account.LoginTest.tap;
import static com.zenratix.kankanlife.account.SettingsTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.other_activity.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** J4: the Mine tab's avatar opens the profile; a changed field is saved on leaving and shown again. */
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
}
