/*
 * Drives the service-provider application through Robolectric. The intro screen starts the ID
 * form, and the form photographs both sides of the ID card through the OCR camera, which hands its
 * result back. The detail form then takes a three-level service area and contact data before it
 * submits. Each screen is built from the intent the previous one started, fetched with next, so
 * the steps must run in order. The backend's recorded requests show what the registration sent,
 * and a separate case checks that the invitation screen saves its picture.
 */
package com.zenratix.kankanlife.money;

import static com.zenratix.kankanlife.money.MoneyTest.logIn;
import static com.zenratix.kankanlife.money.MoneyTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.IdCard;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.CustomOnlyCameraMainActivity;
import com.zenratix.kankanlife.piggybank.service_provides.NewBusinessActivity;
import com.zenratix.kankanlife.piggybank.service_provides.NewProviderDetailActivity;
import com.zenratix.kankanlife.piggybank.service_provides.NewProviderActivity;
import com.zenratix.kankanlife.piggybank.service_provides.NewProviderIntroduceActivity;
import com.zenratix.kankanlife.piggybank.service_provides.NewProviderResultActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Applying to be a service provider (nothing in the app starts it: its screens open from their manifest entries). */
public class ProviderTest extends AppTest {

    /**
     * Fills an EditText by id; the view must exist and be an EditText, or the cast or the call
     * throws.
     */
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
        // No side of the ID card was photographed, so confirming is refused with a toast asking
        // for the card photo again, and no next screen starts.
        form.findViewById(R.id.comfirm_info_button).performClick();
        assertEquals("请重拍证件照", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Taps a side of the ID card: the OCR camera is shown the card, and its answer goes back to the form. */
    private static void photograph(NewProviderActivity form, int side, String card) throws Exception {
        MoneyTest.laterTap();
        form.findViewById(side).performClick();
        // The camera was started for a result; its intent is reused to build the camera screen, so
        // the camera gets the same extras the form sent.
        org.robolectric.shadows.ShadowActivity.IntentForResult ocr = shadowOf(form).getNextStartedActivityForResult();
        CustomOnlyCameraMainActivity camera = Robolectric.buildActivity(CustomOnlyCameraMainActivity.class, ocr.intent).setup().get();
        IdCard.show(camera, card);
        // Hands the camera's result code and data back to the form as if the camera had finished,
        // which is how the form receives the card's fields.
        shadowOf(form).receiveResult(ocr.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Taps the row of the area dialog's list that shows the name, once the list came. */
    private static void pick(RecyclerView areas, String name) {
        // Only rows laid out as children are searched, so the name must be among the visible rows;
        // the wait retries until one shows it, and the first match is clicked once.
        Wait.until(() -> {
            for (int i = 0; i < areas.getChildCount(); i++) {
                TextView row = areas.getChildAt(i).findViewById(R.id.new_provider_address);
                if (row.getText().toString().equals(name)) {
                    row.performClick();
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void theApplicationGoesForReviewWithItsServiceArea() throws Exception {
        logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        NewProviderIntroduceActivity intro = Robolectric.buildActivity(NewProviderIntroduceActivity.class).setup().get();
        intro.findViewById(R.id.new_provider_apply).performClick();
        NewProviderActivity id = Robolectric.buildActivity(NewProviderActivity.class, next(intro)).setup().get();
        photograph(id, R.id.info_img_01, IdCard.FRONT);
        photograph(id, R.id.info_img_02, IdCard.BACK);
        // The ID number field is filled from the photographed card, not typed.
        assertEquals(IdCard.NUMBER, ((TextView) id.findViewById(R.id.provider_id)).getText().toString());
        MoneyTest.laterTap();
        id.findViewById(R.id.comfirm_info_button).performClick();
        MoneyTest.laterTap();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_exit_account).performClick();
        IdCard.photograph(id, IdCard.FRONT); // the applicant's photo: any picture does
        // Intents with no component, and those for other screens, are skipped until the detail
        // screen's intent comes.
        android.content.Intent detail;
        do { // past the cameras the form opened
            detail = next(id);
        } while (detail.getComponent() == null || !detail.getComponent().getClassName().equals(NewProviderDetailActivity.class.getName()));
        NewProviderDetailActivity form = Robolectric.buildActivity(NewProviderDetailActivity.class, detail).setup().get();
        TextView area = form.findViewById(R.id.provider_quyu);
        assertEquals("", area.getText().toString()); // the area row asks for an area before one is chosen
        assertFalse(android.text.TextUtils.isEmpty(area.getHint()));
        area.performClick();
        // The area dialog's close button must carry a background drawable.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.close_dialog).getBackground());
        RecyclerView areas = ShadowDialog.getLatestDialog().findViewById(R.id.address_recyclerview);
        // Province, city and district are picked in that order; each pick waits until a row shows
        // the name, so the next level's rows may arrive after the previous tap.
        pick(areas, "贵州省");
        pick(areas, "贵阳市");
        pick(areas, "南明区");
        // The three picks join without separators into the area row's text.
        assertEquals("贵州省贵阳市南明区", ((TextView) form.findViewById(R.id.provider_quyu)).getText().toString());
        type(form, R.id.provider_detail_address, "贵阳市南明区新华路1号");
        type(form, R.id.provider_detail_phone, "13900139000");
        type(form, R.id.provider_detail_wechat, "zhangsan");
        MoneyTest.laterTap();
        form.findViewById(R.id.detail_next_button).performClick();
        // Submitting the detail form opens the result screen.
        assertEquals(NewProviderResultActivity.class.getName(), next(form).getComponent().getClassName());
        // Reads the last request recorded for the registration endpoint, the one this submit sent;
        // the list is fetched twice, once for its size.
        Map<String, String> sent = BackendServer.received("/agent/info/regist").get(BackendServer.received("/agent/info/regist").size() - 1);
        assertEquals("南明区", sent.get("serviceAreaCounty"));
        // No birthday is typed in this test, so this value reaches the request from the steps
        // before the detail form.
        assertEquals("1990-01-01", sent.get("birthday"));
    }

    @Test
    public void theInvitationPictureIsSavedLocally() throws Exception {
        // The invitation screen is built straight from an intent with a business type and a code,
        // without logging in first.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), NewBusinessActivity.class)
                .putExtra("business", 1).putExtra("code", "¢A1X2X¢");
        NewBusinessActivity invitation = Robolectric.buildActivity(NewBusinessActivity.class, intent).setup().get();
        MoneyTest.laterTap();
        invitation.findViewById(R.id.business_fx_03).performClick();
        // Tapping business_fx_03 saves the picture, which the success toast reports.
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
    }
}
