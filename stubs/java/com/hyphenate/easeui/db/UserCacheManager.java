// Stand-in for Hyphenate EaseUI (com.hyphenate.easeui): a small working replacement over the in-memory chat stand-in, written from this app's calls.
package com.hyphenate.easeui.db;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.Map;

/** In-memory cache of chat users' nick names and avatar URLs, also carried in message attributes. */
public class UserCacheManager {
    public static final String ATTR_USER_ID = "userId";
    public static final String ATTR_NICK_NAME = "nickName";
    public static final String ATTR_AVATAR_URL = "avatarUrl";

    private static final Map<String, String[]> CACHE = new HashMap<>();

    public static synchronized boolean save(String userId, String nickName, String avatarUrl) {
        if (userId == null || userId.isEmpty()) return false;
        CACHE.put(userId, new String[]{nickName, avatarUrl});
        return true;
    }

    public static synchronized String getNickName(String userId) {
        String[] info = CACHE.get(userId);
        return info == null || info[0] == null || info[0].isEmpty() ? userId : info[0];
    }

    public static synchronized String getAvatarUrl(String userId) {
        String[] info = CACHE.get(userId);
        return info == null ? null : info[1];
    }

    /** Attaches the current user's id, nick name and avatar to an outgoing message. */
    public static void setMsgExt(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) return;
        message.setAttribute(ATTR_USER_ID, me);
        message.setAttribute(ATTR_NICK_NAME, getNickName(me));
        String avatar = getAvatarUrl(me);
        message.setAttribute(ATTR_AVATAR_URL, avatar == null ? "" : avatar);
    }

    /** Caches the sender info that a received message carries. */
    public static void saveFromMessage(EMMessage message) {
        String id = message.getStringAttribute(ATTR_USER_ID, null);
        if (id != null) save(id, message.getStringAttribute(ATTR_NICK_NAME, id), message.getStringAttribute(ATTR_AVATAR_URL, ""));
    }
}
