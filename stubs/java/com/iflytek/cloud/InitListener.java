// Stand-in for iFlytek MSC (com.iflytek.cloud): a plain stand-in for the speech service that speaks through Android TextToSpeech, written from this app's calls.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
