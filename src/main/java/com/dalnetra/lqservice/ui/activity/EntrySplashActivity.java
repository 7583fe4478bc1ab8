/*
 * Splash screen that gates entry on one-time consent. If the stored OPEN_APP_ONE flag is false, it
 * waits two seconds and shows a dialog with the policy text; otherwise it moves on at once. In the
 * dialog, cancel closes the screen and confirm stores the flag and moves on. Tapping the policy
 * link fetches an item through the presenter, and the response opens an H5 page. Moving on waits
 * about one second on a timer tied to the activity's lifecycle, then routes to Home and finishes
 * this screen.
 */
package com.dalnetra.lqservice.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.logger.Logger;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;
import com.taohdao.utils.MyStringUtils;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.common_controller.GetItemDetailRq;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EntrySplashActivity extends BasicsImplActivity {
    /**
     * Used as the handle for postDelayed, so the delayed dialog runs on the UI thread through this
     * view.
     */
    @BindView(R.id.root)
    RelativeLayout root;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to false, so a first launch, or a launch after the preferences are cleared,
        // shows the consent dialog.
        boolean agreed = SPUtils.getInstance().getBoolean("OPEN_APP_ONE", false);
        if (!agreed) {
            root.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showConfirmDialog();
                }
            }, 2000);
        } else {
            nextActivity();
        }
    }

    private void showConfirmDialog() {
        // The dialog layout must contain content, cancel and confirm views. The link movement
        // method is set so the ClickableSpan in the text receives taps.
        THDDialogUtils.createCustomDialog(R.layout.layout_confirm_login, (dialog, group) -> {
            ((TextView) group.findViewById(R.id.content)).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) group.findViewById(R.id.content)).setText(content(), TextView.BufferType.SPANNABLE);
            group.findViewById(R.id.cancel).setOnClickListener(v -> {
                dialog.dismiss();
                // Declining closes the splash without storing the flag, so the dialog appears
                // again on the next launch.
                finish();
            });
            group.findViewById(R.id.confirm).setOnClickListener(v -> {
                // The flag is stored before moving on, so later launches go straight to
                // nextActivity.
                SPUtils.getInstance().put("OPEN_APP_ONE", true);
                dialog.dismiss();
                nextActivity();
            });
        }).show();
    }


    /**
     * Builds the consent text with the app name inserted and turns the policy title into a
     * tappable link. Each paragraph starts with six spaces as an indent.
     */
    private SpannableStringBuilder content() {
        String tips = "      " + "感谢您选择" + AppUtils.getAppName() + "APP!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策和注册协议》内" +
                "的所有条款，尤其是:1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款; 2. 约定我们的限制责任、免责条款;\n" +
                "      " + "如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!";
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(tips);
        ClickableSpan policyClick = new ClickableSpan() {
            // Sends GetItemDetailRq through the presenter's get with the tag 256 * 1024; callback
            // checks the same value to open the result.
            @Override
            public void onClick(@NonNull View widget) {
                ((BasicsPresenterImpl) mPresenter).get(new GetItemDetailRq("1","2") ,true,256 * 1024 );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the blue color resource with no underline.
                ds.setColor(getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }
        };

        // the link covers the 11 characters of 《隐私政策和注册协议》
        int index = tips.indexOf("《");
        sb.setSpan(policyClick, index, index + 11, 0);
        return sb;
    }

    @Override
    public void callback(BasicsResponse response, int type, Object kind) {
        try {
            // Handles only responses with the tag used by the policy link, and a failed response
            // does nothing. The data is passed through checkNull before it becomes the page URL.
            if (type == 256 * 1024) {
                if (response.isSucceed()) {
                    ARouterUtils.navigation("/controllers/H5", new ARouterUtils
                            .Builder()
                            .put("title",  "隐私政策和注册协议")
                            .put("url", MyStringUtils.checkNull(response.getData()))
                            .build(),false);
                }
            }
        } catch (Exception e) {
            // Errors while reading the response are only printed.
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_entry_splash;
    }

    private void requestAllPermission() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Logger.e("获取权限成功");
                nextActivity();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                Logger.e("获取权限失败");
                THDDialogUtils.createMsgNegativeDialogSingleButton("提示！", "进入APP需要这些权限哦", "好的", new OnCommitListener() {
                    @Override
                    public void onCommit(int id, Object param) {
                        requestAllPermission();
                    }
                }).show();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Logger.e("获取权限永久失败");
                requestAllPermission();
            }
        }, mPresenter.getRxPermissions(), appComponent.rxErrorHandler(), new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE

        });
    }


    private void nextActivity() {
        // interval(0, 1 s) emits 0 at once and 1 a second later, and take(2) ends the stream after
        // those two. Tick 1 is therefore the single point where navigation happens, about one
        // second after this call. Results are observed on the main thread, and the lifecycle
        // binding drops the subscription if the activity is destroyed first.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        if (tick == 1) {
                            // The splash finishes whether the Home route arrives or is
                            // interrupted, so pressing back does not return to it.
                            ARouterUtils.navigation(getActivity(), "/controllers/Home", null
                                    , new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            finish();
                                        }

                                        @Override
                                        public void onInterrupt(Postcard postcard) {
                                            finish();
                                        }
                                    });
                        }
                    }
                });
    }
}
