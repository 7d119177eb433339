// Stand-in for the Kuaishou content SDK content page (short videos): a list of the videos of
// stubs/kuaishou-content.json. A tapped video enters the page and plays through its duration,
// calling the page and video listeners the app set.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class KsContentPage {
    private PageListener pageListener;
    private VideoListener videoListener;

    public Fragment getFragment() {
        return ListPage.of("video", pageListener, videoListener);
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /** The page: one row per item of its kind ("feed" or "video") in the catalogue. */
    public static class ListPage extends Fragment {
        private String kind = "feed";
        private PageListener pageListener;
        private VideoListener videoListener;

        static ListPage of(String kind, PageListener pageListener, VideoListener videoListener) {
            ListPage page = new ListPage();
            page.kind = kind;
            page.pageListener = pageListener;
            page.videoListener = videoListener;
            return page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            List<ContentItem> items = new ArrayList<>();
            JsonObject catalogue = JsonParser.parseReader(new InputStreamReader(
                    KsContentPage.class.getResourceAsStream("/kuaishou-content.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : catalogue.getAsJsonArray(kind)) {
                JsonObject o = e.getAsJsonObject();
                items.add(new ContentItem(o.get("id").getAsString(), o.get("title").getAsString(),
                        o.has("duration") ? o.get("duration").getAsLong() : 0));
            }
            ListView list = new ListView(inflater.getContext());
            list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, items));
            list.setOnItemClickListener((parent, view, position, id) -> open(list, items.get(position)));
            return list;
        }

        private void open(View host, ContentItem item) {
            if (pageListener != null) {
                pageListener.onPageEnter(item);
            }
            // Only onPageEnter, onVideoPlayStart and onVideoPlayCompleted are called, with
            // completion coming after the item's duration in milliseconds; the pause, resume,
            // leave and error callbacks never fire here, while the SDK reports them as the user
            // moves between pages.
            if (videoListener != null && item.duration > 0) {
                videoListener.onVideoPlayStart(item);
                host.postDelayed(() -> videoListener.onVideoPlayCompleted(item), item.duration);
            }
        }
    }

    public static class ContentItem {
        public final String id;
        public final String title;
        final long duration;

        ContentItem(String id, String title, long duration) {
            this.id = id;
            this.title = title;
            this.duration = duration;
        }

        @Override
        public String toString() {
            return title;
        }
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public interface KsShareListener {
        void onClickShareButton(String shareData);
    }
}
