/*
 * Tests each partner web screen by triggering the app's own launch point: a gold-centre task
 * button, a home action or ForeignAccessImp. next() captures the intent that launch started, and
 * the target activity is then built from that intent. The check reads the URL its WebView last
 * loaded. The jobs page's file inputs are driven through the WebChromeClient's onShowFileChooser
 * with hand-built FileChooserParams, and every value the page's callback receives is collected in
 * a list. Every test starts logged in through PhoneTopUpTest.logIn.
 */
package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.inter_face.ForeignAccessImp;
import com.zenratix.kankanlife.other_activity.Gold_MissionActivity;
import com.zenratix.kankanlife.other_activity.JDWebActivity;
import com.zenratix.kankanlife.other_activity.ThirdWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import backend.BackendServer;

/** The partner web screens, each opened where the app opens it, loading the page the backend names. */
public class WebScreensTest extends AppTest {

    @Before
    public void loggedIn() throws Exception {
        PhoneTopUpTest.logIn();
    }

    private static Intent next(Activity from, Class<?> expected) {
        // The start may happen after asynchronous work, so this polls; peek leaves the intent in
        // place for the get that follows.
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the started activity is the expected screen, before any test uses the
        // intent.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String loaded(Activity screen, int id) {
        // The URL the WebView with this id last loaded.
        return shadowOf((WebView) screen.findViewById(id)).getLastLoadedUrl();
    }

