/*
 * A stand-in for Baidu TTS's SpeechSynthesizer (the SDK is a download with native libraries).
 * It speaks by recording the text in SPOKEN, which a test can read, and calls the listener back in
 * the order the SDK does: onSynthesizeStart, onSynthesizeFinish, onSpeechStart, onSpeechFinish.
 * Only the members that the app calls are here.
 */
package com.baidu.tts.client;

import android.content.Context;

import com.baidu.tts.auth.AuthInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SpeechSynthesizer {
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";

    /**
     * Every text that speak accepted, oldest first.
     */
    public static final List<String> SPOKEN = Collections.synchronizedList(new ArrayList<String>());

    /**
     * How many times stop was called.
     */
    public static final AtomicInteger STOPS = new AtomicInteger();

    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private String secretKey;
    private boolean initialised;
    private int nextUtteranceId;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    /**
     * Nothing to check here: auth always succeeds.
     */
    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo(null);
    }

    public int initTts(TtsMode mode) {
        initialised = true;
        return 0;
    }

    public int loadEnglishModel(String textModelFile, String speechModelFile) {
        return 0;
    }

    /**
     * Records the text and reports the utterance through the listener. Like the SDK it answers -1
     * when initTts has not run.
     */
    public int speak(String text) {
        if (!initialised) {
            return -1;
        }
        String utteranceId = String.valueOf(nextUtteranceId++);
        SPOKEN.add(text);
        if (listener != null) {
            listener.onSynthesizeStart(utteranceId);
            listener.onSynthesizeFinish(utteranceId);
            listener.onSpeechStart(utteranceId);
            listener.onSpeechFinish(utteranceId);
        }
        return 0;
    }

    public int stop() {
        STOPS.incrementAndGet();
        return 0;
    }
}
