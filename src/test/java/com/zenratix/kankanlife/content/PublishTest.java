/*
 * Tests classified posts: sending a post through the category screens and the form, seeing it
 * listed and read, deleting one from my posts, and the stop on an empty field. login signs a user
 * in through the app's own Retrofit services and keeps the user in KKConfig and SPUtil; the other
 * content tests call it too. Each screen is built from the Intent the previous one started, taken
 * by openedFrom. What reached the server is read back through BackendServer.received.
 */
package com.zenratix.kankanlife.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.custom.Dialog_Select_Publish_Address;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.service.PublishInformationService;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.other_activity.MyPublishActivity;
import com.zenratix.kankanlife.other_activity.PublishInformationActivity;
import com.zenratix.kankanlife.other_activity.PublishInformationDetailsActivity;
import com.zenratix.kankanlife.other_activity.PublishListActivity;
import com.zenratix.kankanlife.other_activity.PublishSubClassActivity;
import com.zenratix.kankanlife.other_activity.PublishSuperClassActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/** Free classified posts, from the home menu item "freePublishH5": post, list, read; my posts, delete. */
public class PublishTest extends AppTest {

    /** What the login screen's code login does: ask a code, read the SMS, send it, keep the user. */
    static void login(String phone) throws Exception {
        // Requesting a code first makes BackendServer issue one for this phone, which smsCode then
        // reads back by the encrypted phone.
        UserService service = RetrofitManager.getInstance().create(UserService.class);
        service.getVerificationcode(DES.encrypt(phone), 1, 0, "").execute();
        String code = BackendServer.smsCode(DES.encrypt(phone));
        ClassInfo<User> info = service.convenientLogin(DES.encrypt(phone), DES.encrypt(code)).execute().body();
        // The user is kept in the static KKConfig.user and saved with SPUtil, so screens that read
        // either one find the login.
        KKConfig.user = info.getResult();
        SPUtil.setUserInfo(RuntimeEnvironment.getApplication(), KKConfig.user);
    }