    /** The gold centre's task list (backend/data/rewards.json): taps the button of task i. */
    private static Gold_MissionActivity goldTask(int i) {
        Gold_MissionActivity centre = Robolectric.buildActivity(Gold_MissionActivity.class).setup().get();
        RecyclerView tasks = centre.findViewById(R.id.mission_view);
        // Waits for the task list to load at least i + 1 tasks; in rewards.json, index 0 opens the
        // JD page and index 1 the jobs page.
        Wait.until(() -> tasks.getAdapter().getItemCount() > i);
        // RecyclerView only binds visible rows, so the row is scrolled into view and its holder
        // awaited before its button is clicked.
        tasks.scrollToPosition(i);
        Wait.until(() -> tasks.findViewHolderForAdapterPosition(i) != null);
        tasks.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mission_button).performClick();
        return centre;
    }

    @Test
    public void goldTaskOpensTheJdPageOfTheUser() {
        Intent intent = next(goldTask(0), JDWebActivity.class);
        JDWebActivity jd = Robolectric.buildActivity(JDWebActivity.class, intent).setup().get();
        // The JD page gets the logged-in user's phone as the tel query parameter.
        assertEquals(BackendServer.url() + "/web/bridge.html?tel=" + PhoneTopUpTest.PHONE, loaded(jd, R.id.pay_webView));
    }

    @Test
    public void goldTaskOpensTheJobsPageWithoutTitle() {
        Intent intent = next(goldTask(1), NoTitleWebViewActivity.class);
        NoTitleWebViewActivity jobs = Robolectric.buildActivity(NoTitleWebViewActivity.class, intent).setup().get();
        // Only the prefix is checked, so any query the screen adds after the hash route does not
        // matter.
        assertTrue(loaded(jobs, R.id.pay_webView).startsWith("https://h5.example/appH5/workApp/#/home"));
    }

    /** The page opens a file input accepting this type; returns the answers the page gets. */
    public static List<Uri[]> fileInput(WebView page, String accept) {
        // MODE_OPEN asks for a single file.
        return fileInput(page, accept, WebChromeClient.FileChooserParams.MODE_OPEN);
    }

    /** The same, for an input of this mode (one file, or several). */
    public static List<Uri[]> fileInput(WebView page, String accept, int mode) {
        // Each value passed to the page's ValueCallback is appended; a null entry means the page
        // was told no file comes.
        List<Uri[]> answers = new ArrayList<>();
        // createIntent returns null here, so the chooser cannot rely on the params to build its
        // picker intent.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, new WebChromeClient.FileChooserParams() {
            public int getMode() { return mode; }
            public String[] getAcceptTypes() { return new String[]{accept}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        return answers;
    }

    private static NoTitleWebViewActivity jobsPage() {
        return Robolectric.buildActivity(NoTitleWebViewActivity.class, next(goldTask(1), NoTitleWebViewActivity.class)).setup().get();
    }

    /** A photo input when the user refuses the camera: the page hears that no file comes. */
    @Test
    public void theJobsPhotoInputIsAnsweredWhenTheCameraIsRefused() {
        NoTitleWebViewActivity jobs = jobsPage();
        List<Uri[]> answers = fileInput(jobs.findViewById(R.id.pay_webView), "image/*");
        // Runs the pending fragment transaction, so the permission fragment added for the camera
        // can be found by its tag.
        jobs.getFragmentManager().executePendingTransactions();
        // Delivers the user's refusal by calling the fragment's result handler directly.
        jobs.getFragmentManager().findFragmentByTag("AppPermissionRequest").onRequestPermissionsResult(1001,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // Exactly one answer, and it is null: the input is released without a file.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    /** A photo input: the camera saves the photo where it is told and sends back an empty result. */
    @Test
    public void theJobsPhotoInputGetsThePhotoTheCameraSaved() {
        // The camera permission is granted up front, and external storage is marked mounted, so
        // the camera can be launched straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NoTitleWebViewActivity jobs = jobsPage();
        List<Uri[]> answers = fileInput(jobs.findViewById(R.id.pay_webView), "image/*");
        Intent camera = shadowOf(jobs).getNextStartedActivityForResult().intent;
        // The camera must have been told where to save the photo, in MediaStore.EXTRA_OUTPUT.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(photo);
        // The camera's result carries no data, so the answer can only come from the saved
        // location.
        shadowOf(jobs).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertArrayEquals(new Uri[]{photo}, answers.get(0));
    }

    /** A file input without an accept type: the sheet's "图片选择", a picture picked, and nothing before it. */
    @Test
    public void theJobsFileInputGetsOnlyThePicturePicked() {
        // The camera permission is granted so the chooser sheet opens without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NoTitleWebViewActivity jobs = jobsPage();
        List<Uri[]> answers = fileInput(jobs.findViewById(R.id.pay_webView), "");
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.bottom_listview)).performItemClick(null, 1, 1);
        // Item 1 of the sheet's list ("图片选择") starts a picker for a result.
        Intent pick = shadowOf(jobs).getNextStartedActivityForResult().intent;
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(jobs).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // One answer in total: nothing was sent to the page before the picture came back.
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{picture}, answers.get(0));
    }

    /** A mail link on the jobs page opens the mail app instead of loading in the page. */
    @Test
    public void theJobsMailLinkOpensTheMailApp() {
        NoTitleWebViewActivity jobs = jobsPage();
        WebView page = jobs.findViewById(R.id.pay_webView);
        // Calls the client directly with a mailto link, as the WebView would on a tap.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:hr@example.com");
        // The started intent carries the mailto URI as its data.
        assertEquals(Uri.parse("mailto:hr@example.com"), shadowOf(jobs).getNextStartedActivity().getData());
    }

    @Test
    public void consultationOpensTheThirdPartyPageOfTheUser() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // getAida starts the third-party page from the bare host activity.
        new ForeignAccessImp(home, KKConfig.user).getAida();
        Intent intent = next(home, ThirdWebViewActivity.class);
        ThirdWebViewActivity page = Robolectric.buildActivity(ThirdWebViewActivity.class, intent).setup().get();
        // The URL carries source=kksb and the user's id.
        assertEquals(BackendServer.url() + "/web/bridge.html?source=kksb&userId=" + KKConfig.user.getId(), loaded(page, R.id.common_webView));
        // The page's user agent must end with " kksb", after the WebView's default string.
        assertTrue(((WebView) page.findViewById(R.id.common_webView)).getSettings().getUserAgentString().endsWith(" kksb"));
    }
}
