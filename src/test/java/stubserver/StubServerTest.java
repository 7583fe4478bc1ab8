/*
 * Checks the stand-in backend (stubs/server) over HTTP: it is started in-process, then one account
 * flow (password login, a merchant endpoint, a wrong password) and one order flow (a pending order
 * is confirmed and moves to state "1") run against it with a cookie-keeping client.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class StubServerTest {
    private static CookieHandler previous;

    @BeforeClass
    public static void start() {
        StubServer.startOnce();
        previous = CookieHandler.getDefault();
        CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
    }

    @AfterClass
    public static void stop() {
        CookieHandler.setDefault(previous);
        StubServer.reset(); // later tests see the seed again
    }

    /** A form POST, as the app's request(...) sends it; kv are name/value pairs. */
    private static JsonObject post(String path, String... kv) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(kv[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection con = (HttpURLConnection) new URL("http://127.0.0.1/" + path).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(con);
    }

    /** A GET with the query already in the path, as the app's get(...) sends it. */
    private static JsonObject get(String pathAndQuery) throws IOException {
        return read((HttpURLConnection) new URL("http://127.0.0.1/" + pathAndQuery).openConnection());
    }

    private static JsonObject read(HttpURLConnection con) throws IOException {
        assertEquals(200, con.getResponseCode());
        try (InputStream in = con.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static int code(JsonObject reply) {
        return reply.get("code").getAsInt();
    }

    private static boolean listed(String state, String id) throws IOException {
        JsonArray rows = get("order/findStoreOrderList?state=" + state + "&pagesize=1&pagerows=50")
                .getAsJsonArray("data");
        for (JsonElement row : rows) if (id.equals(row.getAsJsonObject().get("id").getAsString())) return true;
        return false;
    }

    @Test
    public void passwordLoginOpensTheMerchantEndpointsAndAWrongPasswordIsRefused() throws IOException {
        post("login/logOut");
        assertEquals(401, code(get("memberWallet/getMemberWallet")));

        assertNotEquals(200, code(post("login/memberLogin", "mobile", "13800000000", "password", "wrong-pw")));
        assertEquals(401, code(get("memberWallet/getMemberWallet")));

        JsonObject login = post("login/memberLogin", "mobile", "13800000000", "password", "123456");
        assertEquals(200, code(login));
        JsonObject user = login.getAsJsonObject("data");
        assertEquals("2", user.get("state").getAsString());
        assertFalse(user.get("hxuser").getAsString().isEmpty());

        JsonObject wallet = get("memberWallet/getMemberWallet");
        assertEquals(200, code(wallet));
        assertTrue(wallet.getAsJsonObject("data").get("money").getAsString().matches("\\d+\\.\\d{2}"));
    }

    @Test
    public void confirmingAPendingOrderMovesItToConfirmed() throws IOException {
        assertEquals(200, code(post("login/memberLogin", "mobile", "13800000000", "password", "123456")));
        JsonArray pending = get("order/findStoreOrderList?state=0&pagesize=1").getAsJsonArray("data");
        assertFalse(pending.size() == 0);
        JsonObject order = pending.get(0).getAsJsonObject();
        String id = order.get("id").getAsString();
        assertEquals("0", order.get("orderstate").getAsString());

        JsonObject verify = get("order/verifyOrder?id=" + id + "&detail=ok&state=1");
        assertEquals(200, code(verify));

        assertFalse(listed("0", id));
        assertTrue(listed("1", id));
        JsonObject detail = get("order/findOrderDetail?orderno=" + order.get("orderno").getAsString());
        assertEquals("ok", detail.getAsJsonObject("data").get("verifyinfo").getAsString());
        // Once confirmed, the order can no longer be declined.
        assertNotEquals(200, code(get("order/verifyOrder?id=" + id + "&detail=&state=0")));
    }
}
