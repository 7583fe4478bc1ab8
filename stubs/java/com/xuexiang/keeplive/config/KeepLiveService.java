// Stand-in for KeepLive (com.xuexiang.keeplive): a small working replacement (one foreground service), written from this app's calls.
package com.xuexiang.keeplive.config;

public interface KeepLiveService {
    void onWorking();

    void onStop();
}
