// Stand-in for the app's backend: the audio module's own calls (civil.request.Request on the audio
// host): the hot list and the recommended albums, from the catalogue of the audio SDK stand-in
// (ximalaya-catalogue.json); the user's channels and the listening history, as the app saved them.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Route.obj;

final class AudioRoutes {

    private static JsonObject catalogue;

    private AudioRoutes() {
    }

    static List<Route> routes() {
        return Arrays.asList(
                // the search bar's hot terms: the albums most listened, as the catalogue and the history count them
                Route.of("/ximalaya/playtop/list", AudioRoutes::playTop),
                // the recommend tab: free albums (isPaid 0), most played first, count of them
                Route.of("/ximalaya/operationCollectedAlbums", AudioRoutes::collectedAlbums),
                // the user's channels (category names); all of the catalogue's until the user saves some
                Route.of("/xmly/channels/list", AudioRoutes::channels),
                Route.of("/xmly/channels/save", AudioRoutes::saveChannels),
                // the listening history of a phone (or a guest's device id): its albums and its tracks
                Route.of("/history/save", AudioRoutes::saveListen),
                Route.of("/history/select/albums", AudioRoutes::historyAlbums),
                Route.of("/history/select/listens", AudioRoutes::historyListens),
                Route.of("/history/del/album", req -> forget(req, "albumid")),
                Route.of("/history/del/listen", req -> forget(req, "albumid", "listenindex")));
    }

    private static Map<String, Object> ok(Object result) {
        return obj("state", 200, "describe", "success", "result", result);
    }

    private static synchronized JsonObject catalogue() throws Exception {
        if (catalogue == null) {
            try (Reader in = new InputStreamReader(AudioRoutes.class.getResourceAsStream("/ximalaya-catalogue.json"),
                    StandardCharsets.UTF_8)) {
                catalogue = JsonParser.parseReader(in).getAsJsonObject();
            }
        }
        return catalogue;
    }

    /** The catalogue's albums, most played first; a listen saved in the history counts as a play. */
    private static List<JsonObject> albumsByPlays() throws Exception {
        List<JsonObject> albums = new ArrayList<>();
        for (JsonElement e : catalogue().getAsJsonArray("albums")) {
            albums.add(e.getAsJsonObject());
        }
        albums.sort(Comparator.comparingLong(a -> -(a.get("playCount").getAsLong()
                + Store.records("listen", "albumid", a.get("id").getAsInt()).size())));
        return albums;
    }

    /** Rank type 1 (hot) only: the album titles. */
    private static Object playTop(Req req) throws Exception {
        if (!"1".equals(req.param("rankType"))) {
            return obj("state", 400, "describe", "rankType");
        }
        List<String> titles = new ArrayList<>();
        for (JsonObject album : albumsByPlays()) {
            titles.add(album.get("albumTitle").getAsString());
        }
        return ok(titles);
    }

    /** The catalogue's albums are all free, so a request for paid ones gets none. */
    private static Object collectedAlbums(Req req) throws Exception {
        List<Map<String, Object>> albums = new ArrayList<>();
        if ("0".equals(req.param("isPaid", "0"))) {
            for (JsonObject a : albumsByPlays()) {
                if (albums.size() < req.intParam("count", 20)) {
                    albums.add(obj("id", a.get("id").getAsLong(), "album_title", a.get("albumTitle").getAsString(),
                            "cover_url_large", a.get("coverUrlLarge").getAsString(), "play_count", a.get("playCount").getAsString()));
                }
            }
        }
        return obj("albums", albums);
    }

    private static Object channels(Req req) throws Exception {
        List<Map<String, Object>> saved = Store.records("channels", "loginId", req.param("loginId"));
        List<String> names = new ArrayList<>();
        if (!saved.isEmpty()) {
            String channels = (String) saved.get(saved.size() - 1).get("channels");
            names.addAll(channels.isEmpty() ? new ArrayList<>() : Arrays.asList(channels.split(",")));
        } else {
            for (JsonElement c : catalogue().getAsJsonArray("categories")) {
                names.add(c.getAsJsonObject().get("categoryName").getAsString());
            }
        }
        return ok(names);
    }

    private static Object saveChannels(Req req) {
        if (req.param("loginId") == null) {
            return obj("state", 400, "describe", "loginId");
        }
        Store.record("channels", obj("loginId", req.param("loginId"), "channels", req.param("channels", "")));
        return ok(null);
    }

    /** Keeps the track played: one entry per phone, album and track, the last played first in the lists. */
    private static Object saveListen(Req req) {
        if (req.param("phone", "").isEmpty() || req.intParam("albumid", 0) == 0) {
            return obj("state", 400, "describe", "phone");
        }
        Map<String, Object> listen = new LinkedHashMap<>();
        listen.put("id", Store.records("listen").size() + 1);
        listen.put("phone", req.param("phone"));
        listen.put("albumid", req.intParam("albumid", 0));
        listen.put("albumtitle", req.param("albumtitle"));
        listen.put("imageurl", req.param("imageurl"));
        listen.put("pageindex", req.intParam("pageindex", 0));
        listen.put("allpageindex", req.intParam("allpageindex", 0));
        listen.put("listenindex", req.intParam("listenindex", 0));
        listen.put("listentitle", req.param("listentitle"));
        Store.record("listen", listen);
        return ok(null);
    }

    /** The phone's listens, newest first, one per key (album, or album and track). */
    private static List<Map<String, Object>> latest(String phone, String... key) {
        Map<String, Map<String, Object>> found = new LinkedHashMap<>();
        List<Map<String, Object>> listens = Store.records("listen", "phone", phone);
        for (int i = listens.size() - 1; i >= 0; i--) {
            StringBuilder k = new StringBuilder();
            for (String field : key) {
                k.append(listens.get(i).get(field)).append('/');
            }
            found.putIfAbsent(k.toString(), listens.get(i));
        }
        return new ArrayList<>(found.values());
    }

    private static Object historyAlbums(Req req) {
        List<Map<String, Object>> albums = new ArrayList<>();
        for (Map<String, Object> l : latest(req.param("phone"), "albumid")) {
            albums.add(obj("id", l.get("id"), "phone", l.get("phone"), "albumid", l.get("albumid"), "albumtitle", l.get("albumtitle"),
                    "imageurl", l.get("imageurl"), "pageindex", l.get("pageindex"), "allpageindex", l.get("allpageindex")));
        }
        return ok(albums);
    }

    private static Object historyListens(Req req) {
        List<Map<String, Object>> tracks = new ArrayList<>();
        for (Map<String, Object> l : latest(req.param("phone"), "albumid", "listenindex")) {
            tracks.add(obj("id", l.get("id"), "phone", l.get("phone"), "albumid", l.get("albumid"),
                    "listenindex", l.get("listenindex"), "listentitle", l.get("listentitle")));
        }
        return ok(tracks);
    }

    /** Removes the phone's listens of the album, or of the album's track. */
    private static Object forget(Req req, String... key) {
        for (Map<String, Object> l : Store.records("listen", "phone", req.param("phone"))) {
            boolean same = true;
            for (String field : key) {
                same &= String.valueOf(l.get(field)).equals(req.param(field));
            }
            if (same) {
                Store.remove("listen", l);
            }
        }
        return ok(null);
    }
}
