// Stand-in for KeepLive (com.xuexiang.keeplive): a small working replacement (one foreground service), written from this app's calls.
package com.xuexiang.keeplive.config;

import android.content.Context;
import android.content.Intent;

public interface ForegroundNotificationClickListener {
    void onNotificationClick(Context context, Intent intent);
}
