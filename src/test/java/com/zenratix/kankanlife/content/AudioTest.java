package com.zenratix.kankanlife.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.zenratix.kankanlife.xmly.AlbumTrucksActivity;
import com.zenratix.kankanlife.xmly.XMLYSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** J42: audio albums, searched and played from the catalogue the audio SDK stand-in serves. */
public class AudioTest extends AppTest {

    @Test
    public void aSearchListsTheAlbumsThatMatch() {
        XMLYSearchActivity search = Robolectric.buildActivity(XMLYSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.xmly_search_et)).setText("西游");
        search.findViewById(R.id.search_xmly_bt).performClick();
        RecyclerView albums = search.findViewById(R.id.xmly_search_rv);
        Wait.until(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() > 0);
        assertEquals(1, albums.getAdapter().getItemCount());
    }

    @Test
    public void aTrackTappedInTheAlbumPlays() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AlbumTrucksActivity.class).putExtra("albums_id", "10001");
        AlbumTrucksActivity album = Robolectric.buildActivity(AlbumTrucksActivity.class, open).setup().get();
        RecyclerView tracks = album.findViewById(R.id.albumlist_rv);
        Wait.until(() -> tracks.getAdapter() != null && tracks.getAdapter().getItemCount() > 1);
        // Robolectric decodes no audio: each source plays as one second of sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        RecyclerView.Adapter adapter = tracks.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(tracks, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.album_play).performClick();
        XmPlayerManager player = XmPlayerManager.getInstance(album);
        Wait.until(player::isPlaying);
        assertEquals(1, player.getCurrentIndex());
    }
}
