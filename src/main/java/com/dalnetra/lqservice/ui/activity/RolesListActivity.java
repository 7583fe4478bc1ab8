/*
 * Shows a paged, pull-to-refresh list of roles. The PageActivity base drives the paging: it gets
 * its views through the three getters, builds each page request with createRequest, turns each
 * response into rows with adjustList, and renders them through the RolesItem adapter. The top
 * bar's right button opens the add-role route. A reload is started either by an event tagged
 * "refresh_roles_list" or by a successful response with request code 16.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.PageActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.pulltorefresh.PtrFrameLayout;
import com.taohdao.library.common.widget.pulltorefresh.THDPtrFrameLayout;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.widget.linkage.manager.RecyclerViewScrollHelper;
import com.taohdao.widget.EmptyRecyclerView;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.roles.RolesItem;
import com.dalnetra.lqservice.http.role_controller.FindRoleListRq;
import com.dalnetra.lqservice.http.role_controller.bean.RolesBean;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import java.util.List;

import org.json.JSONException;
import org.simple.eventbus.Subscriber;

@Route(path = "/controllers/RolesList")
public class RolesListActivity extends PageActivity<RolesBean.DataBean, FindRoleListRq> {

    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView _recyclerView;
    @BindView(R.id.thd_head_frame)
    THDPtrFrameLayout _thdHeadFrame;
    @BindView(R.id.emptyView)
    THDEmptyView _emptyView;

    /**
     * Called by the simple EventBus for events posted under this tag; any event other than REFRESH
     * is ignored.
     */
    @Subscriber(tag = "refresh_roles_list")
    public void setData(BaseEvent.CommonEvent event) {
        if (event == BaseEvent.CommonEvent.REFRESH) {
            // Moves the list with the scroll helper first, then starts the delayed auto-refresh so
            // the pull-to-refresh frame reloads the data.
            RecyclerViewScrollHelper.smoothScrollToPosition(_recyclerView, -1, 0);
            getPtrFrameLayout().autoRefreshDelay(200);
        }
    }

    @Override
    protected void initOthersData(Bundle savedInstanceState) {
        // The right-side text button added here reports its taps to onTitleRigthClick.
        initTopBar(_topbar,"角色管理");
        addRightTextButton(_topbar,"添加");

    }

    @Override
    public void onTitleRigthClick(View view) {
        // Opens the add-role route without extras.
        ARouterUtils.navigation("/controllers/AddRoles", null);
    }

    @Override
    protected THDEmptyView getEmptyView() {
        return _emptyView;
    }

    @Override
    protected EmptyRecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    protected PtrFrameLayout getPtrFrameLayout() {
        return _thdHeadFrame;
    }

    @Override
    protected DelegateAdapterItem createAdapter() {
        return new RolesItem();
    }

    @Override
    protected List<RolesBean.DataBean> adjustList(BasicsResponse response, int requestCode) {
        RolesBean rolesBean = null;
        try {
            rolesBean = response.getBean(RolesBean.class,true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rolesBean!=null?rolesBean.data:null;
    }

    @Override
    protected FindRoleListRq createRequest(int pageSize) {
        // Only the page size is set; the request carries no other filter.
        FindRoleListRq request = new FindRoleListRq();
        request.setPagesize(pageSize);
        return request;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_common_refresh_list_view;
    }

    @Override
    public void callback(BasicsResponse response, int requestCode, Object tag) {
        super.callback(response, requestCode, tag);
        switch (requestCode) {
            // Only request code 16 triggers the reload, and only when the response reports
            // success; any exception while checking is printed and swallowed.
            case 16:
                try {
                    if (response.isSucceed()) {
                        RecyclerViewScrollHelper.smoothScrollToPosition(_recyclerView, -1, 0);
                        getPtrFrameLayout().autoRefreshDelay(200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
