/*
 * Exercises the settings, feedback, about, notice and chat screens, along with the keep-alive
 * service and push handling the application starts. Screens are reached through open, which logs
 * in the merchant and routes by path. Views are then located by their shown text with find, view
 * and rowOf, which walk the decor view tree depth first. The push tests read the command
 * broadcasts sent to LQPushReceiver and inject notifications through XPush. They then check the
 * resulting badge, started intent or speech log.
 */
package com.dalnetra.lqservice;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnetra.lqservice.push.LQPushReceiver;
import com.dalnetra.lqservice.ui.activity.AboutUsActivity;
import com.dalnetra.lqservice.ui.activity.ChangePswActivity;
import com.dalnetra.lqservice.ui.activity.ChatActivity;
import com.dalnetra.lqservice.ui.activity.FeedBackActivity;
import com.dalnetra.lqservice.ui.activity.H5Activity;
import com.dalnetra.lqservice.ui.activity.HomeActivity;
import com.dalnetra.lqservice.ui.activity.OrderStateListActivity;
import com.dalnetra.lqservice.ui.activity.SetPayPswActivity;
import com.dalnetra.lqservice.ui.activity.SettingsActivity;
import com.dalnetra.lqservice.ui.activity.SystemMsgActivity;
import com.dalnetra.lqservice.ui.activity.SystemMsgDetailsActivity;
import com.dalnetra.lqservice.ui.helper.SMineHelper;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.taohdao.bean.LQUser;
import com.taohdao.bean.User;
import com.taohdao.library.common.widget.grouplist.THDCommonListItemView;
import com.xuexiang.keeplive.service.LocalService;
import com.xuexiang.xpush.XPush;
import com.xuexiang.xpush.core.PushConstants;
import com.xuexiang.xpush.entity.XPushCommand;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 34, 35, 36, 38, 39, 43, 44, 45: notices, chat, settings, feedback, about, keep-alive and push. */
public class SettingsTest extends AppTest {

    // job 36
    @Test
    public void settingsOpensEachEntryAndSwitchStoresDoNotDisturb() {
        SettingsActivity settings = open("/controllers/Settings", SettingsActivity.class);
        Object[][] entries = {{"登陆密码", ChangePswActivity.class}, {"支付密码", SetPayPswActivity.class},
                {"意见反馈", FeedBackActivity.class}, {"关于我们", AboutUsActivity.class}};
        // Each tap is checked against the next started intent straight away, so taps and intents
        // pair up in order.
        for (Object[] e : entries) {
            view(settings, (String) e[0]).performClick();
            assertEquals(((Class<?>) e[1]).getName(), TestSupport.nextIntent(5000).getComponent().getClassName());
        }
        view(settings, "免信息打扰").performClick(); // the row itself opens nothing
        ((THDCommonListItemView) view(settings, "免信息打扰")).getSwitch().setChecked(true);
        settings.finish();
        ARouterUtils.navigation("/controllers/Settings", null);
        SettingsActivity again = TestSupport.next(SettingsActivity.class);
        assertTrue(((THDCommonListItemView) view(again, "免信息打扰")).getSwitch().isChecked());
    }

    // job 38
    @Test
    public void feedbackUnderTenCharactersIsRefusedAndLongerOneIsSent() {
        FeedBackActivity feedback = open("/controllers/FeedBack", FeedBackActivity.class);
        EditText edit = feedback.findViewById(R.id.editContent);
        // 太慢了 has 3 characters, under the 10-character minimum, so it is refused with a toast and
        // the screen stays open.
        edit.setText("太慢了");
        feedback.findViewById(R.id.commit).performClick();
        TestSupport.run(600);
        assertEquals("内容不足10个字符", TestSupport.toast());
        assertFalse(feedback.isFinishing());
        // This text has 15 characters. It is sent, and the screen finishes with a thank-you toast.
        edit.setText("订单提醒的声音可以再大一些吗？");
        feedback.findViewById(R.id.commit).performClick();
        TestSupport.until("feedback sent", 10000, feedback::isFinishing);
        assertEquals("感谢您的反馈", TestSupport.toast());
    }

