/*
 * Stand-in backend for the app's API at http://api.service.example/: a small working replacement,
 * not the real service. Its state, all in memory: the tables loaded from the class-path seed
 * "/stubserver/seed.json" (rows are JSON objects whose fields carry the app's bean names), sessions,
 * SMS codes, uploaded files, and small helpers. Seed strings "today[+-N] HH:mm[:ss]" and
 * "month-N/DD HH:mm[:ss]" become dates relative to now; "files/x" becomes an absolute file URL.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class State {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int SEED_IMAGE_SIZE = 240;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String MOBILE = "1\\d{10}";
    private static final Pattern TODAY = Pattern.compile("today([+-]\\d+)?((?: \\d{2}:\\d{2}(?::\\d{2})?)?)");
    private static final Pattern MONTH = Pattern.compile("month-(\\d+)/(\\d{2})((?: \\d{2}:\\d{2}(?::\\d{2})?)?)");
    private static final long CODE_TTL_MS = 10 * 60 * 1000;

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    JsonObject pages, rule;
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, int[]> sizes = new HashMap<>();
    final Random random = new Random();
    private long ids = 1000;

    static State load() {
        InputStream in = State.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) throw new IllegalStateException("/stubserver/seed.json is not on the class path");
        JsonObject seed;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = resolve(new JsonParser().parse(r)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        State st = new State();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = st.t(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
        }
        st.pages = seed.getAsJsonObject("pages");
        st.rule = seed.getAsJsonObject("rule");
        return st;
    }

    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(resolve(m.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            Matcher m;
            if ((m = TODAY.matcher(v)).matches()) {
                LocalDate d = LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
                return new JsonPrimitive(d.format(DAY) + m.group(2));
            }
            if ((m = MONTH.matcher(v)).matches()) {
                YearMonth ym = YearMonth.now().minusMonths(Integer.parseInt(m.group(1)));
                LocalDate d = ym.atDay(Math.min(Integer.parseInt(m.group(2)), ym.lengthOfMonth()));
                return new JsonPrimitive(d.format(DAY) + m.group(3));
            }
            if (v.startsWith("files/")) return new JsonPrimitive(StubServer.BASE + v);
        }
        return e;
    }

    // ---------------------------------------------------------------- tables

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : t(table)) if (value.equals(s(o, field))) return o;
        return null;
    }

    List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (value != null && value.equals(s(o, field))) out.add(o);
        return out;
    }

    /** The row of the table with this id that belongs to the store, or a 404. */
    JsonObject own(String table, String id, String storeId, String what) {
        JsonObject o = find(table, "id", id);
        if (o == null || !storeId.equals(s(o, "storeid"))) throw Call.fail(404, what + "不存在");
        return o;
    }

    String nextId() {
        return String.valueOf(++ids);
    }

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A row from name/value pairs; a value is a String, Number, Boolean or JsonElement. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) if (o.has(f)) out.add(f, o.get(f));
        return out;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(s(o, field))).reversed());
        return rows;
    }

    static List<JsonObject> bySort(List<JsonObject> rows) {
        rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("sort").getAsInt()));
        return rows;
    }

    static int nextSort(List<JsonObject> rows) {
        int max = 0;
        for (JsonObject o : rows) max = Math.max(max, o.get("sort").getAsInt());
        return max + 1;
    }

    /** Wall-clock millis through java.time: Robolectric rewrites System.currentTimeMillis() calls in classes it loads. */
    static long millis() {
        return java.time.Instant.now().toEpochMilli();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A decimal amount, or null when the text isn't one. */
    static BigDecimal dec(String v) {
        try {
            return v == null ? null : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---------------------------------------------------------------- SMS codes and files

    String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(mobile, new String[]{code, String.valueOf(millis() + CODE_TTL_MS)});
        lastSms.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return code;
    }

    /** Accepts only the live code issued to this mobile, and uses it up. */
    void useCode(String mobile, String code) {
        String[] c = sms.get(mobile);
        if (c == null || !c[0].equals(code) || millis() > Long.parseLong(c[1])) {
            throw Call.fail(400, "验证码错误或已过期");
        }
        sms.remove(mobile);
    }

    String saveFile(String originalName, byte[] data) {
        String ext = "bin";
        if (originalName != null && originalName.matches(".*\\.[A-Za-z0-9]{1,5}")) {
            ext = originalName.substring(originalName.lastIndexOf('.') + 1).toLowerCase();
        }
        String name = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + "." + ext;
        files.put(name, data);
        int[] size = StubServer.imageSize(data);
        if (size != null) sizes.put(name, size);
        return StubServer.BASE + "files/" + name;
    }

    /** {width, height} of a picture this server holds; {0, 0} for anything else. */
    int[] sizeOf(String url) {
        String prefix = StubServer.BASE + "files/";
        if (url == null || !url.startsWith(prefix)) return new int[]{0, 0};
        String name = url.substring(prefix.length());
        if (name.startsWith("seed-")) return new int[]{SEED_IMAGE_SIZE, SEED_IMAGE_SIZE};
        return sizes.getOrDefault(name, new int[]{0, 0});
    }
}
