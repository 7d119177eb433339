package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.DiDiOilActivity;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J52: cheap refuelling from the home menu item; stations near the user, nearest first. */
public class OilTest extends AppTest {

    private static Intent fromTheMenu() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, "homeTwoOil");
        Wait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void nearbyStationsAreListedNearestFirst() throws Exception {
        PhoneTopUpTest.logIn();
        ActivityController<DiDiOilActivity> screen = Robolectric.buildActivity(DiDiOilActivity.class, fromTheMenu()).setup();
        DiDiOilActivity oil = screen.get();
        RecyclerView list = oil.findViewById(R.id.oil_view);
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        // four stations lie within the default 50 km of the location, plus the list's footer
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(PhoneTopUpTest.PHONE, PhoneTopUpTest.last("/tuanyou/gas/near").get("userPhone"));
        Wait.until(() -> list.getChildCount() > 0);
        assertEquals("顾戴路加油站", ((TextView) list.getChildAt(0).findViewById(R.id.oil_item_name)).getText().toString());
        screen.pause().stop().destroy(); // the banner's loop ends with the screen
    }

    @Test
    public void aGuestIsSentToLogIn() {
        KKConfig.user = null;
        SPUtil.setUserInfo(RuntimeEnvironment.getApplication(), null);
        DiDiOilActivity oil = Robolectric.buildActivity(DiDiOilActivity.class, fromTheMenu()).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(oil).getNextStartedActivity().getComponent().getClassName());
    }
}