    // job 39
    @Test
    public void aboutShowsNameVersionAndClauseRowsOpeningH5() {
        AboutUsActivity about = open("/controllers/AboutUs", AboutUsActivity.class);
        // The title is the app name, then two spaces, then V1.0.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name) + "  V1.0",
                ((TextView) about.findViewById(R.id.text1)).getText().toString());
        // The clause rows load after the screen opens, so the test waits for them. 隐私政策 then opens
        // an H5 screen titled with that row, and its WebView loads the page's URL.
        TestSupport.until("clause rows", 10000, () -> find(about.getWindow().getDecorView(), "隐私政策") != null);
        assertNotNull(view(about, "用户协议"));
        assertNotNull(view(about, "关于我们"));
        view(about, "隐私政策").performClick();
        H5Activity h5 = TestSupport.next(H5Activity.class);
        assertTrue(TestSupport.texts(h5.findViewById(R.id.topbar)).contains("隐私政策"));
        assertEquals("http://api.service.example/page/privacy", shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // job 34
    @Test
    public void noticesListFromMessageTabAndOpenTheirDetail() {
        HomeActivity home = open("/controllers/Home", HomeActivity.class);
        // Bottom tab 1 is the messages tab, which holds the 系统通知 entry.
        tab(home, 1);
        view(home, "系统通知").performClick();
        SystemMsgActivity list = TestSupport.next(SystemMsgActivity.class);
        TestSupport.until("notice rows", 10000, () -> find(list.getWindow().getDecorView(), "平台服务升级通知") != null);
        // The title text sits inside its row, so rowOf climbs to the ancestor that has the click
        // listener.
        rowOf(view(list, "平台服务升级通知")).performClick();
        SystemMsgDetailsActivity details = TestSupport.next(SystemMsgDetailsActivity.class);
        List<String> texts = TestSupport.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("平台服务升级通知"));
        // The notice body is the last text on the detail screen.
        assertTrue(texts.toString(), texts.get(texts.size() - 1).startsWith("为提升服务质量"));
    }

