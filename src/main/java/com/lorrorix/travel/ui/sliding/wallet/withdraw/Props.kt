/*
 * Holds data that Gson fills; pinSet is read from the JSON key pin_set, and @Keep stops shrinkers
 * from removing the class.
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw

import android.support.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorrorix.travel.data.model.WithdrawAccount

@Keep
data class Props(
        @SerializedName("pin_set")
        val pinSet: Boolean? = null,
        val bankType: String?,
        val node: WithdrawAccount?,
        val type: String?,
        val leftBarButtonItem: String?
)
