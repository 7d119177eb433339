// Stand-in for the app's backend: the authentication calls: the province list, the photo checks
// (old flow, and the new flow's face photos) that keep an authentication record (who, where, when,
// which photos), the records listed back,
// the non-local fee check, which finds no payment, the place bound before the face check, the
// collection's look-up, the e-card's real-name check and token, the ID cards a user bound, and the
// green channel (offered everywhere), whose photos are kept as a record under review.
package backend;

import com.zenratix.kankanlife.utils.AES;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static backend.Route.obj;

final class AuthRoutes {
    private AuthRoutes() {
    }

    static List<Route> routes() {
        return Arrays.asList(
                Route.of("/socialsecurity/kankan/province", AuthRoutes::province),
                Route.of("/socialsecurity/kankan/verifyPhoto", AuthRoutes::verifyPhoto),
                Route.of("/socialsecurity/kankan/verifyAddress", AuthRoutes::bindArea),
                Route.of("/socialsecurity/kankan/myCertificationRecord", AuthRoutes::records),
                Route.of("/socialsecurity/kankan/myCollectRecords", req -> obj("code", 0, "msg", "success",
                        "result", Store.records("collect", "telphone", req.param("telphone")))),
                Route.of("/socialsecurity/kankan/findLibInfoSimple", AuthRoutes::findPerson),
                Route.of("/socialsecurity/payGrade/getPayGrade", AuthRoutes::payGrade),
                Route.of("/socialsecurity/payGrade/updateGradeAndImage", AuthRoutes::updateGrade),
                Route.of("/renshe/multichannel/auth/query", AuthRoutes::authQuery),
                Route.of("/socialsecurity/orderservice/validateIsOrNotPay", req -> obj("code", 1, "msg", "未支付")),
                Route.of("/socialsecurity/kankan/addressRelation", AuthRoutes::addressRelation),
                Route.of("/socialsecurity/kankan/findLibInfo", AuthRoutes::findPerson),
                Route.of("/elec/realname/auth", AuthRoutes::essRealName),
                Route.of("/elec/card/token", AuthRoutes::essToken),
                Route.of("/socialsecurity/display/isCerGreenChannelShow", req -> obj("code", 0, "des", "success")),
                Route.of("/socialsecurity/kankan/greenChannelVerify", AuthRoutes::greenChannel),
                Route.of("/renshe/multichannel/auth/compare", AuthRoutes::compare),
                Route.of("/socialsecurity/kankan/getBindIdCardsList", req -> obj("code", 0, "msg", "success",
                        "result", Store.records("bindId", "userId", req.param("userId")))));
    }

    /**
     * Without a person: the province list. With a person (the mark screen's check): kept as sent,
     * and a known user's person gets code 1 with the user's province (else 北京市) as the place to prove.
     */
    private static Object province(Req req) {
        if (req.param("identityNumber") == null) {
            // One province list for every caller: the survey pages read state/result, the others code/result.
            @SuppressWarnings("unchecked")
            Map<String, Object> list = (Map<String, Object>) SocialSecRoutes.areas("province", "provice", null);
            list.put("code", 0);
            list.put("msg", "success");
            return list;
        }
        Map<String, Object> user = Store.user(req.intParam("userId", 0));
        if (user == null) {
            return obj("code", 2, "msg", "not insured");
        }
        Store.record("personCheck", new LinkedHashMap<>(req.params));
        Object province = user.get("provinceName") == null || "".equals(user.get("provinceName")) ? "北京市" : user.get("provinceName");
        return obj("code", 1, "msg", "success", "bak", "", "param", new com.google.gson.Gson().toJson(obj("provinceName", province,
                "cityName", province, "countryName", "", "townName", "", "villageName", "", "companyName", "",
                "verify_type", 1, "telphoneValue", user.get("telphone"))));
    }

    /**
     * The collection's look-up of a person: kept as sent; every person is in the library, with no
     * address on file (code 0).
     */
    private static Object findPerson(Req req) {
        Store.record("findPerson", new LinkedHashMap<>(req.params));
        return obj("code", 0, "msg", "success");
    }

