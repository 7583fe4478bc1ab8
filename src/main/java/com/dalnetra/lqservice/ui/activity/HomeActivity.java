/*
 * Main screen after login: a FragmentNavigator swaps tab fragments in the container as the bottom
 * bar is tapped, with tab 1 used as the chat conversation list and tab 2 as the mine page. On
 * start it caches the chat user's name and photo, registers for push with the store id as tag,
 * subscribes to unread-count changes, sets the mine badge and asks for audio, wifi-state and
 * storage permissions. The listener added in initData is removed in onDestroy, and the back key
 * needs two presses within two seconds to exit.
 */
package com.dalnetra.lqservice.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.db.UserCacheManager;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.orhanobut.logger.Logger;
import com.taohdao.bean.LQUser;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.OnExecuteEvent;
import com.taohdao.library.common.widget.fragmentnavigator.FragmentNavigator;
import com.taohdao.utils.MyStringUtils;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.HomeFragmentAdapter;
import com.dalnetra.lqservice.app.LQBaeEaseMobActivity;
import com.dalnetra.lqservice.ui.fragments.SMineFragment;
import com.dalnetra.lqservice.ui.helper.SMineHelper;
import com.dalnetra.lqservice.ui.widget.OnTabSelectedListenerImpl;
import com.dalnetra.lqservice.ui.widget.TBottomNavigationBar;
import com.dalnetra.lqservice.utils.LQNotificationHelper;
import com.xuexiang.xpush.XPush;
import com.xuexiang.xpush.util.PushUtils;

import java.util.List;

@Route(path = "/controllers/Home")
public class HomeActivity extends LQBaeEaseMobActivity implements LQNotificationHelper.onUnreadChangeListener {


    @BindView(R.id.bottomNavigatorView)
    TBottomNavigationBar _bottomNavigatorView;
    @BindView(R.id.container)
    FrameLayout _container;

    private FragmentNavigator mNavigator;
    private long firstTime;
    private static final long WAIT_TIME = 2000L;

    @Override
    protected <T extends EaseConversationListFragment> T getConversationFragment() {
        // The cast is unchecked: the fragment under tag 1 must be an EaseConversationListFragment
        // of the type the caller expects, or a ClassCastException follows at the call site.
        return (T) mNavigator.getFragment(mNavigator.getAdapter().getTag(1));
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The navigator must exist before setCurrentTab and the tab listener run, since both call
        // showFragment on it.
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), new HomeFragmentAdapter(), R.id.container);
        mNavigator.setDefaultPosition(0);
        mNavigator.onCreate(savedInstanceState);

        _bottomNavigatorView.initialiseTHD(0);
        _bottomNavigatorView.setTabSelectedListener(new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int position) {
                setCurrentTab(position);
            }
        });
        setCurrentTab(0);


        mPresenter.execute(200L, new OnExecuteEvent() {
            @Override
            public boolean onExecute() {
                // A null name or photo is replaced by an empty string before caching, and the
                // photo passes through getRealUrl.
                UserCacheManager.save(EMClient.getInstance().getCurrentUser(),
                        MyStringUtils.checkNull(LQUser.getUser().name, ""),
                        MyStringUtils.getRealUrl(MyStringUtils.checkNull(LQUser.getUser().photo, "")));
                return false;
            }

            @Override
            public void accept() {
            }
        });


        XPush.register();
        // The user's store id is turned into a tag array and added to the push registration.
        XPush.addTags(PushUtils.string2Array(LQUser.getUser().storeid));

        LQNotificationHelper.getNotificationHelper().addListener(this);

        // The mine badge starts from the totals already stored in SMineHelper, before any change
        // event arrives.
        SMineHelper.EventNum eventNum = SMineHelper.getEventNum();
        if (_bottomNavigatorView != null)
            _bottomNavigatorView.refreshMineUnReadNum(eventNum.totals());

        requestAllPermission();

    }

    @Override
    protected void onDestroy() {
        LQNotificationHelper.getNotificationHelper().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void updateUnreadLabel(int newCount) {
        if (_bottomNavigatorView != null)
            _bottomNavigatorView.refreshChatUnReadNum(newCount);
    }

    /**
     * 设置当前显示的Fragment
     */
    private void setCurrentTab(int position) {
        mNavigator.showFragment(position);
    }

    /**
     * 双击退出应用
     */
    @Override
    public void onBackPressedSupport() {
        // firstTime starts at 0, so the first press always shows the toast. Example: presses at
        // 10,000 ms and 11,500 ms differ by 1,500, which is less than 2,000, so the app exits; a
        // press at 13,000 ms after the first differs by 3,000 and only resets firstTime.
        if (System.currentTimeMillis() - firstTime < WAIT_TIME) {
            ArmsUtils.exitApp();
        } else {
            firstTime = System.currentTimeMillis();
            ToastUtils.showShort("再按一次退出APP！");
        }
    }


    @Override
    public void unReadChange(Object data) {
        try {
            // data must read as an integer; its value is added to the stored counts before the
            // badge and the tab 2 fragment are updated.
            SMineHelper.EventNum eventNum = SMineHelper.addEventNum(Integer.valueOf(data.toString()));
            if (_bottomNavigatorView != null)
                _bottomNavigatorView.refreshMineUnReadNum(eventNum.totals());
            ((SMineFragment) mNavigator.getFragment(mNavigator.getAdapter().getTag(2))).unReadChange(data);
        } catch (Exception e) {
            e.printStackTrace();
            // Null data throws at toString, so in that case the badge is redrawn here from the
            // unchanged totals; for non-null data nothing more is done.
            if (data == null) {
                SMineHelper.EventNum eventNum = SMineHelper.getEventNum();
                if (_bottomNavigatorView != null)
                    _bottomNavigatorView.refreshMineUnReadNum(eventNum.totals());
            }
        }
    }


    /**
     * app所需权限
     */
    private void requestAllPermission() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Logger.e("获取权限成功");
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                Logger.e("获取权限失败");
                // Confirming the dialog asks again, so the request repeats until all permissions
                // are granted or the user picks never ask again.
                THDDialogUtils.createMsgNegativeDialogSingleButton("提示！", "商家端需要打开这些权限", "好的", new OnCommitListener() {
                    @Override
                    public void onCommit(int id, Object obj) {
                        requestAllPermission();
                    }
                }).show();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Logger.e("获取权限永久失败");
                // Asking again would be refused at once, so the user is only told what is missing.
                ToastUtils.showShort("商家端需要打开这些权限");
            }
        }, mPresenter.getRxPermissions(), appComponent.rxErrorHandler(),
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Presenter responses are ignored on this screen.
     */
    @Override
    public void callback(BasicsResponse response, int what, @Nullable Object obj) {

    }

}
