/*
 * Robolectric tests of partner sign-up through PartnerModelImp against the in-process backend. The
 * first test queries the logged-in user's partner state and follows each started screen by hand,
 * from JoinPartnerActivity to the NewPartnerActivity form. It feeds both ID card sides through the
 * OCR camera with photograph, submits the form, then queries again and expects
 * ApplyResultActivity. The second test calls addPartner directly and checks the record the backend
 * stored.
 */
package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.IdCard;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.partnership.ApplyResultActivity;
import com.zenratix.kankanlife.activity.CustomOnlyCameraMainActivity;
import com.zenratix.kankanlife.partnership.JoinPartnerActivity;
import com.zenratix.kankanlife.partnership.NewPartnerActivity;
import com.zenratix.kankanlife.partnership.PartnerModelImp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The home banner's partner item asks the backend for the user's state and opens its screen. */
public class PartnerTest extends AppTest {

    /**
     * Waits for the activity started from `from` and takes its intent off the queue.
     */
    private static Intent started(Activity from) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps a side of the ID card: the OCR camera is shown the card, and its answer goes back to the form. */
    private static void photograph(NewPartnerActivity form, int side, String card) throws Exception {
        Wait.until(() -> true); // ButterKnife lets the next tap through once the looper has run
        form.findViewById(side).performClick();
        // The tap starts the OCR camera for a result. Its intent is used both to build the camera
        // and to route the answer back.
        ShadowActivity.IntentForResult ocr = shadowOf(form).getNextStartedActivityForResult();
        CustomOnlyCameraMainActivity camera = Robolectric.buildActivity(CustomOnlyCameraMainActivity.class, ocr.intent).setup().get();
        IdCard.show(camera, card);
        // Results do not pass between hand-built activities on their own, so the camera's result
        // code and intent are delivered to the form explicitly.
        shadowOf(form).receiveResult(ocr.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void aUserWhoHasNotAppliedJoinsWithTheIdCardThenSeesTheApplicationUnderReview() throws Exception {
        PhoneTopUpTest.logIn();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // queryPartner asks the backend for the phone's partner state and opens the matching
        // screen. A user who has not applied gets JoinPartnerActivity.
        PartnerModelImp partner = new PartnerModelImp(home);
        partner.queryPartner(KKConfig.user.getTelphone());
        Wait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Uses peek rather than get, so the intent stays queued for building the join screen
        // below.
        assertEquals(JoinPartnerActivity.class.getName(), shadowOf(home).peekNextStartedActivity().getComponent().getClassName());

        // 加入合伙人: both sides of the ID card photographed, the application sent; then the same banner item again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JoinPartnerActivity join = Robolectric.buildActivity(JoinPartnerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        join.findViewById(R.id.join_partner_button).performClick();
        NewPartnerActivity apply = Robolectric.buildActivity(NewPartnerActivity.class, started(join)).setup().get();
        photograph(apply, R.id.info_img_01, IdCard.FRONT);
        photograph(apply, R.id.info_img_02, IdCard.BACK);
        // The form's name field is filled from the front side's OCR answer.
        assertEquals(IdCard.NAME, ((TextView) apply.findViewById(R.id.comfirm_name)).getText().toString());
        Wait.until(() -> true); // ButterKnife lets the next tap through once the looper has run
        apply.findViewById(R.id.comfirm_info_button).performClick();
        // The form finishes once the application has been sent.
        Wait.until(apply::isFinishing);
        // The same query now finds the application on record and opens ApplyResultActivity instead
        // of the join screen.
        partner.queryPartner(KKConfig.user.getTelphone());
        Intent next = started(home);
        assertEquals(ApplyResultActivity.class.getName(), next.getComponent().getClassName());
        ApplyResultActivity result = Robolectric.buildActivity(ApplyResultActivity.class, next).setup().get();
        assertEquals("您的合伙人申请已提交,正在审核中,请耐心等待!",
                ((TextView) result.findViewById(R.id.apply_result_text)).getText().toString());
    }

    @Test
    public void theApplicationCarriesTheUploadedIdPhotos() throws Exception {
        PartnerModelImp partner = new PartnerModelImp(Robolectric.buildActivity(Activity.class).setup().get());
        // Counted first, so the new record is the one at index `sent`.
        int sent = backend.Store.records("partner").size();
        partner.addPartner("张三", "汉", "110105199001011232", "北京市", "https://h5.lifeservice.example/image/1.jpg,https://h5.lifeservice.example/image/2.jpg",
                "13800138461", "", "", "", result -> { });
        Wait.until(() -> backend.Store.records("partner").size() > sent);
        // The comma-joined photo URLs are stored under the key "signal".
        assertEquals("https://h5.lifeservice.example/image/1.jpg,https://h5.lifeservice.example/image/2.jpg",
                backend.Store.records("partner").get(sent).get("signal"));
    }
}
