package com.lorrorix.travel.util.rxjava;

/**
 * A failed payment; its message is shown to the user (ErrorHandler).
 */
public class PayException extends RuntimeException {

    public PayException(String message) {
        super(message);
    }
}
