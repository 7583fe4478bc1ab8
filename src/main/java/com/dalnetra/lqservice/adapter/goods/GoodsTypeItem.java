/*
 * Shows one goods category with a more icon whose popup reorders the category or switches its
 * shown state. As in the goods state item, the entries' valid flags are refreshed from mBean on
 * each tap. A valid choice builds a request and sends it through the current activity's presenter.
 * Unlike that item, it takes no state at construction, and nothing here changes the more icon's
 * visibility.
 */
package com.dalnetra.lqservice.adapter.goods;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.ArmsUtils;
import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsRequest;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;
import com.taohdao.library.common.widget.popup.THDListPopup;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.common.PopupItem;
import com.dalnetra.lqservice.http.product_controller.SetProductTypeOrderRq;
import com.dalnetra.lqservice.http.product_controller.SetProductTypeShowRq;
import com.dalnetra.lqservice.http.product_controller.bean.GoodsTypeBean;
import com.dalnetra.lqservice.vo.PopupOptions;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GoodsTypeItem extends AbsDelegateAdapter<GoodsTypeBean.DataBean> {
    @BindView(R.id.typeName)
    TextView _typeName;
    @BindView(R.id.imageMore)
    ImageView _imageMore;

    @Override
    public void setViews() {
        // The list and adapter are shared by every popup this item opens; only the valid flags
        // change.
        List<PopupOptions> list = new ArrayList<>();
        list.add(new PopupOptions("上移", true));
        list.add(new PopupOptions("下移", true));
        list.add(new PopupOptions("显示", true));
        list.add(new PopupOptions("隐藏", true));
        CommonAdapter<PopupOptions> adapter = new CommonAdapter<PopupOptions>(list, 1) {
            @Override
            public
            @NonNull
            AdapterItem createItem(Object type) {
                return new PopupItem();
            }
        };

        _imageMore.setOnClickListener(v -> {
            // Flags come from the bean at tap time: no beforeId disables the first entry, and no
            // nextId the second. The third entry is enabled when isShow() is true and the fourth
            // when it is false, so exactly one of the two is valid at a time.
            list.get(0).setValid(mBean.beforeId != null);
            list.get(1).setValid(mBean.nextId != null);
            list.get(2).setValid(mBean.isShow());
            list.get(3).setValid(!mBean.isShow());
            THDListPopup popup = new THDListPopup(v.getContext(), 2, adapter);
            popup.create(AutoSizeUtils.mm2px(v.getContext(), 140), AutoSizeUtils.mm2px(v.getContext(), 280), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap on a disabled entry does nothing and leaves the popup open.
                    if (list.get(position).isValid()) {
                        BasicsRequest request = null;
                        switch (position) {
                            case 0:
                                request = new SetProductTypeOrderRq(mBean.id, mBean.beforeId);
                                break;
                            case 1:
                                request = new SetProductTypeOrderRq(mBean.id, mBean.nextId);
                                break;
                            case 2:
                                // The third entry sends "1" and the fourth sends "0" as the show
                                // flag for this category id.
                                request = new SetProductTypeShowRq(mBean.id, "1");
                                break;
                            case 3:
                                request = new SetProductTypeShowRq(mBean.id, "0");
                                break;
                        }
                        // The casts assume the current activity is a BasicsImplActivity with a
                        // BasicsPresenterImpl presenter; otherwise they throw ClassCastException.
                        if (request != null)
                            ((BasicsPresenterImpl) ((BasicsImplActivity)
                                    ArmsUtils.obtainAppComponentFromContext(v.getContext())
                                    .appManager()
                                    .getCurrentActivity())
                                    .getPresenter())
                                    .get(request, true, 128);
                        popup.dismiss();
                    }
                }
            });
            popup.show(v);
        });
    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, GoodsTypeBean.DataBean itemData, int position) {
        super.handleData(holder, itemData, position);
        _typeName.setText(MyStringUtils.checkNull(itemData.typename));
        // When isShow() is true the name is drawn in gray_gb, otherwise in font_gray_dark; these
        // are the same two colors PopupItem uses for invalid and valid entries.
        _typeName.setTextColor(itemData.isShow() ? _typeName.getContext().getResources().getColor(R.color.gray_gb) : _typeName.getContext().getResources().getColor(R.color.font_gray_dark));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_goods_type_item;
    }
}