    /**
     * The contribution grade last saved for the ID (null before any), with the insured place.
     */
    private static Object payGrade(Req req) {
        List<Map<String, Object>> saved = Store.records("grade", "idcard", req.param("idcard"));
        Object grade = saved.isEmpty() ? null : saved.get(saved.size() - 1).get("newGrade");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("address", "北京市");
        result.put("grade", grade);
        return obj("code", 200, "result", result);
    }

    /**
     * Keeps the chosen grade and the two signature images sent with it.
     */
    private static Object updateGrade(Req req) {
        Map<String, Object> record = new LinkedHashMap<>(req.params);
        record.remove("image1");
        record.remove("image2");
        record.put("images", (req.param("image1", "").isEmpty() ? 0 : 1) + (req.param("image2", "").isEmpty() ? 0 : 1));
        Store.record("grade", record);
        return obj("code", 200, "result", "success");
    }

    /**
     * The new authentication's query of a person: kept as sent; a known user gets the person's
     * insured place (the user's province), the phone it sent and the face check as the way to authenticate.
     */
    private static Object authQuery(Req req) throws Exception {
        Map<String, Object> user = Store.user(req.intParam("userId", 0));
        if (user == null) {
            return obj("state", 500, "describe", "用户不存在");
        }
        Store.record("authQuery", new LinkedHashMap<>(req.params));
        Object province = user.get("provinceName") == null ? "" : user.get("provinceName");
        return obj("state", 200, "describe", "success", "result", obj("province", province, "city", "",
                "county", "", "insuredAddress", province, "telephone", AES.Decrypt(req.param("telPhone", ""), "AES_KEY_16_CHARS"),
                "verifyType", "1", "verifyInterfaceType", 1));
    }

    /**
     * Binds the person's area: kept as sent; the record's number comes back in bak.
     */
    private static Object bindArea(Req req) {
        Store.record("area", new LinkedHashMap<>(req.params));
        return obj("code", 0, "msg", "success", "bak", String.valueOf(Store.records("area").size()));
    }

    /**
     * The old authentication's face photos: kept as the authentication record (who, where, when, which
     * photos) of the user who bound the area numbered id, passed (code 0).
     */
    private static Object verifyPhoto(Req req) throws Exception {
        Object userId = Store.records("area").get(req.intParam("id", 0) - 1).get("userId");
        Store.record("auth", record(Integer.parseInt(String.valueOf(userId)), AES.Decrypt(req.param("name", ""), "AES_KEY_16_CHARS"),
                AES.Decrypt(req.param("identityNumber", ""), "AES_KEY_16_CHARS"), new ArrayList<>(req.files.keySet()), 0, "认证成功"));
        return obj("code", 0, "msg", "success", "result", "success");
    }

    /**
     * The user's authentication records, newest first, of the chosen province when one is named.
     */
    private static Object records(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        String province = req.param("provinceName", "");
        for (Map<String, Object> record : Store.records("auth", "userId", req.intParam("userId", 0))) {
            if (province.isEmpty() || province.equals(record.get("provinceName"))) {
                list.add(0, record);
            }
        }
        return obj("code", 0, "msg", "success", "result", list);
    }

    /**
     * The place (and phone) the person authenticates from, bound before the face check: kept as sent.
     */
    private static Object addressRelation(Req req) {
        Store.record("addressRelation", new LinkedHashMap<>(req.params));
        return obj("code", 0, "msg", "success", "result", "success");
    }

    /**
     * The e-card's real-name check: a name and an ID number of 18 characters pass and are kept.
     */
    private static Object essRealName(Req req) throws Exception {
        String id = AES.Decrypt(req.param("idcard", ""), "AES_KEY_16_CHARS");
        String name = AES.Decrypt(req.param("name", ""), "AES_KEY_16_CHARS");
        if (id == null || id.length() != 18 || name == null || name.isEmpty()) {
            return obj("state", 500, "describe", "实名认证未通过");
        }
        Store.record("essRealName", obj("idcard", req.param("idcard"), "name", name));
        return obj("state", 200, "describe", "success");
    }

