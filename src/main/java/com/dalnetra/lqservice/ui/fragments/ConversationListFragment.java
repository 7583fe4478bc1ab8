/*
 * Builds the message tab by wrapping the EaseUI conversation list in its own layout, which has a
 * titled top bar and a button to the system notices. A tapped conversation opens ChatActivity's
 * "/controllers/Chat" route with the conversation id as the user id. For group and chat-room
 * conversations the route also gets the matching chat type.
 */
package com.dalnetra.lqservice.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.app.FragmentPath;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

/**
 * Chat tab of the home screen: the EaseMob conversation list under a title bar. A tap opens the
 * chat with that conversation's user.
 */
@Route(path = FragmentPath.F_CONVERSATION)
public class ConversationListFragment extends EaseConversationListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The own layout is inflated without attaching it; the base list is nested inside it
        // below.
        View root = inflater.inflate(R.layout.own_fragment_conversation, container, false);
        THDTopBar topBar = root.findViewById(R.id.own_conversation_topbar);
        topBar.setTitle("消息");
        // The system notices (FragmentPath.A_SYSTEM_MSG) open from the message tab's top bar.
        topBar.addRightTextButton("系统通知", 0).setOnClickListener(v -> ARouterUtils.navigation(FragmentPath.A_SYSTEM_MSG, null));
        FrameLayout listContainer = root.findViewById(R.id.own_conversation_container);
        // The base class's list view is created with the frame as its container and added there,
        // so this fragment returns its own root while the base still builds the list.
        listContainer.addView(super.onCreateView(inflater, listContainer, savedInstanceState));
        return root;
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        setConversationListItemClickListener(new EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                // The conversationId becomes EXTRA_USER_ID for every type, including groups and
                // chat rooms.
                ARouterUtils.Builder params = new ARouterUtils.Builder().put(EaseConstant.EXTRA_USER_ID, conversation.conversationId());
                // One-to-one chats get no EXTRA_CHAT_TYPE; ChatActivity then fills in
                // CHATTYPE_SINGLE.
                if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                    params.put(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_GROUP);
                } else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                    params.put(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_CHATROOM);
                }
                // The path matches ChatActivity's @Route.
                ARouterUtils.navigation("/controllers/Chat", params.build());
            }
        });
    }
}
