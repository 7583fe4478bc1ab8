// Stand-in for XPush (com.xuexiang.xpush): a plain stand-in for the push service whose receiver path is real, written from this app's calls.
package com.xuexiang.xpush.core;

public interface IPushInitCallback {
    /** Asked for each available platform; returning true selects it. */
    boolean onInitPush(int platformCode, String platformName);
}
