/*
 * Collects a name, card number and mobile number, and submits them as an add-bank request when the
 * commit button is tapped. Arguments are checked locally first: a non-null message from checkArgs
 * is shown as a toast and nothing is sent. On a successful response with action code 2, a wallet
 * bank list refresh event is posted. A dialog then lets the user either close the screen or clear
 * the form to add another card.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;
import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.LabelView;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.common.widget.dialog.THDDialog;
import com.taohdao.library.common.widget.dialog.THDDialogAction;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.EventBusUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.member_wallet_controller.AddBankRq;

/**
 *
 * 描述：添加银行卡
 */
@Route(path = "/controllers/AddBank")
public class AddBankActivity extends BasicsImplActivity {
    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.editName)
    ClearEditText _editName;
    @BindView(R.id.editBankNum)
    ClearEditText _editBankNum;
    @BindView(R.id.editMobile)
    ClearEditText _editMobile;
    @BindView(R.id.commit)
    AlphaTextView _commit;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_check)
    LabelView tvCheck;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "添加银行卡");
        // Registers the commit button so its taps arrive in onRxClick.
        addRxClick(_commit);
    }

    @Override
    public void onRxClick(View view) {
        if (view.getId() == R.id.commit) {
            AddBankRq rq = new AddBankRq(_editName.getText().toString(), _editBankNum.getText().toString(), _editMobile.getText().toString());
            // checkArgs returns null when the input is acceptable and an error message otherwise;
            // it is called again to get the text for the toast.
            if (rq.checkArgs() == null) {
                ((BasicsPresenterImpl) mPresenter).get(rq, true, 2);
            } else {
                ToastUtils.showShort(rq.checkArgs());
            }
        }

    }

    @Override
    public void callback(BasicsResponse response, int action, Object act) {
        try {
            if (action == 2) {
                // Only a successful response reacts here; a failed one shows nothing, and any
                // exception is printed and swallowed.
                if (response.isSucceed()) {
                    // The refresh event is posted before the dialog appears, so it fires even if
                    // the user goes on to add more cards.
                    EventBusUtils.post(BaseEvent.CommonEvent.REFRESH, "refresh_wallet_bank_list");
                    new THDDialog.MessageDialogBuilder(this).setTitle("添加成功!")
                            .setMessage("是否继续添加银行卡?")
                            .addAction("取消", new THDDialogAction.ActionListener() {
                                @Override
                                public void onClick(THDDialog dialog, int index) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).addAction(0, "继续", 2, new THDDialogAction.ActionListener() {
                        @Override
                        public void onClick(THDDialog dialog, int index) {
                            // Continue clears the three input fields but keeps the screen open for
                            // the next card.
                            resetEdit();
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetEdit() {
        _editName.setText("");
        _editBankNum.setText("");
        _editMobile.setText("");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_bank;
    }
}
