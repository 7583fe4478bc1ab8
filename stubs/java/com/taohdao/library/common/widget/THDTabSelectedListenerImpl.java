// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget;

/** No-op THDTabSegment listener for overriding only what is needed. */
public class THDTabSelectedListenerImpl implements THDTabSegment.OnTabSelectedListener {
    @Override
    public void onTabSelected(int index) {
    }

    @Override
    public void onTabUnselected(int index) {
    }

    @Override
    public void onTabReselected(int index) {
    }

    @Override
    public void onDoubleTap(int index) {
    }
}
