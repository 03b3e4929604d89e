package com.lorrorix.command;

import android.view.View;

import io.reactivex.disposables.Disposable;

/**
 * Binds a view to a command: a click executes it (with null), and the view is enabled only while
 * the command is.
 */
public class ViewBindings {

    protected ViewBindings() {
    }

    /**
     * Returns the subscription that keeps the view's enabled state; disposing it ends the binding
     * of the state.
     */
    public static Disposable bind(View view, RxCommand<?> command) {
        view.setOnClickListener(v -> command.execute(null));
        return command.enabled().subscribe(view::setEnabled);
    }

    /**
     * Same as bind: the view's state follows the command and a click executes it.
     */
    public static Disposable bindState(View view, RxCommand<?> command) {
        return bind(view, command);
    }
}
