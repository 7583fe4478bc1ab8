// Stand-in for RxCache (io.rx_cache2): only the builder option this app's GlobalConfiguration sets; no cache is built.
package io.rx_cache2.internal;

public final class RxCache {
    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean use) {
            useExpiredDataIfLoaderNotAvailable = use;
            return this;
        }

    }
}
