/*
 * Covers the order list by state and the order details screen: which orders each state tab lists,
 * paging, the details content, dialing the customer, and confirming or declining a booking or
 * confirming arrival, with the effect of each on the backend. Each test logs in and routes to the
 * list with a showIndex, then reaches details by tapping a row. page finds each tab's fragment by
 * the tag the pager adapter gives it, and waitPage waits until that page shows a given text.
 * Backend state is read back through HomeTest.detail.
 */
package com.dalnetra.lqservice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalnetra.lqservice.ui.activity.OrderDetailsActivity;
import com.dalnetra.lqservice.ui.activity.OrderStateListActivity;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;


import static com.dalnetra.lqservice.TestSupport.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-17: orders by state, details, calling the customer, confirming or declining a booking, confirming arrival. */
@Config(qualifiers = "h2000dp")
public class OrdersTest extends AppTest {
    @Test
    public void stateTabsListTheirOrders() {
        // showIndex 1 opens the pending tab. Its page lists only pending orders, so an order in
        // another state is absent.
        OrderStateListActivity list = openList(1);
        View pending = waitPage(list, 1, "王先生");
        List<String> texts = TestSupport.texts(pending);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("李女士", "LQ2024000061", "待确认", "50.00", "确认订单", "查看详情")));
        assertFalse(texts.contains("赵先生"));
        // Page 0 is 全部 and lists orders in every state, including one that offers 确认到店.
        clickText(list.findViewById(R.id.tab), "全部");
        View all = waitPage(list, 0, "王先生");
        assertTrue(TestSupport.texts(all).toString(), TestSupport.texts(all).containsAll(Arrays.asList("赵先生", "确认到店")));
        // a page holds 10 of the store's 12 orders; scrolling to its end loads the next page
        android.support.v7.widget.RecyclerView rows = all.findViewById(R.id.recyclerView);
        // 10 rows make one page. After scrolling far past the end, the adapter grows to all 12.
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 100000);
        TestSupport.until("second page", 15000, () -> rows.getAdapter().getItemCount() == 12);
        // 预定失败 is page 5 of the pager.
        clickText(list.findViewById(R.id.tab), "预定失败");
        View failed = waitPage(list, 5, "周先生");
        assertFalse(TestSupport.texts(failed).contains("王先生"));
    }

    @Test
    public void cardOpensDetails() {
        OrderDetailsActivity details = openDetails(2, "赵先生");
        List<String> texts = TestSupport.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("订单详情", "预定成功，待到店", "100.00", "赵先生", "13711110003", "6",
                "要包间", "LQ2024000063", "已为您预留包间", "联系顾客", "确认到店")));
        assertEquals(1, Collections.frequency(texts, "成交时间"));
    }

    @Test
    public void contactCustomerDials() {
        OrderDetailsActivity details = openDetails(1, "王先生");
        details.findViewById(666).performClick();
        TestSupport.run(300);
        // With no rationale set, this denial counts as refused for good: a toast appears and
        // nothing is asked again. The second tap then asks for CALL_PHONE afresh.
        ShadowActivity.PermissionsRequest refused = shadowOf(details).getLastRequestedPermission();
        TestSupport.answerPermissions(details, refused, PackageManager.PERMISSION_DENIED);
        assertEquals("发起通话需要这些权限哦", TestSupport.toast());
        assertTrue("refused for good is not asked again", refused == shadowOf(details).getLastRequestedPermission());
        details.findViewById(666).performClick();
        TestSupport.run(300);
        ShadowActivity.PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TestSupport.answerPermissions(details, asked, PackageManager.PERMISSION_GRANTED);
        Intent call = TestSupport.nextIntent(5000);
        while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(call.getAction())) call = TestSupport.nextIntent(5000);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13711110001", call.getDataString());
    }

    @Test
    public void confirmBookingUpdatesBackendAndLists() {
        OrderStateListActivity list = openList(1);
        // Creates the failed page before any order changes, then returns to the pending tab to act
        // on its orders.
        clickText(list.findViewById(R.id.tab), "预定失败");
        waitPage(list, 5, "周先生");
        clickText(list.findViewById(R.id.tab), "待确认");
        waitPage(list, 1, "王先生");
        OrderDetailsActivity details = openDetails(list, 1, "王先生");
        // The view with id 888 confirms the booking. With a remark, it finishes the details screen
        // and stores the remark as verifyinfo.
        remark(details, 888, "已留座");
        assertEquals("已确认预定", TestSupport.toast());
        assertTrue(details.isFinishing());
        assertEquals("1", HomeTest.detail("LQ2024000061").get("btnstate").getAsString());
        assertEquals("已留座", HomeTest.detail("LQ2024000061").get("verifyinfo").getAsString());
        // the list reloads on refresh_order_state: the order left the pending tab
        TestSupport.until("list refreshed", 15000, () -> !TestSupport.texts(page(list, 1)).contains("王先生"));

        OrderDetailsActivity second = openDetails(list, 1, "李女士");
        // The view with id 777 declines the next pending order, after which the backend reports
        // btnstate 4.
        remark(second, 777, "满座");
        assertEquals("已拒绝预定", TestSupport.toast());
        assertEquals("4", HomeTest.detail("LQ2024000062").get("btnstate").getAsString());
        // the failed tab, left before the decline, shows it when visited again
        clickText(list.findViewById(R.id.tab), "预定失败");
        waitPage(list, 5, "李女士");
    }

    @Test
    public void confirmArrival() {
        OrderDetailsActivity details = openDetails(2, "赵先生");
        // Arrival is confirmed with an empty remark and moves btnstate to 2.
        remark(details, 89, "");
        assertEquals("已确认到店", TestSupport.toast());
        assertTrue(details.isFinishing());
        assertEquals("2", HomeTest.detail("LQ2024000063").get("btnstate").getAsString());
    }

    @Test
    public void staleDetailsKeepScreenOpenOnRefusal() {
        OrderDetailsActivity details = openDetails(1, "王先生");
        // Changes the order on the backend behind the open details screen, after which btnstate
        // reads 4. The confirm that follows is refused, and the screen stays open.
        TestSupport.call(new com.dalnetra.lqservice.http.order_controller.VerifyOrderRq("61", "", "0"));
        remark(details, 888, "");
        assertFalse(details.isFinishing());
        assertEquals("4", HomeTest.detail("LQ2024000061").get("btnstate").getAsString());
    }

    private static OrderStateListActivity openList(int showIndex) {
        TestSupport.loginMerchant();
        // showIndex chooses which state tab the list opens on.
        ARouterUtils.navigation("/controllers/OrderStateList", new ARouterUtils.Builder().put("showIndex", showIndex).build());
        return TestSupport.next(OrderStateListActivity.class);
    }

    private static OrderDetailsActivity openDetails(int tab, String person) {
        OrderStateListActivity list = openList(tab);
        // Waiting for the person's text ensures the row exists before it is tapped.
        waitPage(list, tab, person);
        return openDetails(list, tab, person);
    }

    private static OrderDetailsActivity openDetails(OrderStateListActivity list, int tab, String person) {
        TestSupport.listRow(page(list, tab), person).performClick();
        OrderDetailsActivity details = TestSupport.next(OrderDetailsActivity.class);
        // The details screen counts as loaded once the view with id 666 exists.
        TestSupport.until("details", 15000, () -> details.findViewById(666) != null);
        return details;
    }

    /** Taps a bottom button and confirms its remark dialog. */
    private static void remark(OrderDetailsActivity details, int button, String text) {
        TestSupport.remark(details.findViewById(button), text);
        // The 1500 ms run lets the request, its toast and any finish happen before the caller
        // asserts.
        TestSupport.run(1500);
    }

    private static View page(OrderStateListActivity list, int index) {
        // The tag follows the FragmentPagerAdapter form android:switcher:<pager id>:<position>. A
        // page that has not been created yet gives null.
        Fragment f = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
        return f == null ? null : f.getView();
    }

    private static View waitPage(OrderStateListActivity list, int index, String text) {
        // The page may not exist yet, so it is checked for null before its texts are read.
        TestSupport.until("page " + index + " with " + text, 15000,
                () -> page(list, index) != null && TestSupport.texts(page(list, index)).contains(text));
        return page(list, index);
    }

}
