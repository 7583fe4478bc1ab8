package com.dalnetra.lqservice.app;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.taohdao.base.BasicsImplActivity;

import java.util.List;

/**
 * Base of the screen that holds the conversation list. It listens to EaseMob messages while it
 * lives, and on each change refreshes the list and reports the unread total to updateUnreadLabel.
 */
public abstract class LQBaeEaseMobActivity extends BasicsImplActivity {

    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Messages may arrive on any thread.
            runOnUiThread(() -> refreshUIWithMessage());
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            runOnUiThread(() -> refreshUIWithMessage());
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            runOnUiThread(() -> refreshUIWithMessage());
        }
    };

    /**
     * The conversation list page, or null while it is not created.
     */
    protected abstract <T extends EaseConversationListFragment> T getConversationFragment();

    /**
     * Called with the unread message total whenever it may have changed.
     */
    public void updateUnreadLabel(int newCount) {
    }

    /**
     * Subclasses call this first; the pages are not built yet, so nothing is drawn here.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EMClient.getInstance().chatManager().loadAllConversations();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Unread messages of every conversation.
     */
    public int getUnreadMsgCountTotal() {
        return EMClient.getInstance().chatManager().getUnreadMessageCount();
    }

    protected void refreshUIWithMessage() {
        if (isFinishing()) {
            return;
        }
        updateUnreadLabel(getUnreadMsgCountTotal());
        try {
            EaseConversationListFragment fragment = getConversationFragment();
            if (fragment != null) {
                fragment.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages read in a chat screen lower the count on return.
        updateUnreadLabel(getUnreadMsgCountTotal());
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }
}
