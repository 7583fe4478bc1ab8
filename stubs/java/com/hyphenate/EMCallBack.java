// Stand-in for the Hyphenate chat SDK (com.hyphenate): a plain in-memory stand-in for the chat service, written from this app's calls.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
