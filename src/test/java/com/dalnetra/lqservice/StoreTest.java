/*
 * Exercises the merchant's store screens against the stub backend: editing hours, deposit, phone
 * and gallery pictures, choosing tags, listing reviews, and adding, editing and deleting a staff
 * role. Tests log in, open screens by router path, act on views and wait with TestSupport.until
 * for asynchronous results. Gallery picks are answered by pick, which fakes the content chooser
 * with a small image written to the cache directory. Saved values are checked by reopening the
 * screen and, for pictures, by querying the backend through WalletTest.api.
 */
package com.dalnetra.lqservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalnetra.lqservice.http.store_controller.FindStoreInfoRq;
import com.dalnetra.lqservice.http.store_controller.bean.StoreDetailsBean;
import com.dalnetra.lqservice.ui.activity.AddRolesActivity;
import com.dalnetra.lqservice.ui.activity.CommentListActivity;
import com.dalnetra.lqservice.ui.activity.MyStoreDetailsActivity;
import com.dalnetra.lqservice.ui.activity.RolesListActivity;
import com.dalnetra.lqservice.ui.activity.TagsActivity;
import com.dalnetra.lqservice.ui.activity.UpdateRolesActivity;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.taohdao.library.common.widget.dialog.THDBottomSheet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;


