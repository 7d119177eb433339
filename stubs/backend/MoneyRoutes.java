// Stand-in for the app's backend: the bank e-account calls of piggybank.bankinterface.BiCaiInterface
// (open an account after an SMS code, the account and its balance, top-up and withdrawal after an
// SMS code). The app sends these bodies AES-encrypted with its own key (BCUtils.getBody); the
// stand-in reads them with the app's own utils.AES, as the bank's server would.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zenratix.kankanlife.utils.AES;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Route.obj;

final class MoneyRoutes {
    private static final String KEY = "PLACEHOLDER_KEY_";

    private MoneyRoutes() {
    }

    static List<Route> routes() {
        return Arrays.asList(
                Route.of("/bicai/open/commit", MoneyRoutes::openCommit),
                Route.of("/bicai/open/confirm", MoneyRoutes::openConfirm),
                Route.of("/bicai/ele/account", MoneyRoutes::eleAccount),
                Route.of("/bicai/recharge/check", MoneyRoutes::check),
                Route.of("/bicai/withdrawal/check", MoneyRoutes::check),
                Route.of("/bicai/recharge/commit", MoneyRoutes::commit),
                Route.of("/bicai/withdrawal/commit", MoneyRoutes::commit),
                Route.of("/bicai/recharge/confirm", req -> confirm(req, "充值")),
                Route.of("/bicai/withdrawal/confirm", req -> confirm(req, "提现")),
                Route.of("/bicai/purchase/check", MoneyRoutes::check),
                Route.of("/bicai/purchase/commit", MoneyRoutes::commit),
                Route.of("/bicai/purchase/confirm", req -> confirm(req, "购买")),
                Route.of("/bicai/hold/info", MoneyRoutes::holdings));
    }

