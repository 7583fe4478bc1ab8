/*
 * Form screen for one product: name, type, price, introduction and two picture grids. In edit
 * mode, initData asks for the product and callback fills the form; the type picker loads the type
 * list on first tap only. On submit the request is checked, then sendStep and callback take turns
 * on one request object. Each upload reply fills one picture field and calls sendStep again, until
 * both fields are set and the save goes out. A successful save posts a refresh event and closes
 * the screen.
 */
package com.dalnetra.lqservice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.adapter.DelegateRecAdapter;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.roundwidget.THDRoundButton;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.CommonUtils;
import com.taohdao.library.utils.EventBusUtils;
import com.taohdao.utils.ImageUtils;
import com.taohdao.utils.MyStringUtils;
import com.taohdao.widget.OnCommitListener;
import com.taohdao.widget.RecyclerViewHelper;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.common.ImageItem;
import com.dalnetra.lqservice.http.product_controller.AddProductRq;
import com.dalnetra.lqservice.http.product_controller.FindProductTypeAllListRq;
import com.dalnetra.lqservice.http.product_controller.GetProductDetailRq;
import com.dalnetra.lqservice.http.product_controller.bean.GoodsDetailsBean;
import com.dalnetra.lqservice.http.product_controller.bean.GoodsTypeBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Adds a product, or edits one when "productIds" is given. Pictures go up first (main pictures,
 * then detail pictures), then the product is sent with their comma-joined URLs.
 */
@Route(path = "/controllers/AddGoods")
public class AddGoodsActivity extends BasicsImplActivity {
    /**
     * commit picks between these two URLs by isEdit, on the same request object.
     */
    private static final String URL_ADD = "product/addProduct";
    private static final String URL_UPDATE = "product/updateProduct";
    private static final int MAX_PHOTO = 9;
    /**
     * Request codes tell callback which reply has arrived; they are only compared in its switch.
     */
    private static final int CODE_DETAIL = 2;
    private static final int CODE_TYPES = 4;
    private static final int CODE_SAVE = 8;
    private static final int CODE_UPLOAD_IMAGES = 16;
    private static final int CODE_UPLOAD_PHOTO = 32;
    /**
     * Gallery request codes; onActivityResult uses them to send the picked files to the right
     * grid.
     */
    private static final int PICK_IMAGES = 188;
    private static final int PICK_PHOTO = 189;

