// Stand-in for the Ximalaya open SDK's CommonRequest (com.ximalaya.ting.android.opensdk.datatrasfer): answers from the catalogue file ximalaya-catalogue.json.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Unlike the Ximalaya SDK, which sends requests to its open API over HTTP, every call here is
 * answered from the local catalogue JSON. That file is read from the classpath, or else from
 * stubs/ximalaya-catalogue.json, and kept after the first good load. Filtering, sorting and paging
 * are done on that list in this class, and callbacks still run on the main thread.
 */
public class CommonRequest extends BaseRequest {
    private static final String CATALOGUE = "ximalaya-catalogue.json";
    private static final CommonRequest INSTANCE = new CommonRequest();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Catalogue catalogue;

    public List<String> mNoSupportHttps = new ArrayList<>();
    private int defaultPagesize = 20;

    /** The catalogue file: categories, albums with their tracks, and raw answers by URL path. */
    private static class Catalogue {
        List<Category> categories;
        List<CatalogueAlbum> albums;
        JsonObject getRequests;
    }

    private static class CatalogueAlbum extends Album {
        long categoryId;
        List<Track> tracks;
    }

    public static CommonRequest getInstanse() {
        return INSTANCE;
    }

    public void setDefaultPagesize(int size) {
        defaultPagesize = size;
    }

    public static void getCategories(Map<String, String> params, final IDataCallBack<CategoryList> callBack) {
        Catalogue c = catalogue();
        if (c == null) {
            post(callBack, 500, "catalogue not found");
            return;
        }
        post(callBack, new CategoryList(new ArrayList<>(c.categories)));
    }

    public static void getAlbumList(Map<String, String> params, IDataCallBack<AlbumList> callBack) {
        Catalogue c = catalogue();
        String categoryId = params.get("category_id");
        if (c == null || categoryId == null) {
            post(callBack, c == null ? 500 : 400, c == null ? "catalogue not found" : "category_id missing");
            return;
        }
        List<Album> albums = new ArrayList<>();
        for (CatalogueAlbum a : c.albums) {
            if (categoryId.equals("0") || categoryId.equals(String.valueOf(a.categoryId))) {
                albums.add(a);
            }
        }
        if (albums.isEmpty()) {
            post(callBack, 404, "no album in category " + categoryId);
            return;
        }
        sortByPlayCount(albums);
        post(callBack, new AlbumList(page(albums, params)));
    }

    public static void getGuessLikeAlbum(Map<String, String> params, IDataCallBack<GussLikeAlbumList> callBack) {
        Catalogue c = catalogue();
        if (c == null) {
            post(callBack, 500, "catalogue not found");
            return;
        }
        List<Album> albums = new ArrayList<>(c.albums);
        sortByPlayCount(albums);
        int likeCount = intParam(params, "like_count", albums.size());
        post(callBack, new GussLikeAlbumList(new ArrayList<>(albums.subList(0, Math.max(0, Math.min(likeCount, albums.size()))))));
    }

    public static void getSearchedAlbums(Map<String, String> params, IDataCallBack<SearchAlbumList> callBack) {
        Catalogue c = catalogue();
        String q = params.get("q");
        if (q == null) {
            q = params.get("keyword");
        }
        if (c == null || q == null) {
            post(callBack, c == null ? 500 : 400, c == null ? "catalogue not found" : "q missing");
            return;
        }
        String categoryId = params.get("category_id");
        List<Album> albums = new ArrayList<>();
        for (CatalogueAlbum a : c.albums) {
            boolean inCategory = categoryId == null || categoryId.equals("0") || categoryId.equals(String.valueOf(a.categoryId));
            boolean hit = contains(a.getAlbumTitle(), q) || contains(a.getAlbumIntro(), q);
            if (inCategory && hit) {
                albums.add(a);
            }
        }
        post(callBack, new SearchAlbumList(page(albums, params)));
    }

    public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callBack) {
        Catalogue c = catalogue();
        String albumId = params.get("album_id");
        CatalogueAlbum album = null;
        if (c != null) {
            for (CatalogueAlbum a : c.albums) {
                if (String.valueOf(a.getId()).equals(albumId)) {
                    album = a;
                }
            }
        }
        if (album == null) {
            post(callBack, 404, "album not found: " + albumId);
            return;
        }
        List<Track> tracks = new ArrayList<>(album.tracks);
        if ("desc".equals(params.get("sort"))) {
            Collections.reverse(tracks);
        }
        post(callBack, new TrackList(page(tracks, params), album.getAlbumTitle(), album.getCoverUrlLarge()));
    }

    /** Answers a GET from the catalogue's raw answers, matched by URL path, parsed by the caller's parser. */
    public static <T> void baseGetRequest(String url, Map<String, String> params, IDataCallBack<T> callBack,
                                          IRequestCallBack<T> requestCallBack) {
        // Only the URL path picks the stored answer and the query parameters play no part, whereas
        // the SDK sends the GET with its parameters.
        Catalogue c = catalogue();
        String path = URI.create(url).getPath();
        JsonElement answer = c == null || c.getRequests == null ? null : c.getRequests.get(path);
        if (answer == null) {
            post(callBack, 404, "not found: " + url);
            return;
        }
        try {
            post(callBack, requestCallBack.success(answer.toString()));
        } catch (Exception e) {
            post(callBack, 500, String.valueOf(e.getMessage()));
        }
    }

    private static synchronized Catalogue catalogue() {
        if (catalogue == null) {
            try (InputStream in = open(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                catalogue = new Gson().fromJson(reader, Catalogue.class);
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }
        return catalogue;
    }

    private static InputStream open() throws IOException {
        InputStream in = CommonRequest.class.getResourceAsStream("/" + CATALOGUE);
        return in != null ? in : new FileInputStream(new File("stubs", CATALOGUE));
    }

    private static <E> List<E> page(List<E> all, Map<String, String> params) {
        int count = Math.max(1, intParam(params, "count", INSTANCE.defaultPagesize));
        int page = Math.max(1, intParam(params, "page", 1));
        int from = Math.min(all.size(), (page - 1) * count);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    private static int intParam(Map<String, String> params, String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void sortByPlayCount(List<Album> albums) {
        Collections.sort(albums, (a, b) -> Long.compare(b.getPlayCount(), a.getPlayCount()));
    }

    private static boolean contains(String text, String q) {
        return text != null && text.contains(q);
    }

    private static <T> void post(final IDataCallBack<T> callBack, final T result) {
        MAIN.post(() -> callBack.onSuccess(result));
    }

    private static <T> void post(final IDataCallBack<T> callBack, final int code, final String message) {
        MAIN.post(() -> callBack.onError(code, message));
    }
}
