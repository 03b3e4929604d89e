/*
 * Side-effect consumer for WeChat auth response events: it passes each event's string form, after
 * a fixed prefix, to Logger.i and leaves the event unchanged.
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw

import com.lorrorix.travel.data.Eventbus.AuthEvent
import io.reactivex.functions.Consumer
import logging.core.Logger

object LogWechatAuthConsumer : Consumer<AuthEvent.WeChatAuthResp> {
    override fun accept(event: AuthEvent.WeChatAuthResp) {
        Logger.i("receive from wechat==>$event")

    }
}
