// Stand-in for iFlytek MSC (com.iflytek.cloud): a plain stand-in for the speech service that speaks through Android TextToSpeech, written from this app's calls.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_ENGINE_INIT_FAIL = 21001;
    public static final int ERROR_INVALID_PARAM = 20012;
}
