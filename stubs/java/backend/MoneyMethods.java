/*
 * Stand-in for the platform API server (router/rest): money: collect, deposit, bank cards, withdrawal, bills, sublet.
 *
 * A shop's pay account has the shop's id (yun.pay.payaccount.id.get answers so). What the server keeps:
 * - table "money_cards": bound bank cards (payaccountid, realname, bank_name, bank_account, phone, is_default);
 * - table "money_records": the account's payment records (direction INCOME / EXPENDITURE, trade_type BUY,
 *   STORE (recharge), WITHDRAWALS; status UNPAY, PAID, SUCCESS, CLOSE), withdrawals with their own
 *   withdrawal status ("0" waiting, "1" done);
 * - table "money_accounts": the pay password of an account, and when it was last verified (verified_at; a
 *   withdrawal uses that up);
 * - table "money_deposits": deposits buyers pay to the shop (PAY, UNPAY, APPLY_REDEMPTION, REDEEMED);
 * - tables "sublet_templates" and "sublet_levels": distribution (sublet) templates, their levels, and the goods
 *   ("goods" table, field distribution_template_id) that use them.
 * The balance is what the account's settled income (SUCCESS / PAID INCOME records) leaves after its withdrawals.
 * The seller's real-name identity: table "seller_identities" (user_id, auth_name, auth_num, imgs, status APPLY /
 * SUCCESS / REFUSE), reviewed by the platform through the stand-in-only backend.platform.realname.review.
 * Paying money in (recharge, buyers' online deposits) goes through WeChat Pay / Alipay, billing services this
 * stand-in can't reach: such payments stay unpaid. Stand-in-only calls (the buyer's side): backend.buyer.order.settle
 * (a buyer's order payment settled to a shop), backend.buyer.deposit.pay, backend.buyer.deposit.redeem.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class MoneyMethods {
    private MoneyMethods() {
    }

    private static final Pattern CARD = Pattern.compile("\\d{16,19}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final Pattern MONEY = Pattern.compile("\\d{1,8}(\\.\\d{1,2})?");
    /** How long a verified pay password allows one withdrawal. */
    private static final long VERIFIED_FOR = 10 * 60 * 1000L;

    static void register(Methods m) {
        // the bank names a card can be of (h5 API, named by its path)
        m.open("merchant.getbanklist", MoneyMethods::bankNames);
        // account, balance, pay password
        m.session("yun.shop.financial.summary.get", MoneyMethods::summary);
        m.session("yun.pay.payaccount.get", MoneyMethods::payAccount);
        m.session("yun.pay.paypassword.reset", MoneyMethods::passwordReset);
        m.session("yun.pay.paypassword.modify", MoneyMethods::passwordModify);
        m.session("yun.pay.paypassword.verify", MoneyMethods::passwordVerify);
        // bank cards
        m.session("yun.im.third.bankcard.security.get", MoneyMethods::cardCheck);
        m.session("yun.im.third.bankcard.information.get", MoneyMethods::cardInfo);
        m.session("chenggou.pay.userbankcard.add", MoneyMethods::cardAdd);
        m.session("chenggou.pay.userbankcard.list.get", MoneyMethods::cardList);
        m.session("chenggou.pay.userbankcard.update", MoneyMethods::cardUpdate);
        m.session("chenggou.pay.userbankcard.delete", MoneyMethods::cardDelete);
        // withdrawal, bills
        m.session("chenggou.pay.withdrawals.apply", MoneyMethods::withdraw);
        m.session("chenggou.pay.withdrawals.list.get", MoneyMethods::withdrawals);
        m.session("yun.payment.orders.list.get", MoneyMethods::bills);
        m.session("yun.shop.financial.record.list", MoneyMethods::financeRecords);
        // recharge (paying in)
        m.session("yun.pay.recharge.order.create", MoneyMethods::rechargeCreate);
        m.session("yun.pay.alipay.app.payparameter.get", MoneyMethods::alipayParams);
        m.session("chenggou.pay.weixin.unifiedorder", MoneyMethods::weixinOrder);
        m.session("yun.pay.weixin.apppayparm.generate", MoneyMethods::weixinParams);
        // deposits
        m.session("yun.pay.deposit.list.find", MoneyMethods::deposits);
        m.session("yun.pay.deposit.statistics.get", MoneyMethods::depositStatistics);
        m.session("yun.pay.deposit.redemption.agree", MoneyMethods::depositAgree);
        // sublet (distribution templates)
        m.session("chenggou.distribution.level.list.get", MoneyMethods::subletList);
        m.session("chenggou.distribution.template.add", MoneyMethods::templateAdd);
        m.session("chenggou.distribution.template.update", MoneyMethods::templateUpdate);
        m.session("chenggou.distribution.template.delete", MoneyMethods::templateDelete);
        m.session("chenggou.distribution.level.add", MoneyMethods::levelAdd);
        m.session("chenggou.distribution.level.update", MoneyMethods::levelUpdate);
        m.session("chenggou.distribution.level.delete", MoneyMethods::levelDelete);
        m.session("yun.item.distributiontemplate.batchupdate", MoneyMethods::templateGoods);
        // the seller's real-name identity (cards and withdrawals need it approved); the shop area may
        // register its own over these
        m.session("yun.seller.realnameauth.apply", MoneyMethods::identityApply);
        m.session("yun.seller.realname.auth.info.get", MoneyMethods::identityGet);
        m.open("backend.platform.realname.review", MoneyMethods::identityReview);
        // the buyer's side (stand-in only)
        m.session("backend.buyer.order.settle", MoneyMethods::buyerSettle);
        m.session("backend.buyer.deposit.pay", MoneyMethods::buyerDepositPay);
        m.session("backend.buyer.deposit.redeem", MoneyMethods::buyerDepositRedeem);
    }

    // ------------------------------------------------------------------ accounts

    /** The pay account (a shop of the caller's account) the id names; the caller's own shop when id is empty. */
    private static Store.Shop account(Call c, String id) throws ApiError {
        Store.User u = c.user();
        Store.User owner = c.store.owner(u);
        Store.Shop s = id.isEmpty() ? c.store.shops.get(owner.shopId) : c.store.shops.get(id);
        if (s == null) {
            throw ApiError.notFound("支付账户");
        }
        boolean mine = s.createrId == owner.id || s.createrId == u.id
                || (s.companyId != 0 && s.companyId == owner.companyId);
        if (!mine) {
            throw ApiError.business("isv.permission-denied", "无权操作该支付账户");
        }
        return s;
    }

    private static String key(Store.Shop s) {
        return String.valueOf(s.id);
    }

    private static List<Store.Rec> rows(Call c, String table, String field, String value) {
        return c.store.table(table).where(r -> J.str(r.data, field).equals(value));
    }

    private static Store.Rec accountRec(Call c, Store.Shop s) {
        List<Store.Rec> found = rows(c, "money_accounts", "payaccountid", key(s));
        if (!found.isEmpty()) {
            return found.get(0);
        }
        Store.Rec r = new Store.Rec();
        r.data.addProperty("payaccountid", key(s));
        r.data.addProperty("paypassword", "");
        return c.store.table("money_accounts").add(r);
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.isEmpty() ? "0" : text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount the caller typed: positive, at most two decimals. */
    private static BigDecimal amount(Call c, String name) throws ApiError {
        String v = c.required(name);
        if (!MONEY.matcher(v).matches() || new BigDecimal(v).signum() <= 0) {
            throw ApiError.business("isv.invalid-parameter:" + name, "金额不正确");
        }
        return new BigDecimal(v);
    }

    private static BigDecimal settledIncome(Call c, String acc) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Rec r : rows(c, "money_records", "payaccountid", acc)) {
            String st = J.str(r.data, "status");
            if ("INCOME".equals(J.str(r.data, "direction")) && ("SUCCESS".equals(st) || "PAID".equals(st))) {
                sum = sum.add(money(J.str(r.data, "total_amount")));
            }
        }
        return sum;
    }

    private static BigDecimal withdrawn(Call c, String acc, boolean waitingOnly) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Rec r : rows(c, "money_records", "payaccountid", acc)) {
            if ("WITHDRAWALS".equals(J.str(r.data, "trade_type"))
                    && (!waitingOnly || "0".equals(J.str(r.data, "withdrawal_status")))) {
                sum = sum.add(money(J.str(r.data, "total_amount")));
            }
        }
        return sum;
    }

    /** What the account can still withdraw. */
    private static BigDecimal balance(Call c, String acc) {
        return settledIncome(c, acc).subtract(withdrawn(c, acc, false));
    }

    private static JsonObject summary(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("shopid"));
        String acc = key(s);
        List<JsonObject> details = new ArrayList<>();
        details.add(J.obj("detail_type", "SUCCESS", "amount_money", fmt(settledIncome(c, acc))));
        List<JsonObject> types = new ArrayList<>();
        types.add(J.obj("financial_type_name", "订单收入",
                "financial_type_details", J.wrap("financial_type_detail", details)));
        return J.response("get_shop_financial_summary_response", J.obj(
                "shop_financial_summary", J.obj(
                        "total_balance", fmt(balance(c, acc)),
                        "trading_amount", fmt(withdrawn(c, acc, true)),
                        "financial_types", J.wrap("financial_type", types))));
    }

    private static JsonObject payAccount(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("payaccountid"));
        Store.Rec a = accountRec(c, s);
        return J.response("get_pay_account_response", J.obj("payaccount", J.obj(
                "pay_account_id", s.id,
                "is_set_paypassword", J.str(a.data, "paypassword").isEmpty() ? "0" : "1",
                "create_time", J.time(s.createTime))));
    }

    /** A six-digit pay password, as the wire carries it (encrypted); null when it isn't one. */
    private static String payPassword(Call c, String name) throws ApiError {
        String plain = Crypto.fromWire(c.required(name));
        return plain != null && plain.matches("\\d{6}") ? plain : null;
    }

    /** Sets the password after an SMS code to the account holder's phone; -300 when the code doesn't match. */
    private static JsonObject passwordReset(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("payaccountid"));
        String pwd = payPassword(c, "password");
        if (pwd == null) {
            throw ApiError.business("isv.invalid-parameter:password", "支付密码须为6位数字");
        }
        if (!c.store.useSms(c.user().mobile, c.param("code"))) {
            return J.numberResult(-300);
        }
        accountRec(c, s).data.addProperty("paypassword", pwd);
        return J.numberResult(1);
    }

    private static JsonObject passwordModify(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("payaccountid"));
        Store.Rec a = accountRec(c, s);
        String old = Crypto.fromWire(c.required("password"));
        String pwd = payPassword(c, "newpassword");
        if (pwd == null || J.str(a.data, "paypassword").isEmpty() || !J.str(a.data, "paypassword").equals(old)) {
            return J.numberResult(0);
        }
        a.data.addProperty("paypassword", pwd);
        return J.numberResult(1);
    }

    private static JsonObject passwordVerify(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("payaccountid"));
        String set = J.str(accountRec(c, s).data, "paypassword");
        String given = Crypto.fromWire(c.required("password"));
        if (set.isEmpty() || !set.equals(given)) {
            return J.numberResult(0);
        }
        accountRec(c, s).data.addProperty("verified_at", String.valueOf(System.currentTimeMillis()));
        return J.numberResult(1);
    }

    // ------------------------------------------------------------------ real-name identity

    private static Store.Rec identityOf(Call c, long userId) {
        List<Store.Rec> found = rows(c, "seller_identities", "user_id", String.valueOf(userId));
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static JsonObject identityApply(Call c) throws ApiError {
        Store.User owner = c.store.owner(c.user());
        String name = c.required("authname");
        String id = c.required("authnum");
        if (!idCardValid(id)) {
            throw ApiError.business("isv.invalid-parameter:authnum", "身份证号不正确");
        }
        Store.Rec before = identityOf(c, owner.id);
        if (before != null && !"REFUSE".equals(J.str(before.data, "status"))) {
            throw ApiError.business("isv.identity-exist", "实名认证已提交");
        }
        Store.Rec r = new Store.Rec();
        r.data.addProperty("user_id", String.valueOf(owner.id));
        r.data.addProperty("auth_name", name);
        r.data.addProperty("auth_num", id);
        r.data.addProperty("imgs", c.param("imgs"));
        r.data.addProperty("status", "APPLY");
        c.store.table("seller_identities").add(r);
        return J.numberResult(r.id);
    }

    private static JsonObject identityGet(Call c) throws ApiError {
        Store.Rec r = identityOf(c, c.store.owner(c.user()).id);
        if (r == null) {
            // Nothing sent yet: the response without a seller_auth_info (the screens read that as "0").
            return J.response("get_seller_realname_auth_info_response", J.obj());
        }
        return J.response("get_seller_realname_auth_info_response", J.obj("seller_auth_info", J.obj(
                "auth_name", J.str(r.data, "auth_name"),
                "auth_num", J.str(r.data, "auth_num"),
                "imgs", J.str(r.data, "imgs"),
                "status", J.str(r.data, "status"))));
    }

    /** The platform's reviewer passes (SUCCESS) or refuses (REFUSE) the identity a seller (mobilephone) sent. */
    private static JsonObject identityReview(Call c) throws ApiError {
        Store.User u = c.store.userByMobile(c.required("mobilephone"));
        String status = c.required("status");
        if (!"SUCCESS".equals(status) && !"REFUSE".equals(status)) {
            throw ApiError.invalidParam("status");
        }
        Store.Rec r = u == null ? null : identityOf(c, c.store.owner(u).id);
        if (r == null || !"APPLY".equals(J.str(r.data, "status"))) {
            throw ApiError.notFound("待审核的实名认证");
        }
        r.data.addProperty("status", status);
        return J.boolResult(true);
    }

    // ------------------------------------------------------------------ bank cards

    /** Luhn check digit test of a card number. */
    static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** Check digit of an 18-character resident identity number (GB 11643). */
    static boolean idCardValid(String id) {
        if (!ID_CARD.matcher(id).matches()) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String check = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return check.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static JsonObject bankNames(Call c) {
        JsonArray names = new JsonArray();
        for (JsonObject b : c.data.list("banks.json")) {
            if (!names.contains(b.get("bank_name"))) {
                names.add(b.get("bank_name"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("bank_list", names);
        return answer;
    }

    private static JsonObject bankOf(Call c, String number) {
        for (JsonObject b : c.data.list("banks.json")) {
            if (number.startsWith(J.str(b, "bin"))) {
                return b;
            }
        }
        return null;
    }

    /** Card holder's name, identity number and card number: 1 when they hold together, an error saying why not. */
    private static JsonObject cardCheck(Call c) throws ApiError {
        c.user();
        String name = c.param("acctname");
        String number = c.param("acctpan").replace(" ", "");
        String id = c.param("certid");
        if (name.isEmpty()) {
            throw ApiError.business("isv.invalid-parameter:acctname", "请输入持卡人姓名");
        }
        if (!idCardValid(id)) {
            throw ApiError.business("isv.invalid-parameter:certid", "身份证号不正确");
        }
        if (!CARD.matcher(number).matches() || !luhn(number)) {
            throw ApiError.business("isv.invalid-parameter:acctpan", "银行卡号不正确");
        }
        if (bankOf(c, number) == null) {
            throw ApiError.business("isv.invalid-parameter:acctpan", "暂不支持该银行的卡");
        }
        Store.Rec identity = identityOf(c, c.store.owner(c.user()).id);
        if (identity != null && "SUCCESS".equals(J.str(identity.data, "status"))
                && (!name.equals(J.str(identity.data, "auth_name")) || !id.equalsIgnoreCase(J.str(identity.data, "auth_num")))) {
            throw ApiError.business("isv.identity-mismatch", "持卡人信息与实名认证不一致");
        }
        return J.numberResult(1);
    }

    private static JsonObject cardInfo(Call c) throws ApiError {
        c.user();
        String number = c.required("bankno").replace(" ", "");
        JsonObject b = CARD.matcher(number).matches() && luhn(number) ? bankOf(c, number) : null;
        if (b == null) {
            throw ApiError.business("isv.invalid-parameter:bankno", "无法识别该银行卡");
        }
        return J.response("get_bankcard_information_response", J.obj("bankcard_information", J.obj(
                "bank_name", J.str(b, "bank_name"),
                "bank_code", J.str(b, "bank_code"),
                "bank_no", number)));
    }

    private static List<Store.Rec> cardsOf(Call c, String acc) {
        List<Store.Rec> cards = rows(c, "money_cards", "payaccountid", acc);
        List<Store.Rec> out = new ArrayList<>();
        for (Store.Rec r : cards) {
            if ("true".equals(J.str(r.data, "is_default"))) {
                out.add(r);
            }
        }
        for (Store.Rec r : cards) {
            if (!"true".equals(J.str(r.data, "is_default"))) {
                out.add(r);
            }
        }
        return out;
    }

    private static JsonObject cardAdd(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("payaccountid"));
        String number = c.required("banknum").replace(" ", "");
        String name = c.required("realname");
        if (!CARD.matcher(number).matches() || !luhn(number)) {
            throw ApiError.business("isv.invalid-parameter:banknum", "银行卡号不正确");
        }
        JsonObject bank = bankOf(c, number);
        String bankName = c.has("bankname") ? c.param("bankname") : bank == null ? "" : J.str(bank, "bank_name");
        List<Store.Rec> cards = cardsOf(c, key(s));
        for (Store.Rec r : cards) {
            if (number.equals(J.str(r.data, "bank_account"))) {
                throw ApiError.business("isv.card-exist", "该银行卡已绑定");
            }
        }
        Store.Rec r = new Store.Rec();
        r.data.addProperty("payaccountid", key(s));
        r.data.addProperty("realname", name);
        r.data.addProperty("bank_name", bankName);
        r.data.addProperty("bank_account", number);
        r.data.addProperty("phone", c.param("phone"));
        r.data.addProperty("idcard", c.param("idcard"));
        r.data.addProperty("is_default", cards.isEmpty() ? "true" : "false");
        r.data.addProperty("user_id", String.valueOf(c.user().id));
        c.store.table("money_cards").add(r);
        return J.numberResult(r.id);
    }

    private static JsonObject cardJson(Store.Rec r) {
        return J.obj("id", r.id,
                "bank_name", J.str(r.data, "bank_name"),
                "bank_account", J.str(r.data, "bank_account"),
                "account_name", J.str(r.data, "realname"),
                "phone", J.str(r.data, "phone"),
                "is_default", J.str(r.data, "is_default"),
                "create_time", J.time(r.createTime));
    }

    /** Cards of the pay account; without one, those of the caller's own account. Default card first. */
    private static JsonObject cardList(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("payaccountid"));
        List<Store.Rec> cards = cardsOf(c, key(s));
        List<JsonObject> page = new ArrayList<>();
        for (Store.Rec r : c.page(cards)) {
            page.add(cardJson(r));
        }
        return J.listResponse("get_band_banks_response", cards.size(), "banks", "bank", page);
    }

    private static Store.Rec myCard(Call c, String id) throws ApiError {
        Store.Rec r = c.store.table("money_cards").get(id);
        if (r == null) {
            throw ApiError.notFound("银行卡");
        }
        account(c, J.str(r.data, "payaccountid"));
        return r;
    }

    /** Makes the card the default one (isdefault true) of its account. */
    private static JsonObject cardUpdate(Call c) throws ApiError {
        Store.Rec card = myCard(c, c.required("bankcardid"));
        boolean def = "true".equals(c.param("isdefault"));
        if (def) {
            for (Store.Rec r : rows(c, "money_cards", "payaccountid", J.str(card.data, "payaccountid"))) {
                r.data.addProperty("is_default", "false");
            }
        }
        card.data.addProperty("is_default", String.valueOf(def));
        return J.boolResult(true);
    }

    private static JsonObject cardDelete(Call c) throws ApiError {
        Store.Rec card = myCard(c, c.required("bankcardid"));
        String acc = J.str(card.data, "payaccountid");
        if (c.has("payaccountid") && !c.param("payaccountid").equals(acc)) {
            throw ApiError.notFound("银行卡");
        }
        c.store.table("money_cards").remove(card.id);
        List<Store.Rec> rest = cardsOf(c, acc);
        if ("true".equals(J.str(card.data, "is_default")) && !rest.isEmpty()) {
            rest.get(0).data.addProperty("is_default", "true");
        }
        return J.numberResult(1);
    }

    // ------------------------------------------------------------------ withdrawal, bills

    private static Store.Rec record(Call c, String acc, String direction, String tradeType, String status,
                                    BigDecimal total, String description, String tradeNo) {
        Store.Rec r = new Store.Rec();
        r.data.addProperty("payaccountid", acc);
        r.data.addProperty("direction", direction);
        r.data.addProperty("trade_type", tradeType);
        r.data.addProperty("status", status);
        r.data.addProperty("total_amount", fmt(total));
        r.data.addProperty("description", description);
        r.data.addProperty("merchant_trade_no", tradeNo);
        return c.store.table("money_records").add(r);
    }

    /**
     * A withdrawal to one of the account's cards: more than 0, at most the balance, after the pay password was
     * verified; one per trade number.
     */
    private static JsonObject withdraw(Call c) throws ApiError {
        Store.Rec card = myCard(c, c.required("bankcardid"));
        String acc = J.str(card.data, "payaccountid");
        BigDecimal amount = amount(c, "money");
        String tradeNo = c.required("tradenum");
        if (!rows(c, "money_records", "merchant_trade_no", "WITHDRAWALS-" + tradeNo).isEmpty()) {
            throw ApiError.business("isv.trade-exist", "提现申请已提交，请勿重复提交");
        }
        if (amount.compareTo(balance(c, acc)) > 0) {
            throw ApiError.business("isv.balance-not-enough", "提现金额大于可用余额");
        }
        Store.Rec a = accountRec(c, account(c, acc));
        long at = money(J.str(a.data, "verified_at")).longValue();
        if (at == 0 || System.currentTimeMillis() - at > VERIFIED_FOR) {
            throw ApiError.business("isv.paypassword-not-verified", "请先验证支付密码");
        }
        a.data.remove("verified_at");
        Store.Rec r = record(c, acc, "EXPENDITURE", "WITHDRAWALS", "PAID", amount,
                "提现到" + J.str(card.data, "bank_name"), "WITHDRAWALS-" + tradeNo);
        r.data.addProperty("withdrawal_status", "0");
        r.data.addProperty("bank_name", J.str(card.data, "bank_name"));
        r.data.addProperty("bank_account", J.str(card.data, "bank_account"));
        r.data.addProperty("realname", c.param("realname"));
        return J.numberResult(1);
    }

    private static List<Store.Rec> newestFirst(List<Store.Rec> rows) {
        List<Store.Rec> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static JsonObject withdrawals(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("payaccountid"));
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec r : newestFirst(rows(c, "money_records", "payaccountid", key(s)))) {
            if ("WITHDRAWALS".equals(J.str(r.data, "trade_type"))) {
                found.add(r);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (Store.Rec r : c.page(found)) {
            page.add(J.obj("id", r.id,
                    "money", J.str(r.data, "total_amount"),
                    "bank_name", J.str(r.data, "bank_name"),
                    "bank_account", J.str(r.data, "bank_account"),
                    "status", J.str(r.data, "withdrawal_status"),
                    "create_time", J.time(r.createTime)));
        }
        return J.listResponse("get_withdrawals_detail_list_response", found.size(), "withdrawals_details", "withdrawals_detail", page);
    }

    /** The account's payment records, newest first; direction INCOME ("0") / EXPENDITURE ("1") filters. */
    private static JsonObject bills(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("payaccountid"));
        String direction = c.param("direction");
        if ("0".equals(direction)) {
            direction = "INCOME";
        } else if ("1".equals(direction)) {
            direction = "EXPENDITURE";
        }
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec r : newestFirst(rows(c, "money_records", "payaccountid", key(s)))) {
            if (direction.isEmpty() || direction.equals(J.str(r.data, "direction"))) {
                found.add(r);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (Store.Rec r : c.page(found)) {
            boolean in = "INCOME".equals(J.str(r.data, "direction"));
            page.add(J.obj("id", r.id,
                    "create_time", J.time(r.createTime),
                    "description", J.str(r.data, "description"),
                    "direction", J.str(r.data, "direction"),
                    "trade_type", J.str(r.data, "trade_type"),
                    "status", J.str(r.data, "status"),
                    "total_amount", J.str(r.data, "total_amount"),
                    "merchant_trade_no", J.str(r.data, "merchant_trade_no"),
                    "income_pay_account_id", in ? key(s) : "",
                    "expenditure_pay_account_id", in ? "" : key(s)));
        }
        return J.listResponse("get_payment_orders_response", found.size(), "payment_trade_records", "payment_trade_record", page);
    }

    /** Settled records (status PAID) of the caller's own account, as the order-settle screen lists them. */
    private static JsonObject financeRecords(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("shopid"));
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec r : newestFirst(rows(c, "money_records", "payaccountid", key(s)))) {
            String st = J.str(r.data, "status");
            boolean settled = "PAID".equals(st) || "SUCCESS".equals(st);
            if (!c.has("status") || ("PAID".equals(c.param("status")) ? settled : c.param("status").equals(st))) {
                found.add(r);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (Store.Rec r : c.page(found)) {
            String type = J.str(r.data, "trade_type");
            page.add(J.obj("create_time", J.time(r.createTime),
                    "merchant_teade_no", J.str(r.data, "merchant_trade_no"),
                    "money", J.str(r.data, "total_amount"),
                    "total_amount", J.str(r.data, "total_amount"),
                    "record_type", "STORE".equals(type) ? "RECHARGE" : type));
        }
        return J.listResponse("find_shop_finance_record_response", found.size(), "shop_finance_record_list", "shop_finance_record", page);
    }

    // ------------------------------------------------------------------ recharge

    private static JsonObject rechargeCreate(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("topayaccountid"));
        BigDecimal amount = amount(c, "money");
        String way = c.param("paymentins");
        if (!"alipay".equals(way) && !"weixinpay".equals(way)) {
            throw ApiError.invalidParam("paymentins");
        }
        Store.Rec r = record(c, key(s), "INCOME", "STORE", "UNPAY", amount,
                c.has("subject") ? c.param("subject") : "充值", "");
        r.data.addProperty("merchant_trade_no", "RECHARGE-" + r.id);
        r.data.addProperty("paymentins", way);
        return J.numberResult(r.id);
    }

    private static Store.Rec unpaidRecharge(Call c, String id) throws ApiError {
        Store.Rec r = c.store.table("money_records").get(id);
        if (r == null || !"STORE".equals(J.str(r.data, "trade_type"))) {
            throw ApiError.notFound("充值订单");
        }
        account(c, J.str(r.data, "payaccountid"));
        if (!"UNPAY".equals(J.str(r.data, "status"))) {
            throw ApiError.business("isv.order-paid", "订单状态不是待支付");
        }
        return r;
    }

    /**
     * The order string the Alipay SDK is handed. No merchant key is held here, so it goes unsigned and Alipay
     * can't accept it: the payment ends unpaid and the order stays UNPAY.
     */
    private static JsonObject alipayParams(Call c) throws ApiError {
        Store.Rec r = unpaidRecharge(c, c.required("id"));
        StringBuilder info = new StringBuilder();
        info.append("out_trade_no=").append(enc(J.str(r.data, "merchant_trade_no")))
                .append("&total_amount=").append(enc(J.str(r.data, "total_amount")))
                .append("&subject=").append(enc(J.str(r.data, "description")))
                .append("&product_code=QUICK_MSECURITY_PAY");
        return J.response("get_alipay_app_pay_parameter_response", J.obj(
                "alipay_app_pay_parameter", J.obj("order_info", info.toString(), "alipay_getway", "")));
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    /** WeChat Pay's unified order is a billing service this stand-in can't reach: no prepay id, the order stays unpaid. */
    private static JsonObject weixinOrder(Call c) throws ApiError {
        Store.Rec r = unpaidRecharge(c, c.required("id"));
        return J.response("weixin_nnifiedorder_response", J.obj("unifiedorder_result", J.obj(
                "return_code", "SUCCESS",
                "result_code", "FAIL",
                "trade_type", c.param("tradetype"),
                "err_code", "NOTPAID",
                "err_code_des", "微信支付不可用，订单" + J.str(r.data, "merchant_trade_no") + "未支付")));
    }

    private static JsonObject weixinParams(Call c) throws ApiError {
        c.user();
        c.required("prepayid");
        throw ApiError.notFound("预支付订单");
    }

    // ------------------------------------------------------------------ deposits

    private static List<Store.Rec> depositsOf(Call c, String acc) {
        return rows(c, "money_deposits", "incomepayaccountid", acc);
    }

    private static JsonObject deposits(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("incomepayaccountid"));
        List<String> statuses = new ArrayList<>();
        for (String st : c.param("status").split(",")) {
            if (!st.trim().isEmpty()) {
                statuses.add(st.trim());
            }
        }
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec r : newestFirst(depositsOf(c, key(s)))) {
            if (statuses.isEmpty() || statuses.contains(J.str(r.data, "status"))) {
                found.add(r);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (Store.Rec r : c.page(found)) {
            JsonObject d = J.obj("id", r.id,
                    "money", J.str(r.data, "money"),
                    "status", J.str(r.data, "status"),
                    "trade_no", J.str(r.data, "trade_no"),
                    "create_time", J.time(r.createTime),
                    "apply_redeem_time", J.str(r.data, "apply_redeem_time"),
                    "last_modify_time", J.str(r.data, "last_modify_time"),
                    "expenditure_pay_account_profile", J.obj("real_name", J.str(r.data, "buyer_name")));
            if (!J.str(r.data, "payment_code").isEmpty()) {
                d.add("payment_situation", J.obj("online_payment", J.obj(
                        "payment_code", J.str(r.data, "payment_code"),
                        "out_trade_no", J.str(r.data, "out_trade_no"))));
            }
            page.add(d);
        }
        return J.listResponse("find_deposit_list_response", found.size(), "deposits", "deposit", page);
    }

    private static JsonObject depositStatistics(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("incomepayaccountid"));
        Map<String, BigDecimal> byStatus = new java.util.LinkedHashMap<>();
        for (Store.Rec r : depositsOf(c, key(s))) {
            String st = J.str(r.data, "status");
            BigDecimal v = byStatus.containsKey(st) ? byStatus.get(st) : BigDecimal.ZERO;
            byStatus.put(st, v.add(money(J.str(r.data, "money"))));
        }
        List<JsonObject> stats = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : byStatus.entrySet()) {
            stats.add(J.obj("status", e.getKey(), "money", fmt(e.getValue())));
        }
        List<JsonObject> summaries = new ArrayList<>();
        summaries.add(J.obj("income_pay_account_profile", J.obj("real_name", s.title, "unique_name", s.title, "icon", ""),
                "deposit_statistics_list", J.wrap("deposit_statistics", stats)));
        return J.response("get_deposit_statistics_response", J.obj(
                "deposit_summary_list", J.wrap("deposit_summary", summaries)));
    }

    /** The shop gives a deposit back that the buyer asked to redeem. */
    private static JsonObject depositAgree(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("incomepayaccountid"));
        Store.Rec r = c.store.table("money_deposits").get(c.required("depositid"));
        if (r == null || !key(s).equals(J.str(r.data, "incomepayaccountid"))) {
            throw ApiError.notFound("押金");
        }
        if (!"APPLY_REDEMPTION".equals(J.str(r.data, "status"))) {
            throw ApiError.business("isv.deposit-status", "该押金未申请退还");
        }
        r.data.addProperty("status", "REDEEMED");
        r.data.addProperty("last_modify_time", J.now());
        return J.numberResult(1);
    }

    // ------------------------------------------------------------------ the buyer's side (stand-in only)

    /** A buyer's payment for an order (tradeid, money), settled to the shop's pay account (shopid). */
    private static JsonObject buyerSettle(Call c) throws ApiError {
        c.user();
        Store.Shop s = c.store.shops.get(c.required("shopid"));
        if (s == null) {
            throw ApiError.notFound("店铺");
        }
        BigDecimal amount = amount(c, "money");
        String trade = c.required("tradeid");
        Store.Rec r = record(c, key(s), "INCOME", "BUY", "SUCCESS", amount, "订单收入", "PAY-" + trade);
        return J.numberResult(r.id);
    }

    /**
     * A buyer pays a deposit (money) to a shop (shopid) for an order (tradeid). Paid from the buyer's balance
     * (paymentcode empty) it is PAY; paid online (alipay / weixinpay) it stays UNPAY, those services being out of reach.
     */
    private static JsonObject buyerDepositPay(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Shop s = c.store.shops.get(c.required("shopid"));
        if (s == null) {
            throw ApiError.notFound("店铺");
        }
        BigDecimal amount = amount(c, "money");
        String way = c.param("paymentcode");
        Store.Rec r = new Store.Rec();
        r.data.addProperty("incomepayaccountid", key(s));
        r.data.addProperty("money", fmt(amount));
        r.data.addProperty("status", way.isEmpty() ? "PAY" : "UNPAY");
        r.data.addProperty("trade_no", "DEPOSIT-" + c.required("tradeid"));
        r.data.addProperty("buyer_name", u.realName.isEmpty() ? u.nick : u.realName);
        r.data.addProperty("payment_code", way);
        r.data.addProperty("last_modify_time", J.now());
        c.store.table("money_deposits").add(r);
        return J.numberResult(r.id);
    }

    /** The buyer asks for a paid deposit back (depositid). */
    private static JsonObject buyerDepositRedeem(Call c) throws ApiError {
        c.user();
        Store.Rec r = c.store.table("money_deposits").get(c.required("depositid"));
        if (r == null) {
            throw ApiError.notFound("押金");
        }
        if (!"PAY".equals(J.str(r.data, "status"))) {
            throw ApiError.business("isv.deposit-status", "押金未支付或已退还");
        }
        r.data.addProperty("status", "APPLY_REDEMPTION");
        r.data.addProperty("apply_redeem_time", J.now());
        r.data.addProperty("last_modify_time", J.now());
        return J.numberResult(1);
    }

    // ------------------------------------------------------------------ sublet (distribution templates)

    private static Store.Rec template(Call c, String id) throws ApiError {
        Store.Rec t = c.store.table("sublet_templates").get(id);
        if (t == null) {
            throw ApiError.notFound("分销模板");
        }
        account(c, J.str(t.data, "shop_id"));
        return t;
    }

    private static int itemCount(Call c, Store.Rec t) {
        return rows(c, "goods", "distribution_template_id", String.valueOf(t.id)).size();
    }

    private static JsonObject subletList(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("shopid"));
        List<JsonObject> levels = new ArrayList<>();
        for (Store.Rec t : rows(c, "sublet_templates", "shop_id", key(s))) {
            List<Store.Rec> ofTemplate = rows(c, "sublet_levels", "template_id", String.valueOf(t.id));
            if (ofTemplate.isEmpty()) {
                // a template without levels (no commission) is one row of its own
                levels.add(J.obj("id", "",
                        "shop_id", key(s),
                        "template_id", t.id,
                        "template_name", J.str(t.data, "name"),
                        "proportion", "0",
                        "is_default", J.str(t.data, "is_default"),
                        "item_count", itemCount(c, t)));
            }
            for (Store.Rec l : ofTemplate) {
                levels.add(J.obj("id", l.id,
                        "shop_id", key(s),
                        "template_id", t.id,
                        "template_name", J.str(t.data, "name"),
                        "proportion", J.str(l.data, "proportion"),
                        "is_default", J.str(t.data, "is_default"),
                        "item_count", itemCount(c, t)));
            }
        }
        JsonObject body = J.obj();
        if (!levels.isEmpty()) {
            body.add("distribution_levels", J.wrap("distribution_level", levels));
        }
        return J.response("get_distribution_level_list_response", body);
    }

    private static void onlyDefault(Call c, Store.Rec t) {
        if ("true".equals(J.str(t.data, "is_default"))) {
            for (Store.Rec o : rows(c, "sublet_templates", "shop_id", J.str(t.data, "shop_id"))) {
                if (o.id != t.id) {
                    o.data.addProperty("is_default", "false");
                }
            }
        }
    }

    private static JsonObject templateAdd(Call c) throws ApiError {
        Store.Shop s = account(c, c.param("shopid"));
        String name = c.required("name");
        for (Store.Rec o : rows(c, "sublet_templates", "shop_id", key(s))) {
            if (name.equals(J.str(o.data, "name"))) {
                throw ApiError.business("isv.template-exist", "模板名称已存在");
            }
        }
        Store.Rec t = new Store.Rec();
        t.data.addProperty("shop_id", key(s));
        t.data.addProperty("name", name);
        t.data.addProperty("is_default", String.valueOf("true".equals(c.param("isdefault"))));
        c.store.table("sublet_templates").add(t);
        onlyDefault(c, t);
        return J.numberResult(t.id);
    }

    private static JsonObject templateUpdate(Call c) throws ApiError {
        Store.Rec t = template(c, c.required("id"));
        if (c.has("name")) {
            t.data.addProperty("name", c.param("name"));
        }
        if (c.has("isdefault")) {
            t.data.addProperty("is_default", String.valueOf("true".equals(c.param("isdefault"))));
            onlyDefault(c, t);
        }
        return J.boolResult(true);
    }

    private static JsonObject templateDelete(Call c) throws ApiError {
        Store.Rec t = template(c, c.required("id"));
        for (Store.Rec l : rows(c, "sublet_levels", "template_id", String.valueOf(t.id))) {
            c.store.table("sublet_levels").remove(l.id);
        }
        for (Store.Rec g : rows(c, "goods", "distribution_template_id", String.valueOf(t.id))) {
            g.data.remove("distribution_template_id");
        }
        c.store.table("sublet_templates").remove(t.id);
        return J.boolResult(true);
    }

    /** A commission in percent: 0 to 100, at most two decimals. */
    private static String proportion(Call c) throws ApiError {
        String v = c.required("proportion");
        if (!MONEY.matcher(v).matches() || new BigDecimal(v).compareTo(new BigDecimal(100)) > 0) {
            throw ApiError.business("isv.invalid-parameter:proportion", "提成比例须在0到100之间");
        }
        return v;
    }

    private static JsonObject levelAdd(Call c) throws ApiError {
        Store.Rec t = template(c, c.required("template_id"));
        String p = proportion(c);
        if (rows(c, "sublet_levels", "template_id", String.valueOf(t.id)).size() >= 2) {
            throw ApiError.business("isv.level-limit", "分销最多两级");
        }
        Store.Rec l = new Store.Rec();
        l.data.addProperty("template_id", String.valueOf(t.id));
        l.data.addProperty("proportion", p);
        c.store.table("sublet_levels").add(l);
        return J.numberResult(l.id);
    }

    private static Store.Rec level(Call c, String id) throws ApiError {
        Store.Rec l = c.store.table("sublet_levels").get(id);
        if (l == null) {
            throw ApiError.notFound("分销等级");
        }
        template(c, J.str(l.data, "template_id"));
        return l;
    }

    private static JsonObject levelUpdate(Call c) throws ApiError {
        Store.Rec l = level(c, c.required("id"));
        l.data.addProperty("proportion", proportion(c));
        return J.boolResult(true);
    }

    private static JsonObject levelDelete(Call c) throws ApiError {
        Store.Rec l = level(c, c.required("id"));
        c.store.table("sublet_levels").remove(l.id);
        return J.boolResult(true);
    }

    /** Puts the goods (item_ids) of the template's shop under the template; clear_old_goods frees its earlier ones. */
    private static JsonObject templateGoods(Call c) throws ApiError {
        Store.Rec t = template(c, c.required("distribution_template_id"));
        String tid = String.valueOf(t.id);
        if ("true".equals(c.param("clear_old_goods"))) {
            for (Store.Rec g : rows(c, "goods", "distribution_template_id", tid)) {
                g.data.remove("distribution_template_id");
            }
        }
        int n = 0;
        for (Long id : c.store.idSet(c.param("item_ids"))) {
            Store.Rec g = c.store.table("goods").get(id);
            if (g != null && J.str(g.data, "shop_id").equals(J.str(t.data, "shop_id"))) {
                g.data.addProperty("distribution_template_id", tid);
                n++;
            }
        }
        return J.numberResult(n);
    }
}
