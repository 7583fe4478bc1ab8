/*
 * Checks the stand-in backend (stubs/server) over HTTP: it is started in-process, then one account
 * flow (password login, a merchant endpoint, a wrong password) and one order flow (a pending order
 * is confirmed and moves to state "1") run against it with a cookie-keeping client, built from the app's own request classes.
 */
package stubserver;

import com.dalnetra.lqservice.http.login_controller.UserLogOut;
import com.dalnetra.lqservice.http.login_controller.UserLoginRq;
import com.dalnetra.lqservice.http.member_wallet_controller.GetMemberWalletRq;
import com.dalnetra.lqservice.http.order_controller.FindOrderDetailRq;
import com.dalnetra.lqservice.http.order_controller.FindStoreOrderListRq;
import com.dalnetra.lqservice.http.order_controller.VerifyOrderRq;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.taohdao.http.BasicsRequest;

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
import java.util.Map;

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

    /** A form POST, as the app's request(...) sends it, with the request class's own parameters and path. */
    private static JsonObject post(BasicsRequest rq) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL("http://api.service.example/" + rq.getRequestUrl()).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(query(rq).getBytes(StandardCharsets.UTF_8));
        }
        return read(con);
    }

    /** A GET with the parameters in the query, as the app's get(...) sends it. */
    private static JsonObject get(BasicsRequest rq) throws IOException {
        return read((HttpURLConnection) new URL("http://api.service.example/" + rq.getRequestUrl() + "?" + query(rq)).openConnection());
    }

    private static String query(BasicsRequest rq) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : rq.getMapParams().entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        return form.toString();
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
        FindStoreOrderListRq rq = new FindStoreOrderListRq(state);
        rq.setPagesize(1);
        rq.setPagerows(50);
        JsonArray rows = get(rq).getAsJsonArray("data");
        for (JsonElement row : rows) if (id.equals(row.getAsJsonObject().get("id").getAsString())) return true;
        return false;
    }

    @Test
    public void passwordLoginOpensTheMerchantEndpointsAndAWrongPasswordIsRefused() throws IOException {
        post(new UserLogOut());
        assertEquals(401, code(get(new GetMemberWalletRq())));

        assertNotEquals(200, code(post(new UserLoginRq("13800000000", "wrong-pw"))));
        assertEquals(401, code(get(new GetMemberWalletRq())));

        JsonObject login = post(new UserLoginRq("13800000000", "123456"));
        assertEquals(200, code(login));
        JsonObject user = login.getAsJsonObject("data");
        assertEquals("2", user.get("state").getAsString());
        assertFalse(user.get("hxuser").getAsString().isEmpty());

        JsonObject wallet = get(new GetMemberWalletRq());
        assertEquals(200, code(wallet));
        assertTrue(wallet.getAsJsonObject("data").get("money").getAsString().matches("\\d+\\.\\d{2}"));
    }

    @Test
    public void confirmingAPendingOrderMovesItToConfirmed() throws IOException {
        assertEquals(200, code(post(new UserLoginRq("13800000000", "123456"))));
        FindStoreOrderListRq firstPage = new FindStoreOrderListRq("0");
        firstPage.setPagesize(1);
        JsonArray pending = get(firstPage).getAsJsonArray("data");
        assertFalse(pending.size() == 0);
        JsonObject order = pending.get(0).getAsJsonObject();
        String id = order.get("id").getAsString();
        assertEquals("0", order.get("orderstate").getAsString());

        JsonObject verify = get(new VerifyOrderRq(id, "ok", "1"));
        assertEquals(200, code(verify));

        assertFalse(listed("0", id));
        assertTrue(listed("1", id));
        JsonObject detail = get(new FindOrderDetailRq(order.get("orderno").getAsString()));
        assertEquals("ok", detail.getAsJsonObject("data").get("verifyinfo").getAsString());
        // Once confirmed, the order can no longer be declined.
        assertNotEquals(200, code(get(new VerifyOrderRq(id, "", "0"))));
    }
}
