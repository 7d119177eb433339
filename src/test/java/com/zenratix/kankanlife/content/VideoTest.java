package com.zenratix.kankanlife.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.kwad.sdk.api.KsContentPage;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.fragment.VideoFragment;

import java.time.Duration;

import org.junit.Test;

/** J41: short videos on the video tab, listed by the content SDK stand-in. */
public class VideoTest extends AppTest {

    private static Fragment page(ActivityGroup group) {
        return group.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoFragment)
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof KsContentPage.ListPage && f.getView() != null).findFirst().orElse(null);
    }

    @Test
    public void theVideoTabListsTheVideos() {
        ActivityGroup group = NewsTest.tabHost();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((TabLayout) group.findViewById(R.id.group_tab)).getTabAt(1).select();
        Wait.until(() -> page(group) != null);
        ListView videos = (ListView) page(group).getView();
        assertEquals(3, videos.getCount());
        assertEquals("三分钟学会做手擀面", videos.getItemAtPosition(0).toString());
    }
}
