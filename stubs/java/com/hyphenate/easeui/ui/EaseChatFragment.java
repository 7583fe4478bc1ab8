// Stand-in for Hyphenate EaseUI (com.hyphenate.easeui): a small working replacement over the in-memory chat stand-in, written from this app's calls.
package com.hyphenate.easeui.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.db.UserCacheManager;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat with one user (arguments: EaseConstant.EXTRA_USER_ID, optional EXTRA_CHAT_TYPE): a title
 * bar, the conversation's messages and a text input with a send button, built in code.
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        /**
         * This is never called, because this fragment builds no extend menu.
         */
        boolean onExtendMenuItemClick(int itemId, View view);
    }

    protected Bundle fragmentArgs;
    protected int chatType = EaseConstant.CHATTYPE_SINGLE;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected EaseTitleBar titleBar;
    protected ListView messageList;
    protected EditText inputView;
    protected Button sendButton;
    protected EaseChatFragmentHelper chatFragmentHelper;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EMMessage> shown = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override public int getCount() { return shown.size(); }
        @Override public EMMessage getItem(int i) { return shown.get(i); }
        @Override public long getItemId(int i) { return i; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage m = shown.get(position);
            boolean sent = m.direct() == EMMessage.Direct.SEND;
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(sent ? Gravity.END : Gravity.START);
            row.setPadding(16, 8, 16, 8);
            TextView name = new TextView(parent.getContext());
            name.setText(UserCacheManager.getNickName(m.getFrom()));
            // Rows carry no avatar image, so the nick-name label takes the avatar click and
            // long-click callbacks that the real EaseUI wires to the avatar.
            name.setOnClickListener(v -> { if (chatFragmentHelper != null) chatFragmentHelper.onAvatarClick(m.getFrom()); });
            name.setOnLongClickListener(v -> {
                if (chatFragmentHelper != null) chatFragmentHelper.onAvatarLongClick(m.getFrom());
                return true;
            });
            TextView bubble = new TextView(parent.getContext());
            bubble.setText(EaseCommonUtils.getMessageDigest(m, parent.getContext()));
            bubble.setTextSize(16);
            // The result is ignored here and the bubble only shows a text digest. The real
            // fragment does its own default handling, such as opening media, when
            // onMessageBubbleClick returns false.
            bubble.setOnClickListener(v -> { if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleClick(m); });
            bubble.setOnLongClickListener(v -> {
                if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleLongClick(m);
                return true;
            });
            row.addView(name);
            row.addView(bubble);
            return row;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(getActivity());
        root.addView(titleBar, new LinearLayout.LayoutParams(-1, -2));
        messageList = new ListView(getActivity());
        messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        root.addView(messageList, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout bar = new LinearLayout(getActivity());
        inputView = new EditText(getActivity());
        inputView.setHint("输入消息");
        bar.addView(inputView, new LinearLayout.LayoutParams(0, -2, 1));
        sendButton = new Button(getActivity());
        sendButton.setText("发送");
        bar.addView(sendButton, new LinearLayout.LayoutParams(-2, -2));
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        initView();
        setUpView();
    }

    protected void initView() {
    }

    protected void setUpView() {
        titleBar.setTitle(UserCacheManager.getNickName(toChatUsername));
        titleBar.getTitleView().setOnClickListener(v -> { if (chatFragmentHelper != null) chatFragmentHelper.onEnterToChatDetails(); });
        // The provider is requested but not used, so every message shows as a text digest. The
        // real fragment draws custom rows from it.
        if (chatFragmentHelper != null) chatFragmentHelper.onSetCustomChatRowProvider();
        EMConversation.EMConversationType type = chatType == EaseConstant.CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                : chatType == EaseConstant.CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        // A chat room is opened like any conversation without joining it first. The real fragment
        // joins the room before showing it.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        messageList.setAdapter(adapter);
        sendButton.setOnClickListener(v -> {
            String text = inputView.getText().toString();
            if (!text.trim().isEmpty()) {
                inputView.setText("");
                sendTextMessage(text);
            }
        });
        refreshMessages();
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    /** Reloads the conversation's messages and marks them read. */
    protected void refreshMessages() {
        if (conversation == null) return;
        conversation.markAllMessagesAsRead();
        shown.clear();
        // The whole conversation is shown at once, without the paging and pull-to-load-more of the
        // real message list.
        shown.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refreshMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage m : messages) UserCacheManager.saveFromMessage(m);
        handler.post(this::refreshMessages);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    public void onBackPressed() {
        if (getActivity() != null) getActivity().finish();
    }

    public void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    /** Inserts "@nick " (or "nick " when the @ is already typed) at the cursor. */
    public void inputAtUsername(String username, boolean autoAddAtSymbol) {
        if (username == null || username.equals(EMClient.getInstance().getCurrentUser()) || inputView == null) return;
        String text = (autoAddAtSymbol ? "@" : "") + UserCacheManager.getNickName(username) + " ";
        int at = Math.max(inputView.getSelectionStart(), 0);
        inputView.getText().insert(at, text);
        inputView.requestFocus();
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    /** Sends a local file; content Uris are first copied into the chat file directory. */
    protected void sendFileByUri(Uri uri) {
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else if (getActivity() != null) {
            String name = uri.getLastPathSegment() == null ? "file" + System.currentTimeMillis() : new File(uri.getLastPathSegment()).getName();
            File out = new File(PathUtil.getInstance().getFilePath(), name);
            try (InputStream in = getActivity().getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; in != null && (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                path = out.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (path == null || !new File(path).exists()) return;
        sendMessage(EMMessage.createFileSendMessage(path, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (message == null || toChatUsername == null) return;
        if (chatType == EaseConstant.CHATTYPE_GROUP) message.setChatType(EMMessage.ChatType.GroupChat);
        else if (chatType == EaseConstant.CHATTYPE_CHATROOM) message.setChatType(EMMessage.ChatType.ChatRoom);
        if (chatFragmentHelper != null) chatFragmentHelper.onSetMessageAttributes(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshMessages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This does nothing beyond the base class. The real fragment sends camera shots and picked
        // pictures from here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
