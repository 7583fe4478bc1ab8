/*
 * Robolectric tests that drive the merchant's goods screens against the backend the base class
 * starts and reseeds after each test. Each test logs in as the merchant, opens the category screen
 * through the router, and reaches the product tabs from its part1 button. Rows are read in
 * on-screen child order from their goodsName or typeName text, and checks poll until a list equals
 * the expected names exactly. Row actions go through the popup menu that a row's more icon opens.
 * Pictures are supplied by answering the content-chooser intent with a PNG written to the cache
 * directory.
 */
package com.dalnetra.lqservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnetra.lqservice.ui.activity.AddGoodsActivity;
import com.dalnetra.lqservice.ui.activity.AllGoodsActivity;
import com.dalnetra.lqservice.ui.activity.GoodsMenuActivity;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23-26: goods categories, goods by shelf state, reorder and shelf, add or edit a product. */
public class GoodsTest extends AppTest {
    /** Job 23: categories are listed, one is added, moved up and hidden (drawn grey). */
    @Test
    public void job23ManageCategories() {
        GoodsMenuActivity menu = openGoodsMenu();
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        waitRows(list, "招牌菜", "凉菜", "饮品");
        // In the seeded data 饮品 is already drawn grey, which gives the later 显示 step a hidden
        // category to bring back.
        assertEquals(grey(), nameColor(list, "饮品"));
        menu.findViewById(R.id.commit).performClick();
        // Gives the add dialog time to show so that latestDialog returns it and not an older
        // dialog.
        TestSupport.run(300);
        Dialog dialog = TestSupport.latestDialog();
        ((EditText) TestSupport.find(dialog.getWindow().getDecorView(), EditText.class::isInstance)).setText("热菜");
        TestSupport.withText(dialog.getWindow().getDecorView(), "添加").performClick();
        waitRows(list, "招牌菜", "凉菜", "饮品", "热菜");
        // 上移 moves 热菜 from index 3 to index 2, in front of 饮品, which is the order the next wait
        // expects.
        popup(list, "热菜", "上移");
        waitRows(list, "招牌菜", "凉菜", "热菜", "饮品");
        popup(list, "热菜", "隐藏");
        // Hiding is answered asynchronously, so the test polls until the row's text colour equals
        // the grey resource colour.
        TestSupport.until("热菜 grey", 10000, () -> nameColor(list, "热菜") == grey());
        popup(list, "饮品", "显示");
        TestSupport.until("饮品 shown", 10000, () -> nameColor(list, "饮品") != grey());
    }

    /** Job 24: "全部商品" opens the three shelf-state tabs, each listing its products. */
    @Test
    public void job24BrowseGoodsByShelfState() {
        AllGoodsActivity all = openAllGoods();
        ViewPager pager = all.findViewById(R.id.viewpager);
        waitRows(tabList(all, 0), "红烧鲤鱼", "土鸡汤", "拍黄瓜");
        // Tab 0 rows also show the category name and the price with two decimals, as in 68.00.
        assertTrue(TestSupport.texts(tabList(all, 0)).containsAll(Arrays.asList("招牌菜", "68.00")));
        pager.setCurrentItem(1);
        waitRows(tabList(all, 1), "夫妻肺片", "酸梅汤");
        pager.setCurrentItem(2);
        waitRows(tabList(all, 2), "鲜榨橙汁");
        // Only the first row of tab 2 is checked: its more icon is GONE, so that row offers no
        // popup menu.
        assertEquals(View.GONE, tabList(all, 2).getChildAt(0).findViewById(R.id.imageMore).getVisibility());
    }

    /** Job 25: a product moves up, is taken off the shelf and put back on; the tabs follow. */
    @Test
    public void job25ReorderAndShelf() {
        AllGoodsActivity all = openAllGoods();
        ViewPager pager = all.findViewById(R.id.viewpager);
        waitRows(tabList(all, 0), "红烧鲤鱼", "土鸡汤", "拍黄瓜");
        // 土鸡汤 at index 1 moves to index 0, swapping with 红烧鲤鱼.
        popup(tabList(all, 0), "土鸡汤", "上移");
        waitRows(tabList(all, 0), "土鸡汤", "红烧鲤鱼", "拍黄瓜");
        // Taking 拍黄瓜 off the shelf removes it from tab 0; the wait two lines below expects it at
        // the head of tab 1.
        popup(tabList(all, 0), "拍黄瓜", "下架");
        waitRows(tabList(all, 0), "土鸡汤", "红烧鲤鱼");
        pager.setCurrentItem(1);
        waitRows(tabList(all, 1), "拍黄瓜", "夫妻肺片", "酸梅汤");
        // Putting 酸梅汤 back on the shelf removes it from tab 1 and appends it at the end of tab 0.
        popup(tabList(all, 1), "酸梅汤", "上架");
        waitRows(tabList(all, 1), "拍黄瓜", "夫妻肺片");
        waitRows(tabList(all, 0), "土鸡汤", "红烧鲤鱼", "酸梅汤");
    }

