// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.fragmentnavigator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/** Shows one fragment per position in a container: added once under the adapter's tag, then shown/hidden. */
public class FragmentNavigator {
    private static final String KEY_POSITION = "fragment_navigator_position";
    private final FragmentManager fragmentManager;
    private final FragmentNavigatorAdapter adapter;
    private final int containerViewId;
    private int defaultPosition;
    private int currentPosition = -1;

    public FragmentNavigator(FragmentManager fragmentManager, FragmentNavigatorAdapter adapter, int containerViewId) {
        this.fragmentManager = fragmentManager;
        this.adapter = adapter;
        this.containerViewId = containerViewId;
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
        if (currentPosition == -1) currentPosition = position;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_POSITION, defaultPosition);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_POSITION, currentPosition);
    }

    public void showFragment(int position) {
        showFragment(position, false);
    }

    public void showFragment(int position, boolean reset) {
        currentPosition = position;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i == position) continue;
            Fragment other = fragmentManager.findFragmentByTag(adapter.getTag(i));
            if (other != null && !other.isHidden()) ft.hide(other);
        }
        String tag = adapter.getTag(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null && reset) {
            ft.remove(fragment);
            fragment = null;
        }
        if (fragment == null) {
            ft.add(containerViewId, adapter.onCreateFragment(position), tag);
        } else {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    public Fragment getFragment(String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    public FragmentNavigatorAdapter getAdapter() {
        return adapter;
    }
}
