// Stand-in for MVPArms (com.jess.arms): a small working replacement, written from this app's calls.
package com.jess.arms.utils;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PermissionUtil {
    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    private PermissionUtil() {
    }

    public static void requestPermission(final RequestPermission callback, PermissionRequester requester,
                                         RxErrorHandler errorHandler, String... permissions) {
        if (permissions == null || permissions.length == 0) {
            callback.onRequestPermissionSuccess();
            return;
        }
        try {
            requester.request(permissions, (denied, neverAskAgain) -> {
                // Only one callback runs here; MVPArms' PermissionUtil may call both failure
                // callbacks in one answer, each with its own list.
                if (denied.isEmpty()) callback.onRequestPermissionSuccess();
                else if (!neverAskAgain.isEmpty()) callback.onRequestPermissionFailureWithAskNeverAgain(neverAskAgain);
                else callback.onRequestPermissionFailure(denied);
            });
        } catch (RuntimeException e) {
            if (errorHandler == null) throw e;
            errorHandler.handleError(e);
        }
    }
}
