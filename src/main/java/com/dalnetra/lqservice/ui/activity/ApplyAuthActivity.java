/*
 * Collects a merchant application: company and owner details, store name, type, map location and
 * five uploaded images, then submits them through the presenter. Every presenter call carries a
 * request code, and callback switches on that code to handle the reply. On start the screen shows
 * a loading state and fetches the agreement text (request 2); only when that succeeds does it
 * fetch any earlier application (890). A successful 890 reply fills the form and shows a status
 * dialog, and the application state decides whether the form can be submitted again. Picked images
 * come back through onActivityResult and are uploaded (32); the returned URL goes into the
 * pictureArray slot for that image. The map location arrives as an event-bus event tagged
 * "set_location".
 */
package com.dalnetra.lqservice.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.taohdao.base.BaseApp;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.bean.LQUser;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;
import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.LabelView;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.common.widget.dialog.THDBottomSheet;
import com.taohdao.library.common.widget.dialog.THDDialog;
import com.taohdao.library.common.widget.dialog.THDLoadingView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.CommonUtils;
import com.taohdao.utils.ImageUtils;
import com.taohdao.utils.MyStringUtils;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.common_controller.FindServiceMobileRq;
import com.dalnetra.lqservice.http.common_controller.GetBusinessRuleRq;
import com.dalnetra.lqservice.http.common_controller.bean.BusinessRuleBean;
import com.dalnetra.lqservice.http.common_controller.bean.MobileListBean;
import com.dalnetra.lqservice.http.member_wallet_controller.GetBusinessDataRq;
import com.dalnetra.lqservice.http.member_wallet_controller.UploadBusinessDataRq;
import com.dalnetra.lqservice.http.member_wallet_controller.bean.ApplyBusinessBean;
import com.dalnetra.lqservice.http.store_controller.FindCategoryListRq;
import com.dalnetra.lqservice.http.store_controller.bean.CategoryBean;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 成为商家界面
 */
@Route(path = "/controllers/ApplyAuth")
public class ApplyAuthActivity extends BasicsImplActivity {

    /**
     * Each image code is the gallery's request code in onActivityResult and is also passed as the
     * upload's extra object, so callback case 32 can tell which slot and view a returned URL
     * belongs to. They need only be distinct from each other; they never meet the presenter
     * request codes.
     */
    private static final int IMG_CODE_RX = 3;
    private static final int IMG_CODE_GH = 5;
    private static final int IMG_CODE_SHOP = 8;
    private static final int IMG_CODE_BUSLICENCE = 18;
    private static final int IMG_CODE_LICENCE = 16;

