/*
 * Runs a withdrawal screen where the user picks a bank card or an Alipay account, enters an amount
 * and confirms with a payment password. currentIndex records the chosen method. The card list is
 * fetched once with request code 2 and cached in mBankList, and the card picked from it goes into
 * optBankBean. Alipay details come from a dialog into aliPayBean. Commit checks these values, then
 * payDialog collects the password and sends a WithdrawalRq with request code 8; a successful reply
 * shows the server message and closes the screen.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.bean.LQUser;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.alpha.AlphaImageButton;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.common.widget.dialog.THDBottomSheet;
import com.taohdao.library.common.widget.dialog.THDDialog;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.CommonUtils;
import com.taohdao.library.widget.pswdialog.PayPassDialog;
import com.taohdao.library.widget.pswdialog.PayPassView;
import com.taohdao.utils.MyStringUtils;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.member_wallet_controller.FindBankListRq;
import com.dalnetra.lqservice.http.member_wallet_controller.WithdrawalRq;
import com.dalnetra.lqservice.http.member_wallet_controller.bean.BankBean;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import java.util.List;

@Route(path = "/controllers/TakeMoneyActivity")
public class TakeMoneyActivity extends BasicsImplActivity {

    @BindView(R.id.topbar)
    THDTopBar _topbar;

    @BindView(R.id.child_1)
    RelativeLayout _child1;

    @BindView(R.id.child_2)
    RelativeLayout _child2;

    @BindView(R.id.commit)
    TextView _commit;

    @BindView(R.id.child_1_img)
    AlphaImageButton child1Img;

    @BindView(R.id.child_2_img)
    AlphaImageButton child2Img;


    @BindView(R.id.inputMoney)
    ClearEditText inputMoney;

    @BindView(R.id.bankTv)
    TextView _bankTv;

    @BindView(R.id.alipayTx)
    TextView _alipayTx;

    /**
     * -1 means no method has been chosen; 1 and 2 match the child_1 and child_2 rows.
     */
    private int currentIndex = -1;


    //可用银行卡列表
    private List<BankBean.DataBean> mBankList;

    /**
     * Card picked in the bottom sheet. It stays set even after the user switches to Alipay.
     */
    private BankBean.DataBean optBankBean;

    /**
     * Alipay account and name from the dialog; null until the dialog's commit accepts the input.
     */
    private AliPayBean aliPayBean;


    /**
     * Registers the two method rows and the commit button so their taps arrive in onRxClick.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "提现");

        addRxClick(_child1);
        addRxClick(_child2);
        addRxClick(_commit);
    }

    @Override
    public void onRxClick(View v) {
        switch (v.getId()) {
            case R.id.child_1://银行卡
                currentIndex = 1;
                child1Img.setImageResource(R.mipmap.cz_gx);
                child2Img.setImageResource(0);
                // The list is requested only on the first tap, and callback opens the sheet once
                // it loads. Later taps reuse mBankList and open the sheet directly.
                if (mBankList == null) {
                    //先获取银行卡列表
                    mPresenter.get(new FindBankListRq(), true, 2);
                } else {
                    showBankList();
                }

                break;

            // Each tap reopens the Alipay dialog, prefilled when aliPayBean is already set.
            case R.id.child_2://支付宝
                currentIndex = 2;
                child1Img.setImageResource(0);
                child2Img.setImageResource(R.mipmap.cz_gx);
                showAliPayDialog();
                break;

            case R.id.commit:
                //提现金额
                String money = inputMoney.getText().toString();
                // An empty amount or no chosen method stops here. The amount text is otherwise
                // passed on exactly as typed.
                if (currentIndex == -1 || TextUtils.isEmpty(money)) {
                    ToastUtils.showShort("未选择提现方式或未输入提现金额");
                    return;
                }
                switch (currentIndex) {
                    case 1:
                        if (optBankBean == null) {
                            ToastUtils.showShort("未选择银行卡");
                            return;
                        }
                        // The request is built only after the password is entered, so the lambda
                        // reads optBankBean at that moment. Card withdrawals send "1" and no name.
                        payDialog(transactionPsw -> {
                            WithdrawalRq withdrawalRq = new WithdrawalRq(money, optBankBean.accountno, "1", transactionPsw);
                            mPresenter.get(withdrawalRq, true, 8);
                        });
                        break;
                    case 2:
                        if (aliPayBean == null) {
                            ToastUtils.showShort("未填写支付宝账户");
                            return;
                        }
                        // Alipay withdrawals send both account and name, with "2".
                        payDialog(transactionPsw -> {
                            WithdrawalRq withdrawalRq = new WithdrawalRq(money, aliPayBean.getAccount(), aliPayBean.getName(), "2", transactionPsw);
                            mPresenter.get(withdrawalRq, true, 8);
                        });
                        break;
                }
                break;

        }
    }

    /**
     * Code 2 caches the card list and opens the sheet. Code 8 closes the screen only when
     * isSucceed is true and otherwise returns silently. Exceptions, including a null bean, are
     * printed and swallowed.
     */
    @Override
    public void callback(BasicsResponse response, int requestCode, Object object) {
        try {
            switch (requestCode) {
                case 2:
                    BankBean bankBean = response.getBean(BankBean.class, true);
                    mBankList = CommonUtils.transform(bankBean.data);
                    showBankList();
                    break;
                case 8:
                    if (!response.isSucceed()) return;
                    ToastUtils.showShort(response.getMsg());
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the Alipay input dialog. Its commit button reads both fields. When
     * MyStringUtils.checkArgs rejects them, a toast appears and the dialog stays open. Otherwise a
     * new aliPayBean replaces the old one, the Alipay row is updated, the dialog is dismissed and
     * the keyboard is hidden.
     */
    private void showAliPayDialog() {
        THDDialog dialog = THDDialogUtils.createCustomDialog(R.layout.dialog_input_alipay_account, new THDDialogUtils.OnCreateContentListener() {
            @Override
            public void OnCreateContent(THDDialog dialog, ViewGroup _cv) {

                if (aliPayBean != null) {
                    EditText editAccount = _cv.findViewById(R.id.editAccount);
                    editAccount.setText(aliPayBean.getAccount());
                    EditText editName = _cv.findViewById(R.id.editName);
                    editName.setText(aliPayBean.getName());
                }


                AlphaTextView commit = _cv.findViewById(R.id.commit);
                commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //支付宝账户
                        String account = ((EditText) _cv.findViewById(R.id.editAccount)).getText().toString();
                        //支付宝账户姓名
                        String name = ((EditText) _cv.findViewById(R.id.editName)).getText().toString();
                        if (!MyStringUtils.checkArgs(account, name)) {
                            ToastUtils.showShort("填写未完整");
                            return;
                        }
                        aliPayBean = new AliPayBean(account, name);
                        adjustAliPayView();
                        dialog.dismiss();
                        KeyboardUtils.hideSoftInput(getActivity());

                    }
                });
            }
        });
        //设置点击外部Dialog屏幕不消失
        dialog.setCanceledOnTouchOutside(false);
        // Hides the soft keyboard before any dismissal, not only on the commit path.
        dialog.addOnDismissBeforeListener(() -> {
            KeyboardUtils.hideSoftInput(getActivity());
        });
        dialog.show();
    }

    /**
     * 显示银行列表
     */
    private void showBankList() {
        final THDBottomSheet.BottomListSheetBuilder builder = new THDBottomSheet.BottomListSheetBuilder(getActivity());

        // Row 0 is a header, so each card row sits one position after its index in mBankList. Each
        // card row shows the bank name and the last four characters of accountno, e.g. "B(1234)".
        // accountno needs at least four characters, or substring throws.
        builder.addItem("选择银行卡");
        for (BankBean.DataBean dataBean : mBankList) {
            String four = dataBean.accountno.substring(dataBean.accountno.length() - 4, dataBean.accountno.length());
            builder.addItem(String.format("%s(%s)", MyStringUtils.checkNull(dataBean.bankname), four));
        }
        builder.setOnSheetItemClickListener(new THDBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(THDBottomSheet dialog, View itemView, int position, String tag) {
                // Tapping the header does nothing. Tapping position 2 selects mBankList.get(1).
                if (position != 0) {
                    optBankBean = mBankList.get(position - 1);
                    adjustBankView();
                    dialog.dismiss();
                }
            }
        }).build().show();
    }

    /**
     * Shows the bank name directly followed by the last four characters: bankname "B" with
     * accountno ending 1234 gives "银行卡   (B1234)". A null selection resets the row to the plain
     * label.
     */
    private void adjustBankView() {
        _bankTv.setText(optBankBean == null ? "银行卡" : String.format("银行卡   (%s)", optBankBean.bankname + optBankBean.accountno.substring(optBankBean.accountno.length() - 4, optBankBean.accountno.length())));
    }

    /**
     * For example, account "a@b" and name "N" give "支付宝   a@b(N)".
     */
    private void adjustAliPayView() {
        _alipayTx.setText(aliPayBean == null ? "支付宝" : String.format("支付宝   %s(%s)", aliPayBean.getAccount(), aliPayBean.getName()));
    }

    /**
     * Holds the Alipay account and holder name entered in the dialog.
     */
    private class AliPayBean {

        private String account;//    支付宝账号
        private String name;//支付宝联系人

        public AliPayBean(String account, String name) {
            this.account = account;
            this.name = name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * Receives the completed payment password; the lambdas in onRxClick implement it to send the
     * withdrawal.
     */
    private interface OnPayClickListener {
        void onPassFinish(String transactionPsw);

    }

    /**
     * 支付弹框
     *
     * @param listener
     */
    private void payDialog(OnPayClickListener listener) {
        // When the stored user's ispay equals "false", only a prompt offering to go to the
        // SetPayPsw screen appears, and listener is never called.
        if (TextUtils.equals(LQUser.getUser().ispay, "false")) {
            THDDialogUtils.createMsgNegativeDialogSingleButton(
                    "未设置支付密码!",
                    "现在去设置", "好的",
                    new OnCommitListener() {
                        @Override
                        public void onCommit(int which, Object entity) {
                            ARouterUtils.navigation("/controllers/SetPayPsw", null);
                        }
                    }).show();
            return;
        }
        // Finishing the password passes it to listener and then closes the dialog. Close just
        // dismisses it, and forget dismisses it and opens SetPayPsw.
        PayPassDialog mPayPass = new PayPassDialog(this);
        mPayPass.getPayViewPass().setPayClickListener((new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                if (listener != null) listener.onPassFinish(passContent);
                mPayPass.dismiss();
            }

            @Override
            public void onPayClose() {
                mPayPass.dismiss();
            }

            @Override
            public void onPayForget() {
                mPayPass.dismiss();
                ARouterUtils.navigation("/controllers/SetPayPsw", null);
            }
        }));
    }

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_take_money;
    }
}