    /** Job 26: "添加" adds a product with a category, price, description and a picked picture. */
    @Test
    public void job26AddProduct() throws Exception {
        AllGoodsActivity all = openAllGoods();
        ViewPager pager = all.findViewById(R.id.viewpager);
        waitRows(tabList(all, 0), "红烧鲤鱼", "土鸡汤", "拍黄瓜");
        // The add button is found by its text inside the top bar, not by id.
        TestSupport.withText(all.findViewById(R.id.topbar), "添加").performClick();
        AddGoodsActivity add = TestSupport.next(AddGoodsActivity.class);
        ((EditText) add.findViewById(R.id.goodsName)).setText("口水鸡");
        ((EditText) add.findViewById(R.id.goodsPrice)).setText("36.5");
        ((EditText) add.findViewById(R.id.goodsIntro)).setText("麻辣爽口");
        pickType(add, "凉菜");
        // Size 300 gives this picture its own file name, pick300.png, and its own bitmap size.
        pickPicture(add, R.id.goodsRV, 300);
        add.findViewById(R.id.commit).performClick();
        // Saving goes over the network, so the test waits up to 15 s for the form to close itself.
        TestSupport.until("saved", 15000, add::isFinishing);
        pager.setCurrentItem(1);
        // The new product is listed in tab 1, after the two seeded products there.
        waitRows(tabList(all, 1), "夫妻肺片", "酸梅汤", "口水鸡");
        View row = row(tabList(all, 1), "口水鸡");
        assertTrue(TestSupport.texts(row).containsAll(Arrays.asList("凉菜", "36.5")));
        row.performClick();
        AddGoodsActivity edit = TestSupport.next(AddGoodsActivity.class);
        TestSupport.until("detail", 10000, () -> "麻辣爽口".equals(text(edit, R.id.goodsIntro)));
        // The banner grid holds two items after one picture is picked; pickPicture taps the last
        // of them as the add tile.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.goodsRV)).getAdapter().getItemCount());
    }

    /** Job 26: a product row opens the filled form; a new price and detail picture are saved. */
    @Test
    public void job26EditProduct() throws Exception {
        AllGoodsActivity all = openAllGoods();
        ViewPager pager = all.findViewById(R.id.viewpager);
        waitRows(tabList(all, 0), "红烧鲤鱼", "土鸡汤", "拍黄瓜");
        row(tabList(all, 0), "拍黄瓜").performClick();
        AddGoodsActivity edit = TestSupport.next(AddGoodsActivity.class);
        TestSupport.until("detail", 10000, () -> "清爽开胃".equals(text(edit, R.id.goodsIntro)));
        assertEquals("凉菜", text(edit, R.id.goodsType));
        assertEquals("12.00", text(edit, R.id.goodsPrice));
        ((EditText) edit.findViewById(R.id.goodsPrice)).setText("15");
        pickPicture(edit, R.id.goodsDetailsRV, 200);
        edit.findViewById(R.id.commit).performClick();
        TestSupport.until("saved", 15000, edit::isFinishing);
        // row() is called again on each poll, so the check reads whatever row is bound after the
        // list reloads.
        TestSupport.until("reloaded", 10000, () -> TestSupport.texts(row(tabList(all, 0), "拍黄瓜")).contains("15"));
        row(tabList(all, 0), "拍黄瓜").performClick();
        AddGoodsActivity again = TestSupport.next(AddGoodsActivity.class);
        TestSupport.until("detail", 10000, () -> "15".equals(text(again, R.id.goodsPrice)));
        RecyclerView banner = again.findViewById(R.id.goodsRV), details = again.findViewById(R.id.goodsDetailsRV);
        assertEquals(2, banner.getAdapter().getItemCount());
        assertEquals(2, details.getAdapter().getItemCount());
    }

