// Stand-in for Fragmentation (me.yokeyword.fragmentation): a small working replacement, written from this app's calls.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    private static volatile Fragmentation INSTANCE;
    private final boolean debug;
    /**
     * The mode is only stored: this stub shows no fragment stack view, while the library offers
     * one in debug mode by bubble or by shake.
     */
    private final int mode;
    private final ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder b) {
        debug = b.debug;
        mode = b.mode;
        handler = b.handler;
    }

    public static Fragmentation getDefault() {
        if (INSTANCE == null) INSTANCE = new FragmentationBuilder().install();
        return INSTANCE;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /** Reports a fragment-transaction failure to the installed handler; rethrows without one (or in debug). */
    static void handle(RuntimeException e) {
        Fragmentation f = getDefault();
        if (f.handler == null || f.debug) throw e;
        f.handler.onException(e);
    }

    public static class FragmentationBuilder {
        boolean debug;
        int mode = BUBBLE;
        ExceptionHandler handler;

        public FragmentationBuilder stackViewMode(int mode) { this.mode = mode; return this; }

        public FragmentationBuilder debug(boolean debug) { this.debug = debug; return this; }

        public FragmentationBuilder handleException(ExceptionHandler handler) { this.handler = handler; return this; }

        public Fragmentation install() {
            INSTANCE = new Fragmentation(this);
            return INSTANCE;
        }
    }
}
