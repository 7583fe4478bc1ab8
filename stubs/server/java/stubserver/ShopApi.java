/*
 * Stand-in backend for the app's API at http://api.service.example/: a small working replacement,
 * not the real service. The session store's shop: store/ (store types, details, tags, update),
 * product/ (categories and goods: order, show/hide, shelf on/off, add/edit with photos),
 * home/getServerHome (the day's figures and the order list with keyword search) and order/
 * (lists by state, detail, verify, delete, reviews).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Call.fail;
import static stubserver.State.s;
import static stubserver.StubServer.Access.*;
import static stubserver.StubServer.route;

final class ShopApi {
    private ShopApi() { }

    static final String[] ORDER_ROW = {"orderno", "id", "storeadimg", "storename", "reserveperson", "mobile",
            "reservenum", "arrivetime", "handsel", "orderdesc", "btnstate", "orderstate"};
    static final String[] ORDER_DETAIL = {"orderno", "storeadimg", "storename", "reserveperson", "mobile", "reservenum",
            "arrivetime", "creatime", "paytime", "handsel", "orderdesc", "remark", "arrivalstate", "dealtime", "verfydate",
            "verifyinfo", "btnstate", "fulladdress"};
    static final Map<String, String> ORDER_DESC = Map.of("0", "待确认", "1", "预定成功，待到店", "2", "已到店",
            "3", "已取消", "4", "预定失败，定金已退回");
    /** Order states whose deposit is held ("0","1","2"); the same three values are the goods list states. */
    static final Set<String> ACTIVE = Set.of("0", "1", "2");

    static void routes() {
        route("store/findCategoryList", PUBLIC, c -> rows(c.st.t("storetypes"), "id", "typename", "typeimg"));
        route("store/findStoreLabels", STORE, c -> rows(c.st.t("labels"), "id", "labelname"));
        route("store/findStoreInfo", STORE, c -> {
            JsonObject o = State.pick(c.store, "storeimg", "storename", "storeno", "storeadimg", "starthours",
                    "endhours", "labels", "handsel", "fulladdress", "telephone", "storeimgs");
            o.addProperty("storeid", c.storeId());
            return o;
        });
        route("store/updateStore", STORE, c -> {
            if (c.opt("id") != null && !c.opt("id").equals(c.storeId())) throw fail(403, "只能修改自己的店铺");
            c.reqAll("填写不全", "storeimg", "storeadimg", "starthours", "endhours", "handsel", "telephone", "labels");
            String start = c.opt("starthours").trim(), end = c.opt("endhours").trim();
            if (!start.matches("([01]\\d|2[0-3]):[0-5]\\d") || !end.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                throw fail(400, "营业时间格式不正确");
            }
            Set<String> labels = new LinkedHashSet<>();
            for (String l : c.opt("labels").split(",")) if (!l.replace("#", "").trim().isEmpty()) labels.add(l.replace("#", "").trim());
            if (labels.size() > 3) throw fail(400, "最多可选择3个标签");
            for (String l : labels) if (c.st.find("labels", "labelname", l) == null) throw fail(400, "标签不存在: " + l);
            // storeimgs: absent or "null" keeps the gallery; "" empties it. Kept in the order sent.
            String imgs = c.raw.get("storeimgs");
            List<String> gallery = imgs == null || imgs.equals("null") ? null : urls(imgs);
            if (gallery != null && gallery.size() > 9) throw fail(400, "最多上传9张图片");
            for (String f : new String[]{"storeimg", "storeadimg", "handsel", "telephone", "storename"}) {
                if (c.opt(f) != null) c.store.addProperty(f, c.opt(f).trim());
            }
            c.store.addProperty("starthours", start);
            c.store.addProperty("endhours", end);
            c.store.addProperty("labels", labels.isEmpty() ? "" : "#" + String.join(",#", labels));
            if (gallery != null) {
                JsonArray g = new JsonArray();
                for (String u : gallery) g.add(State.obj("id", c.st.nextId(), "storeimg", u));
                c.store.add("storeimgs", g);
            }
            c.msg = "保存成功";
            return null;
        });

        route("home/getServerHome", STORE, c -> {
            String today = State.now().substring(0, 10);
            int count = 0;
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject o : c.st.where("orders", "storeid", c.storeId())) {
                if (!String.valueOf(s(o, "creatime")).startsWith(today)) continue;
                count++;
                if (ACTIVE.contains(String.valueOf(s(o, "orderstate")))) sum = sum.add(State.dec(s(o, "handsel")));
            }
            JsonArray list = c.page(orders(c, null), "id", "orderno", "orderstate", "creatime", "reserveperson",
                    "reservenum", "mobile", "arrivetime");
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("time", s(o, "creatime").substring(11, 16));
            }
            return State.obj("ordermoney", State.money(sum), "ordernum", String.valueOf(count), "orderlist", list);
        });

        route("order/findStoreOrderList", STORE, c -> {
            String state = c.opt("state");
            if (state != null && !ORDER_DESC.containsKey(state)) throw fail(400, "订单状态不正确");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(c, state)) rows.add(orderView(c, o));
            return c.page(rows, ORDER_ROW);
        });
        route("order/findOrderDetail", STORE, c -> {
            JsonObject o = c.st.find("orders", "orderno", c.req("orderno", "订单号不能为空"));
            if (o == null || !c.storeId().equals(s(o, "storeid"))) throw fail(404, "订单不存在");
            return State.pick(orderView(c, o), ORDER_DETAIL);
        });
        route("order/verifyOrder", STORE, c -> verify(c));
        route("order/findOrderCommentList", STORE, c -> c.page(
                State.newestFirst(c.st.where("comments", "storeid", c.storeId()), "createtime"),
                "nickname", "headphoto", "startnumber", "createtime"));

        route("product/findProductTypeList", STORE, c -> c.page(categories(c), "typename", "id", "isshow"));
        route("product/findProductTypeAllList", STORE, c -> rows(categories(c), "typename", "id", "isshow"));
        route("product/addProductType", STORE, c -> {
            String name = c.req("typename", "分类名称不能为空");
            for (JsonObject o : categories(c)) if (name.equals(s(o, "typename"))) throw fail(400, "分类已存在");
            JsonObject o = State.obj("id", c.st.nextId(), "storeid", c.storeId(), "typename", name, "isshow", "1",
                    "sort", State.nextSort(categories(c)));
            c.st.t("categories").add(o);
            c.msg = "添加成功";
            return State.pick(o, "id", "typename", "isshow");
        });
        route("product/setProductTypeOrder", STORE, c -> swap(c, "categories", "分类"));
        route("product/setProductTypeShow", STORE, c -> {
            JsonObject o = c.st.own("categories", c.req("id", "请选择分类"), c.storeId(), "分类");
            String show = c.req("isshow", "请选择显示或隐藏");
            if (!show.equals("0") && !show.equals("1")) throw fail(400, "isshow只能是0或1");
            o.addProperty("isshow", show);
            c.msg = show.equals("1") ? "已显示" : "已隐藏";
            return null;
        });

        route("product/findStoreProductList", STORE, c -> {
            String state = c.opt("state");
            if (state != null && !ACTIVE.contains(state)) throw fail(400, "商品状态不正确");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : products(c)) {
                if (state != null && !state.equals(s(o, "state"))) continue;
                JsonObject row = State.pick(o, "productname", "id", "productid");
                row.addProperty("unitprice", s(o, "preic"));
                List<String> pics = urls(s(o, "images"));
                pics.addAll(urls(s(o, "photo")));
                row.addProperty("productimg", pics.isEmpty() ? "" : pics.get(0));
                row.addProperty("typename", s(c.st.find("categories", "id", s(o, "typeid")), "typename"));
                rows.add(row);
            }
            return c.page(rows);
        });
        route("product/setProductOrder", STORE, c -> swap(c, "products", "商品"));
        route("product/setProductIsUp", STORE, c -> {
            JsonObject o = c.st.own("products", c.req("id", "请选择商品"), c.storeId(), "商品");
            String up = c.req("isup", "请选择上架或下架");
            if (!up.equals("0") && !up.equals("1")) throw fail(400, "isup只能是0或1");
            if ("2".equals(s(o, "state"))) throw fail(400, "商品审核中，不能上下架");
            o.addProperty("state", up);
            c.msg = up.equals("0") ? "已上架" : "已下架";
            return null;
        });
        route("product/getProductDetail", STORE, c -> {
            JsonObject o = product(c, c.req("productid", "请选择商品"));
            JsonObject out = State.pick(o, "productname", "preic", "productid", "typeid");
            out.addProperty("typename", s(c.st.find("categories", "id", s(o, "typeid")), "typename"));
            out.addProperty("productdtail", s(o, "introduce"));
            JsonArray photos = new JsonArray(), banner = new JsonArray();
            for (String u : urls(s(o, "photo"))) {
                int[] size = c.st.sizeOf(u);
                photos.add(State.obj("path", u, "width", size[0], "height", size[1]));
            }
            for (String u : urls(s(o, "images"))) banner.add(u);
            out.add("productphoto", photos);
            out.add("banner", banner);
            return out;
        });
        route("product/addProduct", STORE, c -> {
            JsonObject o = State.obj("id", c.st.nextId(), "productid", c.st.nextId(), "storeid", c.storeId(),
                    "state", "1", "sort", State.nextSort(products(c)));
            fillProduct(c, o);
            c.st.t("products").add(o);
            c.msg = "添加成功，商品已放入仓库";
            return State.pick(o, "id", "productid");
        });
        route("product/updateProduct", STORE, c -> {
            JsonObject o = product(c, c.req("productid", "请选择商品"));
            fillProduct(c, o);
            c.msg = "修改成功";
            return State.pick(o, "id", "productid");
        });
    }

    private static JsonArray rows(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) out.add(State.pick(o, fields));
        return out;
    }

    /** Comma-joined URLs, empties dropped. */
    static List<String> urls(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) for (String u : joined.split(",")) if (!u.trim().isEmpty()) out.add(u.trim());
        return out;
    }

    /** The store's orders, newest first, optionally of one state and matching the keyword. */
    private static List<JsonObject> orders(Call c, String state) {
        String kw = c.opt("keyword") == null ? null : c.opt("keyword").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : c.st.where("orders", "storeid", c.storeId())) {
            if (state != null && !state.equals(s(o, "orderstate"))) continue;
            if (kw != null && !kw.isEmpty() && !Arrays.asList(s(o, "orderno"), s(o, "reserveperson"), s(o, "mobile"))
                    .stream().anyMatch(v -> v != null && v.contains(kw))) continue;
            out.add(o);
        }
        return State.newestFirst(out, "creatime");
    }

    private static JsonObject orderView(Call c, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.add("storeadimg", c.store.get("storeadimg"));
        v.add("storename", c.store.get("storename"));
        v.add("fulladdress", c.store.get("fulladdress"));
        v.addProperty("orderdesc", ORDER_DESC.get(s(o, "orderstate")));
        v.addProperty("btnstate", s(o, "orderstate"));
        return v;
    }

    /**
     * verify state "1" confirms a pending order ("0" -> "1"), "0" declines it ("0" -> "4", the
     * deposit goes back), "2" records the arrival ("1" -> "2") and credits the deposit to the
     * store's wallet with an income record. Asking again for the state an order already has is a no-op.
     */
    private static Object verify(Call c) {
        JsonObject o = c.st.own("orders", c.req("id", "请选择订单"), c.storeId(), "订单");
        String action = c.req("state", "请选择操作");
        String detail = c.opt("detail") == null ? "" : c.opt("detail").trim();
        String from = action.equals("2") ? "1" : "0";
        String to = action.equals("1") ? "1" : action.equals("0") ? "4" : action.equals("2") ? "2" : null;
        if (to == null) throw fail(400, "操作不正确");
        String cur = s(o, "orderstate");
        c.msg = action.equals("1") ? "已确认预定" : action.equals("0") ? "已拒绝预定" : "已确认到店";
        if (to.equals(cur)) return null;
        if (!from.equals(cur)) throw fail(400, "订单当前为“" + ORDER_DESC.get(cur) + "”，不能执行该操作");
        o.addProperty("orderstate", to);
        if (!action.equals("2")) {
            o.addProperty("verifyinfo", detail);
            o.addProperty("dealtime", State.now());
            return null;
        }
        if (!detail.isEmpty()) o.addProperty("verifyinfo", detail);
        o.addProperty("verfydate", State.now());
        o.addProperty("arrivalstate", "已到店");
        BigDecimal money = State.dec(s(o, "handsel"));
        c.store.addProperty("money", State.money(State.dec(s(c.store, "money")).add(money)));
        c.st.t("trades").add(State.obj("id", c.st.nextId(), "storeid", c.storeId(), "orderid", s(o, "id"),
                "reserveperson", s(o, "reserveperson"), "mobile", s(o, "mobile"), "money", State.money(money),
                "createtime", State.now()));
        return null;
    }

    private static List<JsonObject> categories(Call c) {
        return State.bySort(c.st.where("categories", "storeid", c.storeId()));
    }

    private static List<JsonObject> products(Call c) {
        return State.bySort(c.st.where("products", "storeid", c.storeId()));
    }

    private static JsonObject product(Call c, String productid) {
        JsonObject o = c.st.find("products", "productid", productid);
        if (o == null || !c.storeId().equals(s(o, "storeid"))) throw fail(404, "商品不存在");
        return o;
    }

    /** Swaps the places of currentid and otherid (上移 / 下移). */
    private static Object swap(Call c, String table, String what) {
        JsonObject a = c.st.own(table, c.req("currentid", "参数不全"), c.storeId(), what);
        JsonObject b = c.st.own(table, c.req("otherid", "参数不全"), c.storeId(), what);
        int sa = a.get("sort").getAsInt();
        a.addProperty("sort", b.get("sort").getAsInt());
        b.addProperty("sort", sa);
        c.msg = "排序成功";
        return null;
    }

    private static void fillProduct(Call c, JsonObject o) {
        c.reqAll("填写不全", "productname", "typeid", "preic", "introduce");
        c.st.own("categories", c.opt("typeid").trim(), c.storeId(), "分类");
        BigDecimal price = State.dec(c.opt("preic"));
        if (price == null || price.signum() < 0) throw fail(400, "价格格式不正确");
        o.addProperty("productname", c.opt("productname").trim());
        o.addProperty("typeid", c.opt("typeid").trim());
        o.addProperty("preic", c.opt("preic").trim());
        o.addProperty("introduce", c.opt("introduce").trim());
        if (c.raw.containsKey("images")) o.addProperty("images", String.join(",", urls(c.opt("images"))));
        if (c.raw.containsKey("photo")) o.addProperty("photo", String.join(",", urls(c.opt("photo"))));
    }
}
