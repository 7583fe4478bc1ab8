// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.fragmentnavigator;

import android.support.v4.app.Fragment;

/** The pages a FragmentNavigator shows: one fragment and one tag per position. */
public interface FragmentNavigatorAdapter {
    Fragment onCreateFragment(int position);

    String getTag(int position);

    int getCount();
}
