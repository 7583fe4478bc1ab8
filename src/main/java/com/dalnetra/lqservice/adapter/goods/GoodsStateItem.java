/*
 * Shows one product in a list of goods that share one state, and lets the user act on it. Tapping
 * the row opens the AddGoods route for the product. Tapping the more icon opens a popup with four
 * entries, enabled from the current bean and goodsState. A valid choice sends a reorder or up/down
 * request through the current activity's presenter. goodsState is fixed per item instance, while
 * mBean is read at tap time.
 */
package com.dalnetra.lqservice.adapter.goods;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.taohdao.library.common.widget.LabelView;
import com.taohdao.library.common.widget.THDRadiusImageView;
import com.taohdao.library.common.widget.popup.THDListPopup;
import com.taohdao.library.common.widget.roundwidget.THDRoundTextView;
import com.taohdao.utils.ImageUtils;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.common.PopupItem;
import com.dalnetra.lqservice.http.product_controller.SetProductIsUpRq;
import com.dalnetra.lqservice.http.product_controller.SetProductOrderRq;
import com.dalnetra.lqservice.http.product_controller.bean.GoodsStateBean;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;
import com.dalnetra.lqservice.vo.PopupOptions;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GoodsStateItem extends AbsDelegateAdapter<GoodsStateBean.DataBean> {
    @BindView(R.id.img)
    THDRadiusImageView _img;
    @BindView(R.id.typeName)
    THDRoundTextView _typeName;
    @BindView(R.id.imageMore)
    ImageView _imageMore;
    @BindView(R.id.goodsPrice)
    LabelView _goodsPrice;
    @BindView(R.id.goodsName)
    TextView _goodsName;
    /**
     * State code of the list this item serves: "0" and "1" decide which status entry is disabled,
     * and "2" hides the more icon.
     */
    private String goodsState;

    public GoodsStateItem(String goodsState) {
        this.goodsState = goodsState;
    }

    @Override
    public void bindViews(View root) {
        super.bindViews(root);
        // mBean is read when the row is tapped, so navigation passes the productid of the product
        // stored at that moment, under the key productIds.
        root.setOnClickListener(v -> ARouterUtils.navigation("/controllers/AddGoods", new ARouterUtils.Builder()
                .put("productIds", mBean.productid)
                .build()));
    }

    @Override
    public void setViews() {
        // One list and one adapter are built per item instance and reused by every popup it opens;
        // only their valid flags change between shows.
        List<PopupOptions> list = new ArrayList<>();
        list.add(new PopupOptions("上移", true));
        list.add(new PopupOptions("下移", true));
        list.add(new PopupOptions("上架", true));
        list.add(new PopupOptions("下架", true));
        CommonAdapter<PopupOptions> adapter = new CommonAdapter<PopupOptions>(list, 1) {
            @Override
            public
            @NonNull
            AdapterItem createItem(Object type) {
                return new PopupItem();
            }
        };

        _imageMore.setOnClickListener(v -> {
            // Validity is recomputed on each tap because the bound product can differ. Moving
            // needs a beforeId or a nextId; a product whose beforeId is null gets a gray, inert
            // first entry. The status entries depend only on goodsState: "1" disables the last
            // entry and "0" the third. TextUtils.equals treats a null goodsState as matching
            // neither, so both stay enabled.
            list.get(0).setValid(mBean.beforeId != null);
            list.get(1).setValid(mBean.nextId != null);
            list.get(2).setValid(!TextUtils.equals("0", goodsState));
            list.get(3).setValid(!TextUtils.equals("1", goodsState));
            THDListPopup popup = new THDListPopup(v.getContext(), 2, adapter);
            // Width and height are given in mm units and converted to pixels by AutoSizeUtils.
            popup.create(AutoSizeUtils.mm2px(v.getContext(), 140), AutoSizeUtils.mm2px(v.getContext(), 280), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap on a disabled entry is ignored and the popup stays open.
                    if (list.get(position).isValid()) {
                        BasicsRequest request = null;
                        switch (position) {
                            case 0:
                                // Reordering sends this product's id together with the neighbour
                                // id taken from beforeId or nextId.
                                request = new SetProductOrderRq(mBean.id, mBean.beforeId);
                                break;
                            case 1:
                                request = new SetProductOrderRq(mBean.id, mBean.nextId);
                                break;
                            case 2:
                                // 上架 sends "0", 下架 sends "1".
                                request = new SetProductIsUpRq(mBean.id, "0");
                                break;
                            case 3:
                                request = new SetProductIsUpRq(mBean.id, "1");
                                break;
                        }
                        // The request goes through the presenter of the current activity. That
                        // activity must be a BasicsImplActivity whose presenter is a
                        // BasicsPresenterImpl, or the casts throw ClassCastException.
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
        // goodsState is fixed at construction, so this visibility does not depend on the bound
        // product.
        _imageMore.setVisibility(TextUtils.equals("2", goodsState) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, GoodsStateBean.DataBean itemData, int position) {
        super.handleData(holder, itemData, position);
        try {
            ImageUtils.loadImg(_img, itemData.productimg);
            _goodsName.setText(MyStringUtils.checkNull(itemData.productname));
            _typeName.setText(MyStringUtils.checkNull(itemData.typename));
            _goodsPrice.setText(MyStringUtils.checkNull(itemData.unitprice));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_goods_state_item;
    }
}