    /**
     * Set only by the set_location event. While it is null, the submission sends null longitude
     * and latitude, even when the area text was filled from an earlier application.
     */
    private PoiItem currentPoi;

    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.scrx)
    ImageView _scrx;
    @BindView(R.id.scgh)
    ImageView _scgh;
    @BindView(R.id.companyName)
    ClearEditText _companyName;
    @BindView(R.id.companyNo)
    ClearEditText _companyNo;
    @BindView(R.id.companyBoss)
    ClearEditText _companyBoss;
    @BindView(R.id.mobile)
    ClearEditText _mobile;
    @BindView(R.id.bossNumber)
    ClearEditText _bossNumber;
    @BindView(R.id.shopName)
    ClearEditText _shopName;
    @BindView(R.id.shopArea)
    TextView _shopArea;
    @BindView(R.id.shopAddress)
    ClearEditText _shopAddress;
    @BindView(R.id.rule)
    TextView _rule;
    @BindView(R.id.shopPic)
    ImageView _shopPic;
    @BindView(R.id.shopType)
    TextView _shopType;
    @BindView(R.id.remark)
    ClearEditText _remark;
    @BindView(R.id.callService)
    LabelView _callService;
    @BindView(R.id.commit)
    AlphaTextView _commit;
    @BindView(R.id.buslicense)
    ImageView _buslicense;
    @BindView(R.id.licence)
    ImageView _licence;

    /**
     * Uploaded image URLs by slot: 0 ID card front, 1 back, 2 store photo, 3 business licence, 4
     * other licence. Upload replies and a loaded earlier application fill them, and the submit
     * branch reads them.
     */
    private String[] pictureArray = new String[5];

    /**
     * Only REFRESH events with a non-null object are used. The object is cast to PoiItem, and the
     * area text is province, city, district and snippet joined with no separator.
     */
    @Subscriber(tag = "set_location")
    public void setData(BaseEvent.CommonEvent event) {
        if (event == BaseEvent.CommonEvent.REFRESH) {
            if (event.getObject() != null) {//位置回调
                currentPoi = (PoiItem) event.getObject();
                _shopArea.setText(currentPoi.getProvinceName() +
                        currentPoi.getCityName() +
                        currentPoi.getAdName() +
                        currentPoi.getSnippet());
            }
        }
    }

    @BindView(R.id.textTip)
    LabelView _textTip;
    @BindView(R.id.emptyView)
    THDEmptyView emptyView;

    @Override
    protected void initBeforeBar(ImmersionBar mImmersionBar) {
        super.initBeforeBar(mImmersionBar);
        // Turns on the bar library's keyboard handling, so the soft keyboard can move the long
        // form under the immersive bar.
        mImmersionBar.keyboardEnable(true);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "成为商家");
        // The nine views registered here are exactly the ids handled in onRxClick's switch.
        addRxClick(_scrx);
        addRxClick(_scgh);
        addRxClick(_shopPic);
        addRxClick(_buslicense);
        addRxClick(_licence);
        addRxClick(_shopType);
        addRxClick(_shopArea);
        addRxClick(_callService);
        addRxClick(_commit);

        // The loading state stays up until the previous application (code 890) loads. A failure of
        // code 2 or 890 replaces it with the retry page.
        emptyView.show(true);//开启加载UI
        ((BasicsPresenterImpl) mPresenter).get(new GetBusinessRuleRq(), false, 2);//获取成为商家协议内容
    }

    @Override
    public void onRxClick(View view) {
        switch (view.getId()) {
            case R.id.scrx:
                // Each picker call passes its own image code, which identifies the pick when the
                // result comes back in onActivityResult.
                ImageUtils.startGalleryForResult(getActivity(), 1, IMG_CODE_RX);//身份证正面
                break;
            case R.id.scgh:
                ImageUtils.startGalleryForResult(getActivity(), 1, IMG_CODE_GH);//身份证反面
                break;
            case R.id.shopArea:
                // Opened without waiting for a result: the chosen place comes back through
                // setData's event instead.
                ARouterUtils.navigation("/controllers/MapLocation", null, false);//选择地址
                break;
            case R.id.shopPic:
                ImageUtils.startGalleryForResult(getActivity(), 1, IMG_CODE_SHOP);//店铺照片
                break;
            case R.id.shopType:
                ((BasicsPresenterImpl) mPresenter).get(new FindCategoryListRq(), true, 4);//店铺类型
                break;
            case R.id.buslicense:
                ImageUtils.startGalleryForResult(getActivity(), 1, IMG_CODE_BUSLICENCE);//营业执照
                break;
            case R.id.licence:
                ImageUtils.startGalleryForResult(getActivity(), 1, IMG_CODE_LICENCE);//其他证件
                break;
            case R.id.callService:
                ((BasicsPresenterImpl) mPresenter).get(new FindServiceMobileRq(), true, 65536);//联系客服
                break;
            case R.id.commit:
                // Built from the current field text, the pictureArray slots and shopTypeId. An
                // image slot or type that was never filled is sent as null, and longitude and
                // latitude are null when no map place was chosen.
                UploadBusinessDataRq request = new UploadBusinessDataRq.Builder()
                        .companyname(_companyName.getText().toString())
                        .creditcode(_companyNo.getText().toString())
                        .representative(_companyBoss.getText().toString())
                        .contact(_mobile.getText().toString())
                        .idcardno(_bossNumber.getText().toString())
                        .idcardz(pictureArray[0])
                        .idcardf(pictureArray[1])
                        .storeimg(pictureArray[2])
                        .storename(_shopName.getText().toString())
                        .storetypeid(shopTypeId)
                        .storeaddress(_shopArea.getText().toString())
                        .fulladdress(_shopAddress.getText().toString())
                        .buslicense(pictureArray[3])
                        .longitude(this.currentPoi == null ? null : currentPoi.getLatLonPoint().getLongitude())
                        .latitude(this.currentPoi == null ? null : currentPoi.getLatLonPoint().getLatitude())
                        .licence(pictureArray[4])
                        .remark(_remark.getText().toString())
                        .build();
                // A null result means the request passed its checks and is sent with code 8;
                // otherwise the returned message is shown as a toast and nothing is sent.
                String checkArgs = request.checkArgs();
                if (checkArgs == null) {
                    ((BasicsPresenterImpl) mPresenter).request(request, true, 8);//上报
                } else {
                    ToastUtils.showShort(checkArgs);
                }
                break;
        }
    }

    @Override
    public void callback(BasicsResponse response, int requestCode, Object object) {
        // The try catches any branch's exception and prints it, for example a null response. The
        // error-page check after it still runs.
        try {
            switch (requestCode) {
                case 2://成为商家协议内容
                    if (response.isSucceed()) {
                        // The earlier application is fetched only after the agreement succeeds, so
                        // the two loads form a chain: 2, then 890.
                        BusinessRuleBean bean = response.getBean(BusinessRuleBean.class, true);
                        _rule.setText(MyStringUtils.checkNull(bean.data.content));
                        ((BasicsPresenterImpl) mPresenter).get(new GetBusinessDataRq(), false, 890);//获取已经提交过的申请内容如果有
                    }
                    break;
                case 4:
                    // options1 indexes bean.data, the same list passed to setPicker, so the
                    // selected position matches the category whose id is stored. Only the first
                    // column is used.
                    CategoryBean bean = response.getBean(CategoryBean.class, true);
                    OptionsPickerView picker = new OptionsPickerBuilder(ApplyAuthActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            String tx = bean.data.get(options1).getPickerViewText();
                            shopTypeId = bean.data.get(options1).id;
                            _shopType.setText(tx);
                        }
                    }).build();
                    picker.setPicker(bean.data);
                    picker.show();
                    //选择店铺类型
                    break;
                case 8://上报结果
                    if (response.isSucceed()) {
                        // After a successful submission the load chain restarts from request 2, so
                        // the following 890 reply refills the form and shows a dialog with the new
                        // state.
                        ToastUtils.showShort(response.getMsg());
                        ((BasicsPresenterImpl) mPresenter).get(new GetBusinessRuleRq(), false, 2);//重新刷新界面进行判断
                    }
                    break;
                case 32://图片上传结果
                    // Empty data leaves the slot and its image unchanged. The early return skips
                    // the error-page check, which covers only codes 2 and 890 anyway.
                    if (TextUtils.isEmpty(response.getData())) {
                        return;
                    }
                    // The object is the image code that onActivityResult passed with the upload,
                    // unboxed here. Each case writes the same slot order as the submit branch
                    // reads.
                    switch ((int) object) {
                        case IMG_CODE_RX:
                            pictureArray[0] = response.getData();
                            ImageUtils.loadImg(_scrx, pictureArray[0]);
                            break;
                        case IMG_CODE_GH:
                            pictureArray[1] = response.getData();
                            ImageUtils.loadImg(_scgh, pictureArray[1]);
                            break;
                        case IMG_CODE_SHOP:
                            pictureArray[2] = response.getData();
                            ImageUtils.loadImg(_shopPic, pictureArray[2]);
                            break;
                        case IMG_CODE_BUSLICENCE:
                            pictureArray[3] = response.getData();
                            ImageUtils.loadImg(_buslicense, pictureArray[3]);
                            break;
                        case IMG_CODE_LICENCE:
                            pictureArray[4] = response.getData();
                            ImageUtils.loadImg(_licence, pictureArray[4]);
                            break;
                    }
                    break;
                case 890://已提交的申请内容
                    // The 890 request can be repeated from the status dialog's own button. Whatever
                    // the reply brings closes that dialog first, so dialogs do not stack and none is
                    // left loading; setViewData opens a new one when there is an application to show.
                    if (customDialog != null && customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    // On failure the loading or form stays as it is, and the check after the try
                    // shows the error page.
                    if (response.isSucceed()) {
                        setViewData(response.getBean(ApplyBusinessBean.class, true));//处理页面显示及当前申请的状态内容
                        emptyView.hide();
                    }
                    break;
                case 65536://客服电话
                    if (response.isSucceed()) {
                        // The sheet lists the numbers in this list's order.
                        List<MobileListBean.DataBean> mobiles = CommonUtils.transform(response.getBean(MobileListBean.class, true).data);
                        showMobileList(mobiles);//显示客服电话，单击调起打电话
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so it still shows the error page when the response was null and
        // the switch threw. A failed agreement (2) or application (890) load both end here.
        if ((requestCode == 2 || requestCode == 890) && (response == null || !response.isSucceed())) {
            //错误页
            emptyView.setIconRes(R.mipmap.ic_empty_n);
            emptyView.show(false, "好像网络有些问题", "重新试一试吧", "重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyView.show(true);
                    ((BasicsPresenterImpl) mPresenter).get(new GetBusinessRuleRq(), false, 2);//获取成为商家协议内容
                }
            });
        }
    }

    /**
     * Set by the type picker or by a loaded application and sent as storetypeid. It stays null
     * until one of those happens.
     */
    private String shopTypeId;

    /**
     * 显示客服电话
     */
    private void showMobileList(List<MobileListBean.DataBean> mobiles) {
        THDBottomSheet.BottomListSheetBuilder builder = new THDBottomSheet.BottomListSheetBuilder(getActivity());
        for (MobileListBean.DataBean item : mobiles) {
            // Items are added in list order, so the clicked position indexes mobiles directly.
            builder.addItem(item.mobile);
        }
        THDBottomSheet bottomListSheet = builder
                .setOnSheetItemClickListener(new THDBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(THDBottomSheet dialog, View itemView, int position, String tag) {
                        callMobile(mobiles.get(position).mobile);
                        dialog.dismiss();
                    }
                })
                .build();
        bottomListSheet.show();
    }

    //展示上次提交的历史记录，无记录不做展示
    private void setViewData(ApplyBusinessBean bean) {
        // With no bean or no data, the form and the submit button stay as they are and no dialog
        // opens. The 890 branch still hides the loading view because the response succeeded.
        if (bean == null) {
            return;
        }
        if (bean.data == null) {
            return;
        }
        _companyName.setText(MyStringUtils.checkNull(bean.data.companyname));
        _companyNo.setText(MyStringUtils.checkNull(bean.data.creditcode));
        _companyBoss.setText(MyStringUtils.checkNull(bean.data.representative));
        _mobile.setText(MyStringUtils.checkNull(bean.data.contact));
        _bossNumber.setText(MyStringUtils.checkNull(bean.data.idcardno));
        _shopName.setText(MyStringUtils.checkNull(bean.data.storename));
        _shopArea.setText(MyStringUtils.checkNull(bean.data.storeaddress));
        _shopAddress.setText(MyStringUtils.checkNull(bean.data.fulladdress));
        _remark.setText(MyStringUtils.checkNull(bean.data.remark));
        _shopType.setText(MyStringUtils.checkNull(bean.data.storetypename));

        ImageUtils.loadImg(_scrx,bean.data.idcardz);//身份证正面照
        ImageUtils.loadImg(_scgh,bean.data.idcardf);//身份证反面照
        ImageUtils.loadImg(_shopPic,bean.data.storeimg);//店铺照片
        ImageUtils.loadImg(_buslicense,bean.data.buslicense);//营业执照照
        ImageUtils.loadImg(_licence,bean.data.licence);//其他证件照

        shopTypeId=bean.data.storetypeid;

        // Copying the loaded URLs means a resubmission keeps the earlier images unless the user
        // uploads a replacement.
        pictureArray[0]=bean.data.idcardz;
        pictureArray[1]=bean.data.idcardf;
        pictureArray[2]=bean.data.storeimg;
        pictureArray[3]=bean.data.buslicense;
        pictureArray[4]=bean.data.licence;

        _textTip.setVisibility(View.VISIBLE);
        // Submit is enabled only for state "2". For the tip, "0" and "1" get fixed texts; any
        // other value, including "2" or an empty state, shows the reason. For example, state "2"
        // with verifyinfo "x" gives "不通过原因:x".
        _commit.setEnabled(TextUtils.equals("2", MyStringUtils.checkNull(bean.data.state)));
        _textTip.setText(TextUtils.equals("0", MyStringUtils.checkNull(bean.data.state)) ? "审核中" :
                TextUtils.equals("1", MyStringUtils.checkNull(bean.data.state)) ? "审核通过" :
                        String.format("不通过原因:%s", MyStringUtils.checkNull(bean.data.verifyinfo))
        );

        // Kept in a field so the next 890 reply can dismiss this dialog before a new one is built.
        customDialog = THDDialogUtils.createCustomDialog(R.layout.dialog_check_pass_state, new THDDialogUtils.OnCreateContentListener() {
            @Override
            public void OnCreateContent(THDDialog dialog, ViewGroup v) {
                TextView title = ButterKnife.findById(v, R.id.title);
                TextView content = ButterKnife.findById(v, R.id.content);
                TextView btnName = ButterKnife.findById(v, R.id.btnName);
                THDLoadingView loadView = ButterKnife.findById(v, R.id.loadView);

                title.setText(bean.data.getStateDec());
                content.setText(bean.data.getStateDetailsDec(bean.data.verifyinfo));
                btnName.setText(bean.data.getStateBtnName());
                btnName.setOnClickListener(v1 -> {

                    // States 1 and 2 close the dialog, and state 0 starts a new fetch. Any other
                    // state does nothing, and since the dialog cannot be cancelled, it stays open.
                    switch (bean.data.getState()) {
                        case 0://审核中，重新获取审核状态
                            // The loading view stays until the reply arrives, which closes this
                            // dialog. setViewData then opens a new one built from the fresh state.
                            loadView.setVisibility(View.VISIBLE);
                            content.setVisibility(View.INVISIBLE);
                            ((BasicsPresenterImpl) mPresenter).get(new GetBusinessDataRq(), false, 890);//获取已经提交过的申请内容如果有
                            break;
                        case 2://再次申请
                            dialog.dismiss();
                            break;
                        case 1://设置本地状态值，回到首页
                            // Writes the local user's "state" field before leaving for the home
                            // screen.
                            LQUser.partUpdata("state", "2");
                            dialog.dismiss();
                            goHome();
                            break;
                    }

                });
            }
        });
        // Neither back nor a touch outside closes the dialog. Only its button or a new 890 reply
        // does.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();

    }

    THDDialog customDialog = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code, and cancelled picks, are ignored here.
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == IMG_CODE_RX ||
                        requestCode == IMG_CODE_GH ||
                        requestCode == IMG_CODE_SHOP ||
                        requestCode == IMG_CODE_LICENCE ||
                        requestCode == IMG_CODE_BUSLICENCE)) {//单选只需要获取第一个
            // Only the first picked item is used. Its compressed path is uploaded with request
            // code 32, and the image code goes along as the extra object for callback.
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias.size() > 0) {
                LocalMedia localMedia = localMedias.get(0);
                //上传图片
                mPresenter.upload("ID_CARD", localMedia.getCompressPath(), true, 32, requestCode);
            }
        }
    }

    /**
     * 回到首页
     */
    private void goHome() {
        // The activity finishes both when navigation arrives and when it is interrupted, so this
        // screen closes either way.
        ARouterUtils.navigation(getActivity(), "/controllers/Home", null, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                ApplyAuthActivity.this.finish();
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                ApplyAuthActivity.this.finish();
            }
        });
    }

    /**
     * 拨打电话
     */
    private void callMobile(String telephone) {
        // A number that is empty or null is ignored, and no permission is requested.
        if (TextUtils.isEmpty(telephone)) {
            return;
        }
        // The permission request uses the presenter of the activity the app manager reports as
        // current, not this activity's own presenter.
        BasicsImplActivity currentActivity = (BasicsImplActivity) ArmsUtils.obtainAppComponentFromContext(BaseApp.getInstance()).appManager().getCurrentActivity();
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @SuppressLint("MissingPermission")
            @Override
            public void onRequestPermissionSuccess() {
                PhoneUtils.call(MyStringUtils.checkNull(telephone));
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // After a denial, the dialog's button calls callMobile again, which asks for the
                // permission once more. This repeats for as long as the user keeps denying.
                THDDialogUtils.createMsgNegativeDialogSingleButton("提示！",
                        "发起通话需要这些权限哦",
                        "好的",
                        new OnCommitListener() {
                            @Override
                            public void onCommit(int btnId, Object btnStr) {
                                callMobile(telephone);
                            }
                        }).show();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // After a permanent denial the failure is only logged, and no call or dialog
                // follows.
                Logger.e("获取权限永久失败");
            }
        }, currentActivity.getPresenter().getRxPermissions(), ArmsUtils.obtainAppComponentFromContext(BaseApp.getInstance()).rxErrorHandler(), android.Manifest.permission.CALL_PHONE);
    }
}
