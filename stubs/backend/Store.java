// Stand-in for the app's backend: what the backend stand-in keeps in memory while the app runs:
// the requests it received, users by phone, the SMS codes it issued, login tokens, scores and each
// change of them, records of any kind (forms, notices, logs), and the release an operator published for the update check.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class Store {
    private static final List<Req> received = new ArrayList<>();
    private static final Map<String, Map<String, Object>> usersByPhone = new LinkedHashMap<>();
    private static final Map<Integer, Map<String, Object>> usersById = new HashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    private static final Map<Integer, Integer> scores = new HashMap<>();
    private static final Random random = new Random();
    private static int nextUserId = 10001;
    private static Map<String, Object> release;
    private static byte[] apk;

    private Store() {
    }

    static synchronized void receive(Req req) {
        received.add(req);
    }

    /**
     * The parameters of every request received on this path, oldest first.
     */
    public static synchronized List<Map<String, String>> received(String path) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Req req : received) {
            if (req.path.equals(path)) {
                list.add(new LinkedHashMap<>(req.params));
            }
        }
        return list;
    }

    /**
     * Issues a code of the given length (the app's login takes four digits, the bank's screens six) for the phone
     * (as the app sends it) and logs it like an SMS gateway.
     */
    public static synchronized String issueSmsCode(String phone, int digits) {
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    public static synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * True when the code is the one last issued for the phone; a matching code is used up.
     */
    public static synchronized boolean checkSmsCode(String phone, String code) {
        String issued = smsCodes.get(phone);
        if (issued == null || code == null || !issued.equals(code.trim())) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    public static synchronized Map<String, Object> userByPhone(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    public static synchronized Map<String, Object> user(int id) {
        return usersById.get(id);
    }

    /**
     * A new user with the fields of the app's User bean; its name starts as its phone.
     */
    public static synchronized Map<String, Object> createUser(String phone) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", nextUserId++);
        user.put("telphone", phone);
        user.put("cus_name", phone);
        user.put("account_type", 1);
        user.put("account_status", 0);
        user.put("cus_password", UUID.randomUUID().toString().replace("-", ""));
        user.put("photo", "");
        user.put("provinceName", "");
        user.put("token", "");
        user.put("function", "");
        user.put("loginType", 0);
        usersByPhone.put(phone, user);
        usersById.put((Integer) user.get("id"), user);
        return user;
    }

    /**
     * Removes a deleted account; its phone starts afresh at its next login.
     */
    public static synchronized void removeUser(int id) {
        Map<String, Object> user = usersById.remove(id);
        if (user != null) {
            usersByPhone.remove(user.get("telphone"));
        }
    }

    /**
     * Gives the user a new login token and returns a copy of the user to send.
     */
    public static synchronized Map<String, Object> login(Map<String, Object> user) {
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        return new LinkedHashMap<>(user);
    }

    public static synchronized void record(String kind, Map<String, Object> record) {
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(record);
    }

    public static synchronized void remove(String kind, Map<String, Object> record) {
        records.getOrDefault(kind, new ArrayList<>()).remove(record);
    }

    public static synchronized List<Map<String, Object>> records(String kind) {
        return new ArrayList<>(records.getOrDefault(kind, new ArrayList<>()));
    }

    /**
     * The records of this kind whose field equals the value (compared as text).
     */
    public static synchronized List<Map<String, Object>> records(String kind, String field, Object value) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : records.getOrDefault(kind, new ArrayList<>())) {
            if (String.valueOf(r.get(field)).equals(String.valueOf(value))) {
                list.add(r);
            }
        }
        return list;
    }

    public static synchronized int score(int userId) {
        return scores.getOrDefault(userId, 0);
    }

    public static synchronized int addScore(int userId, int add) {
        return addScore(userId, add, add < 0 ? "金币消耗" : "金币奖励");
    }

    /**
     * Adds gold to the user and keeps the change as a line of the user's gold detail (records of kind "gold":
     * userId, recordId, score, source, time).
     */
    public static synchronized int addScore(int userId, int add, String source) {
        int total = scores.getOrDefault(userId, 0) + add;
        scores.put(userId, total);
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("userId", userId);
        line.put("recordId", records.getOrDefault("gold", new ArrayList<>()).size() + 1);
        line.put("score", add);
        line.put("source", source);
        line.put("time", StartRoutes.now());
        record("gold", line);
        return total;
    }

    /**
     * Publishes a release (the fields of the config the update check reads) and its package; null goes back
     * to the release in data/config.json.
     */
    public static synchronized void publish(Map<String, Object> newRelease, byte[] newApk) {
        release = newRelease;
        apk = newApk;
    }

    static synchronized Map<String, Object> release() {
        return release;
    }

    static synchronized byte[] apk() {
        return apk;
    }
}
