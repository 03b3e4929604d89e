/*
 * RxJava error consumer that passes each received throwable to Logger.e, asserting it is non-null.
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw

import io.reactivex.functions.Consumer
import logging.core.Logger

object LogAuthErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable?) {
        Logger.e(error!!)
    }
}
