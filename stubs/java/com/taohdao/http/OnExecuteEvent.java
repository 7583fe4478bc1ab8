// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.http;

public interface OnExecuteEvent {
    /** The work, run off the UI thread. */
    boolean onExecute();

    /** Completion, on the UI thread. */
    void accept();
}
