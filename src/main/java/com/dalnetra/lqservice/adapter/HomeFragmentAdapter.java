package com.dalnetra.lqservice.adapter;

import android.support.v4.app.Fragment;

import com.taohdao.library.common.widget.fragmentnavigator.FragmentNavigatorAdapter;
import com.dalnetra.lqservice.app.FragmentPath;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

/**
 * Pages of the home screen, in tab order: 0 home, 1 conversations, 2 mine. The tag of a page is
 * its route.
 */
public class HomeFragmentAdapter implements FragmentNavigatorAdapter {
    private static final String[] TABS = {FragmentPath.F_HOME, FragmentPath.F_CONVERSATION, FragmentPath.F_MINE};

    @Override
    public Fragment onCreateFragment(int position) {
        return ARouterUtils.navigationWhitFragment(TABS[position]);
    }

    @Override
    public String getTag(int position) {
        return TABS[position];
    }

    @Override
    public int getCount() {
        return TABS.length;
    }
}
