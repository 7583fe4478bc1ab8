// Stand-in for iFlytek MSC (com.iflytek.cloud): a plain stand-in for the speech service that speaks through Android TextToSpeech, written from this app's calls.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorDescription() { return getMessage(); }
    public String getPlainDescription(boolean withCode) { return withCode ? getMessage() + " (" + errorCode + ")" : getMessage(); }
}
