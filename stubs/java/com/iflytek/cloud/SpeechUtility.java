// Stand-in for iFlytek MSC (com.iflytek.cloud): a plain stand-in for the speech service that speaks through Android TextToSpeech, written from this app's calls.
package com.iflytek.cloud;

import android.content.Context;

/** The speech service's setup: the stand-in keeps no settings, only the one instance. */
public class SpeechUtility {
    private static SpeechUtility utility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) utility = new SpeechUtility();
        return utility;
    }
}
