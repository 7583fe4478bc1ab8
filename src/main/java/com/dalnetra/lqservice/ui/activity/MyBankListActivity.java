/*
 * Shows the member's bank cards as a paged pull-to-refresh list built on PageActivity. The
 * overrides supply the base class with a request per page, the rows parsed from a response, the
 * BankItem adapter and the views it works with. The list reloads by scrolling and auto-refreshing
 * in two cases: on a REFRESH event tagged refresh_wallet_bank_list, or after a successful request
 * with code 16. The right title button opens the add-card screen.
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
import com.dalnetra.lqservice.adapter.wallet.BankItem;
import com.dalnetra.lqservice.http.member_wallet_controller.FindBankListRq;
import com.dalnetra.lqservice.http.member_wallet_controller.bean.BankBean;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import java.util.List;

import org.json.JSONException;
import org.simple.eventbus.Subscriber;

/**
 * 我的银行卡列表
 */
@Route(path = "/controllers/BankList")
public class MyBankListActivity extends PageActivity<BankBean.DataBean, FindBankListRq> {



    @BindView(R.id.emptyView)
    THDEmptyView _emptyView;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView _recyclerView;
    @BindView(R.id.thd_head_frame)
    THDPtrFrameLayout _thdHeadFrame;
    @BindView(R.id.topbar)
    THDTopBar _topbar;

    /**
     * Other event values are ignored; the list is scrolled, then auto-refreshes after 200 ms, and
     * any failure is only printed.
     */
    @Subscriber(tag = "refresh_wallet_bank_list")
    public void refresh(BaseEvent.CommonEvent event){
        if(event==BaseEvent.CommonEvent.REFRESH){
            try {
                RecyclerViewScrollHelper.smoothScrollToPosition(_recyclerView, -1, 0);
                getPtrFrameLayout().autoRefreshDelay(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_common_refresh_list_view;
    }
    @Override
    protected void initOthersData(Bundle savedInstanceState) {
        initTopBar(_topbar,"我的银行卡");
        addRightTextButton(_topbar,"添加");

    }

    @Override
    public void callback(BasicsResponse response, int requestCode, Object object) {
        // Base handling runs first; a successful request with code 16 also reloads the list.
        super.callback(response, requestCode, object);
        switch (requestCode){
            case 16:
                try {
                    if(response.isSucceed()){
                        RecyclerViewScrollHelper.smoothScrollToPosition(_recyclerView, -1, 0);
                        getPtrFrameLayout().autoRefreshDelay(200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:break;
        }
    }

    @Override
    protected THDEmptyView getEmptyView() {
        return _emptyView;
    }

    @Override
    public void onTitleRigthClick(View view) {
        ARouterUtils.navigation("/controllers/AddBank", null);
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
        return new BankItem();
    }

    @Override
    protected List<BankBean.DataBean> adjustList(BasicsResponse response, int page) {
        // Returns null when parsing throws or yields no bean; otherwise it returns the bean's data
        // list.
        BankBean bean=null;
        try {
            bean = response.getBean(BankBean.class,true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean==null?null:bean.data;
    }

    @Override
    protected FindBankListRq createRequest(int page) {
        FindBankListRq rq=new FindBankListRq();
        rq.setPagesize(page);
        return rq;
    }
}
