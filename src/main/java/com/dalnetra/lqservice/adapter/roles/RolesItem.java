/*
 * Renders one role in a RecyclerView row. handleData fills in the title and the description.
 * Tapping the row opens the /controllers/UpdateRoles route with the role's id. The delete icon
 * asks for confirmation and then sends a DeleteRoleRq through the current activity's presenter.
 * Both listeners read mBean when they fire, not when they are set, so they act on whichever item
 * the row holds at that moment.
 */
package com.dalnetra.lqservice.adapter.roles;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.ArmsUtils;
import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;
import com.taohdao.utils.MyStringUtils;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.role_controller.DeleteRoleRq;
import com.dalnetra.lqservice.http.role_controller.bean.RolesBean;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

public class RolesItem extends AbsDelegateAdapter<RolesBean.DataBean> {
    @BindView(R.id.delete)
    ImageView _delete;
    @BindView(R.id.title)
    TextView _title;
    @BindView(R.id.subText)
    TextView _subText;

    @Override
    public void bindViews(final View view) {
        super.bindViews(view);
        // The id goes under the key ids, and the target route must read that same key.
        view.setOnClickListener(v -> ARouterUtils.navigation("/controllers/UpdateRoles",
                new ARouterUtils.Builder().put("ids", mBean.id).build()));
    }

    @Override
    public void setViews() {
        _delete.setOnClickListener((v) -> THDDialogUtils
                .createMessageNegativeDialog("温馨提示！",
                        String.format("确定要删除'%s'这个角色吗", mBean.rolename),
                        "删除", new OnCommitListener() {
                            @Override
                            public void onCommit(int type, Object t) {
                                // The activity is looked up only after the user confirms, so the
                                // request goes to whatever activity is current then. That activity
                                // must be a BasicsImplActivity whose presenter is a
                                // BasicsPresenterImpl, or the casts throw ClassCastException.
                                BasicsImplActivity activity = ((BasicsImplActivity) ArmsUtils.obtainAppComponentFromContext(v.getContext()).appManager().getCurrentActivity());
                                ((BasicsPresenterImpl) activity.getPresenter()).get(new DeleteRoleRq(mBean.id), true, 16);
                            }
                        }).show());

    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, RolesBean.DataBean data, int position) {
        super.handleData(holder, data, position);
        _title.setText(MyStringUtils.checkNull(data.rolename));
        // A null remark is passed through checkNull before formatting. A null rolename in the
        // dialog text is not, so String.format shows it as the word null.
        _subText.setText(String.format("角色描述: %s", MyStringUtils.checkNull(data.remark)));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_roles_item;
    }
}
