/*
 * Screen for changing the password. On submit it builds an UpdatePwdRq from the three text fields
 * and sends it through the presenter with request type 2. callback picks up the response for that
 * type and shows a one-button dialog that closes the screen. A second link goes to the
 * forgot-password route and finishes this screen.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;
import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.member_controller.UpdatePwdRq;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

@Route(path = "/controllers/ChangePsw")
public class ChangePswActivity extends BasicsImplActivity {
    /**
     * ChangePswActivity_ViewBinding fills these fields and its unbind sets them to null, so they
     * are valid only between those two calls.
     */
    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.editOldPsw)
    ClearEditText _editOldPsw;
    @BindView(R.id.editNewPsw)
    ClearEditText _editNewPsw;
    @BindView(R.id.editeAgainPsw)
    ClearEditText _editeAgainPsw;
    @BindView(R.id.commit)
    AlphaTextView _commit;
    @BindView(R.id.forgetTv)
    TextView _forgetTv;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "更改密码");
        // The submit button and the forgot-password text both go to onRxClick, which tells them
        // apart by view ID.
        addRxClick(_commit);
        addRxClick(_forgetTv);
    }

    @Override
    public void onRxClick(View view) {
        switch (view.getId()) {
            case R.id.commit://提交
                UpdatePwdRq request = new UpdatePwdRq(
                        _editOldPsw.getText().toString(),
                        _editNewPsw.getText().toString(),
                        _editeAgainPsw.getText().toString()
                );
                // checkArgs returns null when the three inputs pass its checks and a message
                // otherwise; that message is shown as a short toast and no request is sent.
                if (request.checkArgs() == null) {
                    ((BasicsPresenterImpl) mPresenter).request(request, true, 2);
                } else {
                    ToastUtils.showShort(request.checkArgs());
                }
                break;
            case R.id.forgetTv://忘记
                // Passes type 1 in the route extras. The current screen finishes right after, so
                // going back does not return here.
                ARouterUtils.navigation("/controllers/ForgetPsw", new ARouterUtils
                        .Builder()
                        .put("type", 1)
                        .build());
                finish();
                break;
        }
    }

    @Override
    public void callback(BasicsResponse response, int type, Object kind) {
        try {
            // Type 2 matches the tag given to request in onRxClick; other types and failed
            // responses leave the screen unchanged.
            if (type == 2 && response.isSucceed()) {
                THDDialogUtils.createMsgNegativeDialogSingleButton("密码修改成功", "", "确认", new OnCommitListener() {
                    @Override
                    public void onCommit(int id, Object param) {
                        finish();
                    }
                }).show();
            }
        } catch (Exception e) {
            // Any exception from the response check or the dialog is only printed, and the screen
            // stays open.
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_psw;
    }
}
