// Stand-in for ImmersionBar (com.gyf.barlibrary): a small working replacement, written from this app's calls; the status bar is not made transparent.
package com.gyf.barlibrary;

public interface ImmersionOwner {
    void onLazyBeforeView();

    void onLazyAfterView();

    void onVisible();

    void onInvisible();

    boolean immersionBarEnabled();

    void initImmersionBar();
}
