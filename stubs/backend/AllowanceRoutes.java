// Stand-in for the app's backend: the civil-affairs allowance calls of civil.request.Request: the mode
// settings, the ID query that opens an authentication, the authentication upload, the ID photos of a record,
// the record, payment and old-age registration lookups. The roster of people, earlier records, region codes
// and payments come from data/allowance.json; authentications and registrations the app sends are kept and listed back.
// ID numbers come from the app encrypted as it sends them: a roster person matches when the app's own
// encryption of the roster number gives the same text. Names and numbers go back encrypted under the
// authentication key the app decrypts with (KKConfig.AES_key).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.Base64;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static backend.Route.obj;

final class AllowanceRoutes {
    /** The liveness a face photo needs: the face engine's least score and the score a match averages. */
    private static final double ALIVE_SCORE = 0.3;

    private AllowanceRoutes() {
    }

    static List<Route> routes() {
        return Arrays.asList(
                Route.of("/renshe/mode", req -> obj("state", 200, "result",
                        obj("aliveScore", ALIVE_SCORE, "authdec", "请本人正对手机完成认证"))),
                Route.of("/renshe/record/auth", AllowanceRoutes::auth),
                Route.of("/renshe/record/idcardpic", AllowanceRoutes::idcardPhotos),
                Route.of("/renshe/login/records", AllowanceRoutes::records),
                Route.of("/renshe/login/playRecords", AllowanceRoutes::payments),
                Route.of("/renshe/idcardcode", AllowanceRoutes::area),
                Route.of("/renshe/reg/gaoling", AllowanceRoutes::register));
    }

    /**
     * GET queries an ID (the ID query gives the session its token); POST uploads an authentication.
     */
    private static Object auth(Req req) throws Exception {
        return "POST".equals(req.method) ? commit(req) : query(req);
    }

