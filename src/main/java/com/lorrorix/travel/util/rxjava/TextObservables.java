package com.lorrorix.travel.util.rxjava;

/**
 * RxTextView under the name these callers use.
 */
public final class TextObservables extends RxTextView {

    private TextObservables() {
    }
}
