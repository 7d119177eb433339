/*
 * Exercises the CV form that the home menu item "homeTwo3" opens. It fills the form by hand or
 * from a photographed ID card, checks that a blank field stops the send, and inspects what arrives
 * at /wuba/save. openTheForm builds the form from the Intent that InvokeMethod.invokeHome starts.
 * pickFirst chooses the first entry of each place popup in province, city, county order, with each
 * list coming from the backend. After a send, the form finishes and starts a web page for the job
 * board, and the assertions read the latest request that BackendServer recorded.
 */
package com.zenratix.kankanlife.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.IdCard;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.CommonWebActivity;
import com.zenratix.kankanlife.query.JobActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Find a job, from the home menu item "homeTwo3": the CV form goes to the job board. */
public class JobTest extends AppTest {

    /**
     * Same route as the other menu tests: a bare host Activity, the menu item, then JobActivity
     * built from the popped Intent.
     */
    private static JobActivity openTheForm() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, "homeTwo3");
        Wait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(JobActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Taps the field, then the first place of the list the backend sends for it. */
    private static void pickFirst(JobActivity job, int field) {
        // Keeps the popup seen before the tap, so the wait ends only when this field opens a new
        // one, not on the previous level's popup.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Advances the main looper by 50 ms so that work posted by the previous step runs before
        // this field is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        job.findViewById(field).performClick();
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        // menu_lv is looked up inside the newest popup's content view, and row 0 is picked.
        ListView places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_lv);
        places.performItemClick(null, 0, 0);
    }

    @Test
    public void aCvSentOpensTheBoardPageListingIt() throws Exception {
        PublishTest.login("13800138351");
        JobActivity job = openTheForm();
        ((EditText) job.findViewById(R.id.job_name)).setText("李四");
        // After this tap the CV goes out with sex "2", as the final assertion expects.
        job.findViewById(R.id.job_nv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        job.findViewById(R.id.job_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based: updateDate(1985, 5, 20) is June 20, which is sent as
        // 1985年06月20日.
        date.updateDate(1985, 5, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The order matters: each list is the one the backend sends for the level picked above it.
        pickFirst(job, R.id.job_provice);
        pickFirst(job, R.id.job_city);
        pickFirst(job, R.id.job_county);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        job.findViewById(R.id.job_next).performClick();
        // Sending finishes the form; the started Intent and the recorded requests are read only
        // after that.
        Wait.until(job::isFinishing);

        Intent page = shadowOf(job).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        // The page URL ends with the logged-in user's id as loginId.
        assertEquals("https://jobs.example/wuba/resume?loginId=" + KKConfig.user.getId(), page.getStringExtra("url"));
        List<Map<String, String>> sent = BackendServer.received("/wuba/save");
        // Only the latest save is read, so earlier entries in the list do not affect the check.
        Map<String, String> cv = sent.get(sent.size() - 1);
        // Fields are joined with spaces and the three places run together, so one assertion covers
        // them all.
        assertEquals("李四 2 1985年06月20日 贵州省贵阳市南明区", cv.get("name") + " " + cv.get("sex") + " " + cv.get("birth")
                + " " + cv.get("province") + cv.get("city") + cv.get("county"));
    }

    /** The name field offers to photograph the ID card: the card read fills the CV, which goes with its ID number. */
    @Test
    public void theIdCardPhotographedFillsTheCvAndItsIdNumberIsSent() throws Exception {
        PublishTest.login("13800138352");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        JobActivity job = openTheForm();
        // Tapping the name field shows a dialog, and its positive button leads to the card photo.
        job.findViewById(R.id.job_name).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // IdCard.photograph gives the form a picture of the card's front.
        IdCard.photograph(job, IdCard.FRONT);
        EditText name = job.findViewById(R.id.job_name);
        // The name arrives asynchronously from the card that was read.
        Wait.until(() -> name.getText().toString().equals(IdCard.NAME));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the wait dialog closes once the card is read
        pickFirst(job, R.id.job_provice);
        pickFirst(job, R.id.job_city);
        pickFirst(job, R.id.job_county);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        job.findViewById(R.id.job_next).performClick();
        Wait.until(job::isFinishing);
        List<Map<String, String>> sent = BackendServer.received("/wuba/save");
        Map<String, String> cv = sent.get(sent.size() - 1);
        // Sex and birth come from the card, not from taps, giving "1" and 1990年01月01日.
        assertEquals(IdCard.NAME + " 1 1990年01月01日", cv.get("name") + " " + cv.get("sex") + " " + cv.get("birth"));
        // The ID number is sent encrypted with DES, the same way the phone numbers are sent
        // elsewhere.
        assertEquals(com.zenratix.kankanlife.utils.DES.encrypt(IdCard.NUMBER), cv.get("idcard"));
    }

    @Test
    public void anEmptyFieldStopsTheCv() {
        JobActivity job = openTheForm();
        // Counting first means saves recorded earlier do not affect the check.
        int before = BackendServer.received("/wuba/save").size();
        ((EditText) job.findViewById(R.id.job_name)).setText("李四");
        // With only the name set, the tap has to show the toast and record no save.
        job.findViewById(R.id.job_next).performClick();
        assertEquals("请检查是否填写完整!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, BackendServer.received("/wuba/save").size());
    }
}