import static com.dalnetra.lqservice.WalletTest.click;
import static com.dalnetra.lqservice.WalletTest.find;
import static com.dalnetra.lqservice.WalletTest.open;
import static com.dalnetra.lqservice.WalletTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 21, 22, 32, 33: store details and tags, reviews, staff roles. */
public class StoreTest extends AppTest {
    /**
     * Bytes of a small PNG that pick writes to a cache file and returns as the chosen picture.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Test
    public void storeHoursDepositPhoneAndPicturesAreSaved() throws Exception {
        MyStoreDetailsActivity store = openStore();
        // The tap starts a content request that pick answers; settle then waits for any resulting
        // request dialog to close before the next tap.
        store.findViewById(R.id.selectStore).performClick();
        pick(store, 190);
        settle();
        store.findViewById(R.id.storeTime).performClick();
        // Two wheel picks in turn, opening then closing time, which the screen joins as "09:30 -
        // 21:00".
        pickTime(store, 9, 30);
        pickTime(store, 21, 0);
        assertEquals("09:30 - 21:00", text(store, R.id.storeTime));
        store.findViewById(R.id.storeHandsel).performClick();
        // Keys the text one character at a time; the reloaded value 80.5 shows the field's input
        // type dropped the trailing letter.
        type("80.5a", "确认");
        store.findViewById(R.id.storeMobile).performClick();
        type("13912345678", "确认");
        RecyclerView gallery = store.findViewById(R.id.recyclerView);
        // The last gallery child is the add tile, so clicking it starts another content request.
        gallery.getChildAt(gallery.getChildCount() - 1).performClick();
        pick(store, 188);
        // Four items means three photos plus the add tile.
        TestSupport.until("3 photos + add tile", 5000, () -> gallery.getAdapter().getItemCount() == 4);
        click(store.findViewById(R.id.topbar), "保存");
        TestSupport.until("saved", 10000, store::isFinishing);
        assertEquals("保存成功", TestSupport.toast());

        // Reopening waits for the saved hours instead of the seeded ones, so this also proves the
        // hours persisted.
        MyStoreDetailsActivity again = openStore("09:30 - 21:00");
        assertEquals("80.5", text(again, R.id.storeHandsel));
        assertEquals("13912345678", text(again, R.id.storeMobile));
        assertEquals(4, ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Reads the stored record straight from the backend: the main picture no longer has its
        // seed path, and the two seed gallery files stay first, so the new picture is the third
        // entry.
        StoreDetailsBean saved = WalletTest.api(new FindStoreInfoRq()).getBean(StoreDetailsBean.class, false);
        assertNotEquals("files/seed-store.png", saved.storeimg);
        assertEquals(3, saved.storeimgs.size());
        assertTrue(saved.storeimgs.get(0).storeimg.endsWith("/files/seed-gallery-1.png"));
        assertTrue(saved.storeimgs.get(1).storeimg.endsWith("/files/seed-gallery-2.png"));
    }

    @Test
    public void tagsAreChosenAtMostThreeAndSaved() {
        MyStoreDetailsActivity store = openStore();
        store.findViewById(R.id.storeTags).performClick();
        TagsActivity tags = TestSupport.next(TagsActivity.class);
        FlexboxLayout box = tags.findViewById(R.id.flexbox);
        // Six label views must be present before tapping, or click would miss the later ones.
        TestSupport.until("labels", 10000, () -> box.getChildCount() == 6);
        // The fourth tap is refused with the "at most 3 tags" toast, leaving three chosen.
        for (String tag : new String[]{"包间", "环境优雅", "可带宠物", "儿童座椅"}) click(box, tag);
        assertEquals("最多可选择3个标签", TestSupport.toast());
        tags.findViewById(R.id.commit).performClick();
        TestSupport.run(300);
        assertTrue(tags.isFinishing());
        // The summary order differs from the tap order, so it is not built in the order the labels
        // were tapped.
        assertEquals("#环境优雅,#包间,#可带宠物", text(store, R.id.storeTags));
        click(store.findViewById(R.id.topbar), "保存");
        TestSupport.until("saved", 10000, store::isFinishing);
        assertEquals("#环境优雅,#包间,#可带宠物", text(openStore(), R.id.storeTags));
    }

    @Test
    public void reviewsListWithScores() {
        TestSupport.loginMerchant();
        ARouterUtils.navigation("/controllers/CommentList", null);
        CommentListActivity comments = TestSupport.next(CommentListActivity.class);
        RecyclerView rows = comments.findViewById(R.id.recyclerView);
        // Waits until both reviewers and their scores are shown, since rows arrive from an
        // asynchronous request.
        TestSupport.until("reviews", 10000, () -> TestSupport.texts(rows).containsAll(List.of("吃货小王", "5.0", "Lily", "4.5")));
        // The rating bar must show the same 4.5 as the text, within 0.01.
        assertEquals(4.5f, ((RatingBar) rowWith(rows, "Lily").findViewById(R.id.ratingBar)).getRating(), 0.01f);
    }

    @Test
    public void roleIsAddedEditedAndDeleted() {
        TestSupport.loginMerchant();
        ARouterUtils.navigation("/controllers/RolesList", null);
        RolesListActivity roles = TestSupport.next(RolesListActivity.class);
        RecyclerView list = roles.findViewById(R.id.recyclerView);
        click(roles.findViewById(R.id.topbar), "添加");
        // Builds the add screen from the intent the list screen just started, keeping its
        // controller so it can be torn down later.
        ActivityController<AddRolesActivity> add = open(AddRolesActivity.class);
        fillRole(add.get(), "001", "收银员", "13711112222", "abc123", "屏蔽财务管理", "前台收银");
        click(add.get().findViewById(R.id.topbar), "完成");
        // Success is shown in a dialog rather than a toast, so the wait reads the latest dialog's
        // texts.
        TestSupport.until("added", 10000, () -> TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("角色添加成功!"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不用了");
        // The test drives this activity's lifecycle by hand, so it is paused, stopped and
        // destroyed before checking the list it returns to.
        add.pause().stop().destroy();
        TestSupport.until("role listed", 10000, () -> TestSupport.texts(list).containsAll(List.of("收银员", "角色描述: 前台收银")));

        rowWith(list, "收银员").performClick();
        ActivityController<UpdateRolesActivity> edit = open(UpdateRolesActivity.class);
        // The edit screen loads the role asynchronously; the filled mobile field marks the load as
        // done.
        TestSupport.until("role loaded", 10000, () -> "13711112222".equals(text(edit.get(), R.id.editMobile)));
        assertTrue(TestSupport.texts(edit.get().findViewById(R.id.itemQuanxian)).contains("屏蔽财务管理"));
        // An empty password makes the form incomplete, so the first update must be refused with
        // the "填写不全" toast.
        fillRole(edit.get(), "001", "店长助理", "13711112222", "", "全部", "前台收银");
        click(edit.get().findViewById(R.id.topbar), "更新");
        assertEquals("填写不全", TestSupport.toast());
        ((EditText) edit.get().findViewById(R.id.editPsw)).setText("abc456");
        click(edit.get().findViewById(R.id.topbar), "更新");
        TestSupport.until("updated", 10000, edit.get()::isFinishing);
        assertEquals("修改成功", TestSupport.toast());
        edit.pause().stop().destroy();
        TestSupport.until("role renamed", 10000, () -> TestSupport.texts(list).contains("店长助理"));

        // Each row has its own delete button, found inside the row that shows the role name.
        rowWith(list, "店长助理").findViewById(R.id.delete).performClick();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirmation names the role being deleted.
        assertTrue(TestSupport.texts(confirm).contains("确定要删除'店长助理'这个角色吗"));
        click(confirm, "删除");
        TestSupport.until("role deleted", 10000, () -> !TestSupport.texts(list).contains("店长助理"));
    }

    /**
     * Seeded opening hours, which openStore waits for as its sign that the store has loaded.
     */
    private static MyStoreDetailsActivity openStore() {
        return openStore("10:00 - 22:00");
    }

