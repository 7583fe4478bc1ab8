/*
 * Shows a chat by hosting one ChatFragment in own_chat_container, built from a copy of the launch
 * intent's extras with the chat type defaulted to single, and passes back presses to that
 * fragment.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hyphenate.easeui.EaseConstant;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.ui.fragments.ChatFragment;

/**
 * Host of ChatFragment. The intent extras (EaseConstant.EXTRA_USER_ID, optional
 * EXTRA_CHAT_TYPE) become the fragment's arguments.
 */
@Route(path = "/controllers/Chat")
public class ChatActivity extends BasicsImplActivity {
    /**
     * Set in initData, either to the restored fragment or to a new one; it is null only before
     * initData runs.
     */
    private ChatFragment chatFragment;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.own_activity_chat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A recreated activity keeps the fragment the manager restored.
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.own_chat_container);
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
            // A copy, so adding the default type leaves the intent's extras unchanged; with no
            // extras the fragment gets a bundle holding only the chat type.
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            // Callers such as ConversationListFragment leave the type out for one-to-one chats.
            if (!args.containsKey(EaseConstant.EXTRA_CHAT_TYPE)) {
                args.putInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
            }
            chatFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.own_chat_container, chatFragment).commit();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // While a fragment exists, only the fragment handles back; the activity's default runs
        // only when chatFragment is null.
        if (chatFragment != null) {
            chatFragment.onBackPressed();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * This screen sends no requests.
     */
    @Override
    public void callback(BasicsResponse response, int what, Object arg) {
    }
}
