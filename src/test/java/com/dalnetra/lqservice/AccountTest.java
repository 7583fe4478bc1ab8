package com.dalnetra.lqservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnetra.lqservice.http.login_controller.UserLogOut;
import com.dalnetra.lqservice.http.member_controller.UpdatePwdRq;
import com.dalnetra.lqservice.http.member_wallet_controller.UploadBusinessDataRq;
import com.dalnetra.lqservice.http.member_wallet_controller.WithdrawalRq;
import com.dalnetra.lqservice.ui.activity.ApplyAuthActivity;
import com.dalnetra.lqservice.ui.activity.ChangePswActivity;
import com.dalnetra.lqservice.ui.activity.ForgetPswActivity;
import com.dalnetra.lqservice.ui.activity.H5Activity;
import com.dalnetra.lqservice.ui.activity.HomeActivity;
import com.dalnetra.lqservice.ui.activity.LoginActivity;
import com.dalnetra.lqservice.ui.activity.MapLocationActivity;
import com.dalnetra.lqservice.ui.activity.RegisterActivity;
import com.dalnetra.lqservice.ui.activity.SetPayPswActivity;
import com.dalnetra.lqservice.ui.activity.SettingsActivity;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.db.UserCacheManager;
import com.taohdao.bean.LQUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static com.dalnetra.lqservice.TestSupport.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs 2-9, 31, 37, 40, 46, 50: SMS codes, logins, registration, passwords, the merchant application, log out. */
public class AccountTest extends AppTest {
    private static final String MERCHANT = "13800000000", APPLICANT = "13900000000", MANAGER = "13600000000";

