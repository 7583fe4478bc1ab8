// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.gallery;

/** Holds the app's long-press handler for previewed pictures. */
public final class LongClickLoader {
    private static final LongClickLoader INSTANCE = new LongClickLoader();
    private ILongClickLoader loader;

    private LongClickLoader() {
    }

    public static LongClickLoader getInstance() {
        return INSTANCE;
    }

    public void init(ILongClickLoader loader) {
        this.loader = loader;
    }

    public ILongClickLoader getLoader() {
        return loader;
    }
}
