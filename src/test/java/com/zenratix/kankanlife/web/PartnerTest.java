package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.partnership.ApplyResultActivity;
import com.zenratix.kankanlife.partnership.JoinPartnerActivity;
import com.zenratix.kankanlife.partnership.PartnerModelImp;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J51: the home banner's partner item asks the backend for the user's state and opens its screen. */
public class PartnerTest extends AppTest {

    private static Intent started(Activity from) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void aUserWhoHasNotAppliedIsOfferedToJoinThenSeesTheApplicationUnderReview() throws Exception {
        PhoneTopUpTest.logIn();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PartnerModelImp partner = new PartnerModelImp(home);
        partner.queryPartner(KKConfig.user.getTelphone());
        assertEquals(JoinPartnerActivity.class.getName(), started(home).getComponent().getClassName());

        // the application as NewPartnerActivity sends it, then the same banner item again
        int[] state = {0};
        partner.addPartner("张三", "汉", "110101199003070000", "北京市东城区", "front.jpg,back.jpg",
                KKConfig.user.getTelphone(), "", "", "", result -> state[0] = result);
        Wait.until(() -> state[0] == 200);
        partner.queryPartner(KKConfig.user.getTelphone());
        Intent next = started(home);
        assertEquals(ApplyResultActivity.class.getName(), next.getComponent().getClassName());
        ApplyResultActivity result = Robolectric.buildActivity(ApplyResultActivity.class, next).setup().get();
        assertEquals("您的合伙人申请已提交,正在审核中,请耐心等待!",
                ((TextView) result.findViewById(R.id.apply_result_text)).getText().toString());
    }
}
