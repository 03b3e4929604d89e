/*
 * A stand-in for Baidu TTS's AuthInfo (the SDK is a download with native libraries): the result of
 * SpeechSynthesizer.auth, which succeeds when it holds no error.
 */
package com.baidu.tts.auth;

import com.baidu.tts.aop.tts.TtsError;

public class AuthInfo {
    private final TtsError ttsError;

    public AuthInfo(TtsError ttsError) {
        this.ttsError = ttsError;
    }

    public boolean isSuccess() {
        return ttsError == null;
    }

    public TtsError getTtsError() {
        return ttsError;
    }
}
