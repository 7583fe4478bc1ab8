/*
 * Stand-in backend for the app's API at http://api.service.example/: a small working replacement,
 * not the real service. Accounts and public texts: login/ (password and SMS-code login, logout),
 * common/ (SMS codes, agreement pages, about-us items, business rule, service phones, feedback,
 * version, upload), member/ (register, passwords, pay password, store summary) and the merchant
 * application with its review (member/getBusinessData, member/uploadBusinessData).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalTime;

import static stubserver.Call.fail;
import static stubserver.State.s;
import static stubserver.StubServer.Access.*;
import static stubserver.StubServer.route;

final class AccountApi {
    private AccountApi() { }

    static final String[] APPLICATION = {"companyname", "creditcode", "representative", "contact", "idcardno",
            "idcardz", "idcardf", "storeimg", "storename", "storetypeid", "storeaddress", "fulladdress", "buslicense"};

    static void routes() {
        route("login/memberLogin", PUBLIC, c -> {
            String mobile = c.req("mobile", "手机或密码不能为空");
            c.req("password", "手机或密码不能为空");
            JsonObject u = c.st.find("accounts", "mobile", mobile);
            if (u == null || !c.opt("password").equals(s(u, "password"))) throw fail(400, "账号或密码错误");
            c.startSession(u);
            c.msg = "登录成功";
            return userView(u);
        });
        route("login/memberSimpleLogin", PUBLIC, c -> {
            String mobile = c.req("mobile", "手机号码不能为空"), code = c.req("code", "验证码不能为空");
            JsonObject u = c.st.find("accounts", "mobile", mobile);
            if (u == null) throw fail(400, "该手机号未注册");
            c.st.useCode(mobile, code);
            c.startSession(u);
            c.msg = "登录成功";
            return userView(u);
        });
        route("login/logOut", PUBLIC, c -> {
            if (c.sid != null) c.st.sessions.remove(c.sid);
            c.clearSid = true;
            c.msg = "已退出登录";
            return null;
        });

        route("common/getMobileCode", PUBLIC, c -> {
            String mobile = c.req("mobile", "手机号码不能为空");
            if (!mobile.matches(State.MOBILE)) throw fail(400, "手机号码格式不正确");
            c.st.issueCode(mobile);
            c.msg = "验证码已发送";
            return null;
        });
        route("common/getItemDetail", PUBLIC, c -> {
            String key = "item-" + c.opt("type") + "-" + c.opt("state");
            if (!c.st.pages.has(key)) throw fail(404, "内容不存在");
            return StubServer.BASE + "page/" + key;
        });
        route("common/findClauseItemList", PUBLIC, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : c.st.where("clauses", "type", c.p.getOrDefault("type", "1"))) {
                JsonObject row = State.pick(o, "id", "title", "subsidiary");
                row.addProperty("url", StubServer.BASE + "page/" + s(o, "page"));
                out.add(row);
            }
            return out;
        });
        route("common/getBusinessRule", PUBLIC, c -> State.pick(c.st.rule, "content", "id", "title"));
        route("common/findServiceMobile", PUBLIC, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : c.st.t("servicemobiles")) out.add(State.pick(o, "id", "mobile"));
            return out;
        });
        route("common/saveFeedBack", LOGIN, c -> {
            String content = c.p.getOrDefault("content", "");
            if (content.length() < 10) throw fail(400, "内容不足10个字符");
            c.st.t("feedbacks").add(State.obj("id", c.st.nextId(), "userid", c.uid(), "content", content,
                    "createtime", State.now()));
            c.msg = "感谢您的反馈";
            return null;
        });
        route("common/uploadFile", LOGIN, c -> {
            if (c.files.isEmpty()) throw fail(400, "没有收到文件");
            StringBuilder urls = new StringBuilder();
            for (Call.Part f : c.files) {
                if (urls.length() > 0) urls.append(',');
                urls.append(c.st.saveFile(f.fileName, f.data));
            }
            c.msg = "上传成功";
            return urls.toString();
        });

        route("member/register", PUBLIC, c -> {
            String mobile = checkNewPassword(c, "两次密码不一致");
            if (c.st.find("accounts", "mobile", mobile) != null) throw fail(400, "该手机号已注册");
            c.st.useCode(mobile, c.opt("code").trim());
            c.st.t("accounts").add(State.obj("id", c.st.nextId(), "mobile", mobile, "password", c.opt("password"),
                    "name", "商户" + mobile.substring(7), "photo", "", "hxuser", "m" + mobile,
                    "hxpwd", Long.toHexString(c.st.random.nextLong() & Long.MAX_VALUE), "state", "0", "mdr", false));
            c.msg = "注册成功";
            return null;
        });
        route("member/forgetPwd", PUBLIC, c -> {
            String mobile = checkNewPassword(c, "两次密码不一致");
            JsonObject u = c.st.find("accounts", "mobile", mobile);
            if (u == null) throw fail(400, "该手机号未注册");
            c.st.useCode(mobile, c.opt("code").trim());
            u.addProperty("password", c.opt("password"));
            c.msg = "密码已重置";
            return null;
        });
        route("member/updatePwd", LOGIN, c -> {
            c.reqAll("填写不能为空", "oldpassword", "password", "repassword");
            String pw = c.opt("password");
            if (pw.length() < 6 || pw.length() > 15) throw fail(400, "密码长度为6-15个字符");
            if (!pw.equals(c.opt("repassword"))) throw fail(400, "两次密码输入不匹配");
            if (!c.opt("oldpassword").equals(s(c.user, "password"))) throw fail(400, "原密码错误");
            c.user.addProperty("password", pw);
            c.msg = "密码修改成功";
            return null;
        });
        route("member/setPayPwd", LOGIN, c -> {
            String mobile = c.p.getOrDefault("mobile", "").trim();
            if (!mobile.matches(State.MOBILE)) throw fail(400, "手机格式不正确");
            c.reqAll("填写不完整", "code", "password", "repassword");
            if (!c.opt("password").equals(c.opt("repassword"))) throw fail(400, "两次密码不一致");
            if (!mobile.equals(s(c.user, "mobile"))) throw fail(400, "手机号与当前账号不一致");
            c.st.useCode(mobile, c.opt("code").trim());
            c.user.addProperty("paypassword", c.opt("password"));
            c.msg = "支付密码设置成功";
            return null;
        });
        route("member/getMyStoreInfo", STORE, c -> {
            JsonObject o = State.pick(c.store, "start", "colcount", "storeimg", "storename");
            o.addProperty("isbus", String.valueOf(isOpen(s(c.store, "starthours"), s(c.store, "endhours"))));
            return o;
        });

        route("member/getBusinessData", LOGIN, c -> {
            JsonObject app = c.st.find("applications", "userid", c.uid());
            if (app == null) c.msg = "暂无申请资料";
            return app;
        });
        route("member/uploadBusinessData", LOGIN, c -> {
            c.reqAll("填写不全", APPLICATION);
            if (!c.opt("idcardno").trim().matches("\\d{17}[\\dXx]")) throw fail(400, "身份证格式不正确");
            JsonObject type = c.st.find("storetypes", "id", c.opt("storetypeid").trim());
            if (type == null) throw fail(400, "店铺类型不存在");
            if ("2".equals(s(c.user, "state"))) throw fail(400, "您的资料已审核通过，无需再提交");
            JsonObject app = c.st.find("applications", "userid", c.uid());
            if (app != null && "0".equals(s(app, "state"))) throw fail(400, "资料审核中，请勿重复提交");
            if (app == null) {
                app = State.obj("id", c.st.nextId(), "userid", c.uid(), "memberid", c.uid());
                c.st.t("applications").add(app);
            }
            for (String f : APPLICATION) app.addProperty(f, c.opt(f).trim());
            app.addProperty("storetypename", s(type, "typename"));
            app.addProperty("licence", c.opt("licence"));
            app.addProperty("remark", c.opt("remark"));
            app.addProperty("longitude", State.dec(c.opt("longitude")) == null ? 0 : State.dec(c.opt("longitude")).doubleValue());
            app.addProperty("latitude", State.dec(c.opt("latitude")) == null ? 0 : State.dec(c.opt("latitude")).doubleValue());
            app.addProperty("state", "0");
            app.addProperty("verifyinfo", "");
            app.addProperty("createtime", State.now());
            c.msg = "提交成功，请等待审核";
            return null;
        });
    }

    /** The login payload (com.taohdao.bean.User); ispay tells whether a pay password is set. */
    static JsonObject userView(JsonObject u) {
        JsonObject o = State.pick(u, "id", "mobile", "name", "photo", "hxuser", "hxpwd", "storeid", "state", "auth");
        o.addProperty("ispay", String.valueOf(s(u, "paypassword") != null));
        o.addProperty("mdr", u.has("mdr") && u.get("mdr").getAsBoolean());
        return o;
    }

    /** The register / forgot-password checks, in the app's order; returns the mobile. */
    private static String checkNewPassword(Call c, String mismatch) {
        String mobile = c.p.getOrDefault("mobile", "").trim();
        if (!mobile.matches(State.MOBILE)) throw fail(400, "手机格式不正确");
        c.reqAll("填写不完整", "code", "password", "repassword");
        String pw = c.opt("password");
        if (pw.length() < 6 || pw.length() > 15) throw fail(400, "密码长度为6-15个字符");
        if (!pw.equals(c.opt("repassword"))) throw fail(400, mismatch);
        return mobile;
    }

    /** Whether now falls in the opening hours "HH:mm"-"HH:mm" (an end before the start runs past midnight). */
    static boolean isOpen(String start, String end) {
        try {
            LocalTime a = LocalTime.parse(start), b = LocalTime.parse(end), now = LocalTime.now();
            return a.isBefore(b) ? !now.isBefore(a) && now.isBefore(b) : !now.isBefore(a) || now.isBefore(b);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The back office's decision on the account's application (see StubServer.reviewApplication). */
    static void review(State st, String mobile, boolean approve, String verifyinfo) {
        JsonObject u = st.find("accounts", "mobile", mobile);
        JsonObject app = u == null ? null : st.find("applications", "userid", s(u, "id"));
        if (app == null) throw new IllegalArgumentException("no application for " + mobile);
        if (!approve) {
            app.addProperty("state", "2");
            app.addProperty("verifyinfo", verifyinfo == null ? "资料不符合要求" : verifyinfo);
            return;
        }
        app.addProperty("state", "1");
        app.addProperty("verifyinfo", verifyinfo == null ? "" : verifyinfo);
        JsonObject store = st.find("stores", "id", s(u, "storeid"));
        if (store == null) {
            String id = st.nextId();
            store = State.obj("id", id, "storeno", "LQ" + id, "ownerid", s(u, "id"), "starthours", "09:00",
                    "endhours", "22:00", "handsel", "0", "telephone", mobile, "labels", "", "start", "5.0",
                    "colcount", "0", "money", "0.00", "storeimgs", new JsonArray());
            st.t("stores").add(store);
        }
        for (String f : new String[]{"storename", "storeimg", "storeaddress", "fulladdress", "storetypeid", "longitude", "latitude"}) {
            store.add(f, app.get(f));
        }
        if (s(store, "storeadimg") == null) store.add("storeadimg", app.get("storeimg"));
        u.addProperty("storeid", s(store, "id"));
        u.addProperty("state", "2");
    }
}
