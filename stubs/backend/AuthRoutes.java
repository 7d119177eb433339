// Stand-in for the app's backend: the authentication calls: the province list, the person check
// (against the insured persons of data/auth.json and those collected since), the photo checks
// (old flow, and the new flow's face photos; a photo counts where the face engine finds a face) that
// keep an authentication record (who, where, when, which photos), the records listed back, the
// account's real-name check, the collection of a person and its non-local fee, which finds no payment,
// the place bound before the face check, the collection's look-up, the e-card's real-name check and
// token, the e-card's signing, binding and query, the ID cards a user bound, and the green channel
// (offered everywhere), whose photos are kept as a record under review.
package backend;

import com.google.gson.JsonElement;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.silentliveface.FaceBox;
import com.zenratix.silentliveface.FaceDetector;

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
                Route.of("/socialsecurity/orderservice/validateIsOrNotPay", AuthRoutes::collectionFee),
                Route.of("/socialsecurity/kankan/insertInfo", AuthRoutes::collect),
                Route.of("/socialsecurity/kankan/greenChannelInsert", AuthRoutes::collect),
                Route.of("/auth/user/info", AuthRoutes::realName),
                Route.of("/socialsecurity/card/sign", AuthRoutes::cardSign),
                Route.of("/socialsecurity/card/bind", AuthRoutes::cardBind),
                Route.of("/socialsecurity/card/query", AuthRoutes::cardQuery),
                Route.of("/socialsecurity/card/local", AuthRoutes::cardLocal),
                Route.of("/socialsecurity/kankan/bindIdCards", AuthRoutes::bindIdCard),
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
     * Without a person: the province list. With a person (the authentication's and the mark screen's
     * check): kept as sent; a known user's person gets code 1 with the person's insured place as the
     * place to prove, code 2 with the name on file when the name differs, code 29 (collect the person)
     * when neither the insured persons nor the collections hold the person.
     */
    private static Object province(Req req) throws Exception {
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
            return obj("code", 2, "msg", "not insured", "bak", "", "param", "");
        }
        Store.record("personCheck", new LinkedHashMap<>(req.params));
        Map<String, Object> person = person(req.param("identityNumber"));
        if (person == null) {
            return obj("code", 29, "msg", "未采集", "bak", "", "param", "");
        }
        if (!person.get("name").equals(AES.Decrypt(req.param("name", ""), "AES_KEY_16_CHARS"))) {
            return obj("code", 2, "msg", "name", "bak", "", "param", AES.Encrypt_Exchange(String.valueOf(person.get("name")), "AES_KEY_16_BYTES"));
        }
        person.remove("name");
        person.put("telphoneValue", user.get("telphone"));
        return obj("code", 1, "msg", "success", "bak", "", "param", new com.google.gson.Gson().toJson(person));
    }

    /**
     * The person of the ID number (AES, as the app sends it) with the insured place: the last collection
     * of the person (its form, DES as sent), else the entry of the insured persons (data/auth.json);
     * null when neither holds the person.
     */
    private static Map<String, Object> person(String identityNumber) throws Exception {
        List<Map<String, Object>> collected = Store.records("collect", "identityNumber", identityNumber);
        if (!collected.isEmpty()) {
            Map<String, Object> form = collected.get(collected.size() - 1);
            return obj("name", AES.Decrypt(String.valueOf(form.get("name")), "AES_KEY_16_CHARS"), "provinceName", plain(form, "province_name"),
                    "cityName", plain(form, "city_name"), "countryName", plain(form, "county_name"), "townName", plain(form, "town_name"),
                    "villageName", plain(form, "village_name"), "companyName", plain(form, "company_name"),
                    "verify_type", Integer.parseInt(String.valueOf(form.get("verify_type"))));
        }
        String id = AES.Decrypt(identityNumber == null ? "" : identityNumber, "AES_KEY_16_CHARS");
        for (JsonElement insured : BackendServer.data("auth.json").getAsJsonObject().getAsJsonArray("insured")) {
            if (insured.getAsJsonObject().get("identityNumber").getAsString().equals(id)) {
                Map<String, Object> person = BackendServer.GSON.fromJson(insured, LinkedHashMap.class);
                person.remove("identityNumber");
                person.put("verify_type", insured.getAsJsonObject().get("verify_type").getAsInt());
                return person;
            }
        }
        return null;
    }

    /** A field of a form the app sent DES-encrypted, in plain text ("" when empty). */
    private static String plain(Map<String, Object> form, String field) {
        Object value = form.get(field);
        return value == null || "".equals(value) ? "" : DES.decrypt(String.valueOf(value));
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
     * The contribution grade last saved for the ID (null before any), with the person's insured place
     * (the province the collection gave, else the insured persons' entry); a person neither holds is
     * not found.
     */
    private static Object payGrade(Req req) throws Exception {
        Map<String, Object> person = person(req.param("idcard"));
        if (person == null) {
            return obj("code", 201, "result", "未查询到参保信息");
        }
        List<Map<String, Object>> saved = Store.records("grade", "idcard", req.param("idcard"));
        Object grade = saved.isEmpty() ? null : saved.get(saved.size() - 1).get("newGrade");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("address", person.get("provinceName"));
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
     * The old authentication's face photos: where the face engine finds a face on each, kept as the
     * authentication record (who, where, when, which photos) of the user who bound the area numbered
     * id, filed under that area's province, passed (code 0); else no face (1012).
     */
    private static Object verifyPhoto(Req req) throws Exception {
        if (!faces(req, "photo", "photoList")) {
            return obj("code", 1012, "msg", "未找到人脸");
        }
        Map<String, Object> area = Store.records("area").get(req.intParam("id", 0) - 1);
        Store.record("auth", record(Integer.parseInt(String.valueOf(area.get("userId"))), plain(area, "province_name"), AES.Decrypt(req.param("name", ""), "AES_KEY_16_CHARS"),
                AES.Decrypt(req.param("identityNumber", ""), "AES_KEY_16_CHARS"), new ArrayList<>(req.files.keySet()), 0, "认证成功"));
        return obj("code", 0, "msg", "success", "result", "success");
    }

    /**
     * Whether the parts of these names hold photos, each with a face the face engine finds. The photos
     * are cut to the face, which fills them: the engine's threshold here is 0.5, below the 0.7 the
     * camera screens take for whole frames.
     */
    private static boolean faces(Req req, String... parts) {
        List<byte[]> photos = new ArrayList<>();
        for (String part : parts) {
            photos.addAll(req.fileData.getOrDefault(part, new ArrayList<>()));
        }
        for (byte[] photo : photos) {
            if (!face(photo)) {
                return false;
            }
        }
        return !photos.isEmpty();
    }

    private static boolean face(byte[] photo) {
        android.graphics.Bitmap image = android.graphics.BitmapFactory.decodeByteArray(photo, 0, photo.length);
        if (image == null) {
            return false;
        }
        FaceDetector detector = new FaceDetector(0.5f);
        List<FaceBox> found = detector.detect(image);
        detector.destroy();
        return found != null && !found.isEmpty();
    }

    /**
     * The account's real-name check (the typed name and ID number with a photo of the face): a name, an
     * ID number of 18 characters and a photo with a face pass, and are kept as the phone's real-name
     * record (name and number AES-encrypted with the key the app reads them with).
     */
    private static Object realName(Req req) throws Exception {
        String name = AES.Decrypt(req.param("name", ""), "AES_KEY_16_CHARS");
        String id = AES.Decrypt(req.param("idcard", ""), "AES_KEY_16_CHARS");
        if (id == null || id.length() != 18 || name == null || name.isEmpty()) {
            return obj("state", 500, "describe", "实名认证未通过");
        }
        if (!face(java.util.Base64.getMimeDecoder().decode(req.param("image", "")))) {
            return obj("state", 500, "describe", "未检测到人脸");
        }
        Store.record("realName", obj("tel", req.param("tel"), "userId", req.param("userId"),
                "idcard", AES.Encrypt_Exchange(id, KKConfig.AES_key), "name", AES.Encrypt_Exchange(name, KKConfig.AES_key)));
        return obj("state", 200, "describe", "success");
    }

    /**
     * The fee of a collection: a person collected outside the province of the ID number (the province
     * the collection form named to findLibInfo) owes the fee of data/auth.json: an order of it, unpaid
     * (1017); one collected in that province owes none (1018).
     */
    private static Object collectionFee(Req req) throws Exception {
        String id = AES.Decrypt(req.param("identityNumber", ""), "AES_KEY_16_CHARS");
        String province = "";
        for (Map<String, Object> form : Store.records("findPerson", "identityNumber", req.param("identityNumber"))) {
            province = form.containsKey("province_name") ? plain(form, "province_name") : province;
        }
        for (JsonElement known : BackendServer.data("socialsec.json").getAsJsonObject().getAsJsonArray("province")) {
            if (known.getAsJsonObject().get("name").getAsString().equals(province) && id != null
                    && id.startsWith(known.getAsJsonObject().get("id").getAsString())) {
                return obj("code", 1018, "msg", "无需缴费");
            }
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", "KK" + System.nanoTime());
        order.put("realPayMoney", BackendServer.data("auth.json").getAsJsonObject().get("collectionFee").getAsDouble());
        order.put("orderDetail", BackendServer.GSON.toJson(obj("produce_description", "异地采集认证工本费")));
        Store.record("order", order);
        return obj("code", 1017, "msg", "订单生成成功", "result", order);
    }

    /**
     * The collection of a person (insertInfo; the green channel's greenChannelInsert): photos without a
     * face ask for a new collection (bak 0); a person collected before is refused (1029); else kept as
     * sent, the person's insured place from then on (bak 2).
     */
    private static Object collect(Req req) {
        if (!faces(req, "photo")) {
            return obj("code", 0, "msg", "未找到人脸", "bak", "0");
        }
        if (!Store.records("collect", "identityNumber", req.param("identityNumber")).isEmpty()) {
            return obj("code", 1029, "msg", "已采集过", "bak", "");
        }
        Map<String, Object> record = new LinkedHashMap<>(req.params);
        record.put("photos", new ArrayList<>(req.files.keySet()));
        record.put("path", req.path);
        Store.record("collect", record);
        return obj("code", 0, "msg", "success", "bak", "2");
    }

    /**
     * The e-card's signing of a person (name and an ID number of 18 characters): kept, its number
     * (auth_no) back.
     */
    private static Object cardSign(Req req) {
        if (req.param("name", "").isEmpty() || req.param("idCard", "").length() != 18) {
            return obj("code", 500, "msg", "身份信息有误");
        }
        Map<String, Object> sign = new LinkedHashMap<>(req.params);
        sign.put("auth_no", "ESS" + (Store.records("cardSign").size() + 1));
        Store.record("cardSign", sign);
        return obj("code", 200, "msg", "success", "result", sign.get("auth_no"));
    }

    /** Binds the card of a signing: the card page's address back, Base64. */
    private static Object cardBind(Req req) {
        List<Map<String, Object>> signs = Store.records("cardSign", "auth_no", req.param("auth_no"));
        if (signs.isEmpty()) {
            return obj("code", 500, "msg", "签约不存在");
        }
        signs.get(0).put("bound", true);
        String page = "https://web.example:444/elec/card/index?auth_no=" + req.param("auth_no");
        return obj("code", 200, "msg", "success", "result", java.util.Base64.getEncoder().encodeToString(page.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The card of the person of a signing, when a signing of that ID number was bound (name and number
     * in the signing service's answer); without one the answer holds no data (the signing is not done).
     */
    private static Object cardQuery(Req req) {
        List<Map<String, Object>> signs = Store.records("cardSign", "auth_no", req.param("auth_no"));
        if (signs.isEmpty()) {
            return obj("code", 500, "msg", "签约不存在");
        }
        for (Map<String, Object> sign : Store.records("cardSign", "idCard", signs.get(0).get("idCard"))) {
            if (Boolean.TRUE.equals(sign.get("bound"))) {
                String card = BackendServer.GSON.toJson(obj("outUserName", sign.get("name"), "outUserCardNo", sign.get("idCard")));
                return obj("code", 200, "msg", "success", "result", BackendServer.GSON.toJson(
                        obj("alipay_commerce_app_upload_response", obj("code", "10000", "data", obj("response", card)))));
            }
        }
        return obj("code", 200, "msg", "success", "result", BackendServer.GSON.toJson(
                obj("alipay_commerce_app_upload_response", obj("code", "40004", "msg", "签约未完成"))));
    }

    /** The auth_no of the user's last bound card ("" before any). */
    private static Object cardLocal(Req req) {
        Object authNo = "";
        for (Map<String, Object> sign : Store.records("cardSign", "userId", req.param("userId"))) {
            authNo = Boolean.TRUE.equals(sign.get("bound")) ? sign.get("auth_no") : authNo;
        }
        return obj("code", 200, "msg", "success", "result", authNo);
    }

    /**
     * Binds an ID card to the user for lookups: a name, an ID number of 18 characters and the card's
     * photo are kept (name and number encrypted as the list shows them); else code 2.
     */
    private static Object bindIdCard(Req req) throws Exception {
        String id = req.param("identityNumber", "");
        if (id.length() != 18 || req.param("name", "").isEmpty() || req.fileData.getOrDefault("ocrPhoto", new ArrayList<>()).isEmpty()) {
            return obj("code", 2, "msg", "无法绑定");
        }
        Store.record("bindId", obj("userId", req.param("userId"), "identityNumber", AES.Encrypt_Exchange(id, KKConfig.AES_key),
                "name", AES.Encrypt_Exchange(req.param("name"), KKConfig.AES_key)));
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
     * user's authentication record, under review (match_state 3), with the name and ID masked for the list,
     * filed under the province of the area bound before (numbered id).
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
        record.put("provinceName", plain(Store.records("area").get(req.intParam("id", 0) - 1), "province_name"));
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
        Map<String, Object> user = Store.user(req.intParam("userId", 0));
        // the new flow authenticates the person in the place its query answered: the user's province (北京市 when it has none)
        Object province = user == null || user.get("provinceName") == null || "".equals(user.get("provinceName")) ? "北京市" : user.get("provinceName");
        Map<String, Object> record = record(req.intParam("userId", 0), province, AES.Decrypt(req.param("name", ""), "AES_KEY_16_CHARS"),
                AES.Decrypt(req.param("idCard", ""), "AES_KEY_16_CHARS"), photos, green ? 3 : 0, green ? "人工审核中" : "认证成功");
        record.put("nowAddress", req.param("nowAddress"));
        record.put("lal", req.param("lal"));
        Store.record("auth", record);
        if (green) {
            return obj("state", 200300, "describe", "信息正在审核中");
        }
        return obj("state", 200100, "describe", "认证成功", "result", obj("recordId", String.valueOf(Store.records("auth").size())));
    }

    /**
     * An authentication record of the user, filed under the province the person authenticated in: the person's
     * name and ID number masked for the list.
     */
    private static Map<String, Object> record(int userId, Object province, String name, String id, Object photos, int state, String suggest) throws Exception {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", userId);
        record.put("provinceName", province);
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