    /** An incomplete product (no category) is refused with 填写不全 and nothing is saved. */
    @Test
    public void incompleteProductIsRefused() {
        TestSupport.loginMerchant();
        ARouterUtils.navigation("/controllers/AddGoods", null);
        AddGoodsActivity add = TestSupport.next(AddGoodsActivity.class);
        ((EditText) add.findViewById(R.id.goodsName)).setText("口水鸡");
        ((EditText) add.findViewById(R.id.goodsPrice)).setText("36.5");
        ((EditText) add.findViewById(R.id.goodsIntro)).setText("麻辣爽口");
        add.findViewById(R.id.commit).performClick();
        TestSupport.run(1500);
        // The message may come as plain toast text or inside a custom toast view, so both forms
        // are accepted.
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        String shown = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        assertTrue(String.valueOf(shown), "填写不全".equals(shown) || TestSupport.texts(toast.getView()).contains("填写不全"));
        assertTrue(!add.isFinishing());
    }

    // ---- helpers ----

    private static GoodsMenuActivity openGoodsMenu() {
        TestSupport.loginMerchant();
        ARouterUtils.navigation("/controllers/GoodsMenu", null);
        return TestSupport.next(GoodsMenuActivity.class);
    }

    private static AllGoodsActivity openAllGoods() {
        GoodsMenuActivity menu = openGoodsMenu();
        menu.findViewById(R.id.part1).performClick();
        return TestSupport.next(AllGoodsActivity.class);
    }

    private static RecyclerView tabList(AllGoodsActivity all, int tab) {
        // setCurrentItem builds fragments on the main looper; running it first lets the requested
        // tab's fragment exist before the lookup.
        TestSupport.run(200);
        // The tag follows the fragment pager adapter's pattern, for example
        // android:switcher:<viewpager id>:1 for the second tab.
        android.support.v4.app.Fragment f = all.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        return f.getView().findViewById(R.id.recyclerView);
    }

    private static void waitRows(RecyclerView list, String... names) {
        // The comparison is of the full ordered list, so a missing, extra or misplaced row keeps
        // the wait going until its 15 s run out.
        TestSupport.until("rows " + Arrays.toString(names), 15000, () -> names(list).equals(Arrays.asList(names)));
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        // Only attached child views are read, so rows scrolled out of view are not counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.goodsName);
            // Product rows carry goodsName and category rows carry typeName; this fallback lets
            // one helper read both kinds of list.
            if (name == null) name = list.getChildAt(i).findViewById(R.id.typeName);
            out.add(name.getText().toString());
        }
        return out;
    }

    private static View row(RecyclerView list, String name) {
        // The index into names equals the child index, because names is built in child order.
        int i = names(list).indexOf(name);
        if (i < 0) throw new AssertionError(name + " not in " + names(list));
        return list.getChildAt(i);
    }

    private static int nameColor(RecyclerView list, String name) {
        return ((TextView) row(list, name).findViewById(R.id.typeName)).getCurrentTextColor();
    }

    private static int grey() {
        return RuntimeEnvironment.getApplication().getResources().getColor(R.color.gray_gb);
    }

    /** Opens the row's "more" menu and taps the option. */
    private static void popup(RecyclerView list, String name, String option) {
        row(list, name).findViewById(R.id.imageMore).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content view is cast to a ListView, since its entries come from an adapter.
        ListView options = (ListView) window.getContentView();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh view, from which the
            // option's text is read.
            View v = options.getAdapter().getView(i, null, options);
            if (TestSupport.texts(v).contains(option)) {
                // Position and id are both i, so the menu's item listener is called as if that row
                // were tapped.
                options.performItemClick(v, i, i);
                TestSupport.run(300);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private static void pickType(AddGoodsActivity add, String type) {
        add.findViewById(R.id.goodsType).performClick();
        // Polls until the newest dialog is the AlertDialog type picker, so a previous dialog is
        // not used by mistake.
        TestSupport.until("type picker", 10000, () -> TestSupport.latestDialog() instanceof AlertDialog);
        AlertDialog picker = (AlertDialog) TestSupport.latestDialog();
        ListView items = picker.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched on their toString value against the wanted category name.
            if (type.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                TestSupport.run(200);
                assertEquals(type, text(add, R.id.goodsType));
                return;
            }
        }
        throw new AssertionError("no type " + type);
    }

    /** Taps the grid's add tile and answers the content chooser with a small PNG it writes. */
    private static void pickPicture(Activity activity, int grid, int size) throws Exception {
        RecyclerView rv = activity.findViewById(grid);
        // The last child of the grid is the add tile, so the picture is always added at the end.
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        TestSupport.run(200);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Clears the chooser intent from the application's started-activity queue, so later checks
        // of started screens do not see it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // One file per size; an earlier pick of the same size is overwritten.
        File png = new File(activity.getCacheDir(), "pick" + size + ".png");
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the PNG's file URI as if the chooser had picked it; the following run lets the
        // screen handle the picture.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        TestSupport.run(300);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

}
