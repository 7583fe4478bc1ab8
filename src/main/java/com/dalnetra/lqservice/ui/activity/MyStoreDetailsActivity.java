/*
 * Shows and edits a store's profile: main and advertising images, opening hours, deposit, phone,
 * tags and a gallery grid of up to nine photos. Loading starts in initData with a request under
 * code 32768, and callback fills the views and the photo list from the result. Picked images come
 * back through onActivityResult, single images are uploaded at once, and batch photos wait until
 * save. Saving in onTitleRigthClick either uploads new photos first (code 32) or sends the update
 * directly (code 8); callback chains these steps by request code, and a successful update closes
 * the screen.
 */
package com.dalnetra.lqservice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonSyntaxException;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.adapter.DelegateRecAdapter;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.CommonUtils;
import com.taohdao.utils.ImageUtils;
import com.taohdao.utils.MyStringUtils;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.OnCommitListener;
import com.taohdao.widget.RecyclerViewHelper;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.common.ImageItem;
import com.dalnetra.lqservice.http.store_controller.FindStoreInfoRq;
import com.dalnetra.lqservice.http.store_controller.UpdateStoreRq;
import com.dalnetra.lqservice.http.store_controller.bean.StoreDetailsBean;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.Subscriber;

@Route(path = "/controllers/Store")
public class MyStoreDetailsActivity extends BasicsImplActivity implements OnCommitListener {

