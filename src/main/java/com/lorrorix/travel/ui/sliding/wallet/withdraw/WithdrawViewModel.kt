/*
 * Holds the state of the withdrawal account screen: which WeChat, Alipay and bank card payout
 * accounts are bound, and the list items shown for them. refreshCommand queries the bound
 * accounts, stores them in account, turns them into AccountItem rows with buildItems and pushes
 * the rows to accountsSubject. wechatCommand runs an Alipay auth and submits the auth code it
 * returns. The init block turns WeChatAuthResp events from the bus into authorizeAlipay calls and
 * refreshes the list after each success. loadProps must run before selection marks can appear,
 * because the checks read props.
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.alipay.sdk.app.AuthTask
import com.google.gson.Gson
import com.lorrorix.command.RxCommand
import com.lorrorix.travel.data.Eventbus.AuthEvent
import com.lorrorix.travel.data.api.AlipayAuthClient
import com.lorrorix.travel.data.model.WithdrawAccount
import com.lorrorix.travel.util.BundleJsonUtils
import com.lorrorix.travel.util.RxBus
import com.lorrorix.travel.util.UiUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import logging.core.Logger
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WithdrawViewModel @Inject constructor(walletManager: AlipayAuthClient,
                                            rxEventBus: RxBus) {


    val disposables = CompositeDisposable()
    lateinit var gson: Gson
    /**
     * This is separate from the constructor parameter of the same name. The command initializers
     * and the init block use the parameter, while authWechatCode reads this property, so the
     * property must be assigned before that call.
     */
    lateinit var walletManager: AlipayAuthClient

    /**
     * Set only by loadProps. While it is null, isSelectType is false and no row is marked as
     * selected.
     */
    var props: Props? = null
        private set
    /**
     * Written by refreshCommand from the server query, or by loadProps from props.node in select
     * mode.
     */
    var account: WithdrawAccount? = null

    var isEnabled = false

    /**
     * Example: props with pinSet null or true gives true, pinSet false gives false, and no props
     * gives false.
     */
    var isPinSet = false
    /**
     * The input must be an Activity. The command fetches auth info, runs the Alipay AuthTask on
     * it, extracts auth_code and submits it.
     */
    val wechatCommand = RxCommand.create(RxCommand.Loader<String> { activity ->
        walletManager.requestAlipayAuthInfo()
                .map { authInfo ->
                    val alipay = AuthTask(activity as Activity)
                    val result = alipay.authV2(authInfo, true)
                    Logger.i("resultMap:$result")

                    // Stays empty for any resultStatus other than 9000, and the flatMap below
                    // treats an empty value as a cancel.
                    var resultStatus = ""
                    if (result["resultStatus"] == "9000") {
                        val rawResult = result["result"]
                        Logger.i("result = %s", rawResult)

                        // the result is "key=value&key=value..."; keys and values alternate after the split
                        val resultPairs = rawResult!!.split("&|=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val resultMap = HashMap<String, String>()
                        var i = 0
                        // Example: "success=true&auth_code=A1&user_id=U" gives success→true,
                        // auth_code→A1 and user_id→U. A key with no value after it maps to "".
                        while (i < resultPairs.size) {
                            resultMap.put(resultPairs[i], resultPairs.getOrElse(i + 1) { "" })
                            i += 2

                        }

                        // A missing auth_code also yields "", which follows the same cancel path.
                        val authCode = resultMap.get("auth_code") ?: ""
                        resultStatus = authCode
                    }
                    resultStatus
                }.flatMap { authCode ->
                    if (TextUtils.isEmpty(authCode)) {
                        UiUtils.showLongToast("取消绑定")
                        Observable.empty<String>()
                    } else {
                        walletManager.submitAlipayAuthCode(authCode)
                    }
                }
    })


    /**
     * Runs WechatRegisterAction. The init subscription handles the WeChatAuthResp events that
     * arrive on the bus afterwards.
     */
    val resetCommand: RxCommand<Any> = RxCommand.create(WechatRegisterAction)

    /**
     * Replays the latest row list to each new subscriber. refreshCommand feeds it, and so does
     * loadProps in select mode.
     */
    val accountsSubject: BehaviorSubject<ArrayList<AccountItem>> = BehaviorSubject.create()

    val refreshCommand: RxCommand<ArrayList<AccountItem>> = RxCommand.create(
            RxCommand.Loader<ArrayList<AccountItem>> {
                // Errors are printed by LogErrorConsumer and still propagate to the command.
                walletManager.queryBoundAccounts()
                        .doOnNext {
                            account = it
                        }
                        .map {
                            buildItems(it)

                        }.doOnNext {
                    accountsSubject.onNext(it)
                }.doOnError(LogErrorConsumer)
            }
    )

    init {


        // The debounce drops any event that is followed within 10 ms by another, so a burst of
        // responses leads to one authorization.
        disposables.add(rxEventBus.toObservable(AuthEvent.WeChatAuthResp::class.java)
                .debounce(10, TimeUnit.MILLISECONDS)
                .doOnNext(LogWechatAuthConsumer)
                .flatMap { event ->
                    val code = event.code

                    // A failed authorization is logged and replaced with an empty stream, so the
                    // bus subscription stays alive for later events.
                    authWechatCode(code)
                            .doOnError(LogAuthErrorConsumer)
                            .onErrorResumeNext(Observable.empty<String>())
                }.subscribe({ event ->
            Logger.i("event = $event")
            // Each successful authorization re-queries the accounts and shows a "bound
            // successfully" toast.
            refreshAccounts()
            UiUtils.showLongToast("绑定成功")
        }, ToastErrorConsumer))
    }

    fun authWechatCode(code: String): Observable<String> {
        return walletManager.authorizeAlipay(code)

    }


    /**
     * Only an Activity works here, because wechatCommand casts its input to Activity for the
     * Alipay AuthTask.
     */
    fun bindWechat(activity: Activity) {
        wechatCommand.execute(activity)
    }


    fun resetResult() {
        resetCommand.execute(null)
    }

    fun refreshAccounts() {
        refreshCommand.execute(null)
    }


    /**
     * True only in select mode when the type's label equals props.bankType. For example, a
     * bankType equal to WECHAT's label marks only the WeChat row.
     */
    private fun matchesBankType(it: AccountType): Boolean {
        return if (isSelectType) {
            it.label == props!!.bankType
        } else {
            false
        }
    }


    val isSelectType: Boolean get() {
        return props != null && props!!.type == "select"
    }

    val hasLeftBarButton: Boolean get() {
        return props?.leftBarButtonItem != null
    }

    /**
     * Expects a non-null bundle holding a Bundle under "props". That Bundle is converted to JSON
     * and parsed with gson, which must already be assigned.
     */
    fun loadProps(bundle: Bundle?) {
        Logger.i("bundle $bundle")
        val props: Bundle? = bundle!!["props"] as Bundle?
        val parsedProps = gson.fromJson<Props>(BundleJsonUtils.toJson(props), Props::class.java)
        Logger.i("props===>$parsedProps")
        this@WithdrawViewModel.props = parsedProps
        isPinSet = parsedProps != null && (parsedProps.pinSet == null || parsedProps.pinSet!!)

        // In select mode the passed node is shown at once, without a server query.
        if (parsedProps != null && parsedProps.type != null && parsedProps.type == "select") {
            account = parsedProps.node
            accountsSubject.onNext(buildItems(account))
        }
    }

    /**
     * With no account, all three bind rows are offered. Otherwise each payout method enabled in
     * payoutConfig adds a bind row if that account is absent, or a row for the bound account.
     * Disabled methods add nothing, so the list can be empty.
     */
    private fun buildItems(account: WithdrawAccount?): ArrayList<AccountItem> {
        val items = ArrayList<AccountItem>()
        if (account == null) {
            items.add(AccountItem(AccountType.ADD_WECHAT, "绑定微信账号"))
            items.add(AccountItem(AccountType.ADD_ALIPAY, "绑定支付宝账号"))
            items.add(AccountItem(AccountType.ADD_BANKCARD, "绑定银行卡"))
        } else {
            if (account.payoutConfig.isWechatPayout()) {

                if (account.wechatAccount == null) {
                    items.add(AccountItem(AccountType.ADD_WECHAT, "绑定微信账号"))

                } else {
                    // nickname and openId are asserted non-null, so a bound WeChat account without
                    // them throws here.
                    items.add(AccountItem(AccountType.WECHAT, account.wechatAccount?.nickname!!, account.wechatAccount?.openId!!,
                            matchesBankType(AccountType.WECHAT),
                            "",
                            account.payoutConfig.getWechatTitle()))
                }
            }


            if (account.payoutConfig.isAlipayPayout()) {
                if (account.contact == null) {
                    items.add(AccountItem(AccountType.ADD_ALIPAY, "绑定支付宝账号"))
                } else {
                    // phone may be null, but email is asserted non-null.
                    items.add(AccountItem(AccountType.ALIPAY, account.contact?.phone, account.contact?.email!!, matchesBankType(AccountType.ALIPAY),
                            "",
                            account.payoutConfig.getAlipayTitle()))
                }
            }


            if (account.payoutConfig.isBankPayout()) {
                if (account.bankCard == null) {
                    items.add(AccountItem(AccountType.ADD_BANKCARD, "绑定银行卡"))
                } else {
                    var bankcardTitle: String? =""

                    // The bank name is shown unless it is "其他" (other); in that case the card
                    // holder's name is used instead.
                    if(!"其他".equals(account.bankCard!!.bankEnum))
                    {
                        bankcardTitle=account.bankCard!!.bankEnum
                    }else
                    {
                        bankcardTitle=account.bankCard!!.cardHolder
                    }

                    items.add(AccountItem(AccountType.BANKCARD, bankcardTitle, null,
                            matchesBankType(AccountType.BANKCARD),
                            account.bankCard?.cardNumber,
                            account.payoutConfig.getBankTitle()
                    ))
                }
            }

        }
        return items
    }


}
