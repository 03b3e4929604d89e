/*
 * A stand-in for Baidu TTS's SpeechError (the SDK is a download with native libraries): an error
 * code and its description.
 */
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;
}
