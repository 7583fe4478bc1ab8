/*
 * Sets up the whole app when the Application starts: it installs a message handler on AppManager
 * that drives logout, then starts routing, logging, image viewers, fragments, chat, speech,
 * keep-alive and push in that order. Logout is a chain of two messages: 5006 runs an event through
 * the home screen's presenter, whose accept step posts 5005. Then 5005 signs out of chat, clears
 * push and the local user, opens login and closes the other screens. Push starts only in the main
 * and :channel processes; the chat UI starts only in the main process.
 */
package com.dalnetra.lqservice.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.hyphenate.EMCallBack;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;
import com.iflytek.cloud.SpeechUtility;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.taohdao.base.FullImageLoader;
import com.taohdao.base.PhotoLongClickLoader;
import com.taohdao.bean.LQUser;
import com.taohdao.http.OnExecuteEvent;
import com.taohdao.library.common.widget.gallery.LongClickLoader;
import com.taohdao.library.common.widget.gallery.ZoomMediaLoader;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.push.LQPushReceiver;
import com.dalnetra.lqservice.ui.activity.HomeActivity;
import com.dalnetra.lqservice.ui.activity.LoginActivity;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;
import com.xuexiang.keeplive.KeepLive;
import com.xuexiang.keeplive.config.ForegroundNotification;
import com.xuexiang.keeplive.config.ForegroundNotificationClickListener;
import com.xuexiang.keeplive.config.KeepLiveService;
import com.xuexiang.xpush.XPush;
import com.xuexiang.xpush.core.IPushInitCallback;
import com.xuexiang.xpush.core.dispatcher.impl.Android26PushDispatcherImpl;
import com.xuexiang.xpush.util.PushUtils;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class AppLifeCyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {
        // Runs in attachBaseContext so that classes outside the primary dex can already be loaded
        // when onCreate runs.
        MultiDex.install(base);
    }

    @Override
    public void onCreate(Application application) {
        // Registered before any other setup; the switch reads message.what and ignores every code
        // other than 5006 and 5005.
        ArmsUtils.obtainAppComponentFromContext(application).appManager().setHandleListener((appManager, message) -> {
            switch (message.what) {
                case 5006: // 交给主页执行，完成后发出退出消息
                    // If HomeActivity is not open, or is finishing, execute drops the event, so no
                    // 5005 follows and the user stays signed in.
                    execute(appManager, new OnExecuteEvent() {
                        @Override
                        public void accept() {
                            Message message = new Message();
                            message.what = 5005;
                            AppManager.post(message);
                        }

                        @Override
                        public boolean onExecute() {
                            return false;
                        }
                    });
                    break;
                case 5005: // 退出环信
                    // The success and error callbacks both end in the same local sign-out, so a
                    // failed chat logout still logs the user out of the app.
                    EaseMobHelper.getInstance().logout(false, new EMCallBack() {

                        @Override
                        public void onSuccess() {
                            // Push tags are removed using the current user's store id, so this
                            // must stay ahead of the LQUser logout two lines below.
                            XPush.deleteTags(PushUtils.string2Array(LQUser.getUser().storeid));
                            XPush.unRegister();
                            LQUser.getCurrentUser().logout();
                            // Closing the other screens waits for onArrival, so the login screen
                            // has started before killAll removes every activity except
                            // LoginActivity.
                            ARouterUtils.navigation(appManager.getCurrentActivity(), ActivityPath.A_LOGIN, null, false, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    appManager.killAll(LoginActivity.class);
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String error) {
                            // The chat service could not be told; the app logs out all the same.
                            onSuccess();
                        }
                    });

                    break;
                default:
                    break;
            }
        });
        Utils.init(application);
        // openLog and openDebug must be called before ARouter.init to take effect.
        ARouter.openLog();     // 打印日志
        ARouter.openDebug();   // 开启调试模式
        // 尽可能早，推荐在Application中初始化
        ARouter.init(application);

        Logger.addLogAdapter(new AndroidLogAdapter());

        ZoomMediaLoader.getInstance().init(new FullImageLoader());//初始化图片加载器

        LongClickLoader.getInstance().init(new PhotoLongClickLoader());

        Fragmentation.builder()
                // 关闭栈视图
                .stackViewMode(Fragmentation.NONE)
                .debug(false)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {

                    }
                })
                .install();

        EaseMobHelper.getInstance().init(application);

        // Only the main process sets up the chat UI and the push error listener; other processes
        // of the app, such as :channel, skip this block.
        if (EaseUI.getInstance().isMainProcess(application)) {
            EaseUI.getInstance().init(application, null);
            //set push listener
            EMPushHelper.getInstance().setPushListener(new PushListener() {
                @Override
                public void onError(EMPushType emPushType, long errorCode) {

                    EMLog.e("PushClient", "Push client occur a error: " + emPushType + " - " + errorCode);
                }
            });
        }
        // The speech SDK takes its app id from the app_id string resource, passed as "appid="
        // followed by that value.
        SpeechUtility.createUtility(application, "appid=" + application.getString(R.string.app_id));
        //保活配置
        initKeepLive(application);
        //消息推送
        if (shouldInitPush()) {
            initPush(application);
        }
    }

    @Override
    public void onTerminate(Application application) {

    }

    /**
     * 保活配置
     */
    private void initKeepLive(Application application) {
        //保活服务的前台通知
        ForegroundNotification foregroundNotification = new ForegroundNotification("推送服务", "推送服务正在运行中...", R.mipmap.ic_launcher,
                //定制的通知点击事件
                new ForegroundNotificationClickListener() {

                    @Override
                    public void onNotificationClick(Context context, Intent intent) {
                        AppUtils.launchApp(context.getPackageName());
                    }
                }).setIsShow(true);

        // Runs the keep-alive service in ENERGY mode with a visible foreground notification;
        // tapping the notification relaunches the app by its package name.
        KeepLive.startWork(application, KeepLive.RunMode.ENERGY , foregroundNotification
                , new KeepLiveService() {

                    public void onWorking() {
                    }

                    public void onStop() {
                    }

                }
        );
    }

    /**
     * 初始化推送配置
     */
    private void initPush(Application application) {
        XPush.debug(false);
        // The callback returns true only for the platform with code 1000 named JPush; every other
        // platform gets false.
        XPush.init(application, new IPushInitCallback() {
            @Override
            public boolean onInitPush(int platform, String mpsName) {
                return platform == 1000 && mpsName.equals("JPush");
            }
        });
        //Android 8.0以后需要接收前台服务，需要修改成android26的前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later, received push messages are dispatched to LQPushReceiver
            // through the Android 8 dispatcher.
            XPush.setIPushDispatcher(new Android26PushDispatcherImpl(LQPushReceiver.class));
        }
        // Registration comes after init and the dispatcher choice, so those settings are in place
        // when it starts.
        XPush.register();
    }

    /**
     * 是否初始化消息推送（仅主进程和 :channel 进程）
     */
    private boolean shouldInitPush() {
        String currentProcessName = ProcessUtils.getCurrentProcessName();

        // Calling equals on the constant gives false for a null process name. For example,
        // "com.dalnetra.lqservice:channel" passes and "com.dalnetra.lqservice:remote" does not.
        return "com.dalnetra.lqservice".equals(currentProcessName) || "com.dalnetra.lqservice".concat(":channel").equals(currentProcessName);
    }

    /**
     * 交给主页的 Presenter 执行
     */
    private void execute(AppManager appManager, OnExecuteEvent event) {
        Activity activity = appManager.findActivity(HomeActivity.class);
        // The event runs only when the home screen exists and is not finishing; true is passed as
        // the first argument to the presenter's execute.
        if (activity != null && !activity.isFinishing()) {
            ((HomeActivity) activity).getPresenter().execute(true, event);
        }
    }
}
