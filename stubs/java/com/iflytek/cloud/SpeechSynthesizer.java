// Stand-in for iFlytek MSC (com.iflytek.cloud): a plain stand-in for the speech service that speaks through Android TextToSpeech, written from this app's calls.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Text-to-speech: every text is logged as "speak: <text>" and spoken by the device's TextToSpeech
 * engine. Without an engine (none installed, or none ready within 3 s) the text is only logged and
 * completion is reported at once. Listener callbacks run on the main thread.
 */
public class SpeechSynthesizer {
    private static final String TAG = "SpeechSynthesizer";
    private static final int PENDING = 0, READY = 1, NONE = 2;
    private static SpeechSynthesizer instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, SynthesizerListener> utterances = new HashMap<>();
    private final List<Object[]> queued = new ArrayList<>();
    private TextToSpeech tts;
    private int state = PENDING;
    private int seq;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        try {
            tts = new TextToSpeech(context.getApplicationContext(), status -> main.post(() -> engineReady(status == TextToSpeech.SUCCESS)));
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override public void onStart(String id) { SynthesizerListener l = listener(id, false); if (l != null) main.post(l::onSpeakBegin); }
                @Override public void onDone(String id) { finish(listener(id, true), null); }
                @Override public void onError(String id) { finish(listener(id, true), new SpeechError(ErrorCode.ERROR_ENGINE_INIT_FAIL, "tts error")); }
            });
        } catch (RuntimeException e) {
            state = NONE;
        }
        main.postDelayed(() -> { if (state == PENDING) engineReady(false); }, 3000);
        // Always reports SUCCESS, even when no engine is found later, unlike iFlytek's
        // synthesizer, whose onInit can give a failure code such as ERROR_ENGINE_INIT_FAIL.
        if (initListener != null) main.post(() -> initListener.onInit(ErrorCode.SUCCESS));
    }

    /**
     * Returns an instance even if SpeechUtility.createUtility was never called, unlike iFlytek,
     * which gives null in that case.
     */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (instance == null) instance = new SpeechSynthesizer(context, listener);
        else if (listener != null) instance.main.post(() -> listener.onInit(ErrorCode.SUCCESS));
        return instance;
    }

    public boolean setParameter(String key, String value) {
        if (key == null) return false;
        if (value == null) params.remove(key);
        else params.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (text == null || text.isEmpty()) return ErrorCode.ERROR_INVALID_PARAM;
        Log.i(TAG, "speak: " + text);
        if (state == PENDING) queued.add(new Object[]{text, listener});
        else speakNow(text, listener);
        return ErrorCode.SUCCESS;
    }

    private void speakNow(String text, SynthesizerListener listener) {
        if (state != READY) {
            if (listener != null) main.post(listener::onSpeakBegin);
            finish(listener, null);
            return;
        }
        String id = "utt" + (++seq);
        synchronized (utterances) {
            if (listener != null) utterances.put(id, listener);
        }
        // Only SPEED and PITCH are read, as 0–100 with 50 as normal, so SPEED "75" gives rate 1.5.
        // Voice name, volume, stream type and audio path have no effect here, and onBufferProgress
        // and onSpeakProgress are never called, unlike iFlytek.
        tts.setSpeechRate(number(SpeechConstant.SPEED, 50) / 50f);
        tts.setPitch(number(SpeechConstant.PITCH, 50) / 50f);
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, id);
    }

    private void engineReady(boolean ok) {
        if (state != PENDING) return;
        state = ok ? READY : NONE;
        if (!ok) Log.i(TAG, "no text-to-speech engine; texts are only logged");
        for (Object[] q : new ArrayList<>(queued)) speakNow((String) q[0], (SynthesizerListener) q[1]);
        queued.clear();
    }

    private int number(String key, int def) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (Exception e) {
            return def;
        }
    }

    private SynthesizerListener listener(String id, boolean remove) {
        synchronized (utterances) {
            return remove ? utterances.remove(id) : utterances.get(id);
        }
    }

    private void finish(SynthesizerListener l, SpeechError error) {
        main.post(() -> {
            if (l != null) l.onCompleted(error);
        });
    }

    public void stopSpeaking() {
        queued.clear();
        if (tts != null && state == READY) tts.stop();
    }

    public boolean destroy() {
        stopSpeaking();
        if (tts != null) tts.shutdown();
        synchronized (SpeechSynthesizer.class) {
            instance = null;
        }
        return true;
    }
}
