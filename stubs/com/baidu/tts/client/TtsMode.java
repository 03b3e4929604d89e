/*
 * A stand-in for Baidu TTS's TtsMode (the SDK is a download with native libraries): the mode that
 * the app uses.
 */
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
