/*
 * A stand-in for Baidu LBS trace's LocationMode (no artifact is published): the mode that the app
 * uses.
 */
package com.baidu.trace.model;

public enum LocationMode {
    High_Accuracy
}
