/*
 * Wraps the EaseMob chat client through one shared instance. init must run once with the
 * Application before the other calls: it enables auto-login and creates the notification settings
 * store, and getEaseModel returns null until then. logout forwards the client's result to an
 * optional callback. loginChat signs in with the user's hx account, then on the main thread either
 * saves the user and opens "/controllers/Home", or shows a toast and reports an interrupt.
 */
package com.dalnetra.lqservice.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.taohdao.bean.LQUser;
import com.taohdao.bean.User;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;
import com.dalnetra.lqservice.utils.arouter.NavigationCallbackImpl;

/**
 * 环信帮助类
 */
public class EaseMobHelper {

    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final EaseMobHelper INSTANCE = new EaseMobHelper();

    private EaseModel easeModel;

    public static EaseMobHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        EMOptions options = new EMOptions();
        // With auto-login on, the client can restore a previous session when it starts.
        options.setAutoLogin(true);
        EMClient.getInstance().init(application, options);
        easeModel = new EaseModel(application);
    }

    public EaseModel getEaseModel() {
        return easeModel;
    }

    /**
     * 退出环信
     */
    public void logout(boolean unbindToken, EMCallBack callBack) {
        // Each result is passed on only if a callback was given, so callers may pass null.
        EMClient.getInstance().logout(unbindToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callBack != null) {
                    callBack.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callBack != null) {
                    callBack.onError(code, error);
                }
            }
        });
    }

    /**
     * 登录环信，保存用户后进入主页
     */
    public static void loginChat(final Context context, final User user, final NavigationCallbackImpl callback) throws Exception {
        // Fails fast, before any network call, when there is no user or no hx account name.
        if (user == null || TextUtils.isEmpty(user.hxuser)) {
            throw new Exception("hxuser is empty");
        }
        EMClient.getInstance().login(user.hxuser, user.hxpwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Saving the user and navigating are posted to the main looper instead of running
                // on the thread that delivers the login result.
                new Handler(Looper.getMainLooper()).post(() -> {
                    LQUser.login(user);
                    ARouterUtils.navigation(context, "/controllers/Home", null, callback);
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String error) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    ToastUtils.showShort("登录失败..." + error);
                    callback.onInterrupt(null);
                });
            }
        });
    }

    /**
     * 消息提醒设置
     */
    public static class EaseModel {
        private final SharedPreferences preferences;

        EaseModel(Context context) {
            // The settings live in the private "ease_model" preferences file, under the key
            // "msg_notification".
            preferences = context.getSharedPreferences("ease_model", Context.MODE_PRIVATE);
        }

        public void setSettingMsgNotification(boolean notification) {
            preferences.edit().putBoolean("msg_notification", notification).apply();
        }
    }
}
