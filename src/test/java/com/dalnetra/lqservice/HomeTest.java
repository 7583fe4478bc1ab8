/*
 * Drives the merchant Home screen under Robolectric: its day figures and first page of orders, the
 * order search screen and its saved history, declining and accepting orders from search results,
 * the message and Mine tabs with their badges, exit on a second back press, and the startup
 * permission request. Most tests start from openHome, which grants HOME_PERMISSIONS before routing
 * to Home so no permission request gets in the way. The two permission tests route to Home
 * themselves so that it must ask. Order state is read back from the backend through detail, which
 * sends the app's own FindOrderDetailRq.
 */
package com.dalnetra.lqservice;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.dalnetra.lqservice.http.order_controller.FindOrderDetailRq;
import com.dalnetra.lqservice.ui.activity.HomeActivity;
import com.dalnetra.lqservice.ui.activity.OrderDetailsActivity;
import com.dalnetra.lqservice.ui.activity.OrderStateListActivity;
import com.dalnetra.lqservice.ui.activity.SearchOrderActivity;
import com.dalnetra.lqservice.utils.LQNotificationHelper;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;
import com.dalnetra.lqservice.vo.LQSearchBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;


import static com.dalnetra.lqservice.TestSupport.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10, 11, 12, 19, 20, 41, 47: Home, its tabs, the Mine page, order search, exit and permissions. */
@Config(qualifiers = "h2000dp")
public class HomeTest extends AppTest {
    /**
     * The permissions Home asks for when it opens; openHome grants all four up front, and
     * permissionsAskedUntilGranted checks that the first request covers every one of them.
     */
    static final String[] HOME_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void homeShowsDaySummaryAndLatestOrders() {
        HomeActivity home = openHome();
        View root = home.getWindow().getDecorView();
        // The figures arrive after Home opens, so the adapter is counted only once 250.00 is on
        // screen; an earlier count could see no rows yet.
        TestSupport.until("home figures", 15000, () -> TestSupport.texts(root).contains("250.00"));
        // the header and the first page (10) of the store's 12 orders
        assertEquals(11, ((android.support.v7.widget.RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        List<String> texts = TestSupport.texts(root);
        // Passing texts.toString() as the message prints every text found on screen whenever one
        // of the expected texts is missing.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("首页", "5", "王先生", "13711110001", "李女士")));
        // newest first: 李女士 (10:20) before 王先生 (09:12)
        assertTrue(texts.indexOf("李女士") < texts.indexOf("王先生"));
        // A row whose order cannot be declined hides btn_1. Tapping btn_2 on a Home row starts
        // OrderDetailsActivity, and that screen counts as loaded once the view with id 888 exists.
        assertEquals(View.GONE, TestSupport.listRow(root, "赵先生").findViewById(R.id.btn_1).getVisibility());
        TestSupport.listRow(root, "李女士").findViewById(R.id.btn_2).performClick();
        OrderDetailsActivity details = TestSupport.next(OrderDetailsActivity.class);
        TestSupport.until("details", 15000, () -> details.findViewById(888) != null);
        assertTrue(TestSupport.texts(details.getWindow().getDecorView()).contains("LQ2024000062"));
    }

    @Test
    public void searchListsMatchesAndKeepsHistory() {
        HomeActivity home = openHome();
        SearchOrderActivity search = openSearch(home);
        View root = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.editSearch)).setText("赵");
        TestSupport.until("search result", 15000, () -> TestSupport.texts(root).contains("赵先生"));
        assertFalse(TestSupport.texts(root).contains("王先生"));
        // The screen is finished and reopened to show that the query was kept as a history tag
        // that outlives the activity.
        search.finish();

        SearchOrderActivity again = openSearch(home);
        ViewGroup tags = again.findViewById(R.id.flexbox);
        // One tag, holding the single query typed above.
        assertEquals(1, tags.getChildCount());
        assertEquals("赵", ((TextView) tags.getChildAt(0)).getText().toString());
        // Clearing the history needs the 删除 button in the confirm dialog. Afterwards both the
        // flexbox and the disk cache entry searchList under search_order are empty.
        again.findViewById(R.id.delete).performClick();
        TestSupport.run(300);
        clickText(TestSupport.latestDialog().getWindow().getDecorView(), "删除");
        assertEquals(0, tags.getChildCount());
        assertNull(CacheDiskUtils.getInstance("search_order").getParcelable("searchList", LQSearchBean.CREATOR));
    }

    @Test
    public void declineAndAcceptFromSearchList() {
        HomeActivity home = openHome();
        SearchOrderActivity search = openSearch(home);
        View root = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.editSearch)).setText("LQ2024");
        TestSupport.until("rows", 15000, () -> TestSupport.texts(root).contains("李女士"));
        // Declining goes through the remark dialog with 客满. The backend then reports btnstate 4
        // with the remark as verifyinfo, and the row hides its decline button.
        TestSupport.remark(TestSupport.listRow(root, "王先生").findViewById(R.id.btn_1), "客满");
        TestSupport.until("declined", 15000, () -> "4".equals(detail("LQ2024000061").get("btnstate").getAsString()));
        assertEquals("客满", detail("LQ2024000061").get("verifyinfo").getAsString());
        // The Home reload below lowers the day's figure from 250.00 to 200.00, a drop of 50.00.
        assertEquals(View.GONE, TestSupport.listRow(root, "王先生").findViewById(R.id.btn_1).getVisibility());
        // refresh_order_state reloads Home: the declined deposit leaves the day's amount
        TestSupport.until("home reloaded", 15000, () -> TestSupport.texts(home.getWindow().getDecorView()).contains("200.00"));
        // Accepting the other row the same way moves its backend btnstate to 1.
        TestSupport.remark(TestSupport.listRow(root, "李女士").findViewById(R.id.btn_2), "欢迎");
        TestSupport.until("accepted", 15000, () -> "1".equals(detail("LQ2024000062").get("btnstate").getAsString()));
        // the accepted row now opens details that offer 确认到店 (89)
        TestSupport.listRow(root, "李女士").performClick();
        OrderDetailsActivity details = TestSupport.next(OrderDetailsActivity.class);
        TestSupport.until("confirm arrival offered", 15000, () -> details.findViewById(89) != null);
    }

    @Test
    public void mineShowsStoreAndBadgesThenOpensStateList() {
        HomeActivity home = openHome();
        View root = home.getWindow().getDecorView();
        // Bottom tab 1 holds the chat conversation list, found by its fragment tag, and that
        // fragment must be the visible one after the switch.
        clickTab(home.findViewById(R.id.bottomNavigatorView), 1);
        TestSupport.run(500);
        android.support.v4.app.Fragment chat = home.getSupportFragmentManager().findFragmentByTag("/Fragment/Conversation");
        assertTrue(chat instanceof com.hyphenate.easeui.ui.EaseConversationListFragment && chat.isVisible());
        assertTrue(TestSupport.texts(chat.getView()).contains("消息"));
        clickTab(home.findViewById(R.id.bottomNavigatorView), 2);
        // Bottom tab 2 is Mine. Its store header loads after the switch, so the test waits for the
        // store name before checking the other header figures.
        TestSupport.until("store header", 15000, () -> TestSupport.texts(root).contains("临泉小馆"));
        assertTrue(TestSupport.texts(root).containsAll(Arrays.asList("4.6", "128")));
        // a push for a new pending order counts on the Mine tab and on its 待确认 tab
        LQNotificationHelper.getNotificationHelper().dataNotifyListener("0");
        TestSupport.run(300);
        // navigatorView holds Mine's order-state tabs. After one push, both state tab 0 and bottom
        // tab 2 read 1.
        ViewGroup states = home.findViewById(R.id.navigatorView);
        assertEquals("1", badge(states, 0));
        assertEquals("1", badge(home.findViewById(R.id.bottomNavigatorView), 2));
        // Tapping state tab 0 opens the order list at showIndex 1, because page 0 of that list is
        // 全部. The tap also clears both badges.
        clickTab(states, 0);
        Intent intent = TestSupport.nextIntent(15000);
        assertEquals(OrderStateListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("showIndex", -1));
        TestSupport.run(300);
        assertNull(badge(states, 0));
        assertNull(badge(home.findViewById(R.id.bottomNavigatorView), 2));
    }

    @Test
    public void moduleCellsOpenTheirScreens() {
        HomeActivity home = openHome();
        clickTab(home.findViewById(R.id.bottomNavigatorView), 2);
        View root = home.getWindow().getDecorView();
        TestSupport.until("modules", 15000, () -> TestSupport.texts(root).contains("系统设置"));
        // Each pair is a Mine cell label and the activity its tap must start. The assertion
        // message names the cell that failed.
        String[][] cells = {{"门店信息", "MyStoreDetailsActivity"}, {"商品管理", "GoodsMenuActivity"}, {"我的钱包", "MyWalletActivity"},
                {"用户评价", "CommentListActivity"}, {"角色管理", "RolesListActivity"}, {"系统设置", "SettingsActivity"}};
        for (String[] cell : cells) {
            clickText(root, cell[0]);
            assertEquals(cell[0], "com.dalnetra.lqservice.ui.activity." + cell[1], TestSupport.nextIntent(15000).getComponent().getClassName());
        }
    }

    @Test
    public void backTwiceExits() {
        HomeActivity home = openHome();
        // The first back press only shows a toast and leaves Home running. A second press right
        // after it finishes Home.
        home.onBackPressed();
        TestSupport.run(300);
        assertEquals("再按一次退出APP！", TestSupport.toast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void permissionsAskedUntilGranted() {
        // Skips openHome, so the permissions are not granted and Home has to request them.
        TestSupport.loginMerchant();
        ARouterUtils.navigation("/controllers/Home", null);
        HomeActivity home = TestSupport.next(HomeActivity.class);
        String[] wanted = HOME_PERMISSIONS;
        ShadowActivity shadow = shadowOf(home);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertNotNull(asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(wanted)));
        // When a rationale is to be shown, a denial brings up an explanation dialog. Confirming it
        // with 好的 sends a new request, a different object from the first.
        for (String p : wanted) shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        TestSupport.answerPermissions(home, asked, PackageManager.PERMISSION_DENIED);
        clickText(TestSupport.latestDialog().getWindow().getDecorView(), "好的");
        ShadowActivity.PermissionsRequest again = shadow.getLastRequestedPermission();
        assertTrue("asked again", again != null && again != asked);
        // Granting at the application level before answering makes the second answer a real grant.
        // No further dialog may follow, so the latest dialog is still the same instance.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(wanted);
        Dialog before = TestSupport.latestDialog();
        TestSupport.answerPermissions(home, again, PackageManager.PERMISSION_GRANTED);
        assertTrue(before == TestSupport.latestDialog());
    }

    @Test
    public void permissionsRefusedForGoodAreNotAskedAgain() {
        TestSupport.loginMerchant();
        ARouterUtils.navigation("/controllers/Home", null);
        HomeActivity home = TestSupport.next(HomeActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // No rationale is set here, so the denial counts as refused for good. Home only shows a
        // toast, and the last request is still the first one.
        TestSupport.answerPermissions(home, asked, PackageManager.PERMISSION_DENIED);
        assertEquals("商家端需要打开这些权限", TestSupport.toast());
        assertTrue(asked == shadowOf(home).getLastRequestedPermission());
    }

    /** Home as the logged-in merchant, its permissions already granted. */
    static HomeActivity openHome() {
        // Granted before routing, so Home opens without requesting them and the tests reach its
        // content directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HOME_PERMISSIONS);
        TestSupport.loginMerchant();
        ARouterUtils.navigation("/controllers/Home", null);
        return TestSupport.next(HomeActivity.class);
    }

    private static SearchOrderActivity openSearch(HomeActivity home) {
        // The search bar only appears once Home has loaded its content, so the test waits for it
        // before clicking.
        TestSupport.until("search bar", 15000, () -> home.findViewById(R.id.search_bar) != null);
        home.findViewById(R.id.search_bar).performClick();
        return TestSupport.next(SearchOrderActivity.class);
    }


    private static void clickTab(ViewGroup bar, int index) {
        // Tabs are the bar's direct children by position. The short run lets the switch take
        // effect before the caller inspects the screen.
        bar.getChildAt(index).performClick();
        TestSupport.run(300);
    }

    /** The visible badge number of a tab, or null. */
    private static String badge(ViewGroup bar, int index) {
        // Child 1 of a tab is its badge TextView. A badge that is not visible reads as null, so
        // tests can assert that it was cleared.
        View badge = ((ViewGroup) bar.getChildAt(index)).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? ((TextView) badge).getText().toString() : null;
    }

    /** The order's detail from the backend, asked with the app's request class and client. */
    static JsonObject detail(String orderno) {
        // Returns the data object of the backend reply. OrdersTest also uses it to read btnstate
        // and verifyinfo.
        return TestSupport.call(new FindOrderDetailRq(orderno)).getAsJsonObject("data");
    }

}
