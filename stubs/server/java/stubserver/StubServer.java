/*
 * Stand-in backend for the app's API at http://api.service.example/: a small working replacement,
 * not the real service. This file is the HTTP side: it starts a JDK com.sun.net.httpserver server on
 * 127.0.0.1:80, reads parameters from the query or a url-encoded / multipart body, keeps the
 * JSESSIONID session, wraps answers in {"code","msg","data"}, and serves uploaded files and text pages.
 * The endpoints live in AccountApi, ShopApi and WalletApi; the data in State.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final String BASE = "http://api.service.example/";

    enum Access { PUBLIC, LOGIN, STORE, FINANCE, OWNER }

    interface Handler { Object run(Call c) throws Exception; }

    static final class Route {
        final Access access; final Handler handler;
        Route(Access a, Handler h) { access = a; handler = h; }
    }

    static final Map<String, Route> ROUTES = new HashMap<>();
    static final Object LOCK = new Object();
    static State state;
    private static volatile boolean down;

    static void route(String path, Access access, Handler h) {
        ROUTES.put(path, new Route(access, h));
    }

    static {
        AccountApi.routes();
        ShopApi.routes();
        WalletApi.routes();
    }

    private StubServer() { }

    /**
     * The static calls below, answered by the copy of this class that runs the server. The class
     * can be loaded more than once in a JVM (plain JUnit, then a Robolectric sandbox class loader),
     * so the running copy registers this under a JMX name that every copy looks up.
     */
    public interface Ops { Object call(Object[] args); }

    private static Ops ops;

    /** Starts the server once per JVM on port 80 of the address api.service.example resolves to (the hosts file: 127.0.0.1); its threads are daemons. */
    public static synchronized void startOnce() {
        if (ops != null) return;
        MBeanServer jmx = ManagementFactory.getPlatformMBeanServer();
        synchronized (jmx) {
            try {
                ObjectName name = new ObjectName("stubserver:type=StubServer");
                if (jmx.isRegistered(name)) {
                    ops = args -> {
                        try {
                            return jmx.invoke(name, "call", new Object[]{args}, new String[]{Object[].class.getName()});
                        } catch (JMException e) {
                            throw new IllegalStateException(e);
                        }
                    };
                    return;
                }
                reset(State.load());
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("api.service.example"), 80), 50);
                s.createContext("/", StubServer::exchange);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                // The dispatcher thread inherits the daemon flag of the thread that calls start().
                Thread starter = new Thread(s::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                ops = StubServer::op;
                jmx.registerMBean(new StandardMBean(ops, Ops.class), name);
                System.out.println("Stub server listening on " + s.getAddress() + " (" + BASE + ")");
            } catch (IOException | InterruptedException | JMException e) {
                throw new IllegalStateException("stub server cannot start on port 80 of api.service.example: " + e, e);
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        startOnce();
        new CountDownLatch(1).await();
    }

    private static Object op(Object[] a) {
        synchronized (LOCK) {
            switch ((String) a[0]) {
                case "sms": return state.lastSms.get((String) a[1]);
                case "reset": reset(State.load()); down = false; return null;
                case "down": down = (Boolean) a[1]; return null;
                default: AccountApi.review(state, (String) a[1], (Boolean) a[2], (String) a[3]); return null;
            }
        }
    }

    private static void reset(State fresh) {
        synchronized (LOCK) {
            state = fresh;
        }
    }

    /** Puts every table back to the seed and drops sessions, codes and uploads. */
    public static synchronized void reset() {
        if (ops != null) ops.call(new Object[]{"reset"});
    }

    /** While down, every request is answered 503, as by a backend that is out of service. */
    public static synchronized void setDown(boolean isDown) {
        if (ops != null) ops.call(new Object[]{"down", isDown});
    }

    /** The last SMS code issued to this mobile (null if none): the stand-in for reading the phone. */
    public static synchronized String lastSmsCode(String mobile) {
        return ops == null ? null : (String) ops.call(new Object[]{"sms", mobile});
    }

    /**
     * The back office's review of a merchant application (there is no app screen for it):
     * approve opens the store and sets the account's state to "2"; reject records the reason.
     */
    public static synchronized void reviewApplication(String mobile, boolean approve, String verifyinfo) {
        if (ops == null) throw new IllegalStateException("stub server not started");
        ops.call(new Object[]{"review", mobile, approve, verifyinfo});
    }

    // ---------------------------------------------------------------- HTTP

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            if (down) { send(ex, 503, "text/plain", new byte[0]); return; }
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) { serveFile(ex, path.substring(6)); return; }
            if (path.startsWith("page/")) { servePage(ex, path.substring(5)); return; }
            Map<String, String> raw = new LinkedHashMap<>();
            String query = ex.getRequestURI().getRawQuery(); // unencoded UTF-8 arrives as ISO-8859-1 chars
            if (query != null && !query.matches("\\p{ASCII}*")) {
                query = new String(query.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            parseForm(query, raw);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            List<Call.Part> files = new ArrayList<>();
            if (type.startsWith("multipart/form-data")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (m.find()) multipart(body, m.group(1), raw, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), raw);
            }
            Route r = ROUTES.get(path);
            if (r == null) {
                send(ex, 404, "application/json;charset=UTF-8",
                        envelope(404, "no such endpoint: " + path, null).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String sid = null;
            for (String cookie : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                Matcher m = Pattern.compile("(?:^|;)\\s*JSESSIONID=([^;]*)").matcher(cookie);
                if (m.find() && !m.group(1).isEmpty()) sid = m.group(1);
            }
            String out;
            Call c;
            synchronized (LOCK) {
                c = new Call(state, path, raw, files, sid);
                out = run(r, c);
            }
            if (c.newSid != null) {
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + c.newSid + "; Path=/");
            } else if (c.clearSid) {
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=; Path=/; Max-Age=0");
            }
            send(ex, 200, "application/json;charset=UTF-8", out.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static String run(Route r, Call c) {
        try {
            c.need(r.access);
            Object data = r.handler.run(c);
            return envelope(200, c.msg, data);
        } catch (Call.Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(500, "服务器内部错误: " + e, null);
        }
    }

    static String envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        JsonElement d = data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : State.GSON.toJsonTree(data);
        o.add("data", d);
        return State.GSON.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        in.transferTo(bo);
        return bo.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body: parts with a file name (or a non-text type) are files. */
    private static void multipart(byte[] body, String boundary, Map<String, String> fields, List<Call.Part> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, blank, start);
            if (headEnd >= 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = header(head, "[;\\s]name=\"([^\"]*)\"");
                String fileName = header(head, "filename=\"([^\"]*)\"");
                String ctype = header(head, "(?i)content-type:\\s*([^\\r\\n]+)");
                if (fileName != null || (ctype != null && !ctype.startsWith("text/"))) {
                    files.add(new Call.Part(name, fileName, data));
                } else if (name != null) {
                    fields.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String header(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- files and pages

    private static void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (LOCK) { data = state.files.get(name); }
        if (data == null && name.matches("seed-[\\w-]+\\.png")) data = placeholder(name);
        if (data == null) { send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8)); return; }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif"
                : ext.equals("webp") ? "image/webp" : ext.matches("jpe?g") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    /** The seed's pictures: a plain coloured square per name, made on demand. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(State.SEED_IMAGE_SIZE, State.SEED_IMAGE_SIZE, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    /** Width and height of an uploaded picture, or null when it can't be read as one. */
    static int[] imageSize(byte[] data) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            return img == null ? null : new int[]{img.getWidth(), img.getHeight()};
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    private static void servePage(HttpExchange ex, String key) throws IOException {
        JsonObject page;
        synchronized (LOCK) { page = state.pages.has(key) ? state.pages.getAsJsonObject(key) : null; }
        if (page == null) { send(ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8)); return; }
        String title = esc(State.s(page, "title")), text = esc(State.s(page, "content")).replace("\n", "<br/>");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
