/*
 * Stand-in backend for the app's API at http://api.service.example/: a small working replacement,
 * not the real service. One call: its parameters (missing, "" and "null" all count as absent),
 * uploaded files, the session's account and store, paging (pagesize = 1-based page number,
 * pagerows = page size, 10 by default), and the failure that ends it with a code and a message.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Call {
    /** Ends a call with a code other than 200 and a message the app can show. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Part {
        final String name, fileName; final byte[] data;
        Part(String name, String fileName, byte[] data) { this.name = name; this.fileName = fileName; this.data = data; }
    }

    final State st;
    final String path;
    final Map<String, String> raw;
    final Map<String, String> p = new LinkedHashMap<>();
    final List<Part> files;
    final String sid;
    JsonObject user, store;
    String msg = "操作成功";
    String newSid;
    boolean clearSid;

    Call(State st, String path, Map<String, String> raw, List<Part> files, String sid) {
        this.st = st; this.path = path; this.raw = raw; this.files = files; this.sid = sid;
        raw.forEach((k, v) -> { if (v != null && !v.isEmpty() && !v.equals("null")) p.put(k, v); });
        String uid = sid == null ? null : st.sessions.get(sid);
        user = uid == null ? null : st.find("accounts", "id", uid);
    }

    static Fail fail(int code, String msg) { return new Fail(code, msg); }

    void need(StubServer.Access a) {
        if (a == StubServer.Access.PUBLIC) return;
        if (user == null) throw fail(401, "not logged in");
        if (a == StubServer.Access.LOGIN) return;
        store = st.find("stores", "id", State.s(user, "storeid"));
        if (store == null || !"2".equals(State.s(user, "state"))) throw fail(403, "商户尚未通过审核");
        if (a == StubServer.Access.FINANCE && "1".equals(State.s(user, "auth"))) throw fail(403, "没有财务管理权限");
        if (a == StubServer.Access.OWNER && !State.s(user, "id").equals(State.s(store, "ownerid"))) {
            throw fail(403, "只有店主可以管理角色");
        }
    }

    /** The parameter, or null when absent. */
    String opt(String k) { return p.get(k); }

    /** The parameter, trimmed; a 400 with this message when absent or blank. */
    String req(String k, String whenMissing) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) throw fail(400, whenMissing);
        return v.trim();
    }

    /** Every named parameter must be present, else a 400 with this message. */
    void reqAll(String whenMissing, String... keys) {
        for (String k : keys) req(k, whenMissing);
    }

    String uid() { return State.s(user, "id"); }

    String storeId() { return State.s(store, "id"); }

    void startSession(JsonObject account) {
        if (sid != null) st.sessions.remove(sid);
        newSid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        st.sessions.put(newSid, State.s(account, "id"));
        user = account;
    }

    /** One page of rows, each cut down to the given fields. */
    JsonArray page(List<JsonObject> rows, String... fields) {
        int page = Math.max(1, num("pagesize", 1)), size = Math.max(1, num("pagerows", 10));
        JsonArray out = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(rows.size(), from + size); i++) {
            out.add(fields.length == 0 ? rows.get((int) i) : State.pick(rows.get((int) i), fields));
        }
        return out;
    }

    private int num(String k, int dflt) {
        try {
            return p.containsKey(k) ? Integer.parseInt(p.get(k).trim()) : dflt;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
