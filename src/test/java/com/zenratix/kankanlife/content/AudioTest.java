package com.zenratix.kankanlife.content;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.xmly.XMLYSearchActivity;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** J42: audio albums, searched in the catalogue the audio SDK stand-in serves. */
public class AudioTest extends AppTest {

    /** ButterKnife re-enables clicks through a Handler on the first test's main looper, which later tests don't run. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void aSearchListsTheAlbumsThatMatch() {
        XMLYSearchActivity search = Robolectric.buildActivity(XMLYSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.xmly_search_et)).setText("西游");
        search.findViewById(R.id.search_xmly_bt).performClick();
        RecyclerView albums = search.findViewById(R.id.xmly_search_rv);
        Wait.until(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() > 0);
        assertEquals(1, albums.getAdapter().getItemCount());
    }
}