    /**
     * The e-card page of a person who passed the real-name check, by a token of that check.
     */
    private static Object essToken(Req req) {
        List<Map<String, Object>> passed = Store.records("essRealName", "idcard", req.param("elecCard"));
        if (passed.isEmpty()) {
            return obj("state", 500, "describe", "请先实名认证");
        }
        return obj("state", 200, "describe", "success",
                "result", "https://web.example:444/elec/card/index?token=" + Store.records("essRealName").size());
    }

    /**
     * The green channel's two photos of the person checked before (the user of that check): kept as the
     * user's authentication record, under review (match_state 3), with the name and ID masked for the list.
     */
    private static Object greenChannel(Req req) throws Exception {
        List<Map<String, Object>> checks = Store.records("personCheck", "identityNumber", req.param("identityNumber"));
        if (checks.isEmpty()) {
            return obj("code", 2, "msg", "not insured");
        }
        Map<String, Object> check = checks.get(checks.size() - 1);
        int userId = Integer.parseInt(String.valueOf(check.get("userId")));
        Map<String, Object> user = Store.user(userId);
        String name = AES.Decrypt(req.param("name", ""), "AES_KEY_16_CHARS");
        String id = AES.Decrypt(req.param("identityNumber", ""), "AES_KEY_16_CHARS");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", userId);
        record.put("provinceName", user.get("provinceName") == null || "".equals(user.get("provinceName")) ? "北京市" : user.get("provinceName"));
        record.put("personName", listed(name.charAt(0) + "*"));
        record.put("identityNumber", listed(id.substring(0, 6) + "********" + id.substring(id.length() - 4)));
        record.put("photos", new ArrayList<>(req.files.keySet()));
        record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.put("match_state", 3);
        record.put("suggest", "人工审核中");
        Store.record("auth", record);
        return obj("code", 28, "msg", "审核中");
    }

    /**
     * The new authentication's face photos: four JPEG photos of the user's face are kept as the user's
     * authentication record (who, where, when, which photos), passed (state 200100, the record's number
     * back); the green channel's two (fromModel 3) are kept under review (200300); fewer are no face
     * to compare (200200).
     */
    private static Object compare(Req req) throws Exception {
        List<String> photos = new ArrayList<>();
        for (com.google.gson.JsonElement image : req.json.getAsJsonObject().getAsJsonArray("images")) {
            byte[] bytes = image.isJsonNull() ? new byte[0] : java.util.Base64.getMimeDecoder().decode(image.getAsString());
            if (bytes.length > 2 && (bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xD8) {
                photos.add(bytes.length + " bytes");
            }
        }
        boolean green = "3".equals(req.param("fromModel"));
        if (photos.size() < (green ? 2 : 4)) {
            return obj("state", 200200, "describe", "人脸比对未通过", "result", obj("recordId", ""));
        }
        Map<String, Object> record = record(req.intParam("userId", 0), AES.Decrypt(req.param("name", ""), "AES_KEY_16_CHARS"),
                AES.Decrypt(req.param("idCard", ""), "AES_KEY_16_CHARS"), photos, green ? 3 : 0, green ? "人工审核中" : "认证成功");
        record.put("nowAddress", req.param("nowAddress"));
        record.put("lal", req.param("lal"));
        Store.record("auth", record);
        if (green) {
            return obj("state", 200300, "describe", "信息正在审核中");
        }
        return obj("state", 200100, "describe", "认证成功", "result", obj("recordId", String.valueOf(Store.records("auth").size())));
    }

    /** An authentication record of the user: the person's name and ID number masked for the list. */
    private static Map<String, Object> record(int userId, String name, String id, Object photos, int state, String suggest) throws Exception {
        Map<String, Object> user = Store.user(userId);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", userId);
        record.put("provinceName", user == null || user.get("provinceName") == null || "".equals(user.get("provinceName")) ? "北京市" : user.get("provinceName"));
        record.put("personName", listed(name.charAt(0) + "*"));
        record.put("identityNumber", listed(id.substring(0, 6) + "********" + id.substring(id.length() - 4)));
        record.put("photos", photos);
        record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.put("match_state", state);
        record.put("suggest", suggest);
        return record;
    }

    /** The records list shows names and ID numbers encrypted with its own key. */
    private static String listed(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("REPLACE_WITH_KEY".getBytes(StandardCharsets.UTF_8), "AES"));
        return com.zenratix.kankanlife.utils.Base64.encode(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
