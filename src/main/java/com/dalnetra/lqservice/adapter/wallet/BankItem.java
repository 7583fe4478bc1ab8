/*
 * Renders one bank card row. handleData shows the bank name and the tail of the account number.
 * The delete icon opens a confirmation dialog, and committing it sends a DeleteBankRq for the
 * card's id. lastFour is shared by the row text and the dialog prompt, so both show the same tail.
 */
package com.dalnetra.lqservice.adapter.wallet;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.ArmsUtils;
import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;
import com.taohdao.library.common.widget.roundwidget.THDRoundRelativeLayout;
import com.taohdao.utils.MyStringUtils;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.member_wallet_controller.DeleteBankRq;
import com.dalnetra.lqservice.http.member_wallet_controller.bean.BankBean;

public class BankItem extends AbsDelegateAdapter<BankBean.DataBean> {
    @BindView(R.id.icon)
    THDRoundRelativeLayout icon;
    @BindView(R.id.bankName)
    TextView _bankName;
    @BindView(R.id.bankType)
    TextView bankType;
    @BindView(R.id.delete)
    ImageView _delete;
    @BindView(R.id.bankNo)
    TextView _bankNo;

    @Override
    public void setViews() {
        _delete.setOnClickListener((view) -> {
            // The activity is captured when the icon is tapped, before the dialog opens, so the
            // later commit uses that activity even if another became current meanwhile. The casts
            // require a BasicsImplActivity with a BasicsPresenterImpl presenter.
            final BasicsImplActivity activity = (BasicsImplActivity) ArmsUtils.obtainAppComponentFromContext(view.getContext()).appManager().getCurrentActivity();
            // The prompt shows only the last four characters of the account number.
            THDDialogUtils.createMessageNegativeDialog("温馨提示", String.format("确认删除尾号为'%s'的银行卡?",
                    lastFour(mBean.accountno)),
                    "删除", new OnCommitListener() {
                        // mBean is read at commit time, so the id sent is that of the item bound
                        // to this row when the user confirms.
                        @Override
                        public void onCommit(int type, Object t) {
                            ((BasicsPresenterImpl) activity.getPresenter()).get(new DeleteBankRq(mBean.id), true, 16);
                        }
                    }).show();

        });
    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, BankBean.DataBean dataBean, int position) {
        // An exception here skips every later setText in the block, so those views keep their
        // previous text.
        try {
            super.handleData(holder, dataBean, position);
            _bankName.setText(MyStringUtils.checkNull(dataBean.bankname, "未知"));
            _bankNo.setText(lastFour(dataBean.accountno));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The last four characters, e.g. "6222021234567890" becomes "7890"; a shorter or missing number is shown whole. */
    private static String lastFour(String accountno) {
        String no = MyStringUtils.checkNull(accountno);
        // Math.max keeps the start index at 0 for strings shorter than four characters. For
        // example, "12" gives 2 - 4 = -2, which becomes 0; a negative index would make substring
        // throw.
        return no.substring(Math.max(0, no.length() - 4));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_bank_item;
    }
}
