package com.dalnetra.lqservice.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.taohdao.library.widget.bottomnavigation.BottomNavigationBar;

/**
 * Bottom bar of the home screen: 0 home, 1 chat, 2 mine, each with an unread badge.
 */
public class TBottomNavigationBar extends BottomNavigationBar {
    public static final int TAB_CHAT = 1;
    public static final int TAB_MINE = 2;

    public TBottomNavigationBar(Context context) {
        super(context);
    }

    public TBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the three tabs with defaultPos selected. The listener is not told; the screen shows
     * its first page itself.
     */
    public void initialiseTHD(int defaultPos) {
        addItem("首页", android.R.drawable.ic_menu_today)
                .addItem("消息", android.R.drawable.ic_dialog_email)
                .addItem("我的", android.R.drawable.ic_menu_myplaces)
                .setActiveColor(0xffff6a00)
                .setInActiveColor(0xff999999)
                .setFirstSelectedPosition(defaultPos);
        initialise();
    }

    public void refreshMineUnReadNum(int num) {
        if (getChildCount() > TAB_MINE)
            refreshUnReadNum(TAB_MINE, num);
    }

    public void refreshChatUnReadNum(int num) {
        if (getChildCount() > TAB_CHAT)
            refreshUnReadNum(TAB_CHAT, num);
    }
}
