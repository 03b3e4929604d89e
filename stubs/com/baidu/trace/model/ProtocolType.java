/*
 * A stand-in for Baidu LBS trace's ProtocolType (no artifact is published): the type that the app
 * uses.
 */
package com.baidu.trace.model;

public enum ProtocolType {
    HTTPS
}
