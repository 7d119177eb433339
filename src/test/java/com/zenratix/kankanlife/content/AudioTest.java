/*
 * Drives the audio screens end to end under Robolectric. Each test logs a user in through
 * LoginTest, builds each screen from the Intent the one before it started, and waits on every
 * asynchronous load with Wait.until. It then checks the player's state and the listen records that
 * Store holds. The history test goes from the home to search, album, track and history, while the
 * second test opens an album directly by its albums_id extra. ShadowMediaPlayer's media info has
 * to be set before a track is tapped, or the player has no sound to report as playing.
 */
package com.zenratix.kankanlife.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import backend.Store;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.account.LoginTest;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.xmly.AlbumTrucksActivity;
import com.zenratix.kankanlife.xmly.ListenHistory;
import com.zenratix.kankanlife.xmly.TrucksItemActivity;
import com.zenratix.kankanlife.xmly.XMLYGroupActivity;
import com.zenratix.kankanlife.xmly.XMLYSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Audio albums from the audio home (started by its manifest entry: nothing in the app opens it), from the
 * catalogue the audio SDK stand-in serves; the listening history kept by the backend stand-in. */
public class AudioTest extends AppTest {

    /**
     * Waits until the activity has started another one, then pops that Intent from the shadow's
     * queue and fails unless it targets expected. Because the Intent is popped, a later call waits
     * for a new start instead of seeing this one again.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void anAlbumFoundFromTheAudioHomePlaysAndIsInTheHistory() throws Exception {
        // The user is logged in first, because aGuestIsSentToLogIn shows that the home starts
        // LoginActivity when there is no user.
        LoginTest.logIn("13800138421");
        XMLYGroupActivity home = Robolectric.buildActivity(XMLYGroupActivity.class).setup().get();
        TabLayout channels = home.findViewById(R.id.newfragment_tablayout);
        ViewFlipper hot = home.findViewById(R.id.vf);
        // the recommend tab and the catalogue's four categories; the hot terms in the search bar
        Wait.until(() -> channels.getTabCount() == 5 && hot.getChildCount() > 0);
        // The Intent from the search button goes through next, so the test fails here if the tap
        // started any screen other than search.
        home.findViewById(R.id.xmly_fg_search).performClick();
        XMLYSearchActivity search = Robolectric.buildActivity(XMLYSearchActivity.class,
                next(home, XMLYSearchActivity.class)).setup().get();
        // the back and clear buttons show
        assertNotNull(search.findViewById(R.id.xmly_search_back).getBackground());
        assertNotNull(search.findViewById(R.id.input_delet).getBackground());
        ((EditText) search.findViewById(R.id.xmly_search_et)).setText("西游");
        // Waiting for exactly one child also checks that this term finds a single album in the
        // catalogue.
        search.findViewById(R.id.search_xmly_bt).performClick();
        RecyclerView albums = search.findViewById(R.id.xmly_search_rv);
        Wait.until(() -> albums.getChildCount() == 1);
        albums.getChildAt(0).performClick();

        AlbumTrucksActivity album = Robolectric.buildActivity(AlbumTrucksActivity.class,
                next(search, AlbumTrucksActivity.class)).setup().get();
        RecyclerView tracks = album.findViewById(R.id.albumlist_rv);
        // The album lists three tracks, and row 1 is tapped below, so the player's current index
        // has to be 1.
        Wait.until(() -> tracks.getChildCount() == 3);
        // Robolectric decodes no audio: each source plays as one second of sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        tracks.getChildAt(1).performClick();
        next(album, TrucksItemActivity.class);
        // The player comes from XmPlayerManager. The track screen is only checked by its class and
        // is never built.
        XmPlayerManager player = XmPlayerManager.getInstance(album);
        Wait.until(player::isPlaying);
        assertEquals(1, player.getCurrentIndex());

        // This is the same home instance as above, so next reads its queue again; the search
        // Intent was already popped.
        home.findViewById(R.id.listen_history).performClick();
        ListenHistory history = Robolectric.buildActivity(ListenHistory.class, next(home, ListenHistory.class)).setup().get();
        ((TabLayout) history.findViewById(R.id.history_tab)).getTabAt(1).select();
        // Tab 1 is selected before the wait, because the title view exists only once that tab's
        // list has loaded.
        Wait.until(() -> history.findViewById(R.id.history_track_title) != null);
        assertEquals("第二回 悟彻菩提真妙理", ((TextView) history.findViewById(R.id.history_track_title)).getText().toString());
        String phone = DES.encrypt("13800138421"); // the stand-in keeps the listens under the phone as the app sends it
        // The record has to exist before the delete, so the empty wait below proves that the
        // delete removed it.
        assertFalse(Store.records("listen", "phone", phone).isEmpty());
        history.findViewById(R.id.history_track_delete).performClick();
        Wait.until(() -> Store.records("listen", "phone", phone).isEmpty());
    }

    @Test
    public void tappingAnotherTrackSavesItsListenOnce() throws Exception {
        LoginTest.logIn("13800138422");
        // Opens album 10001 directly through its albums_id extra, skipping the home and search
        // screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumTrucksActivity.class).putExtra("albums_id", "10001");
        AlbumTrucksActivity album = Robolectric.buildActivity(AlbumTrucksActivity.class, intent).setup().get();
        RecyclerView tracks = album.findViewById(R.id.albumlist_rv);
        Wait.until(() -> tracks.getChildCount() == 3);
        // Without this one-second media info, Robolectric would give the player no sound to play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String phone = DES.encrypt("13800138422");
        tracks.getChildAt(0).performClick();
        next(album, TrucksItemActivity.class);
        // The first tap must leave exactly one record, so the final count can tell the two plays
        // apart.
        Wait.until(() -> Store.records("listen", "phone", phone).size() == 1);
        // a different row is now highlighted: the tap on the third track is one play, one listen
        tracks.getChildAt(2).performClick();
        next(album, TrucksItemActivity.class);
        // Gets the OkHttp dispatcher of the client behind RetrofitManager's XMLY requests. The
        // wait then also requires that no call is still running, so a duplicate save cannot arrive
        // after the count is read.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) com.zenratix.kankanlife.civil.utils.RetrofitManager.getXMLYRequest().callFactory()).dispatcher();
        Wait.until(() -> calls.runningCallsCount() == 0 && Store.records("listen", "phone", phone).size() >= 2);
        // The wait ends at two or more records; the exact check shows that the third-track tap
        // saved one listen and no more.
        assertEquals(2, Store.records("listen", "phone", phone).size());
    }

    @Test
    public void aGuestIsSentToLogIn() {
        // There is no login and no wait: the redirect to LoginActivity has to be queued by the end
        // of setup, or getNextStartedActivity finds nothing.
        XMLYGroupActivity home = Robolectric.buildActivity(XMLYGroupActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
