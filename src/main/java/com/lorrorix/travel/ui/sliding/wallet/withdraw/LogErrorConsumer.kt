/*
 * RxJava error consumer that prints the stack trace of each received throwable to standard error.
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw

import io.reactivex.functions.Consumer

object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }

}
