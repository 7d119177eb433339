// Stand-in for the app's backend: the bank e-account calls of piggybank.bankinterface.BiCaiInterface
// (the partner banks, open an account after an SMS code, the account and its balance, top-up,
// withdrawal, purchase and redemption after an SMS code, the trades, the JD page), the old bank of
// piggybank.bankinterface.BankInterface (the signed authorisation kept, the ID card read, the face video
// checked against it, the account after an SMS code, top-up, withdrawal and purchase after a trade SMS
// code, its card, balance, trades and orders from those), the
// wallet of wallet.WalletInterface (card, application, password and SMS code, the account) and the
// service-provider application of piggybank.service_provides.NewProvider (its photos kept and served
// back), the products (data/money.json) and their page (ForeignAccessImp.getYbUrl). The app sends the
// BiCaiInterface bodies AES-encrypted with its own key (BCUtils.getBody); the stand-in reads them
// with the app's own utils.AES, as the bank's server would.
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
    /** The old bank wallet (wallet.WalletInterface): its answers carry a Base64 JSON with a retCode. */
    private static final String WALLET = "/socialsecurity/remote/login/";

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
                Route.of("/bicai/hold/info", MoneyRoutes::holdings),
                Route.of("/bicai/redemption/check", MoneyRoutes::check),
                Route.of("/bicai/redemption/commit", MoneyRoutes::commit),
                Route.of("/bicai/redemption/confirm", req -> confirm(req, "赎回")),
                Route.of("/bicai/org/list", req -> obj("state", 200, "result", obj("orgList", banks()))),
                Route.of("/bicai/already/open", MoneyRoutes::alreadyOpen),
                Route.of("/bicai/sum/amount", MoneyRoutes::sumAmount),
                Route.of("/bicai/check/open", MoneyRoutes::checkOpen),
                Route.of("/bicai/auth", MoneyRoutes::auth),
                Route.of("/bicai/auth/code", MoneyRoutes::authCode),
                Route.of("/bicai/show/back", MoneyRoutes::showBack),
                Route.of("/bicai/support/bank", req -> obj("code", 200, "data", obj("supportBankList", supportBanks()))),
                Route.of("/bicai/card/bin", MoneyRoutes::cardBin),
                Route.of("/mob/sms", req -> {
                    Store.issueSmsCode(req.param("tel"), 6);
                    return wallet(obj("code", "0", "msg", "success"));
                }),
                Route.of("/upload/auth", MoneyRoutes::oldBankAuthFile),
                Route.of("/user/ocr", MoneyRoutes::oldBankOcr),
                Route.of("/action/face", MoneyRoutes::oldBankFace),
                Route.of("/user/sms", MoneyRoutes::oldBankSms),
                Route.of("/account/increase", req -> oldBankMove(req, true)),
                Route.of("/account/decrease", req -> oldBankMove(req, false)),
                Route.of("/transaction/query", MoneyRoutes::oldBankTradeQuery),
                Route.of("/buy/product", MoneyRoutes::oldBankBuy),
                Route.of("/order/query", MoneyRoutes::oldBankOrderQuery),
                Route.of("/open/account", MoneyRoutes::oldBankOpen),
                Route.of("/query/account/use/tel", MoneyRoutes::oldBankAccount),
                Route.of("/query/account", req -> wallet(obj("RETCODE", "00000000", "CARDNBR", req.param("cardNo"),
                        "AVAIL_BAL", oldBankBalance(req.param("cardNo")), "CURR_BAL", oldBankBalance(req.param("cardNo"))))),
                Route.of("/account/orders", req -> obj("state", 200, "result", Store.records("oldBankOrder", "userId", req.param("loginId")))),
                Route.of("/account/orders/phone", req -> obj("state", 200, "result", Store.records("oldBankOrder", "tel", req.param("tel")))),
                Route.of("/account/transaction", req -> wallet(obj("CARDNBR", req.param("acctNo"), "SUBPACKS", Store.records("oldBankTrade", "CARDNBR", req.param("acctNo"))))),
                Route.of(WALLET + "query/cardType", MoneyRoutes::walletCard),
                Route.of(WALLET + "open/account", MoneyRoutes::walletApply),
                Route.of(WALLET + "upload/CallImage", req -> walletApplyOf(req) == null
                        ? wallet(obj("retCode", "E00001", "retMsg", "无开户申请")) : wallet(obj("retCode", "000000", "tn", "U" + System.nanoTime()))),
                Route.of(WALLET + "get/random", req -> wallet(obj("retCode", "000000", "random", "R" + System.nanoTime(), "tn", "N" + System.nanoTime()))),
                Route.of(WALLET + "get/message", MoneyRoutes::walletSms),
                Route.of(WALLET + "account/confirm", MoneyRoutes::walletConfirm),
                Route.of(WALLET + "query/account", MoneyRoutes::walletAccount),
                Route.of(WALLET + "entry/king", req -> walletMove(req, true)),
                Route.of(WALLET + "out/king", req -> walletMove(req, false)),
                Route.of(WALLET + "query/transaction", req -> wallet(obj("retCode", "000000", "tn", req.param("oriTn")))),
                Route.of(WALLET + "query/orders", MoneyRoutes::walletBill),
                Route.of("/agent/uploadfile", MoneyRoutes::providerFile),
                Route.of("/agent/file/*", MoneyRoutes::providerFileBack),
                Route.of("/yb/url/get", MoneyRoutes::ybUrl),
                Route.of("/yb/products.html", MoneyRoutes::productPage),
                Route.of("/bicai/product/list", MoneyRoutes::productList),
                Route.of("/bicai/product/detail", MoneyRoutes::productDetail),
                Route.of("/agent/info/regist", MoneyRoutes::providerRegist),
                Route.of("/bicai/trade/detail", MoneyRoutes::tradeDetail));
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

    private static List<Map<String, Object>> banks() {
        return BackendServer.GSON.fromJson(BackendServer.data("money.json").getAsJsonObject().get("banks"),
                new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    /** The partner banks, each with whether the user has an account there and its balance. */
    private static Object alreadyOpen(Req req) throws Exception {
        Map<String, Object> a = account(body(req).get("loginPhoneNum"));
        List<Map<String, Object>> banks = banks();
        for (Map<String, Object> bank : banks) {
            boolean open = a != null && bank.get("orgId").equals(a.get("orgId"));
            bank.put("isOpenAccount", open);
            bank.put("bankUserCode", open ? a.get("bankElecAccountNum") : "");
            bank.put("balanceDesc", open ? a.get("balance") : "");
        }
        return obj("state", 200, "result", obj("banks", banks));
    }

    private static Object sumAmount(Req req) throws Exception {
        Map<String, Object> a = account(body(req).get("loginPhoneNum"));
        return obj("state", 200, "result", obj("sumAmount", a == null ? "0.00" : a.get("balance")));
    }

    /** Opened: "1"; the card's real name confirmed by its SMS code: "2" (the form next); else the ID step first. */
    private static Object checkOpen(Req req) throws Exception {
        String phone = body(req).get("loginPhoneNum");
        if (account(phone) != null) {
            return obj("state", 200, "result", obj("hasOpenBank", "1"));
        }
        if (realName(phone) != null) {
            return obj("state", 200, "result", obj("hasOpenBank", "2", "needAccountLive", "0"));
        }
        return obj("state", 204, "describe", "未实名", "result", obj("code", "Y10004"));
    }

    private static Map<String, Object> realName(String phone) {
        for (Map<String, Object> a : Store.records("bcAuth", "loginPhoneNum", phone)) {
            if (a.containsKey("verified")) {
                return a;
            }
        }
        return null;
    }

    /** The ID photos and the bank card: the bank sends a code to the card's phone. */
    private static Object auth(Req req) throws Exception {
        Map<String, String> b = body(req);
        if (b.get("idcardFrontPhoto") == null || b.get("idcardBackPhoto") == null || b.get("bankCardNo") == null) {
            return obj("state", 400, "describe", "证件或银行卡信息不全");
        }
        Store.issueSmsCode(b.get("mobile"), 6);
        Map<String, Object> auth = obj("loginPhoneNum", b.get("loginPhoneNum"), "bankCardNo", b.get("bankCardNo"), "mobile", b.get("mobile"));
        auth.putAll(idCard(b.get("idcardFrontPhoto")));
        Store.record("bcAuth", auth);
        return obj("state", 200, "result", obj("codeVerify", "Y"));
    }

    private static Object authCode(Req req) throws Exception {
        Map<String, String> b = body(req);
        List<Map<String, Object>> auths = Store.records("bcAuth", "loginPhoneNum", b.get("loginPhoneNum"));
        if (auths.isEmpty() || !Store.checkSmsCode(String.valueOf(auths.get(auths.size() - 1).get("mobile")), b.get("phoneCheckCode"))) {
            return obj("state", 400, "describe", "验证码错误");
        }
        synchronized (Store.class) {
            auths.get(auths.size() - 1).put("verified", true);
        }
        return obj("state", 200, "result", obj("needDetection", "0"));
    }

    /** What the bank holds of the user for the form: the name and ID read from the card photo; the occupations come from the data file. */
    private static Object showBack(Req req) throws Exception {
        Map<String, Object> a = realName(body(req).get("loginPhoneNum"));
        if (a == null) {
            return obj("state", 400, "describe", "未实名");
        }
        return obj("state", 200, "result", obj("realName", a.get("realName"), "userCardId", a.get("userCardId"), "address", a.get("address"),
                "dutyList", BackendServer.data("money.json").getAsJsonObject().get("duties"), "industryList", new java.util.ArrayList<>()));
    }

    private static List<Map<String, Object>> supportBanks() {
        return BackendServer.GSON.fromJson(BackendServer.data("money.json").getAsJsonObject().get("supportBanks"),
                new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    /** The issuing bank of a card number, by its first six digits, from the data file. */
    private static Object cardBin(Req req) throws Exception {
        String card = String.valueOf(body(req).get("bankCardNum"));
        for (Map<String, Object> bank : supportBanks()) {
            if (card.startsWith(String.valueOf(bank.get("bin")))) {
                return obj("state", 200, "result", obj("bankName", bank.get("bankName")));
            }
        }
        return obj("state", 400, "describe", "无法识别的银行卡");
    }

    /** The old bank's and the wallet's answers: the JSON in Base64 as the result. */
    private static Object wallet(Map<String, Object> answer) {
        String json = BackendServer.GSON.toJson(answer);
        return obj("state", 200, "describe", "success",
                "result", java.util.Base64.getEncoder().encodeToString(json.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** A debit card of 16 to 19 digits is accepted. */
    private static Object walletCard(Req req) {
        if (!req.param("acctNo", "").matches("[0-9]{16,19}")) {
            return wallet(obj("retCode", "E00002", "retMsg", "卡号有误"));
        }
        return wallet(obj("retCode", "000000", "acctCat", "01", "bankName", "看看银行"));
    }

    private static Map<String, Object> walletApplyOf(Req req) {
        List<Map<String, Object>> applies = Store.records("walletApply", "tn", req.param("oriTn", ""));
        return applies.isEmpty() ? null : applies.get(0);
    }

    /** The application: card, name, ID and the card's phone, kept under a serial number. */
    private static Object walletApply(Req req) {
        String tn = "A" + System.nanoTime();
        Store.record("walletApply", obj("tn", tn, "loginTel", req.param("loginTel"), "acctNo", req.param("acctNo"),
                "acctName", req.param("acctName"), "idNo", req.param("idNo"), "phoneNo", req.param("phoneNo")));
        return wallet(obj("retCode", "000000", "tn", tn));
    }

    private static Object walletSms(Req req) {
        String tn = "M" + System.nanoTime();
        Store.issueSmsCode(req.param("phoneNo"), 6);
        Store.record("walletSms", obj("tn", tn, "phoneNo", req.param("phoneNo")));
        return wallet(obj("retCode", "000000", "tn", tn));
    }

    /** A right code and a six-digit password open the wallet of the application. */
    private static Object walletConfirm(Req req) {
        Map<String, Object> apply = walletApplyOf(req);
        List<Map<String, Object>> sms = Store.records("walletSms", "tn", req.param("smsTn", ""));
        if (apply == null || sms.isEmpty() || !Store.checkSmsCode(String.valueOf(sms.get(0).get("phoneNo")), req.param("verifyCode"))) {
            return wallet(obj("retCode", "E00003", "retMsg", "验证码错误"));
        }
        if (!req.param("pin", "").matches("[0-9]{6}") || !req.param("pin").equals(req.param("pinConfirm"))) {
            return wallet(obj("retCode", "E00004", "retMsg", "密码格式有误"));
        }
        Map<String, Object> account = new HashMap<>(apply);
        account.put("contractNo", "C" + System.nanoTime());
        account.put("pin", req.param("pin"));
        account.put("acctBalance", "0");
        Store.record("wallet", account);
        return wallet(obj("retCode", "000000", "contractNo", account.get("contractNo")));
    }

    /** Money in or out of the wallet, in fen, with the wallet's trade password; out no more than the balance. */
    private static Object walletMove(Req req, boolean in) {
        List<Map<String, Object>> accounts = Store.records("wallet", "contractNo", req.param("contractNo", ""));
        if (accounts.isEmpty()) {
            return wallet(obj("retCode", "E00005", "retMsg", "账户不存在"));
        }
        Map<String, Object> a = accounts.get(0);
        if (!String.valueOf(a.get("pin")).equals(req.param("pin"))) {
            return wallet(obj("retCode", "E00006", "retMsg", "交易密码错误"));
        }
        long balance = Long.parseLong(String.valueOf(a.get("acctBalance")));
        long amount = Long.parseLong(req.param("transAmount", "0"));
        if (!in && amount > balance) {
            return wallet(obj("retCode", "E00007", "retMsg", "余额不足"));
        }
        synchronized (Store.class) {
            a.put("acctBalance", String.valueOf(in ? balance + amount : balance - amount));
        }
        Store.record("walletBill", obj("contractNo", a.get("contractNo"), "dcFlag", in ? "d" : "c",
                "amount", (in ? "" : "-") + amount, "transDatetime", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date())));
        return wallet(obj("retCode", "000000", "tn", req.param("randTn")));
    }

    /** The wallet's moves, newest first; a wallet with none has no records. */
    private static Object walletBill(Req req) {
        List<Map<String, Object>> bills = Store.records("walletBill", "contractNo", req.param("contractNo", ""));
        if (bills.isEmpty()) {
            return wallet(obj("retCode", "000000"));
        }
        Collections.reverse(bills);
        return wallet(obj("retCode", "000000", "records", bills));
    }

    /** The account, with a token that the service's please/login gave (state 700 asks for a new one). */
    private static Object walletAccount(Req req) {
        if (Store.records("cardToken", "token", req.headers.get("accesstoken")).isEmpty()) {
            return obj("state", 700, "describe", "登录已失效");
        }
        List<Map<String, Object>> accounts = Store.records("wallet", "contractNo", req.param("contractNo", ""));
        if (accounts.isEmpty()) {
            return wallet(obj("retCode", "E00005", "retMsg", "账户不存在"));
        }
        Map<String, Object> a = accounts.get(0);
        return wallet(obj("retCode", "000000", "acctBalance", a.get("acctBalance"), "acctNo", a.get("acctNo"),
                "phoneNo", a.get("phoneNo"), "acctName", a.get("acctName")));
    }

    /** A service-provider application: the applicant's ID, photos and service area are kept for review. */
    private static Object providerRegist(Req req) {
        for (String field : new String[]{"idcard", "name", "imageFront", "imageBack", "imagePerson", "serviceAreaProvince", "phone"}) {
            if (req.param(field, "").isEmpty()) {
                return obj("state", 400, "describe", "申请信息不全");
            }
        }
        Map<String, Object> application = new HashMap<>(req.params);
        application.put("auditStatus", "0");
        Store.record("provider", application);
        return obj("state", 200, "describe", "success", "result", "");
    }

    /** The user's trades at the bank, newest first. */
    private static Object tradeDetail(Req req) throws Exception {
        List<Map<String, Object>> trades = Store.records("bcTrade", "phone", body(req).get("loginPhoneNum"));
        List<Map<String, Object>> rows = new java.util.ArrayList<>();
        for (int i = trades.size() - 1; i >= 0; i--) {
            Map<String, Object> t = trades.get(i);
            rows.add(obj("tradeName", t.get("type"), "tradeAmount", t.get("amount"), "tradeTime", t.get("time")));
        }
        return obj("state", 200, "describe", "success", "result", rows);
    }

    /** The old bank card's balance: what its trades (BILL_AMT, BILL_AMS "-" out) add up to. */
    private static String oldBankBalance(String card) {
        BigDecimal balance = BigDecimal.ZERO;
        for (Map<String, Object> t : Store.records("oldBankTrade", "CARDNBR", card)) {
            BigDecimal amount = new BigDecimal(String.valueOf(t.get("BILL_AMT")));
            balance = "-".equals(t.get("BILL_AMS")) ? balance.subtract(amount) : balance.add(amount);
        }
        return balance.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The fields on an ID card photo (Base64), as the OCR stand-in reads them; none without a card. */
    private static com.turui.engine.InfoCollection card(String base64) {
        com.turui.engine.InfoCollection card = null;
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(base64)));
            card = com.turui.engine.InfoCollection.read(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth()), image.getWidth(), image.getHeight());
        } catch (Exception e) {
            // no picture: nothing read
        }
        return card == null ? new com.turui.engine.InfoCollection() : card;
    }

    /** The name, ID number and address on the ID card photo (Base64); empty without a card. */
    private static Map<String, Object> idCard(String base64) {
        com.turui.engine.InfoCollection card = card(base64);
        return obj("realName", card.getFieldString(com.idcard.TFieldID.NAME), "userCardId", card.getFieldString(com.idcard.TFieldID.NUM),
                "address", card.getFieldString(com.idcard.TFieldID.ADDRESS));
    }

    private static List<Map<String, Object>> products() {
        return BackendServer.GSON.fromJson(BackendServer.data("money.json").getAsJsonObject().get("products"),
                new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    /** The product of that id in the data file; an empty map for none. */
    private static Map<String, Object> product(String id) {
        for (Map<String, Object> p : products()) {
            if (id != null && id.matches("[0-9]+") && ((Number) p.get("prdId")).intValue() == Integer.parseInt(id)) {
                return p;
            }
        }
        return new HashMap<>();
    }

    /** The products page's address, for a user the stand-in knows. */
    private static Object ybUrl(Req req) {
        if (Store.user(req.intParam("userId", 0)) == null) {
            return obj("state", 500, "describe", "用户不存在");
        }
        return obj("state", 200, "describe", "success", "result", "http://" + req.headers.get("host") + "/yb/products.html?userId=" + req.param("userId"));
    }

    /** The products of the data file, as a page: name, rate, term and least amount. */
    private static Route.Reply productPage(Req req) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>存钱罐</title></head><body><ul>");
        for (Map<String, Object> p : products()) {
            html.append("<li>").append(p.get("prdName")).append(" ").append(p.get("rate")).append("% ").append(p.get("periodName"))
                    .append(" ").append(p.get("minAmountDesc")).append("</li>");
        }
        return new Route.Reply(200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The bank's products for a logged-in phone, from the data file. */
    private static Object productList(Req req) throws Exception {
        if (body(req).get("loginPhoneNum") == null) {
            return obj("state", 400, "describe", "未登录");
        }
        return obj("state", 200, "describe", "success", "result", obj("prdList", products()));
    }

    /** A product's detail for the buy screen, from its entry in the data file. */
    private static Object productDetail(Req req) throws Exception {
        Map<String, Object> p = product(body(req).get("productId"));
        if (p.isEmpty()) {
            return obj("state", 400, "describe", "产品不存在");
        }
        return obj("state", 200, "describe", "success", "result", obj("productId", p.get("prdId"), "orgId", String.valueOf(p.get("orgId")),
                "orgName", p.get("orgName"), "productName", p.get("prdName"), "interestRate", p.get("rate"), "deadlineLabel", p.get("periodName"),
                "minPurchaseAmount", p.get("minAmount"), "minPurchaseAmountLabel", p.get("minAmountDesc"), "increaseAmount", p.get("increaseAmount"),
                "increaseAmountLabel", p.get("increaseAmount") + "元", "enable", p.get("enable"), "synopsis", p.get("synopsis"),
                "orgServicePhone", "400-000-0000"));
    }

    /** A provider's photo (Base64) is kept and served back at the address answered. */
    private static Object providerFile(Req req) {
        if (req.param("fileBaseStr", "").isEmpty()) {
            return obj("state", 400, "describe", "文件为空");
        }
        String name = Store.records("providerFile").size() + 1 + ".png";
        Store.record("providerFile", obj("name", name, "bytes", java.util.Base64.getMimeDecoder().decode(req.param("fileBaseStr"))));
        return obj("state", 200, "describe", "success", "result", "http://" + req.headers.get("host") + "/agent/file/" + name);
    }

    private static Route.Reply providerFileBack(Req req) {
        List<Map<String, Object>> files = Store.records("providerFile", "name", req.path.substring(req.path.lastIndexOf('/') + 1));
        return files.isEmpty() ? Route.Reply.json(404, obj("state", 404)) : new Route.Reply(200, "image/png", (byte[]) files.get(0).get("bytes"));
    }

    /** The wallet service's login: the user's wallet contract when one is open (state 200), else 202 (none yet). */
    static Map<String, Object> walletState(String loginTel) {
        List<Map<String, Object>> wallets = Store.records("wallet", "loginTel", loginTel);
        return wallets.isEmpty() ? obj("state", 202, "describe", "未开户")
                : obj("state", 200, "describe", "success", "result", wallets.get(wallets.size() - 1).get("contractNo"));
    }

    /** The old bank's account: opened with the code sent to the card's phone, under a virtual card number. */
    private static Object oldBankOpen(Req req) {
        if (!Store.checkSmsCode(req.param("mobileNo"), req.param("validCode"))) {
            return wallet(obj("code", "1", "msg", "验证码错误"));
        }
        String card = "6231" + String.format("%012d", Math.abs(System.nanoTime()) % 1000000000000L);
        Store.record("oldBankAccount", obj("userId", req.param("userId"), "CARDNBR", card, "NAME", req.param("name"),
                "MO_PHONE", req.param("mobileNo"), "bankCard", req.param("cardNo"), "CUSTID", req.param("idNo")));
        return wallet(obj("code", "0", "msg", "success", "virtualCardNo", card));
    }

    private static Object oldBankAccount(Req req) {
        List<Map<String, Object>> accounts = Store.records("oldBankAccount", "userId", req.param("id"));
        if (accounts.isEmpty()) {
            return obj("state", 201, "descript", "未开户");
        }
        Map<String, Object> a = accounts.get(accounts.size() - 1);
        return wallet(obj("RETCODE", "00000000", "NAME", a.get("NAME"), "CUSTID", a.get("CUSTID"), "COUNT", "1", "SUBPACKS",
                Collections.singletonList(obj("CARDNBR", a.get("CARDNBR"), "CD_STAT", "", "MO_PHONE", a.get("MO_PHONE"), "PRO_DESC", "电子账户",
                        "SIGCARD", a.get("bankCard")))));
    }

    /** The old bank's error answer: its code in the description, as the bank writes it. */
    private static Object oldBankError(String code) {
        return obj("state", 500, "describe", BackendServer.GSON.toJson(obj("RETCODE", code)));
    }

    /** The signed authorisation (a PDF in Base64), kept for the user. */
    private static Object oldBankAuthFile(Req req) {
        if (req.param("base64", "").isEmpty()) {
            return oldBankError("CE999999");
        }
        Store.record("oldBankAuthFile", obj("loginId", req.param("loginId"), "name", req.param("name"),
                "bytes", java.util.Base64.getMimeDecoder().decode(req.param("base64"))));
        return wallet(obj("code", "0", "msg", "success"));
    }

    /** Both sides of the ID card read as the OCR stand-in reads them; kept for the user's face check. */
    private static Object oldBankOcr(Req req) {
        com.turui.engine.InfoCollection front = card(req.param("frontImg", ""));
        com.turui.engine.InfoCollection back = card(req.param("backImg", ""));
        String name = front.getFieldString(com.idcard.TFieldID.NAME);
        String number = front.getFieldString(com.idcard.TFieldID.NUM);
        String period = back.getFieldString(com.idcard.TFieldID.PERIOD);
        if (name == null || name.isEmpty() || number == null || number.isEmpty() || period == null || period.isEmpty()) {
            return wallet(obj("code", "1", "msg", "识别失败"));
        }
        Map<String, Object> id = obj("code", "0", "msg", "success", "name", name, "idno", number,
                "sex", front.getFieldString(com.idcard.TFieldID.SEX), "nationality", front.getFieldString(com.idcard.TFieldID.FOLK),
                "birthDate", String.valueOf(front.getFieldString(com.idcard.TFieldID.BIRTHDAY)).replaceAll("[^0-9]", ""),
                "address", front.getFieldString(com.idcard.TFieldID.ADDRESS), "authority", back.getFieldString(com.idcard.TFieldID.ISSUE),
                "validity", period);
        Map<String, Object> kept = new HashMap<>(id);
        kept.put("userId", req.param("userId"));
        Store.record("oldBankOcr", kept);
        return wallet(id);
    }

    /** The face video: passes when one was recorded and the name and ID number are those the user's card read. */
    private static Object oldBankFace(Req req) {
        List<Map<String, Object>> cards = Store.records("oldBankOcr", "userId", req.param("userId", ""));
        Map<String, Object> card = cards.isEmpty() ? obj() : cards.get(cards.size() - 1);
        if (req.param("videoStr", "").isEmpty()) {
            return wallet(obj("code", "1", "msg", "未录到视频"));
        }
        if (!req.param("idNo", "").equals(card.get("idno")) || !req.param("name", "").equals(card.get("name"))) {
            return wallet(obj("code", "1", "msg", "与证件信息不符"));
        }
        return wallet(obj("code", "0", "msg", "success"));
    }

    /** The old bank account whose phone is that one; null for none. */
    private static Map<String, Object> oldBankOf(String field, String value) {
        List<Map<String, Object>> accounts = Store.records("oldBankAccount", field, value);
        return accounts.isEmpty() ? null : accounts.get(accounts.size() - 1);
    }

    /** A trade's SMS code, sent to the account's phone, under a sequence number for that trade type. */
    private static Object oldBankSms(Req req) {
        if (oldBankOf("MO_PHONE", req.param("tel", "")) == null) {
            return wallet(obj("RETCODE", "CE999999", "RETMSG", "未开户"));
        }
        String seq = "Q" + System.nanoTime();
        Store.issueSmsCode(req.param("tel"), 6);
        Store.record("oldBankSms", obj("SMS_SEQ", seq, "tel", req.param("tel"), "type", req.param("name")));
        return wallet(obj("RETCODE", "00000000", "SMS_SEQ", seq));
    }

    /** The trade's code: the one sent to the phone under that sequence. */
    private static boolean oldBankCode(Req req) {
        List<Map<String, Object>> sent = Store.records("oldBankSms", "SMS_SEQ", req.param("smsSeq", ""));
        return !sent.isEmpty() && sent.get(0).get("tel").equals(req.param("tel")) && Store.checkSmsCode(req.param("tel"), req.param("smsCode"));
    }

    private static Map<String, Object> oldBankTrade(String card, String type, String desline, boolean in, BigDecimal amount) {
        java.util.Date now = new java.util.Date();
        Map<String, Object> trade = obj("CARDNBR", card, "ORDERNO", "T" + System.nanoTime(), "TRANTYPE", type, "DESLINE", desline,
                "HS_RELD", new java.text.SimpleDateFormat("yyyyMMdd").format(now), "HS_INPT", new java.text.SimpleDateFormat("HHmmss").format(now),
                "BILL_AMS", in ? "+" : "-", "BILL_AMT", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        Store.record("oldBankTrade", trade);
        return trade;
    }

    /** Top-up (in) from the bound card or withdrawal (out, no more than the balance) to it, with the trade's code. */
    private static Object oldBankMove(Req req, boolean in) {
        Map<String, Object> a = oldBankOf("CARDNBR", req.param("acctNo", ""));
        if (a == null || !String.valueOf(a.get("bankCard")).equals(req.param("cardBind"))) {
            return oldBankError("CE999999");
        }
        if (!oldBankCode(req)) {
            return oldBankError("CE100003");
        }
        BigDecimal amount = new BigDecimal(req.param("amount", "0"));
        if (!in && amount.compareTo(new BigDecimal(oldBankBalance(req.param("acctNo")))) > 0) {
            return oldBankError("CE100005");
        }
        Map<String, Object> trade = oldBankTrade(req.param("acctNo"), in ? "7822" : "2822", in ? "充值" : "提现", in, amount);
        Map<String, Object> answer = (Map<String, Object>) wallet(obj("RETCODE", "00000000", "ACCT_NO", req.param("acctNo"), "AMOUNT", trade.get("BILL_AMT")));
        answer.put("describe", trade.get("ORDERNO"));
        return answer;
    }

    private static Object oldBankTradeQuery(Req req) {
        List<Map<String, Object>> trades = Store.records("oldBankTrade", "ORDERNO", req.param("order", ""));
        if (trades.isEmpty() || !trades.get(0).get("CARDNBR").equals(req.param("acctNo"))) {
            return oldBankError("CE999999");
        }
        Map<String, Object> answer = new HashMap<>(trades.get(0));
        answer.put("RETCODE", "00000000");
        return wallet(answer);
    }

    /** A product bought from the balance with the trade's code: an order of the account's phone, in fen. */
    private static Object oldBankBuy(Req req) {
        Map<String, Object> a = oldBankOf("CARDNBR", req.param("acctNo", ""));
        if (a == null) {
            return oldBankError("CE999999");
        }
        if (!oldBankCode(req)) {
            return oldBankError("CE100003");
        }
        BigDecimal amount = new BigDecimal(req.param("amount", "0"));
        if (amount.compareTo(new BigDecimal(oldBankBalance(req.param("acctNo")))) > 0) {
            return oldBankError("CE100005");
        }
        Map<String, Object> trade = oldBankTrade(req.param("acctNo"), "2894", "购买", false, amount);
        Store.record("oldBankOrder", obj("userId", req.param("userId"), "tel", a.get("MO_PHONE"), "name", req.param("name"), "idcard", req.param("idNo"),
                "bank", req.param("bank"), "accountNo", req.param("acctNo"), "product", req.param("proCode"), "orderNo", trade.get("ORDERNO"),
                "account", amount.movePointRight(2).intValue()));
        return wallet(obj("RETCODE", "00000000", "ORDERNO", trade.get("ORDERNO")));
    }

    private static Object oldBankOrderQuery(Req req) {
        List<Map<String, Object>> orders = Store.records("oldBankOrder", "orderNo", req.param("order", ""));
        if (orders.isEmpty() || !orders.get(0).get("accountNo").equals(req.param("acctNo"))) {
            return oldBankError("CE999999");
        }
        return wallet(obj("RETCODE", "00000000", "ORDERNO", req.param("order"), "AMOUNT", orders.get(0).get("account")));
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
        held.removeIf(h -> h.containsKey("redeemed"));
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

    /**
     * A right code moves the amount; a withdrawal or purchase over the balance is refused; a purchase is held,
     * and a redemption gives the held amount back to the balance.
     */
    private static Object confirm(Req req, String type) throws Exception {
        boolean recharge = type.equals("充值") || type.equals("赎回");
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
        Map<String, Object> hold = null;
        if (type.equals("赎回")) {
            List<Map<String, Object>> holds = Store.records("bcHold", "reqSerial", b.get("reqSerial"));
            if (holds.isEmpty() || holds.get(0).containsKey("redeemed")) {
                return obj("code", 400, "message", "无此持仓", "data", obj("data", obj()));
            }
            hold = holds.get(0);
            amount = new BigDecimal(String.valueOf(hold.get("amount")));
        }
        if (!recharge && amount.compareTo(balance) > 0) {
            return obj("code", 400, "message", "余额不足", "data", obj("data", obj()));
        }
        balance = recharge ? balance.add(amount) : balance.subtract(amount);
        synchronized (Store.class) {
            a.put("balance", balance.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            if (hold != null) {
                hold.put("redeemed", true);
            }
        }
        Store.record("bcTrade", obj("phone", b.get("loginPhoneNum"), "type", type,
                "amount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), "reqSerial", b.get("reqSerial"),
                "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
        if (type.equals("购买")) {
            Store.record("bcHold", obj("phone", b.get("loginPhoneNum"), "orgName", "看看银行", "prdIndexId", b.get("prdIndexId"),
                    "prdName", product(b.get("prdIndexId")).get("prdName"), "reqSerial", b.get("reqSerial"), "amount", b.get("amount"),
                    "buyDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                    "dynamicList", obj("amount", obj("fieldName", "持有金额", "fieldValue", b.get("amount")))));
        }
        return obj("code", 200, "message", "success", "data", obj("reqSerial", b.get("reqSerial"), "orderStatus", "0"));
    }
}
