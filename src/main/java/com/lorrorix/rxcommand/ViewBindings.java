package com.lorrorix.rxcommand;

/**
 * com.lorrorix.command.ViewBindings under the name these callers use.
 */
public final class ViewBindings extends com.lorrorix.command.ViewBindings {

    private ViewBindings() {
    }
}
