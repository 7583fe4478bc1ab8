// Stand-in for the Hyphenate chat SDK (com.hyphenate): a plain in-memory stand-in for the chat service, written from this app's calls.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Conversations of each logged-in user, kept in memory. */
public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> byUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    private synchronized Map<String, EMConversation> conversations() {
        String user = EMClient.getInstance().getCurrentUser();
        String key = user == null ? "" : user;
        Map<String, EMConversation> map = byUser.get(key);
        if (map == null) {
            map = new LinkedHashMap<>();
            byUser.put(key, map);
        }
        return map;
    }

    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        if (id == null) return null;
        Map<String, EMConversation> map = conversations();
        EMConversation c = map.get(id);
        if (c == null && createIfNotExists) {
            c = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
            map.put(id, c);
        }
        return c;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(conversations()));
    }

    /**
     * This is empty because conversations here never leave memory. The real SDK loads them from
     * its local database.
     */
    public void loadAllConversations() {
    }

    public synchronized int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : conversations().values()) n += c.getUnreadMsgCount();
        return n;
    }

    /** Stores the message in its conversation. */
    public void sendMessage(EMMessage message) {
        // Unlike the real SDK, nothing goes to a server. The message is only stored locally, so no
        // peer receives it and no send status follows.
        if (message.getFrom() == null) message.setFrom(EMClient.getInstance().getCurrentUser());
        store(message);
    }

    /**
     * Stores messages; received ones are also announced to the message listeners (on the
     * caller's thread), as if they had just arrived. This is how incoming chat enters the stand-in.
     */
    public void importMessages(List<EMMessage> messages) {
        List<EMMessage> received = new ArrayList<>();
        List<EMMessage> cmds = new ArrayList<>();
        for (EMMessage m : messages) {
            store(m);
            if (m.direct() == EMMessage.Direct.RECEIVE) {
                (m.getType() == EMMessage.Type.CMD ? cmds : received).add(m);
            }
        }
        for (EMMessageListener l : listeners) {
            if (!received.isEmpty()) l.onMessageReceived(received);
            if (!cmds.isEmpty()) l.onCmdMessageReceived(cmds);
        }
    }

    private void store(EMMessage m) {
        EMConversation.EMConversationType type = m.getChatType() == EMMessage.ChatType.Chat
                ? EMConversation.EMConversationType.Chat
                : m.getChatType() == EMMessage.ChatType.GroupChat ? EMConversation.EMConversationType.GroupChat
                : EMConversation.EMConversationType.ChatRoom;
        getConversation(m.conversationId(), type, true).appendMessage(m);
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
