// Stand-in for the taohdao library (com.taohdao.widget): a small working replacement, written from this app's calls.
package com.taohdao.widget;

public interface OnCommitListener {
    void onCommit(int which, Object data);
}
