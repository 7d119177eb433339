package com.zenratix.kankanlife.money;

import static com.zenratix.kankanlife.money.MoneyTest.logIn;
import static com.zenratix.kankanlife.money.MoneyTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.piggybank.service_provides.NewProviderActivity;
import com.zenratix.kankanlife.piggybank.service_provides.NewProviderIntroduceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J50: applying to be a service provider (nothing in the app starts it: its screens open from their manifest entries). */
public class ProviderTest extends AppTest {

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theApplicationFormWantsTheIdCardPhotographed() throws Exception {
        logIn();
        NewProviderIntroduceActivity intro = Robolectric.buildActivity(NewProviderIntroduceActivity.class).setup().get();
        intro.findViewById(R.id.new_provider_apply).performClick();
        NewProviderActivity form = Robolectric.buildActivity(NewProviderActivity.class, next(intro)).setup().get();
        type(form, R.id.provider_name, "张三");
        type(form, R.id.provider_birthday, "1990-01-01");
        type(form, R.id.provider_address, "北京市东城区");
        type(form, R.id.provider_validity, "2020.01.01-2040.01.01");
        form.findViewById(R.id.comfirm_info_button).performClick();
        assertEquals("请重拍证件照", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
