// Stand-in for the app's backend: the content calls (free classified posts: categories, posting,
// the lists and the user's own posts; gold for reading news and the watching goal of the video page;
// the job board's CV form and the page that lists the CVs sent). Categories come from
// backend/data/content.json; posts, reading records and CVs are the ones the app sent.
package backend;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Route.obj;

final class ContentRoutes {

    private static final int PAGE_SIZE = 10;

    private ContentRoutes() {
    }

    static List<Route> routes() {
        return Arrays.asList(
                // PublishInformationService
                Route.of("/socialsecurity/kankan/getSuperCatalog", req -> ok(catalog(0))),
                Route.of("/socialsecurity/kankan/getChildCatalog", req -> ok(catalog(req.intParam("parentid", -1)))),
                Route.of("/socialsecurity/kankan/insertPublishInfo", ContentRoutes::insertPublish),
                Route.of("/socialsecurity/kankan/freePublishInfo", ContentRoutes::freePublish),
                Route.of("/socialsecurity/kankan/recommendedInfo", req -> ok(page(posts(null, ""), req))),
                Route.of("/socialsecurity/kankan/findMyPublishInfo", req -> ok(page(
                        posts(req.param("user_id"), ""), req))),
                Route.of("/socialsecurity/kankan/deleteToDustbin", ContentRoutes::deletePublish),
                // MyWebView: the reading time of a news article
                Route.of("/scoreService/news/readnews", ContentRoutes::readNews),
                // LittilVideo: progress steps of 100 ms to watch before a reward
                Route.of("/scoreService/sysinit/AndroidVideoParam/", req -> obj("code", 0, "result", 100)),
                Route.of("/scoreService/news/moneybynews", ContentRoutes::videoMoney),
                // JobActivity: the CV form, then the job board's page of the CVs of that user
                Route.of("/wuba/save", ContentRoutes::saveCv),
                Route.of("/wuba/resume", ContentRoutes::cvPage));
    }

    private static Map<String, Object> ok(Object result) {
        return obj("code", 0, "result", result);
    }

    private static List<JsonElement> catalog(int parentId) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : BackendServer.data("content.json").getAsJsonObject().getAsJsonArray("catalog")) {
            if (e.getAsJsonObject().get("parentid").getAsInt() == parentId) {
                list.add(e);
            }
        }
        return list;
    }

    private static Object insertPublish(Req req) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", Store.records("publish").size() + 1);
        for (String name : Arrays.asList("publishName", "publish_name", "publish_parentName", "publish_catalogName",
                "publish_province", "publish_city", "publish_country", "publish_content", "publish_telphone",
                "publish_address")) {
            post.put(name, req.param(name));
        }
        post.put("user_id", req.intParam("user_id", 0));
        post.put("publish_image", String.join(",", req.files.keySet()));
        post.put("is_delete", 0);
        post.put("timeString", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        Store.record("publish", post);
        return ok("success");
    }

    /** The posts of the category named (all for an empty name), newest first, page by page. */
    private static Object freePublish(Req req) {
        return ok(page(posts(null, req.param("categoryname", "")), req));
    }

    private static List<Map<String, Object>> posts(String userId, String category) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : Store.records("publish")) {
            if ((Integer) post.get("is_delete") == 0
                    && (userId == null || String.valueOf(post.get("user_id")).equals(userId))
                    && (category.isEmpty() || category.equals(post.get("publish_catalogName")))) {
                list.add(0, post);
            }
        }
        return list;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Req req) {
        int from = (req.intParam("page", 1) - 1) * PAGE_SIZE;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    private static Object deletePublish(Req req) {
        List<String> ids = Arrays.asList(req.param("idString", "").split(","));
        for (Map<String, Object> post : Store.records("publish", "user_id", req.param("user_id"))) {
            if (ids.contains(String.valueOf(post.get("id")))) {
                post.put("is_delete", 1);
            }
        }
        return ok("success");
    }

    /**
     * 10 gold for an article read at least 9.5 s, once per user and article; the score paid comes back.
     */
    private static Object readNews(Req req) {
        int uid = req.intParam("uid", 0);
        String url = req.param("currentPageUrl", "");
        long read = Long.parseLong(req.param("watchendtime", "0")) - Long.parseLong(req.param("watchstarttime", "0"));
        int score = read >= 9500 && Store.records("readnews", "uid", uid).stream()
                .noneMatch(r -> url.equals(r.get("url"))) ? 10 : 0;
        Store.record("readnews", obj("uid", uid, "url", url, "read", read, "score", score));
        Store.addScore(uid, score);
        return ok(obj("score", String.valueOf(score)));
    }

    /** 0.3 yuan for the user's first claim of the day (the app claims when the ring is full); after it, code 9992. */
    private static Object videoMoney(Req req) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (!Store.records("videomoney", "day", today + "/" + req.param("uid")).isEmpty()) {
            return obj("code", 9992, "result", 0);
        }
        Store.record("videomoney", obj("day", today + "/" + req.param("uid")));
        Store.record("money", obj("userId", req.intParam("uid", 0), "amount", 0.3));
        return obj("code", 0, "result", 0.3);
    }

    /** Keeps the CV as sent; the reply names the page that lists the user's CVs. */
    private static Object saveCv(Req req) {
        Map<String, Object> cv = new LinkedHashMap<>(req.params);
        Store.record("cv", cv);
        return obj("state", 200, "describe", "success",
                "result", "https://jobs.example/wuba/resume?loginId=" + req.param("loginId", "0"));
    }

    private static Route.Reply cvPage(Req req) {
        StringBuilder html = new StringBuilder("<html><body><h3>我的简历</h3>");
        for (Map<String, Object> cv : Store.records("cv", "loginId", req.param("loginId", "0"))) {
            html.append("<p>").append(cv.get("name")).append(" ").append(cv.get("birth")).append(" ")
                    .append(cv.get("province")).append(cv.get("city")).append(cv.get("county")).append("</p>");
        }
        return new Route.Reply(200, "text/html; charset=utf-8",
                html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
}
