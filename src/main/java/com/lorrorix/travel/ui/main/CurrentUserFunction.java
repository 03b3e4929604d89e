/*
 * RxJava function that ignores its input and maps every value to
 * MainPresenter.getGrabSuccessMessage(); the private constructor leaves INSTANCE as the only
 * instance.
 */
package com.lorrorix.travel.ui.main;

import io.reactivex.functions.Function;

final class CurrentUserFunction implements Function {
    static final Function INSTANCE = new CurrentUserFunction();

    private CurrentUserFunction() {
        super();
    }

    @Override
    public final Object apply(Object value) throws Exception {
        return MainPresenter.getGrabSuccessMessage();
    }
}
