/*
 * Paged list of system notices on top of PageActivity: this class supplies the views, the item
 * adapter, a request per page and a parser turning each response into that page's items. callback
 * lets the base class handle its replies first, then handles code 65536 by parsing a detail
 * response and opening the detail screen with a title, photo and content.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.base.PageActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.pulltorefresh.PtrFrameLayout;
import com.taohdao.library.common.widget.pulltorefresh.THDPtrFrameLayout;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.CommonUtils;
import com.taohdao.widget.EmptyRecyclerView;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.message.SystemMsgItem;
import com.dalnetra.lqservice.http.message_controller.FindSysMsgListRq;
import com.dalnetra.lqservice.http.message_controller.bean.SystemBean;
import com.dalnetra.lqservice.http.message_controller.bean.SystemDetailsBean;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import java.util.List;

import org.json.JSONException;

@Route(path = "/controllers/SystemMsg")
public class SystemMsgActivity extends PageActivity<SystemBean.DataBean, FindSysMsgListRq> {

    @BindView(R.id.topbar)
    THDTopBar             _topbar;
    @BindView(R.id.emptyView)
    THDEmptyView          _emptyView;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView     _recyclerView;
    @BindView(R.id.thd_head_frame)
    THDPtrFrameLayout _thdHeadFrame;

    @Override
    protected void initOthersData(Bundle savedInstanceState) {
        initTopBar(_topbar, "系统通知");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_common_refresh_list_view;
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
        return new SystemMsgItem();
    }

    @Override
    protected List<SystemBean.DataBean> adjustList(BasicsResponse response, int pageIndex) {
        // A parse failure is printed and gives null, the same as a response without a bean, so the
        // base class receives null for that page.
        SystemBean bean = null;
        try {
            bean = response.getBean(SystemBean.class, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean != null ? bean.data : null;
    }

    @Override
    protected FindSysMsgListRq createRequest(int pageIndex) {
        // A fresh request is built for every page with the constant argument "2", and the page
        // index is handed to setPagesize.
        FindSysMsgListRq rq = new FindSysMsgListRq("2");
        rq.setPagesize(pageIndex);
        return rq;
    }

    @Override
    public void callback(BasicsResponse response, int requestCode, Object data) {
        // Super runs first so paging replies are still processed before the extra code is checked.
        super.callback(response,requestCode,data);
        if (requestCode == 65536) {
            try {
                SystemDetailsBean bean = response.getBean(SystemDetailsBean.class, true);
                // Only the first detail entry is used, and nothing opens when there are none. The
                // title comes from data, so a null data, a parse error or a missing bean throws
                // inside the try and is only printed.
                if (CommonUtils.transform(bean.data).size() > 0) {
                    SystemDetailsBean.DataBean item = bean.data.get(0);
                    ARouterUtils
                            .navigation(
                                    "/controllers/SystemDetails",
                                    new ARouterUtils.Builder()
                                            .put("title", data.toString())
                                            .put("photo", item.photo)
                                            .put("content", item.content)
                                            .build()
                            );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
