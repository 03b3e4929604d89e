/*
 * Shows the driver's withdrawal accounts in a list and runs in one of two modes, chosen by
 * viewModel.isSelectType. In select mode a tapped account is returned to the previous screen
 * through setResult and pop. In manage mode a tapped account opens a bottom sheet offering unbind,
 * and the list loads as soon as the view is built. The view model pushes account lists through
 * accountsSubject into the adapter, and three commands report their errors as toasts and their
 * running state as a progress indicator. Reloads after other screens are triggered by
 * onHiddenChanged (through the isEnabled flag) or by onActivityResult.
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.lorrorix.taxi.driver.R
import com.lorrorix.travel.react.hybrid.InjectedHybridFragment
import com.lorrorix.travel.ui.sliding.wallet.withdraw.AccountType.*
import com.lorrorix.travel.ui.view.dialog.AccountBottomSheet
import com.lorrorix.travel.ui.view.dialog.NextDialog
import com.lorrorix.travel.util.RxBus
import com.lorrorix.travel.util.SystemUtils
import com.lorrorix.travel.util.UiUtils
import com.lorrorix.travel.util.callback.ErrorHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import android.support.v7.widget.RecyclerView

class WithdrawAccountFragment : InjectedHybridFragment() {
  @Inject
  lateinit var viewModel: WithdrawViewModel
  @Inject
  lateinit var navigator: RxBus

  /**
   * Recreated in every onViewCreated, so its subscriptions live only as long as the current view.
   */
  lateinit var compositeDisposable: CompositeDisposable

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to happen here because onCreateView already reads viewModel.
    fragmentComponent.injectWithdrawFragment(this@WithdrawAccountFragment)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    val root = inflater.inflate(R.layout.fragment_account, container, false)
    // Loading the arguments here means isSelectType, hasLeftBarButton and props are set before
    // onViewCreated reads them.
    viewModel.loadProps(arguments)
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    compositeDisposable = CompositeDisposable()

    view.findViewById<RecyclerView>(R.id.account_recyclerview)!!.layoutManager = LinearLayoutManager(activity)

    if (viewModel.isSelectType) {
      setToolbarTitle("选择提现账户")
    } else {
      setToolbarTitle("提现账户")
    }

    if (viewModel.hasLeftBarButton) {
      toolBar.setLeftButton(viewModel.props!!.leftBarButtonItem)
      toolBar.leftButton.setOnClickListener { hybridNavigator().pop() }
    }

    // The PIN check runs before the type switch, so every row, including the add rows, opens the
    // set-password dialog until isPinSet is true.
    val adapter = AccountListAdapter(viewModel.isSelectType) { accountItem ->
      if (!viewModel.isPinSet) {
        showSetPasswordDialog()
      } else when (accountItem.type) {
        ADD_WECHAT -> showWechatBindDialog()
        ADD_ALIPAY -> viewModel.bindWechat(activity!!)
        ADD_BANKCARD -> {
          // Marks the list as stale so that onHiddenChanged reloads it once this fragment is shown
          // again after the bind screen.
          viewModel.isEnabled = true
          val bundle = Bundle().apply {
            putString("real_name", viewModel.account!!.taxiDriver!!.taxiDriverDetail!!.realName)
            putString("identity", viewModel.account!!.taxiDriver!!.taxiDriverDetail!!.label)
          }
          hybridNavigator().push("BindBankCard", bundle, null, true)
        }
        else -> {
          if (viewModel.isSelectType) {
            val bundle = Bundle().apply {
              putString("title", accountItem.name)
              putString("cardNumber", accountItem.number)
              putString("content", accountItem.tag)
              putString("type", accountItem.type.label)
              // The caller only needs to reload when another account type was picked
              putBoolean("isRefresh", viewModel.props == null || viewModel.props!!.bankType != accountItem.type.label)
            }
            // Result code 100 carries the chosen account's name, number, tag and type label back
            // to the caller before this screen is popped.
            hybridNavigator().setResult(100, bundle)
            hybridNavigator().pop()
          } else {
            val sheet = AccountBottomSheet(activity!!)
            sheet.setAccountText(when (accountItem.type) {
              WECHAT -> "微信:" + accountItem.name
              ALIPAY -> "支付宝"
              // The bank card number is passed through the masking helper before it is displayed.
              BANKCARD -> "银行卡:" + UiUtils.maskPhoneNumber(accountItem.number)
              else -> ""
            })
            sheet.setActionListener(object : AccountBottomSheet.ActionListener {
              override fun onAction(action: AccountBottomSheet.ActionListener.Action?) {
                // Only UNBIND leads anywhere; any other action is ignored.
                if (action == AccountBottomSheet.ActionListener.Action.UNBIND) {
                  val bundle = Bundle().apply {
                    putString("type", accountItem.type.label)
                    putString("real_name", viewModel.account!!.taxiDriver!!.taxiDriverDetail!!.realName)
                    putString("identity", viewModel.account!!.taxiDriver!!.taxiDriverDetail!!.label)
                  }
                  hybridNavigator().push("UnBindBankCard", bundle, null, true)
                }
              }
            })
            sheet.show()
          }
        }
      }
    }
    view.findViewById<RecyclerView>(R.id.account_recyclerview)!!.adapter = adapter

    // Each emission replaces the adapter's whole list, and it is applied on the main thread.
    compositeDisposable.add(viewModel.accountsSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe { list -> adapter.setAccounts(list) })

    // One handler receives failures from all three commands and toasts the message part.
    compositeDisposable.add(
            Observable.merge(viewModel.refreshCommand.errors(),
                    viewModel.wechatCommand.errors(),
                    viewModel.resetCommand.errors())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ErrorHandler() {
                      override fun showToast(title: String?, message: String?) {
                        super.showToast(title, message)
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                      }
                    }))

    // A successful WeChat bind shows a toast and then reloads the accounts so the new entry
    // appears.
    compositeDisposable.add(
            viewModel.wechatCommand.elements()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { s: String ->
                      Toast.makeText(activity, "绑定成功", Toast.LENGTH_LONG).show()
                      viewModel.refreshAccounts()
                    })

    // The three commands share one progress indicator, so a false from any command hides it even
    // while another command is still running.
    compositeDisposable.add(
            Observable.merge(viewModel.refreshCommand.executing(),
                    viewModel.wechatCommand.executing(),
                    viewModel.resetCommand.executing())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { executing: Boolean ->
                      if (executing) {
                        showProgress()
                      } else {
                        hideProgress()
                      }
                    })

    // Only manage mode loads on open; select mode shows whatever accountsSubject emits.
    if (!viewModel.isSelectType) {
      viewModel.refreshAccounts()
    }
  }

  private fun showWechatBindDialog() {
    val dialog = NextDialog(activity!!)
    dialog.setContentText("仅支持提现到已绑定银行卡的微信账户")
    dialog.addFirstButton("取消")
    dialog.addSecondButton("下一步")
    dialog.setCallback(object : NextDialog.Callback {
      override fun onConfirm() {
        // resetResult is called only when the named app package is installed; otherwise the user
        // gets a toast instead.
        if (SystemUtils.isPackageInstalled(activity, "com.tencent.mm")) {
          viewModel.resetResult()
        } else {
          Toast.makeText(activity, "请先安装微信应用", Toast.LENGTH_LONG).show()
        }
      }
    })
    dialog.show()
  }

  private fun showSetPasswordDialog() {
    val nextDialog = NextDialog(activity!!)
    nextDialog.setContentText("请先设置交易密码")
    nextDialog.addFirstButton("取消")
    nextDialog.addSecondButton("设置密码")
    nextDialog.setCallback(object : NextDialog.Callback {
      override fun onConfirm() {
        // The outcome of this screen comes back through onActivityResult as the pin_set value.
        hybridNavigator().push("SetTransactionPwd")
      }
    })
    nextDialog.show()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      if (viewModel.isEnabled) {
        // The flag is cleared before reloading, so each push of the bind screen causes a single
        // refresh when this fragment is shown again.
        viewModel.isEnabled = false
        viewModel.refreshAccounts()
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Disposing here stops later emissions from touching an adapter or context whose view has been
    // destroyed.
    compositeDisposable.clear()
  }

  override fun onDestroy() {
    super.onDestroy()
    // The view model's own subscriptions outlive view recreation and are released only when the
    // fragment itself is destroyed.
    viewModel.disposables.clear()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Bundle?) {
    super.onActivityResult(requestCode, resultCode, data)
    data?.let {
      // The unbind check wins: a bundle that holds key "unBindSuccess" and also pin_set triggers
      // only the toast and reload.
      if (it["key"] == "unBindSuccess") {
        Toast.makeText(activity, "解绑成功", Toast.LENGTH_LONG).show()
        viewModel.refreshAccounts()
      } else if (it["pin_set"] != null) {
        // The stored value must be a Boolean, because the cast throws for any other type.
        viewModel.isPinSet = (it["pin_set"] as Boolean)
      }
    }
  }
}