    /**
     * Code 200000 with the roster entry and a new token header; 200003 for a number not on the roster.
     */
    private static Object query(Req req) throws Exception {
        JsonObject person = person(req.param("idcard"));
        if (person == null) {
            return obj("state", 200, "result", obj("code", 200003, "desc", "用户不存在"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        Store.record("allowance-session", obj("token", token, "id", person.get("id").getAsString()));
        Object data = obj("libid", person.get("libid").getAsLong(),
                "personName", encrypt(person.get("name").getAsString()),
                "identityNumber", encrypt(person.get("id").getAsString()),
                "telphone", encrypt(person.get("phone").getAsString()),
                "types", BackendServer.GSON.fromJson(person.get("types"), List.class));
        Route.Reply reply = Route.Reply.json(200, obj("state", 200, "result", obj("code", 200000, "desc", "", "data", data)));
        reply.headers.put("token", token);
        return reply;
    }

    /**
     * Keeps the upload as a record of the session's person, with its time and face photos: matched (code 200100)
     * when the photos' scores average at least the mode's aliveScore, failed (200200) otherwise.
     */
    private static Object commit(Req req) throws Exception {
        String id = sessionId(req);
        if (id == null) {
            return obj("state", 700, "describe", "登录已失效");
        }
        double sum = 0;
        int n = 0;
        List<String> photos = new ArrayList<>();
        for (String s : req.body.split("&")) {
            if (s.startsWith("scores=")) {
                sum += Double.parseDouble(s.substring(7));
                n++;
            } else if (s.startsWith("recordPhotos=")) {
                photos.add(URLDecoder.decode(s.substring(13), "UTF-8"));
            }
        }
        boolean matched = n > 0 && sum / n >= ALIVE_SCORE;
        long recordId = Store.records("allowance-auth").size() + 1;
        Store.record("allowance-auth", obj("recordId", recordId, "id", id, "recordType", "人脸认证",
                "verifyType", String.valueOf(req.param("verifytype")).split(",")[0],
                "recordTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "recordAddress", req.param("nowAddress", ""), "matchState", matched ? "0" : "2", "photos", photos));
        return obj("state", 200, "result", obj("code", matched ? 200100 : 200200, "desc", matched ? "认证成功" : "认证失败",
                "data", obj("recordId", recordId, "defaultPhoto", "", "idcardPic", false)));
    }

    /**
     * Keeps the ID photos sent for an authentication record of the session.
     */
    private static Object idcardPhotos(Req req) {
        if (sessionId(req) == null) {
            return obj("state", 700, "describe", "登录已失效");
        }
        Store.record("allowance-idcardpic", obj("recordId", req.param("recordId"), "front", req.param("idcardFront"), "back", req.param("idcardBack")));
        return obj("state", 200, "describe", "success");
    }

    /**
     * The records of the session's person (or of the number asked for), earlier ones from the data file
     * first, filtered by the verify types and the match state when these are given.
     */
    private static Object records(Req req) throws Exception {
        String id = sessionId(req);
        if (id == null) {
            return obj("state", 700, "describe", "登录已失效");
        }
        String asked = req.param("idCard", "");
        if (!asked.isEmpty()) {
            JsonObject person = person(asked);
            id = person == null ? "" : person.get("id").getAsString();
        }
        List<String> types = Arrays.asList(req.param("verifyType", "").split(","));
        String state = req.param("matchState", "");
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonElement e : BackendServer.data("allowance.json").getAsJsonObject().getAsJsonArray("records")) {
            all.add(BackendServer.GSON.fromJson(e, Map.class));
        }
        all.addAll(Store.records("allowance-auth"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : all) {
            if (!id.equals(r.get("id")) || !(req.param("verifyType", "").isEmpty() || types.contains(r.get("verifyType")))
                    || !(state.isEmpty() || state.equals(r.get("matchState")))) {
                continue;
            }
            JsonObject person = roster(id);
            out.add(obj("name", encrypt(person.get("name").getAsString()), "idCard", encrypt(id),
                    "recordType", r.get("recordType"), "verifyType", r.get("verifyType"), "recordTime", r.get("recordTime"),
                    "recordAddress", r.get("recordAddress"), "matchState", r.get("matchState")));
        }
        return obj("state", 200, "result", out);
    }

    /**
     * The payments of the number asked for (state 500 when it has none).
     */
    private static Object payments(Req req) throws Exception {
        if (sessionId(req) == null) {
            return obj("state", 700, "describe", "登录已失效");
        }
        JsonObject person = person(req.param("idCard"));
        List<Object> out = new ArrayList<>();
        for (JsonElement e : BackendServer.data("allowance.json").getAsJsonObject().getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject();
            if (person != null && p.get("id").getAsString().equals(person.get("id").getAsString())) {
                Map<String, Object> row = BackendServer.GSON.fromJson(p, Map.class);
                row.remove("id");
                row.put("identityNumber", encrypt(person.get("id").getAsString()));
                row.put("personName", encrypt(person.get("name").getAsString()));
                out.add(row);
            }
        }
        return out.isEmpty() ? obj("state", 500, "describe", "无记录") : obj("state", 200, "result", out);
    }

    /**
     * Province, city and county of the first six digits of an ID number (state 500 for an unknown code).
     */
    private static Object area(Req req) {
        JsonElement area = BackendServer.data("allowance.json").getAsJsonObject().getAsJsonObject("areas").get(req.param("code", ""));
        return area == null ? obj("state", 500, "describe", "未找到地区") : obj("state", 200, "result", area);
    }

    /**
     * Keeps the old-age registration and answers the path of the collection page for it.
     */
    private static Object register(Req req) {
        if (req.param("identityNumber", "").isEmpty() || req.param("countryName", "").isEmpty()) {
            return obj("state", 500, "describe", "信息不完整");
        }
        long n = Store.records("allowance-registration").size() + 1;
        Store.record("allowance-registration", obj("regId", n, "identityNumber", req.param("identityNumber"),
                "provinceName", req.param("provinceName"), "cityName", req.param("cityName"),
                "countryName", req.param("countryName"), "workType", req.param("workType")));
        return obj("state", 200, "describe", "success", "result", "?regId=" + n);
    }

    /**
     * The roster number of the session's token, null for no or an unknown token.
     */
    private static String sessionId(Req req) {
        String token = req.headers.get("token");
        List<Map<String, Object>> sessions = token == null ? new ArrayList<>() : Store.records("allowance-session", "token", token);
        return sessions.isEmpty() ? null : (String) sessions.get(0).get("id");
    }

    /**
     * The roster entry whose number, encrypted by the app, is the text the app sent; the ID fields send it
     * as their watcher shows it, in groups of 6, 4, 4 and 4.
     */
    private static JsonObject person(String sent) throws Exception {
        if (sent == null) {
            return null;
        }
        for (JsonElement e : BackendServer.data("allowance.json").getAsJsonObject().getAsJsonArray("people")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            String spaced = id.substring(0, 6) + " " + id.substring(6, 10) + " " + id.substring(10, 14) + " " + id.substring(14);
            if (AES.Encrypt(id).equals(sent) || AES.Encrypt(spaced).equals(sent)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject roster(String id) {
        for (JsonElement e : BackendServer.data("allowance.json").getAsJsonObject().getAsJsonArray("people")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KKConfig.AES_key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.encode(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
