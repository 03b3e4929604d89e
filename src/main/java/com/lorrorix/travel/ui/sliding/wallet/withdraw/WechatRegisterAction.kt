/*
 * RxCommand loader that starts a WeChat login: it registers the app id with the WeChat SDK and
 * sends a SendAuth request for the snsapi_userinfo scope with state "auth".
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw

import com.lorrorix.command.RxCommand
import com.lorrorix.travel.MainApp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable

object WechatRegisterAction : RxCommand.Loader<Any> {

    override fun load(input: Any?): Observable<Any> {
        val appId = "YOUR_WECHAT_APP_ID"
        val api = WXAPIFactory.createWXAPI(MainApp.getInstance(), appId)
        api.registerApp(appId)

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "auth"
        api.sendReq(req)


        // The returned stream completes at once without emitting, so the login result never
        // arrives through this command.
        return Observable.empty<Any>()


    }
}
