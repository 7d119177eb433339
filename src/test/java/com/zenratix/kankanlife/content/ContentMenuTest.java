/*
 * Checks the forum screen that the life menu item "goForum" opens: the page it loads, the user
 * data it pushes into the page after the load, and how it answers the page's file inputs. Each
 * test logs in with PublishTest.login, gets the Intent from tap, and builds LittleVideoActivity
 * from it. Robolectric runs no web page, so the tests call the WebView's shadowed clients by hand.
 * The file tests give the chrome client a callback that collects the Uri arrays, then tap the
 * bottom sheet, take the activity it starts for result, and feed a result back.
 */
package com.zenratix.kankanlife.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.LittleVideoActivity;
import com.zenratix.kankanlife.web.WebScreensTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The community forum, from the life menu item "goForum". */
public class ContentMenuTest extends AppTest {

    /**
     * Builds a bare Activity to host InvokeMethod.invokeHome, waits for the screen the item
     * starts, and returns that Intent popped from the queue.
     */
    private static Intent tap(String item) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, item);
        Wait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theCommunityPageGetsTheLoggedInUser() throws Exception {
        PublishTest.login("13800138371");
        LittleVideoActivity screen = Robolectric.buildActivity(LittleVideoActivity.class, tap("goForum")).setup().get();
        WebView page = screen.findViewById(R.id.js_webview);
        // The URL is loaded asynchronously, so the test waits for it before comparing it.
        Wait.until(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("https://h5.example/appH5/forum/#/", shadowOf(page).getLastLoadedUrl());
        // Robolectric never finishes a page load on its own; calling onPageFinished by hand runs
        // the JavaScript the screen evaluates after a load.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // Only the prefix up to the user id is compared, so fields after the id can change without
        // breaking the test.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith(
                "javascript:getInfoFromApp({\"userId\":" + KKConfig.user.getId() + ","));
    }

    /** A file input without an accept type: the sheet's "图片选择", a picture picked in the gallery. */
    @Test
    public void aFileInputOfTheCommunityPageGetsThePicturePickedInTheGallery() throws Exception {
        PublishTest.login("13800138372");
        LittleVideoActivity screen = Robolectric.buildActivity(LittleVideoActivity.class, tap("goForum")).setup().get();
        WebView page = screen.findViewById(R.id.js_webview);
        // Each answer the page's callback receives adds one array; the size check below proves the
        // input was answered exactly once.
        List<Uri[]> answers = new ArrayList<>();
        // MODE_OPEN with an empty accept type is the case named in the comment above. createIntent
        // returns null, and the screen is expected to start its own pick Intent.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{""}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_listview);
        // Position 1 of the sheet's list is the picture choice.
        choices.performItemClick(null, 1, 1);
        // The gallery pick is started for result. Passing RESULT_OK and the picture Uri to
        // receiveResult lets the screen answer the page's callback.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{picture}, answers.get(0));
    }

    /** A photo input: the sheet's "相机"; the camera saves the photo where it is told and sends back an empty result. */
    @Test
    public void aPhotoInputOfTheCommunityPageGetsThePhotoTheCameraSaved() throws Exception {
        PublishTest.login("13800138373");
        // Camera permission is granted before the screen is built; the test then expects the
        // camera row to start an activity for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LittleVideoActivity screen = Robolectric.buildActivity(LittleVideoActivity.class, tap("goForum")).setup().get();
        WebView page = screen.findViewById(R.id.js_webview);
        List<Uri[]> answers = WebScreensTest.fileInput(page, "image/*");
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.bottom_listview)).performItemClick(null, 0, 0);
        // Position 0 is the camera. Its Intent carries EXTRA_OUTPUT, the Uri where the photo is to
        // be saved.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The result Intent is empty, so the page has to receive the EXTRA_OUTPUT Uri the screen
        // chose itself.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertArrayEquals(new Uri[]{camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)}, answers.get(0));
    }
}
