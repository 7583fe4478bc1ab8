// Stand-in for MVPArms (com.jess.arms): a small working replacement, written from this app's calls.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
