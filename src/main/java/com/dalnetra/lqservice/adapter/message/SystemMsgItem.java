/*
 * Shows one system message row with its title and creation time, and on tap asks the current
 * activity's presenter to fetch that message's detail. bindViews installs the click handler once
 * per view, and handleData fills the text each time a bean is bound. The click reads mBean only
 * when tapped, so it uses whatever bean the row holds at that moment.
 */
package com.dalnetra.lqservice.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.ArmsUtils;
import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.message_controller.FindMsgDetailRq;
import com.dalnetra.lqservice.http.message_controller.bean.SystemBean;

public class SystemMsgItem extends AbsDelegateAdapter<SystemBean.DataBean> {
    @BindView(R.id.title)
    TextView _title;
    @BindView(R.id.time)
    TextView _time;

    @Override
    public void bindViews(View v) {
        super.bindViews(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Context context = view.getContext();
                    // The activity comes from the app manager, not from the view's context. The
                    // casts assume a BasicsImplActivity whose presenter is a BasicsPresenterImpl;
                    // any mismatch, or a missing bean, ends in the catch below.
                    BasicsImplActivity implActivity = (BasicsImplActivity) ArmsUtils.obtainAppComponentFromContext(context).appManager().getCurrentActivity();
                    ((BasicsPresenterImpl) implActivity.getPresenter()).get(new FindMsgDetailRq(mBean.id),true, 0x10000, mBean.title);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_system_msg_item;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, SystemBean.DataBean bean, int position) {
        super.handleData(holder, bean, position);
        try{
            // Each value passes through checkNull before display, and an exception skips the rest
            // of the update.
            _title.setText(MyStringUtils.checkNull(bean.title));
            _time.setText(MyStringUtils.checkNull(bean.createtime));
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