    @BindView(R.id.selectStore)
    ImageView _selectStore;
    @BindView(R.id.storeName)
    TextView _storeName;
    @BindView(R.id.selectStoreAds)
    ImageView _selectStoreAds;
    @BindView(R.id.storeAds)
    ImageView _storeAds;
    @BindView(R.id.storeID)
    TextView _storeID;
    @BindView(R.id.storeTime)
    TextView _storeTime;
    @BindView(R.id.storeMobile)
    TextView _storeMobile;
    @BindView(R.id.storeTags)
    TextView _storeTags;
    @BindView(R.id.storeHandsel)
    TextView _storeHandsel;
    @BindView(R.id.storeAddress)
    TextView _storeAddress;
    @BindView(R.id.recyclerView)
    RecyclerView _recyclerView;
    @BindView(R.id.emptyView)
    THDEmptyView _emptyView;
    @BindView(R.id.scrollView)
    ScrollView _scrollView;
    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.storeImg)
    ImageView _storeImg;
    private String startTime, endTime;

    /**
     * Receives tag text posted under the "refresh_tags" event, the way the tags screen opened from
     * the storeTags click hands back its result; only REFRESH events with a non-null payload, cast
     * to String, change the label.
     */
    @Subscriber(tag = "refresh_tags")
    public void setTagsData(BaseEvent.CommonEvent event) {
        if (event == BaseEvent.CommonEvent.REFRESH && event.getObject() != null) {
            String tags = (String) event.getObject();
            _storeTags.setText(tags);
        }
    }

    /**
     * Adapter over mlocalMedia; every change to that list must be followed by notifyDataSetChanged
     * on it for the grid to redraw.
     */
    private DelegateRecAdapter listAdapter;
    /**
     * Photo grid model holding at most nine real photos plus the emptyLocal add tile while there
     * is room for more.
     */
    private LinkedList<LocalMedia> mlocalMedia = new LinkedList<>();
    /**
     * Sentinel for the add tile, found by identity (remove, contains, !=), so only this one
     * instance may be put in the list.
     */
    private LocalMedia emptyLocal = new LocalMedia();
    /**
     * Server paths of freshly uploaded main and advertising images; null means "keep the value
     * from detailsBean" when saving.
     */
    private String storeImg, storeAdImg;
    /**
     * Last loaded store data, used by save as the fallback for every field the user did not
     * change.
     */
    private StoreDetailsBean detailsBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_store;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "门店信息");
        addRightTextButton(_topbar, "保存");
        addRxClick(_selectStore);
        addRxClick(_selectStoreAds);
        addRxClick(_storeTime);
        addRxClick(_storeTags);
        addRxClick(_storeHandsel);
        addRxClick(_storeMobile);
        DelegateAdapter delegateAdapter = RecyclerViewHelper.initVirtualLayoutManager(getActivity(), _recyclerView, false);
        // The list starts as just the add tile, so an empty store still shows a way to add photos.
        mlocalMedia.addFirst(emptyLocal);
        listAdapter = RecyclerViewHelper.createListAdapter(mlocalMedia, new RecyclerViewHelper.OnItemCreate() {
            @Override
            public DelegateAdapterItem createItem() {
                return new ImageItem(MyStoreDetailsActivity.this);
            }

            @Override
            public LayoutHelper createLayoutHelper() {
                // Three columns; margins and gaps are given in mm and converted to pixels so they
                // scale with the screen.
                GridLayoutHelper gridHelper = new GridLayoutHelper(3);
                gridHelper.setMarginLeft(AutoSizeUtils.mm2px(getActivity(), 10));
                gridHelper.setMarginRight(AutoSizeUtils.mm2px(getActivity(), 10));
                // Keeps a short last row at normal cell width instead of stretching its cells to
                // fill the row.
                gridHelper.setAutoExpand(false);
                gridHelper.setHGap(AutoSizeUtils.mm2px(getActivity(), 20));
                gridHelper.setGap(AutoSizeUtils.mm2px(getActivity(), 10));
                return gridHelper;
            }

            @Override
            public int getItemType() {
                return 0;
            }
        });
        // The grid sits inside a ScrollView, so the outer view does all scrolling and the grid
        // lays out at full height.
        _recyclerView.setNestedScrollingEnabled(false);
        delegateAdapter.addAdapter(listAdapter);
        _recyclerView.setAdapter(delegateAdapter);
        _emptyView.show(true);
        // Result arrives in callback under code 32768; the empty view stays in its loading state
        // until then.
        mPresenter.get(new FindStoreInfoRq(), false, 32768);
    }

    /**
     * Save action from the top bar's right button. Unchanged images and hours fall back to
     * detailsBean, while text fields are read from the labels as shown; checkArgs is asked for a
     * message and any non-null message is toasted and stops the save.
     */
    @Override
    public void onTitleRigthClick(View view) {
        try {
            UpdateStoreRq updateRq = new UpdateStoreRq.Builder()
                    .id(detailsBean.storeid)
                    .storeimg(storeImg != null ? storeImg : detailsBean.storeimg)
                    .storeadimg(storeAdImg != null ? storeAdImg : detailsBean.storeadimg)
                    .handsel(_storeHandsel.getText().toString())
                    .starthours(startTime != null ? startTime : detailsBean.starthours)
                    .endhours(endTime != null ? endTime : detailsBean.endhours)
                    .labels(_storeTags.getText().toString())
                    .telephone(_storeMobile.getText().toString())
                    .build();
            if (updateRq.checkArgs() != null) {
                ToastUtils.showShort(updateRq.checkArgs());
                return;
            }
            // Items with a compress path are treated as new local picks that still need uploading;
            // the add tile is skipped by identity.
            List<String> newPaths = new ArrayList<>();
            for (LocalMedia localMedia : mlocalMedia) {
                if (localMedia != emptyLocal && localMedia.getCompressPath() != null)
                    newPaths.add(localMedia.getCompressPath());
            }
            if (newPaths.size() > 0) {
                // The built request rides along as the request body, so callback code 32 can
                // finish it once the upload returns.
                mPresenter.uploads("store_photo", newPaths, true, 32, updateRq);
            } else {
                // No new photos, so the photo field is rebuilt only from items that already have a
                // URL.
                updateRq.storeimgs = concatNoNewPhoto(mlocalMedia);
                mPresenter.request(updateRq, true, 8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRxClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.selectStore:
                    // Request codes 190 and 192 pick one image each; the result goes to
                    // onActivityResult and is uploaded under the same code.
                    ImageUtils.startGalleryForResult(this, 1, 190);
                    break;
                case R.id.selectStoreAds:
                    ImageUtils.startGalleryForResult(this, 1, 192);
                    break;
                case R.id.storeTime: //营业时间
                    // Two chained pickers: the end picker opens only after a start is chosen and
                    // uses the chosen start both as its minimum and initial value, so the end
                    // can't be set earlier. startTime is stored at once, but the label changes
                    // only after an end is picked.
                    showTimeDialog("请选择开始时间", 0, 0, new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                            timePickerDialog.dismiss();
                            startTime = new SimpleDateFormat("HH:mm").format(new Date(millseconds));
                            showTimeDialog("请选择结束时间", millseconds, millseconds, new OnDateSetListener() {
                                @Override
                                public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                                    endTime = new SimpleDateFormat("HH:mm").format(new Date(millseconds));
                                    _storeTime.setText(String.format("%s - %s", MyStringUtils.checkNull(startTime),
                                            MyStringUtils.checkNull(endTime)));
                                    timePickerDialog.dismiss();
                                }
                            }).show(getSupportFragmentManager(), "hour_minute");
                        }
                    }).show(getSupportFragmentManager(), "hour_minute");
                    break;
                case R.id.storeTags:
                    ARouterUtils.navigation("/controllers/Tags", null);
                    break;
                case R.id.storeHandsel: //设置定金
                    // Both edit dialogs write the entered text straight to the label; save later
                    // reads it back from there.
                    THDDialogUtils.createEditDialog("设置定金", "输入定金", "", "确认", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                            (dialog, text) -> _storeHandsel.setText(MyStringUtils.checkNull(text.toString()))).show();
                    break;
                case R.id.storeMobile: //设置联系方式
                    THDDialogUtils.createEditDialog("设置联系电话", "输入电话号码", "", "确认", InputType.TYPE_CLASS_NUMBER,
                            (dialog, text) -> _storeMobile.setText(MyStringUtils.checkNull(text.toString()))).show();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callback(BasicsResponse result, int requestcode, Object requestbody) {
        try {
            switch (requestcode) {
                case 190: //门店照片
                    if (result.getData() != null) {
                        // The upload's returned data is kept as the new image path and shown at
                        // once; it is sent to the server only on save.
                        storeImg = result.getData();
                        ImageUtils.loadImg(_storeImg, storeImg);
                    }
                    break;
                case 192: //广告照片
                    if (result.getData() != null) {
                        storeAdImg = result.getData();
                        ImageUtils.loadImg(_storeAds, storeAdImg);
                    }
                    break;
                case 32: //多图上传
                    if (result.getData() != null) {
                        UpdateStoreRq updateRq = (UpdateStoreRq) requestbody;
                        // Request body is the UpdateStoreRq passed to uploads on save; its photo
                        // list is rebuilt with the upload result before the final update under
                        // code 8.
                        updateRq.storeimgs = concatPhoto(result.getData(), mlocalMedia);
                        mPresenter.request(updateRq, true, 8);
                    }
                    break;
                case 8: //更新门店资料
                    if (result.isSucceed()) {
                        ToastUtils.showShort(result.getMsg());
                        finish();
                    }
                    break;
                case 32768: //获取门店资料
                    if (result.isSucceed()) {
                        // A malformed body throws JsonSyntaxException here, which leads to the
                        // "backend problem" empty view below instead of the network one.
                        StoreDetailsBean detailsBean = result.getBean(StoreDetailsBean.class, false);
                        this.detailsBean = detailsBean;
                        if (!TextUtils.isEmpty(detailsBean.storeimg))
                            ImageUtils.loadImg(_storeImg, detailsBean.storeimg);
                        _storeName.setText(MyStringUtils.checkNull(detailsBean.storename));
                        _storeID.setText(MyStringUtils.checkNull(detailsBean.storeid));
                        if (!TextUtils.isEmpty(detailsBean.storeadimg))
                            ImageUtils.loadImg(_storeAds, detailsBean.storeadimg);
                        if (!TextUtils.isEmpty(detailsBean.starthours) && !TextUtils.isEmpty(detailsBean.endhours))
                            _storeTime.setText(String.format("%s - %s", MyStringUtils.checkNull(detailsBean.starthours), MyStringUtils.checkNull(detailsBean.endhours)));
                        _storeTags.setText(MyStringUtils.checkNull(detailsBean.labels));
                        _storeHandsel.setText(MyStringUtils.checkNull(detailsBean.handsel));
                        _storeAddress.setText(MyStringUtils.checkNull(detailsBean.fulladdress));
                        _storeMobile.setText(MyStringUtils.checkNull(detailsBean.telephone));
                        // Each server image is inserted just before the last element. Example:
                        // list [tile] plus images A, B gives [A, tile] then [A, B, tile].
                        List<StoreDetailsBean.StoreImgsBean> imgsBeans = CommonUtils.transform(detailsBean.storeimgs);
                        for (StoreDetailsBean.StoreImgsBean item : imgsBeans) {
                            // Inserted before the placeholder, so the server order is kept and the
                            // add tile stays last.
                            mlocalMedia.add(mlocalMedia.size() - 1, new LocalMedia(item.storeimg));
                        }
                        // Nine photos plus the tile make ten entries, so the tile is dropped once
                        // the grid is full.
                        if (mlocalMedia.size() > 9)
                            mlocalMedia.remove(emptyLocal);
                        listAdapter.notifyDataSetChanged();
                        _emptyView.hide();
                        // After 200 ms, scrolls back to the top once the list has been refreshed.
                        _scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                _scrollView.fullScroll(ScrollView.FOCUS_UP);
                            }
                        }, 200);
                    }
                    break;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            _emptyView.setIconRes(R.mipmap.ic_empty_n);
            _emptyView.show(false, "好像后台有些问题", "重新试一试吧", "重试", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    _emptyView.show(true);
                    mPresenter.get(new FindStoreInfoRq(), false, 32768);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after every path, so a failed or null load result always ends on the
            // network-error view; a parse error on a successful result is left to the catch above.
            if (requestcode == 32768 && (result == null || !result.isSucceed())) {
                _emptyView.setIconRes(R.mipmap.ic_empty_n);
                _emptyView.show(false, "好像网络有些问题", "重新试一试吧", "重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        _emptyView.show(true);
                        mPresenter.get(new FindStoreInfoRq(), false, 32768);
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 190:
                    if (localMedia.size() > 0) {
                        LocalMedia media = localMedia.get(0);
                        // The pick's request code is passed again as the upload's code, so
                        // callback 190 or 192 receives the stored path.
                        mPresenter.upload("ID_CARD", media.getCompressPath(), true, 190, requestCode);
                    }
                    break;
                case 192:
                    if (localMedia.size() > 0) {
                        LocalMedia media = localMedia.get(0);
                        mPresenter.upload("ID_CARD", media.getCompressPath(), true, 192, requestCode);
                    }
                    break;
                case 188:
                    if (localMedia.size() > 0) {
                        for (LocalMedia item : localMedia) {
                            Logger.e(item.getPath() + "\n" + item.getCompressPath());
                            // Each batch pick goes to the front, before photos already loaded, and
                            // keeps only its local paths until save uploads it.
                            mlocalMedia.addFirst(item);
                        }
                        if (mlocalMedia.size() > 9)
                            mlocalMedia.remove(emptyLocal);
                        listAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void onCommit(int type, Object object) {
        switch (type) {
            case 1:
                try {
                    // With the tile present, size is photos + 1, so 10 - size allows 9 - photos
                    // more. Example: 4 photos gives size 5 and 5 more picks.
                    ImageUtils.startGalleryForResult(this, 10 - mlocalMedia.size(), 188);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    LocalMedia media = (LocalMedia) object;
                    mlocalMedia.remove(media);
                    // Restores the tile after a removal from a full grid. Example: nine photos, no
                    // tile, remove one gives 8 < 9, so the tile goes back at the end.
                    if (mlocalMedia.size() < 9 && !mlocalMedia.contains(emptyLocal))
                        mlocalMedia.addLast(emptyLocal);
                    listAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Builds, but does not show, an hours-and-minutes picker; the caller shows it. minMillseconds
     * limits the earliest selectable time.
     */
    private TimePickerDialog showTimeDialog(String title, long minMillseconds, long currentMillseconds, OnDateSetListener listener) {
        return new TimePickerDialog.Builder()
                .setMinMillseconds(minMillseconds)
                .setCurrentMillseconds(currentMillseconds)
                .setType(Type.HOURS_MINS)
                .setTitleStringId(title)
                .setCyclic(false)
                .setThemeColor(Utils.getApp().getResources().getColor(R.color.basic_color_light))
                .setWheelItemTextNormalColor(Utils.getApp().getResources().getColor(R.color.gray))
                .setWheelItemTextSelectorColor(Utils.getApp().getResources().getColor(R.color.basic_color))
                .setWheelItemTextSize(15)
                .setCallBack(listener)
                .build();
    }

    /**
     * Joins the URLs of items that have one, each followed by a comma, then appends the upload
     * result. Example: URLs a and b with result "x" give "a,b,x".
     */
    private String concatPhoto(String newPhoto, LinkedList<LocalMedia> localMediaLinkedList) {
        StringBuffer buffer = new StringBuffer();
        for (LocalMedia localMedia : localMediaLinkedList) {
            if (localMedia.getUrl() == null) //新添加，未上传图片
                continue;
            buffer.append(localMedia.getUrl()).append(",");
        }
        buffer.append(newPhoto);
        return buffer.toString();
    }

    /**
     * Same join with no upload result, so the string keeps its trailing comma: a and b give
     * "a,b,"; with no URLs it is empty.
     */
    private String concatNoNewPhoto(LinkedList<LocalMedia> localMediaLinkedList) {
        StringBuffer buffer = new StringBuffer();
        for (LocalMedia localMedia : localMediaLinkedList) {
            if (localMedia.getUrl() == null)
                continue;
            buffer.append(localMedia.getUrl()).append(",");
        }
        return buffer.toString();
    }
}
