/*
 * Exercises the merchant wallet against the stub backend: balance and a chosen month's income,
 * withdrawals to a card and to an account, their history and details, adding and deleting bank
 * cards, and two refusal paths. Screens are opened by router path after logging in, and the tests
 * wait on views with TestSupport.until. Expected figures come from the seeded balance 3260.00 or
 * from asking the backend directly through api, which parses replies as the app does. The static
 * helpers at the end (open, api, click, rowWith, find) are shared with StoreTest.
 */
package com.dalnetra.lqservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalnetra.lqservice.http.member_wallet_controller.FindTradeDetailRq;
import com.dalnetra.lqservice.http.role_controller.AddRoleRq;
import com.dalnetra.lqservice.http.member_wallet_controller.GetMemberWalletRq;
import com.dalnetra.lqservice.http.member_wallet_controller.bean.TradeBean;
import com.dalnetra.lqservice.http.member_wallet_controller.bean.WalletBean;
import com.dalnetra.lqservice.ui.activity.AddBankActivity;
import com.dalnetra.lqservice.ui.activity.MyBankListActivity;
import com.dalnetra.lqservice.ui.activity.MyWalletActivity;
import com.dalnetra.lqservice.ui.activity.SetPayPswActivity;
import com.dalnetra.lqservice.ui.activity.TakeMoneyActivity;
import com.dalnetra.lqservice.ui.activity.TakeMoneyDetailsActivity;
import com.dalnetra.lqservice.ui.activity.TakeMoneyHistoryListActivity;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;
import com.taohdao.http.BasicsRequest;
import com.taohdao.http.JsonResponse;
import com.taohdao.library.common.widget.dialog.THDBottomSheet;
import com.taohdao.library.widget.pswdialog.PayPassDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 27-30: wallet balance and monthly income, withdrawals, their history, bank cards. */
public class WalletTest extends AppTest {
    @Test
    public void walletShowsBalanceAndChosenMonth() throws Exception {
        MyWalletActivity wallet = openWallet();
        TextView money = wallet.findViewById(R.id.currentMoney);
        // 3260.00 is the balance the other tests also start from.
        TestSupport.until("balance", 10000, () -> "3260.00".contentEquals(money.getText()));
        // The month before the current one is computed at run time, so the target moves with the
        // clock rather than being fixed.
        YearMonth month = YearMonth.now().minusMonths(1);
        wallet.findViewById(R.id.targetDate).performClick();
        TestSupport.run(300);
        // The year-month picker is a dialog fragment found by its tag after the short run lets it
        // show.
        Dialog picker = ((DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag("year_month")).getDialog();
        List<NumberPicker> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // The first wheel takes the year and the second the month, 1 to 12 as getMonthValue
        // returns.
        wheels.get(0).setValue(month.getYear());
        wheels.get(1).setValue(month.getMonthValue());
        click(picker.getWindow().getDecorView(), "确定");
        TestSupport.run(300);
        assertFalse("picker closes", picker.isShowing());
        // YearMonth.toString gives the "yyyy-MM" form, and the same string is sent to the backend
        // below.
        assertEquals(month.toString(), ((TextView) wallet.findViewById(R.id.targetDate)).getText().toString());
        // Asks the backend for that month's trades so the expected total and first row do not have
        // to be seeded in the test.
        TradeBean.DataBean expected = api(new FindTradeDetailRq(month.toString())).getBean(TradeBean.class, true).data;
        TextView total = wallet.findViewById(R.id.targetTotals);
        TestSupport.until("month total", 10000, () -> expected.totalmoney.contentEquals(total.getText()));
        // Matches the first trade's reserving person, mobile and amount anywhere in the container.
        TestSupport.until("month rows", 10000, () -> TestSupport.texts(wallet.findViewById(R.id.container))
                .containsAll(List.of(expected.list.get(0).reserveperson, expected.list.get(0).mobile, expected.list.get(0).money)));
    }

    @Test
    public void withdrawToCardAndToAlipayLowersBalance() throws Exception {
        MyWalletActivity wallet = openWallet();
        wallet.findViewById(R.id.takeMoney).performClick();
        TakeMoneyActivity card = TestSupport.next(TakeMoneyActivity.class);
        // The first payout option is a bank card, chosen from a bottom sheet that loads
        // asynchronously.
        card.findViewById(R.id.child_1).performClick();
        TestSupport.until("bank sheet", 10000, () -> ShadowDialog.getLatestDialog() instanceof THDBottomSheet);
        // Picks the seeded card ending 0123 by its shown label.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中国工商银行(0123)");
        // The label joins the kind, three spaces and the card's bank and last four digits.
        assertEquals("银行卡   (中国工商银行0123)", ((TextView) card.findViewById(R.id.bankTv)).getText().toString());
        // Withdraw enters 100 and keys the pay password into the pay dialog.
        withdraw(card, "100", "123456");
        TestSupport.until("card withdrawal", 10000, card::isFinishing);
        // The toast says the request was submitted and awaits review.
        assertEquals("提现申请已提交，请等待审核", TestSupport.toast());

        // Opened by path rather than from the wallet, which stays open underneath for the history
        // step below.
        ARouterUtils.navigation("/controllers/TakeMoneyActivity", null);
        TakeMoneyActivity alipay = TestSupport.next(TakeMoneyActivity.class);
        // The second payout option opens a form dialog for an account and a name.
        alipay.findViewById(R.id.child_2).performClick();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.editAccount)).setText("chenli@example.com");
        ((EditText) form.findViewById(R.id.editName)).setText("陈立");
        form.findViewById(R.id.commit).performClick();
        assertEquals("支付宝   chenli@example.com(陈立)", ((TextView) alipay.findViewById(R.id.alipayTx)).getText().toString());
        withdraw(alipay, "60.50", "123456");
        TestSupport.until("alipay withdrawal", 10000, alipay::isFinishing);
        // Read from the backend: 3260.00 − 100 − 60.50 = 3099.50.
        assertEquals("3099.50", api(new GetMemberWalletRq()).getBean(WalletBean.class, false).money);
        // Uses the wallet activity opened at the start of this test.
        wallet.findViewById(R.id.takeMoneyHistory).performClick();
        View history = TestSupport.next(TakeMoneyHistoryListActivity.class).findViewById(R.id.recyclerView);
        // The typed 100 is listed as 100.00, alongside the pending status.
        TestSupport.until("both in history", 10000, () -> TestSupport.texts(history).containsAll(List.of("60.50", "100.00", "审核中")));
    }

    @Test
    public void historyListsWithdrawalsAndOpensDetails() {
        MyWalletActivity wallet = openWallet();
        wallet.findViewById(R.id.takeMoneyHistory).performClick();
        TakeMoneyHistoryListActivity list = TestSupport.next(TakeMoneyHistoryListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until a row exists and shows the seeded 500.00 withdrawal as arrived.
        TestSupport.until("history row", 10000, () -> rows.getChildCount() > 0
                && TestSupport.texts(rows).containsAll(List.of("500.00", "已到账")));
        rows.getChildAt(0).performClick();
        TakeMoneyDetailsActivity details = TestSupport.next(TakeMoneyDetailsActivity.class);
        // Details must show status, amount with currency sign, payout kind and full card number.
        TestSupport.until("details", 10000, () -> TestSupport.texts(details.getWindow().getDecorView())
                .containsAll(List.of("已到账", "￥500.00", "银行卡", "6222021234567890123")));
    }

    @Test
    public void bankCardIsAddedAndDeleted() {
        MyWalletActivity wallet = openWallet();
        wallet.findViewById(R.id.myBank).performClick();
        MyBankListActivity banks = TestSupport.next(MyBankListActivity.class);
        View list = banks.findViewById(R.id.recyclerView);
        // The seeded card must be listed before adding, so the later check can tell the two apart.
        TestSupport.until("seeded card", 10000, () -> TestSupport.texts(list).containsAll(List.of("中国工商银行", "0123")));
        click(banks.findViewById(R.id.topbar), "添加");
        // Takes the add screen from the intent the list started, keeping its controller for
        // teardown.
        ActivityController<AddBankActivity> add = open(AddBankActivity.class);
        ((EditText) add.get().findViewById(R.id.editName)).setText("陈立");
        ((EditText) add.get().findViewById(R.id.editBankNum)).setText("6217001234567890");
        ((EditText) add.get().findViewById(R.id.editMobile)).setText("13800000000");
        add.get().findViewById(R.id.commit).performClick();
        TestSupport.until("added dialog", 10000, () -> TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("添加成功!"));
        // Declining the follow-up in the success dialog must finish the add screen.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertTrue(add.get().isFinishing());
        // Destroys the add screen by hand so the list screen resumes and refreshes.
        add.pause().stop().destroy();
        // The bank name was not entered by the test; the row shows it with the last four digits of
        // the number.
        TestSupport.until("new card listed", 10000, () -> TestSupport.texts(list).containsAll(List.of("中国建设银行", "7890")));

        View row = rowWith((ViewGroup) list, "7890");
        row.findViewById(R.id.delete).performClick();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestSupport.texts(confirm).contains("确认删除尾号为'7890'的银行卡?"));
        click(confirm, "删除");
        // The new card must go while the seeded one stays.
        TestSupport.until("card removed", 10000, () -> !TestSupport.texts(list).contains("7890")
                && TestSupport.texts(list).contains("0123"));
    }

    @Test
    public void wrongPayPasswordIsRefusedWithBackendMessage() throws Exception {
        TestSupport.loginMerchant();
        ARouterUtils.navigation("/controllers/TakeMoneyActivity", null);
        TakeMoneyActivity take = TestSupport.next(TakeMoneyActivity.class);
        take.findViewById(R.id.child_1).performClick();
        TestSupport.until("bank sheet", 10000, () -> ShadowDialog.getLatestDialog() instanceof THDBottomSheet);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中国工商银行(0123)");
        // The wrong pay password must give the backend's refusal toast.
        withdraw(take, "100", "654321");
        TestSupport.until("refusal", 10000, () -> "支付密码错误".equals(TestSupport.toast()));
        // The screen stays open and the balance stays 3260.00, so nothing was withdrawn.
        assertFalse(take.isFinishing());
        assertEquals("3260.00", api(new GetMemberWalletRq()).getBean(WalletBean.class, false).money);
    }

    @Test
    public void withoutPayPasswordWithdrawalLeadsToSetPayPsw() throws Exception {
        TestSupport.loginMerchant();
        // Creates a staff account as the merchant; code 200 is the success the test expects.
        assertEquals(200, api(new AddRoleRq("002", "会计", "13711113333", "abc123", "2", "财务")).getCode());
        // Logs in as the new staff account, which the test expects to have no pay password.
        TestSupport.login("13711113333", "abc123");
        ARouterUtils.navigation("/controllers/TakeMoneyActivity", null);
        TakeMoneyActivity take = TestSupport.next(TakeMoneyActivity.class);
        take.findViewById(R.id.child_1).performClick();
        TestSupport.until("bank sheet", 10000, () -> ShadowDialog.getLatestDialog() instanceof THDBottomSheet);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中国工商银行(0123)");
        ((EditText) take.findViewById(R.id.inputMoney)).setText("100");
        take.findViewById(R.id.commit).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestSupport.texts(dialog).contains("未设置支付密码!"));
        // Confirming the "no pay password" dialog must start the set-password screen.
        click(dialog, "好的");
        TestSupport.next(SetPayPswActivity.class);
    }

    /**
     * Logs in as the merchant and waits for the wallet screen the router starts.
     */
    private static MyWalletActivity openWallet() {
        TestSupport.loginMerchant();
        ARouterUtils.navigation("/controllers/MyWallet", null);
        return TestSupport.next(MyWalletActivity.class);
    }

    /** Types the amount, confirms, and keys the pay password into the pay dialog. */
    private static void withdraw(TakeMoneyActivity take, String amount, String password) {
        ((EditText) take.findViewById(R.id.inputMoney)).setText(amount);
        // Committing opens the pay dialog; the cast fails if any other dialog is latest.
        take.findViewById(R.id.commit).performClick();
        PayPassDialog pay = (PayPassDialog) ShadowDialog.getLatestDialog();
        // Each digit is pressed by clicking the key that shows it.
        for (char c : password.toCharArray()) click(pay.getWindow().getDecorView(), String.valueOf(c));
    }

    /**
     * Unlike TestSupport.next, returns the controller so the caller can destroy the activity, and
     * expects the very next started intent to target cls.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        Intent intent = TestSupport.nextIntent(15000);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        TestSupport.run(300);
        return controller;
    }

    /** The backend's reply to rq, parsed as the app parses it. */
    static JsonResponse api(BasicsRequest rq) {
        // call gives a JsonObject, which is written back to text so JsonResponse can parse it
        // exactly as it parses the app's replies.
        return JsonResponse.getResponse(TestSupport.call(rq).toString(), true, true);
    }
    /**
     * Clicks the first shown TextView, depth first, whose text equals text exactly, then runs the
     * looper 200 ms. Unlike TestSupport.clickText it clicks that view itself, not an ancestor with
     * a listener.
     */
    static void click(View root, String text) {
        for (TextView v : find(root, TextView.class)) {
            if (v.isShown() && text.contentEquals(v.getText())) {
                v.performClick();
                TestSupport.run(200);
                return;
            }
        }
        // The error lists the visible texts, to show what was on screen instead.
        throw new AssertionError("no view shows " + text + " in " + TestSupport.texts(root));
    }

    /**
     * Checks only direct children of list and returns the first whose visible texts include text.
     */
    static View rowWith(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Collects every view of the given type under root, root first, in depth-first order;
     * TestSupport.find returns only the first match.
     */
    static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }
}
