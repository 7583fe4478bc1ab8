package com.dalnetra.lqservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.dalnetra.lqservice.http.login_controller.UserLoginRq;
import com.jess.arms.utils.ArmsUtils;
import com.taohdao.bean.LQUser;
import com.taohdao.bean.User;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taohdao.http.BasicsRequest;
import com.taohdao.http.JsonResponse;

import java.io.IOException;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Waiting helpers shared by the app tests: the app works on ARouter / Rx / OkHttp threads and posts to the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startServer() {
        StubServer.startOnce();
    }

    /** Test set-up: logs in through the app's own HTTP client (session cookie kept by its cookie jar) and stores the user as the login screen does. */
    public static User login(String mobile, String password) {
        try {
            UserLoginRq rq = new UserLoginRq(mobile, password);
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : rq.getMapParams().entrySet()) form.add(e.getKey(), e.getValue());
            OkHttpClient client = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).okHttpClient();
            String body = client.newCall(new Request.Builder().url("http://api.service.example/" + rq.getRequestUrl()).post(form.build()).build()).execute().body().string();
            User user = JsonResponse.getResponse(body, true, true).getBean(User.class, false);
            LQUser.login(user);
            return user;
        } catch (Exception e) {
            throw new AssertionError("login failed", e);
        }
    }

    public static User loginMerchant() {
        return login("13800000000", "123456");
    }

    /** Runs the main looper for ms of its clock and at least as long in real time (for the app's worker threads). */
    public static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        for (long t = 0; t < ms || System.currentTimeMillis() < end; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app starts an activity, then creates it from that intent the way the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = nextIntent(15000);
        while (intent.getComponent() == null) intent = nextIntent(15000); // a system screen (permissions), not the app's
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getName() + " but started " + intent.getComponent().getClassName());
        }
        return launch(expected, intent);
    }

    public static Intent nextIntent(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            sleep(20);
        }
        fail("no activity was started within " + timeoutMs + " ms");
        return null;
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        run(300);
        return activity;
    }

    /** Waits until cond holds, running the main looper meanwhile. */
    public static void until(String what, long timeoutMs, java.util.function.BooleanSupplier cond) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (cond.getAsBoolean()) return;
            sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Sends rq with the app's own HTTP client (its session cookie) as a GET with the request's parameters; the reply's envelope. */
    public static JsonObject call(BasicsRequest rq) {
        try {
            HttpUrl.Builder url = HttpUrl.parse("http://api.service.example/" + rq.getRequestUrl()).newBuilder();
            for (Map.Entry<String, String> e : rq.getMapParams().entrySet()) url.addQueryParameter(e.getKey(), e.getValue());
            String body = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).okHttpClient()
                    .newCall(new Request.Builder().url(url.build()).build()).execute().body().string();
            return new JsonParser().parse(body).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast (a plain one, or one with a custom view), or null when none was shown. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : String.join("", texts(t.getView()));
    }

    /** The first view under v (depth first) that p accepts, or null. */
    public static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), p);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    public static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
    }

    /** Clicks the view showing this text, or its nearest ancestor that takes clicks. */
    public static void clickText(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        run(300);
    }

    /** The list row (child of the RecyclerView) showing exactly text. */
    public static View listRow(View root, String text) {
        View v = find(root, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps a button that asks for a remark, types text into the dialog and confirms it. */
    public static void remark(View button, String text) {
        button.performClick();
        run(300);
        View dialog = latestDialog().getWindow().getDecorView();
        ((EditText) find(dialog, v -> v instanceof EditText)).setText(text);
        clickText(dialog, "确认");
    }

    /** Answers the activity's permission request as the system does: the result comes back through dispatchActivityResult. */
    public static void answerPermissions(Activity activity, ShadowActivity.PermissionsRequest request, int result) {
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
        run(300);
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
