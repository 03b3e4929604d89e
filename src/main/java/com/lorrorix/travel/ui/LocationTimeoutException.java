/*
 * Checked exception with no message or cause, so callers have to declare it or catch it.
 */
package com.lorrorix.travel.ui;

/**
 * 定位超时
 */
public class LocationTimeoutException extends Exception {
    public LocationTimeoutException() {
    }
}
