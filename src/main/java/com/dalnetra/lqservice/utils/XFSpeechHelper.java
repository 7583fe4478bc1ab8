/*
 * Speaks text aloud through one iFlytek SpeechSynthesizer kept for the whole process. Instance()
 * creates it on first use with speed 50 and volume 80, and logs the init code. startSpeaking hands
 * the text to the synthesizer and ignores every progress callback; only an error at completion is
 * logged.
 */
package com.dalnetra.lqservice.utils;

import android.os.Bundle;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.orhanobut.logger.Logger;
import com.taohdao.base.BaseApp;

/**
 * 讯飞语音播报
 */
public class XFSpeechHelper {

    private static XFSpeechHelper instance;

    private final SpeechSynthesizer synthesizer;

    private XFSpeechHelper() {
        // The init result code is only logged; nothing here waits for it before speaking.
        synthesizer = SpeechSynthesizer.createSynthesizer(BaseApp.getInstance(), code -> Logger.d("speech init: " + code));
        synthesizer.setParameter(SpeechConstant.SPEED, "50");
        synthesizer.setParameter(SpeechConstant.VOLUME, "80");
    }

    /**
     * Because the method is synchronized, two threads calling it at once cannot build two
     * synthesizers.
     */
    public static synchronized XFSpeechHelper Instance() {
        if (instance == null) {
            instance = new XFSpeechHelper();
        }
        return instance;
    }

    public void startSpeaking(String text) {
        // Each call passes its own listener, and of its callbacks only onCompleted does anything.
        synthesizer.startSpeaking(text, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }

            @Override
            public void onCompleted(SpeechError error) {
                // error is null when speaking completes normally; otherwise its description is
                // logged.
                if (error != null) {
                    Logger.e("speech error: " + error.getErrorDescription());
                }
            }
        });
    }
}
