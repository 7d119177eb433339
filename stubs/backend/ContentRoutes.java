// Stand-in for the app's backend: the content calls (free classified posts: categories, posting,
// the lists and the user's own posts). Categories come from backend/data/content.json; posts are
// the ones the app sent.
package backend;

import com.google.gson.JsonElement;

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
                Route.of("/socialsecurity/kankan/deleteToDustbin", ContentRoutes::deletePublish));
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
}
