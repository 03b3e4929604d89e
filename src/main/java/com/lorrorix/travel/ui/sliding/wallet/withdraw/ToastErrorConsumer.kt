/*
 * For each error, creates an ErrorHandler subclass whose showToast override adds a long toast to
 * the base behavior.
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw

import com.lorrorix.travel.util.UiUtils
import com.lorrorix.travel.util.callback.ErrorHandler
import io.reactivex.functions.Consumer

object ToastErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        object : ErrorHandler() {
            override fun showToast(title: String?, message: String?) {
                // The base showToast runs first with both title and message, and then only the
                // message is shown as a long toast through UiUtils.
                super.showToast(title, message)
                UiUtils.showLongToast(message)
            }
        }
    }

}
