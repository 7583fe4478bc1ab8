// Stand-in for Hyphenate EaseUI (com.hyphenate.easeui): a small working replacement over the in-memory chat stand-in, written from this app's calls.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {
    /** One-line text of a message for lists. */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message == null) return "";
        if (message.getBody() instanceof EMTextMessageBody) return ((EMTextMessageBody) message.getBody()).getMessage();
        String name = message.getBody() instanceof EMFileMessageBody ? ((EMFileMessageBody) message.getBody()).getFileName() : "";
        switch (message.getType()) {
            case VIDEO: return "[视频] " + name;
            case FILE: return "[文件] " + name;
            case IMAGE: return "[图片]";
            case VOICE: return "[语音]";
            case LOCATION: return "[位置]";
            default: return "";
        }
    }
}
