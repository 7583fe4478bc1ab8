/*
 * Stand-in backend for the app's API at http://api.service.example/: a small working replacement,
 * not the real service. Money, staff and notices: memberWallet/ (balance, income by month, bank
 * cards, withdrawals checked against the pay password and the balance), role/ (staff sub-accounts,
 * each a login of its own) and message/ (system notices).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Call.fail;
import static stubserver.State.s;
import static stubserver.StubServer.Access.*;
import static stubserver.StubServer.route;

final class WalletApi {
    private WalletApi() { }

    /** Card number prefixes (BIN) of a few banks; other cards get no bank name. */
    private static final Map<String, String> BINS = Map.of("622202", "中国工商银行", "621700", "中国建设银行",
            "622848", "中国农业银行", "621661", "中国银行", "622588", "招商银行", "622260", "交通银行");
    private static final String[] ROLE_FIELDS = {"roleno", "rolename", "mobile", "password", "auth", "remark"};

    static void routes() {
        route("memberWallet/getMemberWallet", FINANCE, c -> {
            return State.obj("money", c.store.get("money"), "userid", c.uid());
        });
        route("memberWallet/findTradeDetail", FINANCE, c -> {
            YearMonth month = YearMonth.now();
            if (c.opt("date") != null) {
                Matcher m = Pattern.compile("(\\d{4})\\D*(\\d{1,2})").matcher(c.opt("date"));
                if (!m.find()) throw fail(400, "日期格式不正确");
                int mm = Integer.parseInt(m.group(2));
                if (mm < 1 || mm > 12) throw fail(400, "日期格式不正确");
                month = YearMonth.of(Integer.parseInt(m.group(1)), mm);
            }
            String prefix = month.toString();
            List<JsonObject> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject o : c.st.where("trades", "storeid", c.storeId())) {
                if (!String.valueOf(s(o, "createtime")).startsWith(prefix)) continue;
                JsonObject row = State.pick(o, "reserveperson", "mobile", "createtime", "id", "money");
                row.add("storename", c.store.get("storename"));
                rows.add(row);
                total = total.add(State.dec(s(o, "money")));
            }
            return State.obj("totalmoney", State.money(total), "list", c.page(State.newestFirst(rows, "createtime")));
        });
        route("memberWallet/findWithdrawalList", FINANCE, c -> c.page(
                State.newestFirst(c.st.where("withdrawals", "storeid", c.storeId()), "createtime"),
                "createtime", "id", "money", "state"));
        route("memberWallet/withdrawalDetail", FINANCE, c -> State.pick(
                c.st.own("withdrawals", c.req("id", "请选择提现记录"), c.storeId(), "提现记录"),
                "state", "money", "accounttype", "accountno", "createtime", "type"));
        route("memberWallet/withdrawal", FINANCE, WalletApi::withdraw);
        route("memberWallet/findBankList", FINANCE, c -> c.page(
                c.st.where("banks", "storeid", c.storeId()), "username", "bankname", "mobile", "id", "accountno"));
        route("memberWallet/addBank", FINANCE, c -> {
            c.reqAll("填写内容不能为空", "username", "bankno", "mobile");
            String no = c.opt("bankno").replaceAll("\\s", ""), mobile = c.opt("mobile").trim();
            if (!no.matches("\\d{12,19}")) throw fail(400, "银行卡号格式不正确");
            if (!mobile.matches(State.MOBILE)) throw fail(400, "手机号码格式不正确");
            for (JsonObject b : c.st.where("banks", "storeid", c.storeId())) {
                if (no.equals(s(b, "accountno"))) throw fail(400, "该银行卡已添加");
            }
            c.st.t("banks").add(State.obj("id", c.st.nextId(), "storeid", c.storeId(), "username",
                    c.opt("username").trim(), "bankname", BINS.get(no.substring(0, 6)), "mobile", mobile, "accountno", no));
            c.msg = "添加成功";
            return null;
        });
        route("memberWallet/deleteBank", FINANCE, c -> {
            c.st.t("banks").remove(c.st.own("banks", c.req("id", "请选择银行卡"), c.storeId(), "银行卡"));
            c.msg = "删除成功";
            return null;
        });

        route("role/findRoleList", OWNER, c -> c.page(
                c.st.where("roles", "storeid", c.storeId()), "remark", "rolename", "id"));
        route("role/getRoleInfo", OWNER, c -> State.pick(
                c.st.own("roles", c.req("id", "请选择角色"), c.storeId(), "角色"),
                "hxuser", "remark", "mobile", "rolename", "id", "auth", "storeid", "roleno", "memberid"));
        route("role/addRole", OWNER, c -> {
            checkRole(c, null);
            JsonObject u = State.obj("id", c.st.nextId(), "photo", "", "hxuser", "m" + c.opt("mobile").trim(),
                    "hxpwd", Long.toHexString(c.st.random.nextLong() & Long.MAX_VALUE), "storeid", c.storeId(),
                    "state", "2", "mdr", false);
            JsonObject r = State.obj("id", c.st.nextId(), "storeid", c.storeId(), "hxuser", u.get("hxuser"),
                    "memberid", u.get("id"));
            c.st.t("accounts").add(u);
            c.st.t("roles").add(r);
            fillRole(c, r, u);
            c.msg = "添加成功";
            return null;
        });
        route("role/updateRole", OWNER, c -> {
            JsonObject r = c.st.own("roles", c.req("id", "请选择角色"), c.storeId(), "角色");
            JsonObject u = c.st.find("accounts", "id", s(r, "memberid"));
            checkRole(c, u);
            fillRole(c, r, u);
            c.msg = "修改成功";
            return null;
        });
        route("role/deleteRole", OWNER, c -> {
            JsonObject r = c.st.own("roles", c.req("id", "请选择角色"), c.storeId(), "角色");
            c.st.t("roles").remove(r);
            c.st.t("accounts").remove(c.st.find("accounts", "id", s(r, "memberid")));
            c.st.sessions.values().removeIf(uid -> uid.equals(s(r, "memberid")));
            c.msg = "删除成功";
            return null;
        });

        route("message/findSysMsgList", LOGIN, c -> {
            List<JsonObject> rows = c.opt("state") == null ? new ArrayList<>(c.st.t("notices"))
                    : c.st.where("notices", "state", c.opt("state"));
            return c.page(State.newestFirst(rows, "createtime"), "title", "createtime", "id");
        });
        route("message/findMsgDetail", LOGIN, c -> {
            JsonObject o = c.st.find("notices", "id", c.req("msgid", "请选择消息"));
            if (o == null) throw fail(404, "消息不存在");
            JsonArray out = new JsonArray();
            out.add(State.pick(o, "content", "photo"));
            return out;
        });
    }

    /**
     * type "1" pays to one of the store's bank cards, "2" to an Alipay account with a holder name.
     * The pay password must match; 0 < money <= balance; the balance goes down at once and the
     * record waits in review ("审核中").
     */
    private static Object withdraw(Call c) {
        BigDecimal money = State.dec(c.req("money", "请输入提现金额"));
        if (money == null || money.signum() <= 0) throw fail(400, "提现金额不正确");
        if (money.stripTrailingZeros().scale() > 2) throw fail(400, "提现金额最多两位小数");
        String type = c.req("type", "请选择提现方式"), account = c.req("acountno", "请选择提现账户");
        if (!type.equals("1") && !type.equals("2")) throw fail(400, "提现方式不正确");
        if (type.equals("1")) {
            boolean known = false;
            for (JsonObject b : c.st.where("banks", "storeid", c.storeId())) known |= account.equals(s(b, "accountno"));
            if (!known) throw fail(400, "银行卡不存在");
        } else {
            c.req("username", "请填写支付宝账户姓名");
        }
        String pay = s(c.user, "paypassword");
        if (pay == null) throw fail(400, "请先设置支付密码");
        if (!pay.equals(c.req("paypassword", "请输入支付密码"))) throw fail(400, "支付密码错误");
        BigDecimal balance = State.dec(s(c.store, "money"));
        if (money.compareTo(balance) > 0) throw fail(400, "余额不足");
        c.store.addProperty("money", State.money(balance.subtract(money)));
        c.st.t("withdrawals").add(State.obj("id", c.st.nextId(), "storeid", c.storeId(), "userid", c.uid(),
                "money", State.money(money), "type", type, "accounttype", type.equals("1") ? "银行卡" : "支付宝",
                "accountno", account, "username", c.opt("username"), "state", "审核中", "createtime", State.now()));
        c.msg = "提现申请已提交，请等待审核";
        return null;
    }

    /** The role form's checks; account is the staff login being edited (null when adding). */
    private static void checkRole(Call c, JsonObject account) {
        c.reqAll("填写不全", ROLE_FIELDS);
        String mobile = c.opt("mobile").trim(), pw = c.opt("password");
        if (!mobile.matches(State.MOBILE)) throw fail(400, "手机号码格式不正确");
        if (pw.length() < 6 || pw.length() > 15) throw fail(400, "密码长度为6-15个字符");
        if (!c.opt("auth").equals("1") && !c.opt("auth").equals("2")) throw fail(400, "权限不正确");
        JsonObject other = c.st.find("accounts", "mobile", mobile);
        if (other != null && other != account) throw fail(400, "该手机号已注册");
    }

    private static void fillRole(Call c, JsonObject role, JsonObject account) {
        for (String f : ROLE_FIELDS) if (!f.equals("password")) role.addProperty(f, c.opt(f).trim());
        if (account == null) return;
        account.addProperty("mobile", c.opt("mobile").trim());
        account.addProperty("password", c.opt("password"));
        account.addProperty("name", c.opt("rolename").trim());
        account.addProperty("auth", c.opt("auth"));
    }
}