    // job 35
    @Test
    public void chatWithCustomerShowsSentMessages() {
        User user = TestSupport.loginMerchant();
        // Logs in to chat with the merchant's chat credentials. It then imports a received text
        // message so the conversation list has a row for that sender.
        EMClient.getInstance().login(user.hxuser, user.hxpwd, null);
        EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        in.setFrom("c13700000000");
        in.addBody(new EMTextMessageBody("今晚六点还有包间吗？"));
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(in));
        ARouterUtils.navigation("/controllers/Home", null);
        HomeActivity home = TestSupport.next(HomeActivity.class);
        tab(home, 1);
        View row = rowOf(view(home, "今晚六点还有包间吗？"));
        ListView list = (ListView) row.getParent();
        // Conversation rows answer item clicks on their ListView rather than click listeners, so
        // the click goes through performItemClick at the row's position.
        list.performItemClick(row, list.getPositionForView(row), 0);
        ChatActivity chat = TestSupport.next(ChatActivity.class);
        // The message box is the first visible EditText on the chat screen.
        EditText input = (EditText) find(chat.getWindow().getDecorView(), EditText.class);
        input.setText("有的，给您留一间");
        view(chat, "发送").performClick();
        TestSupport.run(200);
        List<String> texts = TestSupport.texts(chat.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("今晚六点还有包间吗？") && texts.contains("有的，给您留一间"));
    }

    // job 43
    @Test
    public void keepAliveNotificationIsPostedAtStart() {
        // The keep-alive service was started with the application, before any test code ran. It is
        // built from that same intent, and its foreground notification is checked.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocalService.class.getName(), started.getComponent().getClassName());
        LocalService service = Robolectric.buildService(LocalService.class, started).create().startCommand(0, 1).get();
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("推送服务", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("推送服务正在运行中...", n.extras.getString(Notification.EXTRA_TEXT));
    }

    // job 44
    @Test
    public void pushIsRegisteredAtStartAndTaggedWithTheStoreOnHome() {
        // Registration is sent once at startup. Opening Home then adds exactly one tag, whose
        // content is the store id.
        assertTrue(commands(PushConstants.TYPE_REGISTER).size() == 1);
        open("/controllers/Home", HomeActivity.class);
        assertTrue(XPush.isRegistered());
        List<XPushCommand> tags = commands(PushConstants.TYPE_ADD_TAG);
        assertEquals(1, tags.size());
        assertEquals(LQUser.getUser().storeid, tags.get(0).getContent());
    }

    // job 45
    @Test
    public void pushedOrderStateRaisesMineBadgeAndItsTapOpensTheOrderTab() {
        HomeActivity home = open("/controllers/Home", HomeActivity.class);
        // A push whose payload carries refresh_order_state 0 counts one E_0 event and shows 1 on
        // bottom tab 2.
        XPush.transmitNotification(home, 7, "新订单", "您有新的预订", "", "{\"refresh_order_state\":\"0\"}");
        TestSupport.run(300);
        assertEquals(1, SMineHelper.getEventNum().E_0);
        TextView badge = (TextView) ((FrameLayout) ((ViewGroup) home.findViewById(R.id.bottomNavigatorView)).getChildAt(2)).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // Clears the activities started so far, so the next intent read is the one from the
        // notification tap.
        drainStartedActivities();
        // Tapping the same push opens the order list at showIndex 1.
        XPush.transmitNotificationClick(home, 7, "新订单", "您有新的预订", "", "{\"refresh_order_state\":\"0\"}");
        Intent tap = TestSupport.nextIntent(5000);
        assertEquals(OrderStateListActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, tap.getIntExtra("showIndex", -1));
    }

    @Test
    public void pushedAudioMessageIsSpoken() {
        open("/controllers/Home", HomeActivity.class);
        XPush.transmitNotification(RuntimeEnvironment.getApplication(), 8, "新订单", "", "", "{\"audio_msg\":\"您有新的订单\"}");
        TestSupport.run(300);
        boolean spoken = false;
        // The speech call is seen only through the log. Any matching line under this tag counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeechSynthesizer")) {
            spoken |= item.msg.equals("speak: 您有新的订单");
        }
        assertTrue(spoken);
    }

    private static <T extends Activity> T open(String path, Class<T> cls) {
        TestSupport.loginMerchant();
        ARouterUtils.navigation(path, null);
        return TestSupport.next(cls);
    }

    /** Drops the activities started so far (e.g. Home's permission request). */
    private static void drainStartedActivities() {
        // getNextStartedActivity removes what it returns, so the empty loop ends once no started
        // activity is left.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static void tab(HomeActivity home, int index) {
        ((ViewGroup) home.findViewById(R.id.bottomNavigatorView)).getChildAt(index).performClick();
        // The run gives the tab switch and its fragment time to settle.
        TestSupport.run(500);
    }

    /** The push commands the stand-in delivered to the app's receiver. */
    private static List<XPushCommand> commands(int type) {
        List<XPushCommand> out = new ArrayList<>();
        // Keeps only command-result broadcasts addressed to LQPushReceiver, then filters them by
        // command type.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (PushConstants.ACTION_RECEIVE_COMMAND_RESULT.equals(i.getAction())
                    && LQPushReceiver.class.getName().equals(i.getComponent().getClassName())) {
                XPushCommand c = i.getParcelableExtra(PushConstants.EXTRA_COMMAND);
                if (c.getType() == type) out.add(c);
            }
        }
        return out;
    }

    private static View view(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        // The failure message lists every text on screen, to show what was there instead.
        assertNotNull("no view \"" + text + "\" in " + TestSupport.texts(activity.getWindow().getDecorView()), v);
        return v;
    }

    /** The clickable row (an ancestor with a click listener) holding v. */
    private static View rowOf(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof ListView)) v = (View) v.getParent();
        // The climb stops at a view with a listener, at a direct child of a ListView, or where the
        // parent is not a View. If no ancestor has a listener, the topmost view reached is
        // returned.
        return v;
    }

    /** The first visible view showing text (a TextView or a list item), or of the given class. */
    private static View find(View v, Object what) {
        // A hidden view hides its whole subtree, so nothing inside it can match.
        if (v.getVisibility() != View.VISIBLE) return null;
        // A Class matches by type. A text matches a THDCommonListItemView by its own text, and any
        // other TextView by its text.
        if (what instanceof Class ? ((Class<?>) what).isInstance(v)
                : v instanceof THDCommonListItemView ? what.equals(((THDCommonListItemView) v).getText().toString())
                : v instanceof TextView && what.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Children are searched in order and depth first, so the first match in layout order wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }
}
