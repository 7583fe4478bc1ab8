// Stand-in for Hyphenate EaseUI (com.hyphenate.easeui): a small working replacement over the in-memory chat stand-in, written from this app's calls.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.db.UserCacheManager;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** List of the current user's conversations (newest first) with unread counts, built in code. */
public class EaseConversationListFragment extends Fragment implements EMMessageListener {

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    protected final List<EMConversation> conversationList = new ArrayList<>();
    protected ListView conversationListView;
    protected TextView emptyView;
    private EaseConversationListItemClickListener itemClickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override public int getCount() { return conversationList.size(); }
        @Override public EMConversation getItem(int i) { return conversationList.get(i); }
        @Override public long getItemId(int i) { return i; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMConversation c = conversationList.get(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(24, 16, 24, 16);
            TextView title = new TextView(parent.getContext());
            int unread = c.getUnreadMsgCount();
            title.setText(UserCacheManager.getNickName(c.conversationId()) + (unread > 0 ? " (" + unread + ")" : ""));
            title.setTextSize(16);
            TextView last = new TextView(parent.getContext());
            last.setText(EaseCommonUtils.getMessageDigest(c.getLastMessage(), parent.getContext()));
            row.addView(title);
            row.addView(last);
            return row;
        }
    };

    /**
     * Builds only a list and an empty-text view, unlike EaseUI's fragment, which inflates its own
     * layout with a search box that filters the conversations and a bar shown while the connection
     * is lost.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        conversationListView = new ListView(getActivity());
        emptyView = new TextView(getActivity());
        emptyView.setText("暂无会话");
        root.addView(conversationListView);
        root.addView(emptyView, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        conversationListView.setEmptyView(emptyView);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
    }

    protected void setUpView() {
        conversationListView.setAdapter(adapter);
        conversationListView.setOnItemClickListener((parent, view, position, id) -> {
            if (itemClickListener != null) itemClickListener.onListItemClicked(conversationList.get(position));
        });
        refresh();
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Conversations that hold messages, newest last message first. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (c.getAllMsgCount() > 0) list.add(c);
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    /** Reloads the list (safe from any thread). */
    public void refresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::refresh);
            return;
        }
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refresh();
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage m : messages) UserCacheManager.saveFromMessage(m);
        refresh();
    }
}
