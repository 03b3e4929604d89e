/*
 * A stand-in for Baidu LBS trace's PushMessage (no artifact is published): the app only names the
 * type.
 */
package com.baidu.trace.model;

public class PushMessage {
}