    /**
     * The productid of the product to edit; null when adding.
     */
    @Autowired
    String productIds;

    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.goodsName)
    ClearEditText _goodsName;
    @BindView(R.id.goodsType)
    TextView _goodsType;
    @BindView(R.id.goodsPrice)
    ClearEditText _goodsPrice;
    @BindView(R.id.goodsRV)
    RecyclerView goodsRV;
    @BindView(R.id.goodsIntro)
    ClearEditText _goodsIntro;
    @BindView(R.id.goodsDetailsRV)
    RecyclerView goodsDetailsRV;
    @BindView(R.id.commit)
    THDRoundButton _commit;

    /**
     * Set by the picker or by the detail reply; still null when no type has been chosen, and
     * checkArgs decides what happens then.
     */
    private String typeId;
    /**
     * Null means the list has not been fetched yet; an empty list means it was fetched and has no
     * types.
     */
    private List<GoodsTypeBean.DataBean> goodsTypes;
    private PhotoGrid imagesGrid;
    private PhotoGrid photoGrid;

    @Override
    protected boolean useARouterInject() {
        return true;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_goods;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // isEdit reads productIds here, so the field has to be filled by the time initData runs.
        initTopBar(_topbar, isEdit() ? "编辑商品" : "添加商品");
        // The grids are built here, once the views are bound; each keeps its own gallery code.
        imagesGrid = new PhotoGrid(goodsRV, PICK_IMAGES);
        photoGrid = new PhotoGrid(goodsDetailsRV, PICK_PHOTO);
        addRxClick(_goodsType, _commit);
        if (isEdit()) {
            // The reply comes back to callback under CODE_DETAIL, where the form is filled.
            mPresenter.get(new GetProductDetailRq(productIds), true, CODE_DETAIL);
        }
    }

    private boolean isEdit() {
        return !TextUtils.isEmpty(productIds);
    }

    @Override
    public void onRxClick(View v) {
        switch (v.getId()) {
            case R.id.goodsType:
                // The types are fetched once, then the picker opens from the cached list.
                if (goodsTypes == null) {
                    mPresenter.get(new FindProductTypeAllListRq(), true, CODE_TYPES);
                } else {
                    showTypePicker();
                }
                break;
            case R.id.commit:
                commit();
                break;
        }
    }

    private void showTypePicker() {
        // A fetched but empty list shows a toast instead of an empty picker.
        if (goodsTypes.isEmpty()) {
            ToastUtils.showShort("请先添加商品分类");
            return;
        }
        OptionsPickerView<GoodsTypeBean.DataBean> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first picker column is used, and options1 indexes goodsTypes directly.
                GoodsTypeBean.DataBean type = goodsTypes.get(options1);
                typeId = type.id;
                _goodsType.setText(type.getPickerViewText());
            }
        }).build();
        picker.setPicker(goodsTypes);
        picker.show();
    }

    private void commit() {
        // productid stays null when adding. Each field is trimmed text, and checkArgs returns an
        // error message or null.
        AddProductRq rq = AddProductRq.newAddProductRq()
                .productid(isEdit() ? productIds : null)
                .productname(_goodsName.getText().toString().trim())
                .typeid(typeId)
                .preic(_goodsPrice.getText().toString().trim())
                .introduce(_goodsIntro.getText().toString().trim())
                .build();
        String checkArgs = rq.checkArgs();
        if (checkArgs != null) {
            ToastUtils.showShort(checkArgs);
            return;
        }
        // The URL is set only after the check passes, so a rejected form sends nothing.
        rq.requestUrl = isEdit() ? URL_UPDATE : URL_ADD;
        sendStep(rq);
    }

    /**
     * Uploads whichever grid still has new pictures, then sends the product. Each upload reply
     * comes back here with that grid's URLs filled in.
     */
    private void sendStep(AddProductRq rq) {
        // A null field means it is not settled yet; once settled it holds a joined string,
        // possibly empty. Example: a grid of [stored A, new p1, new p2] uploads [p1, p2] and
        // returns. A reply of "u1,u2" then sets images to "A,u1,u2", and the next call moves on to
        // photo.
        if (rq.images == null) {
            List<String> paths = imagesGrid.newPaths();
            if (paths.size() > 0) {
                mPresenter.uploads("goods_photo", paths, true, CODE_UPLOAD_IMAGES, rq);
                return;
            }
            // With nothing new to upload, the stored URLs are joined at once; an empty grid gives
            // "".
            rq.images = imagesGrid.joinUrls(null);
        }
        if (rq.photo == null) {
            List<String> paths = photoGrid.newPaths();
            if (paths.size() > 0) {
                mPresenter.uploads("goods_photo", paths, true, CODE_UPLOAD_PHOTO, rq);
                return;
            }
            rq.photo = photoGrid.joinUrls(null);
        }
        // Reached only when both images and photo are non-null.
        mPresenter.request(rq, true, CODE_SAVE);
    }

    @Override
    public void callback(BasicsResponse response, int requestCode, Object object) {
        // A failed request arrives as null and changes nothing.
        if (response == null) {
            return;
        }
        // Errors while reading a reply are printed and swallowed, so the form stays as it was.
        try {
            switch (requestCode) {
                case CODE_DETAIL:
                    if (response.isSucceed()) {
                        GoodsDetailsBean bean = response.getBean(GoodsDetailsBean.class, false);
                        _goodsName.setText(MyStringUtils.checkNull(bean.productname));
                        _goodsPrice.setText(MyStringUtils.checkNull(bean.preic));
                        _goodsIntro.setText(MyStringUtils.checkNull(bean.productdtail));
                        _goodsType.setText(MyStringUtils.checkNull(bean.typename));
                        typeId = bean.typeid;
                        // Stored pictures enter the grid with their URL, so newPaths will not
                        // upload them again.
                        imagesGrid.setUrls(CommonUtils.transform(bean.banner));
                        photoGrid.setUrls(bean.getProductList());
                    }
                    break;
                case CODE_TYPES:
                    if (response.isSucceed()) {
                        GoodsTypeBean bean = response.getBean(GoodsTypeBean.class, true);
                        goodsTypes = CommonUtils.transform(bean.data);
                        showTypePicker();
                    }
                    break;
                case CODE_UPLOAD_IMAGES:
                    // The data holds comma-separated URLs in the order the paths were sent. An
                    // empty reply ends the chain here, without saving.
                    if (!TextUtils.isEmpty(response.getData())) {
                        // object is the same request passed to uploads, carried back with the
                        // reply.
                        AddProductRq rq = (AddProductRq) object;
                        rq.images = imagesGrid.joinUrls(response.getData());
                        sendStep(rq);
                    }
                    break;
                case CODE_UPLOAD_PHOTO:
                    if (!TextUtils.isEmpty(response.getData())) {
                        AddProductRq rq = (AddProductRq) object;
                        rq.photo = photoGrid.joinUrls(response.getData());
                        sendStep(rq);
                    }
                    break;
                case CODE_SAVE:
                    if (response.isSucceed()) {
                        ToastUtils.showShort(response.getMsg());
                        // Screens listening for "refresh_goods_state" reload their lists.
                        EventBusUtils.post(BaseEvent.CommonEvent.REFRESH, "refresh_goods_state");
                        finish();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both grids unchanged.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (requestCode == PICK_IMAGES) {
                imagesGrid.addPicked(localMedia);
            } else if (requestCode == PICK_PHOTO) {
                photoGrid.addPicked(localMedia);
            }
        }
    }

    /**
     * One picture grid (at most 9). The placeholder tile is kept last while there is room.
     */
    private class PhotoGrid implements OnCommitListener {
        /**
         * This list backs the adapter directly; each change is followed by notifyDataSetChanged.
         */
        private final LinkedList<LocalMedia> mlocalMedia = new LinkedList<>();
        /**
         * The add tile. newPaths and joinUrls skip it by reference.
         */
        private final LocalMedia emptyLocal = new LocalMedia();
        private final int pickCode;
        private final DelegateRecAdapter listAdapter;

        PhotoGrid(RecyclerView recyclerView, int pickCode) {
            this.pickCode = pickCode;
            // A new grid holds only the add tile.
            mlocalMedia.add(emptyLocal);
            DelegateAdapter delegateAdapter = RecyclerViewHelper.initVirtualLayoutManager(AddGoodsActivity.this, recyclerView, false);
            listAdapter = RecyclerViewHelper.createListAdapter(mlocalMedia, new RecyclerViewHelper.OnItemCreate() {
                @Override
                public DelegateAdapterItem createItem() {
                    return new ImageItem(PhotoGrid.this);
                }

                @Override
                public LayoutHelper createLayoutHelper() {
                    // Three columns, with 10dp gaps both ways; auto-expand is off, so a short last
                    // row is not stretched.
                    GridLayoutHelper gridHelper = new GridLayoutHelper(3);
                    gridHelper.setAutoExpand(false);
                    gridHelper.setHGap(SizeUtils.dp2px(10));
                    gridHelper.setVGap(SizeUtils.dp2px(10));
                    return gridHelper;
                }

                @Override
                public int getItemType() {
                    return 0;
                }
            });
            // Nested scrolling is turned off so the grid does not scroll separately inside the
            // page.
            recyclerView.setNestedScrollingEnabled(false);
            delegateAdapter.addAdapter(listAdapter);
            recyclerView.setAdapter(delegateAdapter);
        }

        int photoCount() {
            // Example: 4 pictures plus the add tile is size 5, giving 4; a full grid of 9 pictures
            // has no add tile and gives 9.
            return mlocalMedia.size() - (mlocalMedia.contains(emptyLocal) ? 1 : 0);
        }

        void addPicked(List<LocalMedia> list) {
            // The add tile is dropped first, so MAX_PHOTO counts only pictures. Example: with 7
            // pictures and 3 picked, 2 are kept and the third is dropped.
            mlocalMedia.remove(emptyLocal);
            for (LocalMedia item : list) {
                if (mlocalMedia.size() < MAX_PHOTO) {
                    mlocalMedia.add(item);
                }
            }
            resetPlaceholder();
        }

        /** The stored pictures of a product being edited. */
        void setUrls(List<String> urls) {
            // Clearing also removes the add tile; resetPlaceholder puts it back.
            mlocalMedia.clear();
            for (String url : urls) {
                // Empty URLs are skipped, and no more than 9 are kept.
                if (!TextUtils.isEmpty(url) && mlocalMedia.size() < MAX_PHOTO) {
                    mlocalMedia.add(new LocalMedia(url));
                }
            }
            resetPlaceholder();
        }

        private void resetPlaceholder() {
            // Removing and then adding keeps exactly one add tile, always last, and none when the
            // grid is full.
            mlocalMedia.remove(emptyLocal);
            if (mlocalMedia.size() < MAX_PHOTO) {
                mlocalMedia.addLast(emptyLocal);
            }
            listAdapter.notifyDataSetChanged();
        }

        /** Files of the pictures picked here and not uploaded yet, in grid order. */
        List<String> newPaths() {
            List<String> paths = new ArrayList<>();
            for (LocalMedia localMedia : mlocalMedia) {
                // A null URL marks a picture picked on this device and not yet uploaded.
                if (localMedia != emptyLocal && localMedia.getUrl() == null) {
                    paths.add(localPath(localMedia));
                }
            }
            return paths;
        }

        /**
         * The grid's URLs joined by ",", in grid order: stored pictures keep their URL, new ones
         * take the uploaded URLs (uploaded, in newPaths order) one by one.
         */
        String joinUrls(String uploaded) {
            // Example: a grid of [A stored, p1, p2] with uploaded "u1,u2" gives "A,u1,u2". A null
            // uploaded keeps only the stored URLs. New pictures with no uploaded URL left are
            // omitted.
            String[] newUrls = TextUtils.isEmpty(uploaded) ? new String[0] : uploaded.split(",");
            int next = 0;
            List<String> urls = new ArrayList<>();
            for (LocalMedia localMedia : mlocalMedia) {
                if (localMedia == emptyLocal) {
                    continue;
                }
                if (localMedia.getUrl() != null) {
                    urls.add(localMedia.getUrl());
                } else if (next < newUrls.length) {
                    urls.add(newUrls[next++]);
                }
            }
            return TextUtils.join(",", urls);
        }

        private String localPath(LocalMedia localMedia) {
            // The compressed file is used when present, otherwise the original path.
            return localMedia.getCompressPath() != null ? localMedia.getCompressPath() : localMedia.getPath();
        }

        @Override
        public void onCommit(int type, Object object) {
            switch (type) {
                case ImageItem.TYPE_ADD:
                    // The gallery limit is the room left; with 6 pictures, up to 3 can be picked.
                    ImageUtils.startGalleryForResult(AddGoodsActivity.this, MAX_PHOTO - photoCount(), pickCode);
                    break;
                case ImageItem.TYPE_DELETE:
                    // Deleting frees room, so resetPlaceholder brings back the add tile.
                    mlocalMedia.remove((LocalMedia) object);
                    resetPlaceholder();
                    break;
            }
        }
    }
}
