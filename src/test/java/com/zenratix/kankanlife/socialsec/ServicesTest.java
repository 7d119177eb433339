package com.zenratix.kankanlife.socialsec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.activity.GovernmentActivity;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.SocialSecurityPaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ServicesTest extends AppTest {

    /** The home menu item's ClickEvent name, tapped on a plain screen; returns the screen it starts. */
    private static Intent tap(String name) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, name);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void payingSocialInsuranceOpensThePaymentPage() {
        Intent next = tap("miniPaySocial");
        assertEquals(SocialSecurityPaymentActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(SocialSecurityPaymentActivity.class, next).setup();
    }

    @Test
    public void governmentServicesOpenForALoggedInUser() {
        SurveyTest.logIn(10001);
        Intent next = tap("homeTwo1");
        assertEquals(GovernmentActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(GovernmentActivity.class, next).setup();
    }
}
