package com.zenratix.kankanlife.account;

import static com.zenratix.kankanlife.account.LoginTest.tap;
import static com.zenratix.kankanlife.account.SettingsTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.AboutActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.other_activity.PersonalDataUnLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J6: the login screen's settings link, then 关于: the update check and the agreements. */
public class AboutTest extends AppTest {

    @Test
    public void aboutChecksTheVersionAndOpensTheAgreement() {
        LoginActivity login = LoginTest.openLoginFromMineTab();
        tap(login.findViewById(R.id.login_setting));
        PersonalDataUnLoginActivity settings = Robolectric.buildActivity(PersonalDataUnLoginActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        RecyclerView third = settings.findViewById(R.id.unlogin_third_listview);
        Wait.until(() -> row(third, R.id.item_title_txt, "关于") != null);
        tap(row(third, R.id.item_title_txt, "关于"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        tap(about.findViewById(R.id.app_update));
        Wait.until(() -> "当前已是最新版本!".equals(ShadowToast.getTextOfLatestToast()));

        tap(about.findViewById(R.id.user_text01));
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals("用户协议", agreement.getStringExtra("titlebarName"));
        assertEquals("http://web.app.example/agreement/userAgreement.html", agreement.getStringExtra("url"));
    }
}
