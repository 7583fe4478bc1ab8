/*
 * Adapts BottomNavigationBar's tab listener so subclasses write only onTabSelected; unselect and
 * reselect do nothing, so tapping the current tab is ignored.
 */
package com.dalnetra.lqservice.ui.widget;

import com.taohdao.library.widget.bottomnavigation.BottomNavigationBar;

/**
 * Tab listener of TBottomNavigationBar where only the selection matters.
 */
public abstract class OnTabSelectedListenerImpl implements BottomNavigationBar.OnTabSelectedListener {

    @Override
    public abstract void onTabSelected(int position);

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }
}