    /** The fields of the encrypted JSON body, as text. */
    private static Map<String, String> body(Req req) throws Exception {
        Map<String, String> map = new HashMap<>();
        String plain = AES.Decrypt(req.body.trim(), KEY);
        if (plain == null) {
            return map;
        }
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(plain).getAsJsonObject().entrySet()) {
            map.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        }
        return map;
    }

    private static Map<String, Object> account(String phone) {
        List<Map<String, Object>> list = Store.records("bcAccount", "phone", phone);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The open-account SMS: sent to the bank card's phone; the form is kept until the code comes back. */
    private static Object openCommit(Req req) throws Exception {
        Map<String, String> b = body(req);
        String cardPhone = b.get("bankCardPhone");
        if (cardPhone == null || cardPhone.isEmpty() || b.get("bankCardNum") == null) {
            return obj("state", 400, "describe", "银行卡信息不全");
        }
        Store.issueSmsCode(cardPhone, 6);
        Store.record("bcOpenForm", new HashMap<>(b));
        return obj("state", 200, "result", obj("validateCodeSerialNum", "S" + System.nanoTime()));
    }

    /** A right code opens the account (balance 0.00) for the login phone. */
    private static Object openConfirm(Req req) throws Exception {
        Map<String, String> b = body(req);
        if (!Store.checkSmsCode(b.get("validatePhoneNum"), b.get("validateCode"))) {
            return obj("code", 400, "message", "验证码错误");
        }
        List<Map<String, Object>> forms = Store.records("bcOpenForm", "bankCardPhone", b.get("validatePhoneNum"));
        Map<String, Object> form = forms.get(forms.size() - 1);
        String number = "6230" + String.format("%012d", Math.abs(System.nanoTime()) % 1000000000000L);
        Map<String, Object> account = new HashMap<>(form);
        account.put("phone", b.get("loginPhoneNum"));
        account.put("bankElecAccountNum", number);
        account.put("balance", "0.00");
        Store.record("bcAccount", account);
        return obj("code", 200, "message", "success", "data", obj("bankElecAccountNum", number));
    }

    private static Object eleAccount(Req req) throws Exception {
        Map<String, Object> a = account(body(req).get("loginPhoneNum"));
        if (a == null) {
            return obj("state", 404, "describe", "未开户");
        }
        Map<String, Object> card = obj("bankName", a.get("bankName"), "bankCardNum", a.get("bankCardNum"),
                "bankCardPhone", a.get("bankCardPhone"), "bankLogoUrl", "",
                "bankCardQuotaDescDto", obj("singleDedct", "50000", "singleDedctDesc", "单笔5万元", "dayDedctDesc", "单日5万元"));
        return obj("state", 200, "result", obj("orgId", a.get("orgId"), "orgName", "看看银行",
                "bankElecAccountNum", a.get("bankElecAccountNum"), "balance", a.get("balance"),
                "balanceDesc", a.get("balance"), "bankCardPhone", a.get("bankCardPhone"),
                "chargeMinLimitAmt", "1", "withdrawMinLimitAmt", "1", "withdrawMaxLimitAmt", "50000",
                "custServiceHotLine", Collections.singletonList("400-000-0000"),
                "cardList", Collections.singletonList(card)));
    }

    /** The products the user holds, with their total. */
    private static Object holdings(Req req) throws Exception {
        List<Map<String, Object>> held = Store.records("bcHold", "phone", body(req).get("loginPhoneNum"));
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> h : held) {
            total = total.add(new BigDecimal(String.valueOf(h.get("amount"))));
        }
        return obj("state", 200, "result", obj("totalHoldAmount", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), "retList", held));
    }

    private static Object check(Req req) throws Exception {
        if (account(body(req).get("loginPhoneNum")) == null) {
            return obj("state", 400, "describe", "未开户", "result", obj("code", "N00001"));
        }
        return obj("state", 200, "describe", "success", "result", obj("code", "0"));
    }

    /** The transaction SMS, sent to the bound card's phone. */
    private static Object commit(Req req) throws Exception {
        Map<String, String> b = body(req);
        Map<String, Object> a = account(b.get("loginPhoneNum"));
        if (a == null) {
            return obj("code", 400, "message", "未开户");
        }
        Store.issueSmsCode(String.valueOf(a.get("bankCardPhone")), 6);
        return obj("code", 200, "message", "success",
                "data", obj("reqSerial", "R" + System.nanoTime(), "validateCodeSerialNum", "S" + System.nanoTime()));
    }

    /** A right code moves the amount; a withdrawal or purchase over the balance is refused; a purchase is held. */
    private static Object confirm(Req req, String type) throws Exception {
        boolean recharge = type.equals("充值");
        Map<String, String> b = body(req);
        Map<String, Object> a = account(b.get("loginPhoneNum"));
        if (a == null) {
            return obj("code", 400, "message", "未开户", "data", obj("data", obj()));
        }
        if (!Store.checkSmsCode(String.valueOf(a.get("bankCardPhone")), b.get("validateCode"))) {
            return obj("code", 400, "message", "验证码错误", "data", obj("data", obj()));
        }
        BigDecimal balance = new BigDecimal(String.valueOf(a.get("balance")));
        BigDecimal amount = new BigDecimal(b.get("amount"));
        if (!recharge && amount.compareTo(balance) > 0) {
            return obj("code", 400, "message", "余额不足", "data", obj("data", obj()));
        }
        balance = recharge ? balance.add(amount) : balance.subtract(amount);
        synchronized (Store.class) {
            a.put("balance", balance.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
        Store.record("bcTrade", obj("phone", b.get("loginPhoneNum"), "type", type,
                "amount", b.get("amount"), "reqSerial", b.get("reqSerial")));
        if (type.equals("购买")) {
            Store.record("bcHold", obj("phone", b.get("loginPhoneNum"), "orgName", "看看银行", "prdIndexId", b.get("prdIndexId"),
                    "prdName", "存款产品" + b.get("prdIndexId"), "reqSerial", b.get("reqSerial"), "amount", b.get("amount"),
                    "buyDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        }
        return obj("code", 200, "message", "success", "data", obj("reqSerial", b.get("reqSerial"), "orderStatus", "0"));
    }
}
