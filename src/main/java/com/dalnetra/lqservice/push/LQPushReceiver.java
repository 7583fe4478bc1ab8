/*
 * Handles push events delivered through the XPush receiver: every callback first runs the base
 * handling and then logs the event. For a shown notification, the message's key-value map drives
 * two independent actions: speaking the audio_msg text, and passing refresh_order_state to the
 * notification helper's listener. Tapping a notification that carries refresh_order_state opens
 * the order state list. Command results and received messages are only logged.
 */
package com.dalnetra.lqservice.push;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.dalnetra.lqservice.utils.LQNotificationHelper;
import com.dalnetra.lqservice.utils.XFSpeechHelper;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;
import com.xuexiang.xpush.core.receiver.impl.XPushReceiver;
import com.xuexiang.xpush.entity.XPushCommand;
import com.xuexiang.xpush.entity.XPushMsg;

import java.util.Map;

/**
 * 描述：推送消息处理
 */

public class LQPushReceiver extends XPushReceiver {
    @Override
    public void onNotification(Context context, XPushMsg msg) {
        super.onNotification(context, msg);
        Logger.e("onNotification " + msg.toString());
        // A missing map skips all handling. Each key is checked on its own, so a message carrying
        // both keys is both spoken and refreshed.
        Map<String, String> map = msg.getKeyValue();
        if(null!=map) {
            if (map.containsKey("audio_msg")) {
                String audioMsg = map.get("audio_msg");
                XFSpeechHelper.Instance().startSpeaking(audioMsg);
            }

            if (map.containsKey("refresh_order_state")) {
                String index = map.get("refresh_order_state");
                LQNotificationHelper.getNotificationHelper().dataNotifyListener(index);
            }
        }

    }

    @Override
    public void onNotificationClick(Context context, XPushMsg msg) {
        super.onNotificationClick(context, msg);
        Logger.e("onNotificationClick " + msg.toString());
        Map<String, String> map = msg.getKeyValue();
        if(null!=map) {
            if (map.containsKey("refresh_order_state")) {
                String index = map.get("refresh_order_state");
                // The value is parsed as an integer and raised by one before being sent as
                // showIndex, so "0" opens the list with showIndex 1.
                ARouterUtils.navigation("/controllers/OrderStateList", new ARouterUtils.Builder().put("showIndex", Integer.valueOf(index) + 1).build());
            }
        }
    }

    @Override
    public void onCommandResult(Context context, XPushCommand commandResult) {
        super.onCommandResult(context, commandResult);
        Logger.e("onCommandResult " + commandResult.toString());
    }

    @Override
    public void onMessageReceived(Context context, XPushMsg xPushMsg) {
        super.onMessageReceived(context, xPushMsg);
        Logger.e("onMessageReceived " + xPushMsg.toString());
    }
}