    /**
     * Waits for the next started Intent and pops it, so a second call waits for a new start.
     */
    private static Intent openedFrom(Activity activity) {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Lists load asynchronously. The test waits for at least one row and taps row 0, so the first
     * category is taken at each level; the check below shows this is 全职招聘.
     */
    private static void pickFirst(Activity activity) {
        ListView list = activity.findViewById(R.id.publish_class_listview);
        Wait.until(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
    }

    private static Intent openTheList() {
        // the home and life menus call it with their activity
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // "freePublishH5" starts the list screen. The Intent is returned so each caller builds its
        // own list.
        InvokeMethod.invokeHome(app, "freePublishH5");
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static PublishInformationActivity openTheForm() {
        // The list's publish button leads to the super category, then the sub category, then the
        // form, each built from the previous screen's Intent.
        PublishListActivity list = Robolectric.buildActivity(PublishListActivity.class, openTheList()).setup().get();
        assertNotNull(list.findViewById(R.id.go_publish_img).getBackground()); // the publish button shows
        list.findViewById(R.id.go_publish_img).performClick();
        PublishSuperClassActivity sup = Robolectric.buildActivity(PublishSuperClassActivity.class, openedFrom(list)).setup().get();
        pickFirst(sup);
        PublishSubClassActivity sub = Robolectric.buildActivity(PublishSubClassActivity.class, openedFrom(sup)).setup().get();
        pickFirst(sub);
        PublishInformationActivity form = Robolectric.buildActivity(PublishInformationActivity.class, openedFrom(sub)).setup().get();
        assertNotNull(form.findViewById(R.id.xxx).getBackground()); // the title's clear button shows
        return form;
    }

    @Test
    public void aPostSentFromTheFormIsListed() throws Exception {
        login("13800138031");
        PublishInformationActivity form = openTheForm();
        ((EditText) form.findViewById(R.id.please_input_publish_title)).setText("出售自行车");
        ((EditText) form.findViewById(R.id.please_input_publish_content)).setText("九成新，价格面议");
        ((EditText) form.findViewById(R.id.your_name)).setText("王五");
        ((EditText) form.findViewById(R.id.your_tel)).setText("13800138031");
        ((EditText) form.findViewById(R.id.your_address)).setText("人民路1号");
        // the address picker: province, then the cities and counties the backend lists under the one picked
        form.findViewById(R.id.please_input_publish_site_layout).performClick();
        // The address picker shows one dialog per level: province, city, county. Each pass keeps
        // the current dialog and waits for a newer Dialog_Select_Publish_Address, so no tap lands
        // on the previous level's list. Row 0 three times gives 贵州省贵阳市南明区.
        for (int level = 0; level < 3; level++) {
            Dialog previous = ShadowDialog.getLatestDialog();
            Wait.until(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Select_Publish_Address
                    && ShadowDialog.getLatestDialog() != previous);
            ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
            areas.performItemClick(null, 0, 0);
        }
        assertEquals("贵州省贵阳市南明区", ((TextView) form.findViewById(R.id.publish_address)).getText().toString());
        form.findViewById(R.id.submit_publish_information).performClick();
        // The form finishes after the submit; only then is the first recorded insertPublishInfo
        // request read.
        Wait.until(() -> form.isFinishing());
        Map<String, String> sent = BackendServer.received("/socialsecurity/kankan/insertPublishInfo").get(0);
        assertEquals("全职招聘", sent.get("publish_catalogName"));
        assertEquals("南明区", sent.get("publish_country"));

        // A new list screen is opened from the menu, so it loads the posts after the submit.
        PublishListActivity list = Robolectric.buildActivity(PublishListActivity.class, openTheList()).setup().get();
        ListView posts = list.findViewById(R.id.publish_list);
        Wait.until(() -> posts.getAdapter().getCount() > 0);
        // The adapter builds the row view for position 0 directly, without layout, so its title
        // can be read.
        TextView title = posts.getAdapter().getView(0, null, posts).findViewById(R.id.item_publish_title);
        assertEquals("出售自行车", title.getText().toString());
        posts.performItemClick(null, 0, 0);
        PublishInformationDetailsActivity details = Robolectric.buildActivity(PublishInformationDetailsActivity.class,
                openedFrom(list)).setup().get();
        // The details screen shows the content after two full-width spaces.
        assertEquals("　　九成新，价格面议", ((TextView) details.findViewById(R.id.publish_information_content)).getText().toString());
    }

    @Test
    public void aPostDeletedFromMyPostsIsNoLongerListed() throws Exception {
        login("13800138033");
        // The post is inserted directly through the service as the logged-in user, so my posts
        // lists exactly one.
        RetrofitManager.getInstance().create(PublishInformationService.class).insertPublishInfo_01(1, "旧书转让", "旧书转让",
                KKConfig.user.getId(), "二手", "书籍", "贵州省", "贵阳市", "南明区", "十本", "13800138033", "人民路2号", 0, 0).execute();
        // nothing in the app starts this screen: it opens from its manifest entry
        MyPublishActivity mine = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        ListView posts = mine.findViewById(R.id.my_publish_list);
        Wait.until(() -> posts.getAdapter().getCount() == 1);
        posts.performItemClick(null, 0, 0);
        // Tapping the post shows a dialog; its cancel_select_head view is tapped, then
        // sure_exit_account in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_select_head).performClick();
        // ButterKnife takes the next tap again from a Handler of the first test's main looper, which later tests don't run
        Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // Sets the static enabled flag of DebouncingOnClickListener to true by reflection (a null
        // target for a static field), so the confirming tap is not dropped.
        taps.setAccessible(true);
        taps.setBoolean(null, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_exit_account).performClick();
        // After the delete the empty-list image shows, and the adapter count and the user_id sent
        // to deleteToDustbin confirm it.
        Wait.until(() -> mine.findViewById(R.id.my_no_date_default_img).getVisibility() == View.VISIBLE);
        assertEquals(0, posts.getAdapter().getCount());
        assertEquals(String.valueOf(KKConfig.user.getId()), BackendServer.received("/socialsecurity/kankan/deleteToDustbin").get(0).get("user_id"));
    }

    @Test
    public void anEmptyFieldStopsThePost() throws Exception {
        login("13800138032");
        PublishInformationActivity form = openTheForm();
        // Counting first means inserts recorded earlier do not affect the check.
        int before = BackendServer.received("/socialsecurity/kankan/insertPublishInfo").size();
        ((EditText) form.findViewById(R.id.please_input_publish_title)).setText("出售自行车");
        // With only the title set, the tap has to show the app's error_null string and record no
        // insert.
        form.findViewById(R.id.submit_publish_information).performClick();
        assertEquals(form.getString(R.string.error_null), ShadowToast.getTextOfLatestToast());
        assertEquals(before, BackendServer.received("/socialsecurity/kankan/insertPublishInfo").size());
    }
}
