/*
 * Displays one shortcut tile with an icon and a name, and on tap routes to a screen chosen by the
 * tile's ids string. handleData stores the bean in this class's own mBean field and fills the
 * views. The click listener set up in bindViews reads that field at tap time, so the route follows
 * the most recently bound bean.
 */
package com.dalnetra.lqservice.adapter.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.taohdao.adapter.AbsDelegateAdapter;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;
import com.dalnetra.lqservice.vo.ModuleInfo;

public class ModuleItem extends AbsDelegateAdapter<ModuleInfo> {
    @BindView(R.id.item_category)
    ImageView itemCategory;
    @BindView(R.id.module_name)
    TextView moduleName;

    private ModuleInfo mBean;

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_home_module_item;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bindViews(View v) {
        super.bindViews(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the strings "0" through "5" lead anywhere; for example, "2" opens MyWallet.
                // Any other value falls through the switch, and the tap does nothing.
                switch (mBean.ids) {
                    case "0":
                        ARouterUtils.navigation("/controllers/Store", null);
                        break;
                    case "1":
                        ARouterUtils.navigation("/controllers/GoodsMenu", null);
                        break;
                    case "2":
                        ARouterUtils.navigation("/controllers/MyWallet", null);
                        break;
                    case "3":
                        ARouterUtils.navigation("/controllers/CommentList", null);
                        break;
                    case "4":
                        ARouterUtils.navigation("/controllers/RolesList", null);
                        break;
                    case "5":
                        ARouterUtils.navigation("/controllers/Settings", null);
                        break;
                }
            }
        });
    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, ModuleInfo bean, int position) {
        // Keeping the bean here is what lets the click handler above pick the route.
        mBean = bean;
        moduleName.setText(bean.name);
        // imgIds is used directly as a drawable resource id.
        itemCategory.setImageResource(bean.imgIds);
    }
}
