package com.dalnetra.lqservice.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.taohdao.library.widget.bottomnavigation.BottomNavigationBar;

/**
 * Order-state entries of the "mine" page: tab i is orderstate "i" (0 to 4), with a new-order
 * badge. A tap only reports the tab, so no tab is drawn as selected.
 */
public class LQMineNavigationBar extends BottomNavigationBar {

    public LQMineNavigationBar(Context context) {
        super(context);
    }

    public LQMineNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LQMineNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialiseLQ() {
        addItem("待确认", android.R.drawable.ic_menu_agenda)
                .addItem("待到店", android.R.drawable.ic_menu_recent_history)
                .addItem("已到店", android.R.drawable.ic_menu_myplaces)
                .addItem("已取消", android.R.drawable.ic_menu_close_clear_cancel)
                .addItem("预定失败", android.R.drawable.ic_menu_revert)
                .setActiveColor(0xff666666)
                .setInActiveColor(0xff666666);
        initialise();
    }
}