    /**
     * Logs in, opens the store screen by path and waits up to 10 s until the hours field shows the
     * given text, so it checks the value as well as the load.
     */
    private static MyStoreDetailsActivity openStore(String hours) {
        TestSupport.loginMerchant();
        ARouterUtils.navigation("/controllers/Store", null);
        MyStoreDetailsActivity store = TestSupport.next(MyStoreDetailsActivity.class);
        TestSupport.until("store loaded", 10000, () -> hours.equals(text(store, R.id.storeTime)));
        return store;
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Answers the app's gallery request with a small image file written here. */
    private static void pick(Activity activity, int requestCode) throws Exception {
        // Takes the request the activity started for a result, and asserts it is a content request
        // carrying the expected request code.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals(requestCode, request.requestCode);
        // The same intent is also queued on the application; it is removed so a later
        // TestSupport.next or nextIntent does not read it as a screen start.
        Intent pending = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (pending != null && Intent.ACTION_GET_CONTENT.equals(pending.getAction())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The nanoTime suffix gives each pick its own file name, so repeated picks in one test do
        // not overwrite each other.
        File file = new File(activity.getCacheDir(), "pick" + System.nanoTime() + ".png");
        Files.write(file.toPath(), PNG);
        // Delivers RESULT_OK with a file Uri to the original request, then runs the looper so the
        // activity handles it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestSupport.run(300);
    }

    /** Waits until the loading dialog of a request is gone. */
    private static void settle() {
        // A short run first lets a request's loading dialog appear before the wait checks for it.
        TestSupport.run(300);
        // Every dialog shown so far counts, so any dialog left open would hold this wait until it
        // times out.
        TestSupport.until("request done", 10000, () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    private static void pickTime(MyStoreDetailsActivity store, int hour, int minute) {
        // Gives the hour-minute dialog fragment time to show before it is looked up by its tag.
        TestSupport.run(300);
        Dialog picker = ((DialogFragment) store.getSupportFragmentManager().findFragmentByTag("hour_minute")).getDialog();
        List<NumberPicker> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // The first wheel is the hour, the second the minute.
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        click(picker.getWindow().getDecorView(), "确定");
    }

    /** Presses the keys of value in the dialog's field, which keeps only what its input type allows. */
    private static void type(String value, String confirm) {
        // Acts on the latest dialog and its first EditText, depth first.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText field = find(dialog, EditText.class).get(0);
        // Key events go through the field's input handling, unlike setText, so characters the
        // input type rejects are dropped.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(value.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
        click(dialog, confirm);
    }

    /**
     * Sets the text fields directly, then chooses the permission from a bottom sheet by its shown
     * text; an empty value leaves that field blank.
     */
    private static void fillRole(Activity a, String no, String name, String mobile, String psw, String auth, String remark) {
        ((EditText) a.findViewById(R.id.editId)).setText(no);
        ((EditText) a.findViewById(R.id.editName)).setText(name);
        ((EditText) a.findViewById(R.id.editMobile)).setText(mobile);
        ((EditText) a.findViewById(R.id.editPsw)).setText(psw);
        ((EditText) a.findViewById(R.id.editMiaoshu)).setText(remark);
        a.findViewById(R.id.itemQuanxian).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The permission chooser must be the library's bottom sheet and not some other dialog.
        assertTrue(sheet instanceof THDBottomSheet);
        click(sheet.getWindow().getDecorView(), auth);
    }
}