    /** Job 2: the registration agreement link loads the page the backend names. */
    @Test
    public void agreementLinkOpensPolicyPage() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_register);
        RegisterActivity register = TestSupport.next(RegisterActivity.class);
        click(register, R.id.tv_check1);
        H5Activity h5 = TestSupport.next(H5Activity.class);
        assertTrue(texts(h5).contains("注册协议"));
        assertEquals("http://api.service.example/page/item-1-2",
                shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Job 3: a bad number is refused; a good one gets a code and a running countdown. */
    @Test
    public void smsCodeStartsCountdown() {
        LoginActivity login = openLogin();
        TextView button = login.findViewById(R.id.fast_get_code);
        type(login, R.id.fastMobile, "1380000");
        click(login, R.id.fast_get_code);
        toast(login, "请输入正确的手机号码");
        assertNull(StubServer.lastSmsCode("1380000"));
        type(login, R.id.fastMobile, MERCHANT);
        TestSupport.run(600);
        click(login, R.id.fast_get_code);
        TestSupport.until("countdown", 10000, () -> button.getText().toString().matches("(60|59|58|57)秒"));
        assertFalse(button.isEnabled());
        assertTrue(StubServer.lastSmsCode(MERCHANT).matches("\\d{6}"));
    }

    /** Jobs 4 and 46: password login logs in to chat as hxuser, stores the user and opens Home, which caches the chat profile. */
    @Test
    public void passwordLoginStartsChatAndOpensHome() {
        LoginActivity login = openLogin();
        clickText(login.getWindow().getDecorView(), "密码登录");
        type(login, R.id.normal_username, MERCHANT);
        type(login, R.id.psw, "123456");
        click(login, R.id.commit);
        TestSupport.next(HomeActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("2", LQUser.getUser().state);
        assertEquals("m13800000000", EMClient.getInstance().getCurrentUser());
        TestSupport.until("chat profile cached", 5000, () -> "陈立".equals(UserCacheManager.getNickName("m13800000000")));
    }

    /** Job 5: SMS-code login of a merchant not yet approved ends on the application screen. */
    @Test
    public void smsLoginOfUnapprovedUserOpensApplication() {
        LoginActivity login = openLogin();
        type(login, R.id.fastMobile, APPLICANT);
        click(login, R.id.fast_get_code);
        type(login, R.id.fast_code, smsCode(APPLICANT, null));
        click(login, R.id.commit);
        TestSupport.next(ApplyAuthActivity.class);
        assertEquals(APPLICANT, LQUser.getUser().mobile);
        assertEquals("m13900000000", EMClient.getInstance().getCurrentUser());
    }

    /** Job 6: register a new number; the dialog leads back to Login and the account can log in. */
    @Test
    public void registerThenLogIn() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_register);
        RegisterActivity register = TestSupport.next(RegisterActivity.class);
        String mobile = "13700000001";
        type(register, R.id.editMobile, mobile);
        click(register, R.id.fast_get_code);
        type(register, R.id.fast_code, smsCode(mobile, null));
        type(register, R.id.editPsw, "abc1234");
        type(register, R.id.editPswAgain, "abc1234");
        click(register, R.id.commit);
        dialogButton("注册成功！", "去登录");
        assertTrue(register.isFinishing());
        assertEquals("0", TestSupport.login(mobile, "abc1234").state);
    }

    /** Job 7: reset from Login (type 0) and from ChangePsw (type 1); each new password logs in. */
    @Test
    public void resetPasswordFromBothEntries() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_forget);
        ForgetPswActivity forget = TestSupport.next(ForgetPswActivity.class);
        String code = resetPassword(forget, null, "newpw1");
        dialogButton("密码已重置，快去登录吧！", "去登录");
        assertTrue(forget.isFinishing());
        TestSupport.login(MERCHANT, "newpw1");

        ARouterUtils.navigation("/controllers/ChangePsw", null);
        ChangePswActivity change = TestSupport.next(ChangePswActivity.class);
        click(change, R.id.forgetTv);
        forget = TestSupport.next(ForgetPswActivity.class);
        resetPassword(forget, code, "newpw2");
        dialogButton("密码已重置", "好的");
        assertTrue(forget.isFinishing());
        TestSupport.login(MERCHANT, "newpw2");
    }

    /** Job 8: fill, upload and submit the application; pending, then approved by the back office, "进入APP" opens Home. */
    @Test
    public void applicationSubmittedApprovedEntersApp() throws Exception {
        ApplyAuthActivity apply = openApplication();
        type(apply, R.id.companyName, "深圳市立青餐饮有限公司");
        type(apply, R.id.companyNo, "91440300MA5F000001");
        type(apply, R.id.companyBoss, "王青");
        type(apply, R.id.mobile, APPLICANT);
        type(apply, R.id.bossNumber, "11010519491231002X");
        type(apply, R.id.shopName, "青青小馆");
        ((TextView) apply.findViewById(R.id.shopArea)).setText("广东省深圳市福田区福华三路");
        type(apply, R.id.shopAddress, "88号一楼");
        click(apply, R.id.shopType);
        TestSupport.until("store types", 5000, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("火锅", ((TextView) apply.findViewById(R.id.shopType)).getText().toString());
        for (int id : new int[]{R.id.scrx, R.id.scgh, R.id.shopPic, R.id.buslicense}) pickPicture(apply, id);
        click(apply, R.id.commit);
        dialogButton("审核中", null);

        StubServer.reviewApplication(APPLICANT, true, null);
        dialogButton("审核中", "刷新审核状态");
        dialogButton("审核通过", "进入APP");
        TestSupport.next(HomeActivity.class);
        assertEquals("2", LQUser.getUser().state);
    }

    /** Job 9: the map screen locates, lists the POIs near by, and "确认" sends the tapped one back to the application. */
    @Test
    public void mapPickFillsShopArea() {
        ApplyAuthActivity apply = openApplication();
        click(apply, R.id.shopArea);
        MapLocationActivity map = TestSupport.next(MapLocationActivity.class);
        RecyclerView list = map.findViewById(R.id.recyclerview);
        TestSupport.until("nearby places", 5000, () -> list.getAdapter().getItemCount() > 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        String snippet = ((TextView) row.findViewById(R.id.own_address_snippet)).getText().toString();
        row.performClick();
        clickText(map.getWindow().getDecorView(), "确认");
        assertTrue(map.isFinishing());
        TestSupport.run(300);
        assertTrue(((TextView) apply.findViewById(R.id.shopArea)).getText().toString().endsWith(snippet));
    }

    /** Job 31: a manager with no pay password: "去设置" → SMS code and pay password → "去更改"; the backend takes it. */
    @Test
    public void setPayPassword() {
        TestSupport.login(MANAGER, "123456");
        ARouterUtils.navigation("/controllers/Settings", null);
        SettingsActivity settings = TestSupport.next(SettingsActivity.class);
        assertTrue(texts(settings).contains("去设置"));
        clickText(settings.getWindow().getDecorView(), "支付密码");
        SetPayPswActivity pay = TestSupport.next(SetPayPswActivity.class);
        type(pay, R.id.editMobile, MANAGER);
        click(pay, R.id.fast_get_code);
        type(pay, R.id.fast_code, smsCode(MANAGER, null));
        type(pay, R.id.editNewPsw, "246810");
        type(pay, R.id.editAgainPsw, "246810");
        click(pay, R.id.commit);
        dialogButton("设置成功！", "好的");
        assertTrue(pay.isFinishing());
        assertTrue(texts(settings).contains("去更改"));
        assertEquals("支付密码错误", TestSupport.call(new WithdrawalRq("99999999", "a@b.cn", "王青", "2", "123456")).get("msg").getAsString());
        assertEquals("余额不足", TestSupport.call(new WithdrawalRq("99999999", "a@b.cn", "王青", "2", "246810")).get("msg").getAsString());
    }

    /** Job 37: Settings "登陆密码" → ChangePsw; the new password logs in. */
    @Test
    public void changeLoginPassword() {
        SettingsActivity settings = openSettings();
        clickText(settings.getWindow().getDecorView(), "登陆密码");
        ChangePswActivity change = TestSupport.next(ChangePswActivity.class);
        type(change, R.id.editOldPsw, "123456");
        type(change, R.id.editNewPsw, "abcdef");
        type(change, R.id.editeAgainPsw, "abcdef");
        click(change, R.id.commit);
        dialogButton("密码修改成功", "确认");
        assertTrue(change.isFinishing());
        TestSupport.login(MERCHANT, "abcdef");
    }

    /** Job 40: "退出登陆" → confirm → the session ends, chat logs out, the user is cleared and Login replaces the rest. */
    @Test
    public void logoutReturnsToLogin() {
        SettingsActivity settings = openSettings();
        EMClient.getInstance().login("m13800000000", "123456", null);
        clickText(settings.getWindow().getDecorView(), "退出登陆");
        dialogButton("确认退出当前账号?", "确认");
        TestSupport.next(LoginActivity.class);
        assertNull(LQUser.getUser());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertTrue(settings.isFinishing());
        assertEquals(401, TestSupport.call(new UpdatePwdRq("123456", "abcdef", "abcdef")).get("code").getAsInt());
    }

    /** Job 50: with Home open, a request the backend answers "not logged in" (401) logs the app out to Login. */
    @Test
    public void notLoggedInAnswerForcesLogout() {
        TestSupport.loginMerchant();
        ARouterUtils.navigation("/controllers/Home", null);
        TestSupport.next(HomeActivity.class);
        TestSupport.call(new UserLogOut()); // the session ends on the server while the app still holds the user
        ARouterUtils.navigation("/controllers/ChangePsw", null);
        ChangePswActivity change = TestSupport.next(ChangePswActivity.class);
        type(change, R.id.editOldPsw, "123456");
        type(change, R.id.editNewPsw, "abcdef");
        type(change, R.id.editeAgainPsw, "abcdef");
        click(change, R.id.commit);
        TestSupport.next(LoginActivity.class);
        assertNull(LQUser.getUser());
        assertTrue(change.isFinishing());
    }

    /** Login rules: an empty password is refused on the phone; a wrong one shows the backend's message and stays. */
    @Test
    public void loginMistakesAreShown() {
        LoginActivity login = openLogin();
        clickText(login.getWindow().getDecorView(), "密码登录");
        type(login, R.id.normal_username, MERCHANT);
        click(login, R.id.commit);
        toast(login, "手机或密码不能为空");
        type(login, R.id.psw, "wrong1");
        TestSupport.run(600);
        click(login, R.id.commit);
        toast(login, "账号或密码错误");
        assertFalse(login.isFinishing());
        assertNull(LQUser.getUser());
    }

    /** Job 8 rule: a rejected application shows the reason and "重新提交" reopens the form for sending. */
    @Test
    public void rejectedApplicationShowsReasonAndAllowsResubmit() {
        submitApplication();
        StubServer.reviewApplication(APPLICANT, false, "营业执照不清晰");
        ApplyAuthActivity apply = openApplication();
        List<String> dialog = dialogButton("审核不通过", "重新提交");
        assertTrue(dialog.toString(), dialog.toString().contains("营业执照不清晰"));
        assertTrue(apply.findViewById(R.id.commit).isEnabled());
        assertEquals("甲公司", ((EditText) apply.findViewById(R.id.companyName)).getText().toString());
    }

    /** The status refresh fails while the backend is down: the dialog gives way to the retry page, which loads it again. */
    @Test
    public void failedStatusRefreshShowsRetryPage() {
        submitApplication();
        ApplyAuthActivity apply = openApplication();
        StubServer.setDown(true);
        dialogButton("审核中", "刷新审核状态");
        TestSupport.until("retry page", 10000, () -> texts(apply).contains("重试"));
        assertFalse(TestSupport.latestDialog().isShowing());
        StubServer.setDown(false);
        clickText(apply.getWindow().getDecorView(), "重试");
        dialogButton("审核中", null);
    }

    // ------------------------------------------------------------------ helpers

    /** The applicant's application, sent straight to the backend and pending review. */
    private static void submitApplication() {
        TestSupport.login(APPLICANT, "123456");
        assertEquals("提交成功，请等待审核", TestSupport.call(new UploadBusinessDataRq.Builder()
                .companyname("甲公司").creditcode("91440300MA5F000002").representative("李甲").contact(APPLICANT)
                .idcardno("110105194912310021").idcardz("a.png").idcardf("b.png").storeimg("c.png").storename("甲店")
                .storetypeid("1").storeaddress("广东省深圳市").fulladdress("1号").buslicense("d.png").build()).get("msg").getAsString());
    }

    private static LoginActivity openLogin() {
        ARouterUtils.navigation("/controllers/Login", null, false);
        return TestSupport.next(LoginActivity.class);
    }

    private static SettingsActivity openSettings() {
        TestSupport.loginMerchant();
        ARouterUtils.navigation("/controllers/Settings", null);
        return TestSupport.next(SettingsActivity.class);
    }

    /** The applicant logged in; any guarded route leads to the application screen (approval guard). */
    private static ApplyAuthActivity openApplication() {
        TestSupport.login(APPLICANT, "123456");
        ARouterUtils.navigation("/controllers/Home", null);
        return TestSupport.next(ApplyAuthActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.run(100);
    }

    private static List<String> texts(Activity a) {
        return TestSupport.texts(a.getWindow().getDecorView());
    }

    /** Waits for a showing dialog holding this text, then clicks its button (if any); returns its texts. */
    private static List<String> dialogButton(String text, String button) {
        TestSupport.until("dialog " + text, 10000, () -> {
            Dialog d = TestSupport.latestDialog();
            return d != null && d.isShowing() && TestSupport.texts(d.getWindow().getDecorView()).contains(text);
        });
        View root = TestSupport.latestDialog().getWindow().getDecorView();
        List<String> shown = TestSupport.texts(root);
        if (button != null) clickText(root, button);
        return shown;
    }

    /** Waits until a toast (a system toast's view, or one drawn on the activity) shows this text. */
    private static void toast(Activity a, String text) {
        TestSupport.until("toast " + text, 8000, () -> {
            Toast t = ShadowToast.getLatestToast();
            return t != null && (text.equals(ShadowToast.getTextOfLatestToast())
                    || t.getView() != null && TestSupport.texts(t.getView()).contains(text)) || texts(a).contains(text);
        });
    }

    /** The SMS code the backend issued to mobile, once it differs from the previous one. */
    private static String smsCode(String mobile, String previous) {
        TestSupport.until("SMS code for " + mobile, 8000, () -> {
            String c = StubServer.lastSmsCode(mobile);
            return c != null && !c.equals(previous);
        });
        return StubServer.lastSmsCode(mobile);
    }

    /** Fills the reset form for the merchant with a fresh code; returns the code used. */
    private static String resetPassword(ForgetPswActivity forget, String previousCode, String password) {
        type(forget, R.id.editMobile, MERCHANT);
        click(forget, R.id.fast_get_code);
        String code = smsCode(MERCHANT, previousCode);
        type(forget, R.id.fast_code, code);
        type(forget, R.id.editPsw, password);
        type(forget, R.id.editPswAgain, password);
        click(forget, R.id.commit);
        return code;
    }

    /** Taps a picture slot and answers the gallery pick with a small PNG; waits for the upload. */
    private static void pickPicture(ApplyAuthActivity apply, int slot) throws Exception {
        File png = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        click(apply, slot);
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        TestSupport.run(1500);
    }
}
