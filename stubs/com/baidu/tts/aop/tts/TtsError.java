/*
 * A stand-in for Baidu TTS's TtsError (the SDK is a download with native libraries): the error
 * that AuthInfo.getTtsError returns.
 */
package com.baidu.tts.aop.tts;

public class TtsError {
    private final String detailMessage;

    public TtsError(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
