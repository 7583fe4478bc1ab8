/*
 * Chat screen built on the hyphenate EaseUI chat fragment. It registers itself as the chat helper,
 * so the parent calls back into it for message attributes, avatar and bubble clicks, custom rows
 * and extend-menu items. onActivityResult turns the results of picking a video, a file or a user
 * to mention into a video message, a file message or an @-mention. Every lifecycle override
 * forwards to an ImmersionProxy after the super call, which lets the proxy drive the status-bar
 * setup in initImmersionBar. Most helper hooks are empty or return false or null.
 */
package com.dalnetra.lqservice.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.ImmersionOwner;
import com.gyf.barlibrary.ImmersionProxy;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.db.UserCacheManager;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.PathUtil;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper, ImmersionOwner {

    /**
     * Owned by this fragment; it receives the lifecycle calls below and uses immersionBarEnabled
     * and initImmersionBar to set up the status bar.
     */
    private ImmersionProxy mImmersionProxy = new ImmersionProxy(this);

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }


    /**
     * 自定义消息类型
     */
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;
    private static final int MESSAGE_TYPE_CONFERENCE_INVITE = 5;

    private static final int MESSAGE_TYPE_LIVE_INVITE = 6;
    // 自定义消息：撤回类型
    private static final int MESSAGE_TYPE_RECALL = 9;

    private static final int ITEM_VIDEO = 11;
    private static final int ITEM_FILE = 12;
    private static final int ITEM_VOICE_CALL = 13;
    private static final int ITEM_VIDEO_CALL = 14;
    private static final int ITEM_CONFERENCE_CALL = 15;
    private static final int REQUEST_CODE_CONTEXT_MENU = 14;
    private static final int REQUEST_CODE_GROUP_DETAIL = 13;
    /**
     * Of the three request codes above, only REQUEST_CODE_SELECT_AT_USER is handled in
     * onActivityResult, where a user pick returns under code 15.
     */
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;

    private static final int ITEM_LIVE = 16;

    @Override
    protected void setUpView() {
        // The helper is set before the parent's setUpView runs, so anything that setup triggers
        // can already reach these hooks.
        setChatFragmentHelper(this);
        super.setUpView();
        titleBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When EasyUtils reports this activity as the single one, Home is opened first so
                // there is a screen to return to; onBackPressed runs in either case.
                if (EasyUtils.isSingleActivity(getActivity())) {
                    ARouterUtils.navigation("/controllers/Home", null);
                }
                onBackPressed();
            }
        });
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // A failure while attaching the extension fields is printed rather than passed back to the
        // caller.
        try {
            // 设置消息头 方便接收方读取  设置透传消息可不必写
            UserCacheManager.setMsgExt(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEnterToChatDetails() {
    }

    @Override
    public void onAvatarClick(String username) {
    }

    @Override
    public void onAvatarLongClick(String username) {
        // Long-pressing an avatar inserts an @-mention of that user into the input.
        inputAtUsername(username);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件，demo这里不做覆盖，如需覆盖，return true
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Null supplies no custom chat row provider.
        return null;
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // False means no extend menu item is handled here.
        return false;
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent's result handling runs first, and the cases below act only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_VIDEO: //发送选中的视频
                    if (data != null) {
                        // The picker returns the duration under "dur" and the path under "path"; a
                        // missing duration becomes 0.
                        int duration = data.getIntExtra("dur", 0);
                        String videoPath = data.getStringExtra("path");
                        // The thumbnail goes in the SDK image directory, named "thvideo" plus the
                        // current time in milliseconds, so each pick gets its own file.
                        File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                        try {
                            FileOutputStream fos = new FileOutputStream(file);
                            // createVideoThumbnail returns null for a video it cannot read;
                            // compress then throws, the catch prints it, and no video message is
                            // sent.
                            Bitmap thumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MICRO_KIND);
                            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            // The stream is closed before sending, so the JPEG thumbnail (quality
                            // 100) is fully on disk when the message references it.
                            fos.close();
                            sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_FILE: //send local file
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // Only a non-null Uri is sent as a file message.
                            sendFileByUri(uri);
                        }
                    }
                    break;

                case REQUEST_CODE_SELECT_AT_USER:
                    if (data != null) {
                        String username = data.getStringExtra("username");
                        // A missing "username" extra passes null along with the false flag.
                        inputAtUsername(username, false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * These are declared below the switch but, as compile-time constants, still serve as its case
     * labels.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    private static final int REQUEST_CODE_SELECT_FILE = 12;


    @Override
    public void onLazyBeforeView() {
    }

    @Override
    public void onLazyAfterView() {

    }

    /**
     * 设置是否用户可见
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each lifecycle override calls super first and then the proxy, so the proxy sees states
        // the fragment has already applied.
        mImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionProxy.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mImmersionProxy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mImmersionProxy.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean immersionBarEnabled() {
        // Tells the proxy that this fragment wants its status bar managed.
        return true;
    }

    @Override
    public void initImmersionBar() {
        // White status bar with dark icons, 0.2f as the alpha passed with the dark-font setting,
        // keyboard handling for the input box, and content fitted below the system bars.
        ImmersionBar.with(this).keyboardEnable(true).navigationBarWithKitkatEnable(false)
                .fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f)
                .init();
    }
}
