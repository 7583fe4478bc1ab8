// Stand-in for the Hyphenate chat SDK (com.hyphenate): a plain in-memory stand-in for the chat service, written from this app's calls.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Direct { SEND, RECEIVE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    private static final AtomicLong SEQ = new AtomicLong();

    private final Type type;
    private final Direct direct;
    private final String msgId = System.currentTimeMillis() + "-" + SEQ.incrementAndGet();
    private String from;
    private String to;
    /**
     * Every message gets its creation time on this device. The real SDK gives received messages
     * the server's time.
     */
    private final long msgTime = System.currentTimeMillis();
    private ChatType chatType = ChatType.Chat;
    private boolean unread;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.unread = direct == Direct.RECEIVE;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.SEND);
        m.from = EMClient.getInstance().getCurrentUser();
        return m;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.to = EMClient.getInstance().getCurrentUser();
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage m = createSendMessage(Type.TXT);
        m.to = to;
        m.body = new EMTextMessageBody(content);
        return m;
    }

    public static EMMessage createFileSendMessage(String filePath, String to) {
        EMMessage m = createSendMessage(Type.FILE);
        m.to = to;
        m.body = new EMFileMessageBody(filePath);
        return m;
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String to) {
        EMMessage m = createSendMessage(Type.VIDEO);
        m.to = to;
        EMFileMessageBody b = new EMFileMessageBody(videoPath);
        b.setLocalThumb(thumbPath);
        b.setDuration(timeLength);
        m.body = b;
        return m;
    }

    public Type getType() { return type; }
    public Direct direct() { return direct; }
    public String getMsgId() { return msgId; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public long getMsgTime() { return msgTime; }
    public ChatType getChatType() { return chatType; }
    public void setChatType(ChatType chatType) { this.chatType = chatType; }
    public boolean isUnread() { return unread; }
    public void setUnread(boolean unread) { this.unread = unread; }
    public EMMessageBody getBody() { return body; }
    public void addBody(EMMessageBody body) { this.body = body; }

    /** The peer: the receiver of a sent message, the sender of a received one; the group for groups. */
    public String conversationId() {
        return direct == Direct.SEND || chatType != ChatType.Chat ? to : from;
    }

    public void setAttribute(String key, String value) { attributes.put(key, value); }
    public String getStringAttribute(String key, String defaultValue) {
        Object v = attributes.get(key);
        return v == null ? defaultValue : String.valueOf(v);
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", body:" + body + "}";
    }
}
