/*
 * Shows a list of withdrawal accounts, one AddAccountView per row. The useTicks flag fixes each
 * row's icon style when the row is created and decides at bind time whether the icon is shown. The
 * caller fills the list through setAccounts, and tapping a row passes that row's AccountItem to
 * the listener.
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.lorrorix.taxi.driver.R
import com.lorrorix.travel.ui.view.AddAccountView
import com.lorrorix.travel.util.UiUtils

/**
 * Based on RecyclerView
 */
class AccountListAdapter(
        private val useTicks: Boolean,
        private val listener: (AccountItem) -> Unit
) : RecyclerView.Adapter<AccountListAdapter.AccountViewHolder>() {

    /**
     * Changed only by setAccounts, which copies the given elements in, so later changes to the
     * caller's list do not affect what is shown.
     */
    private val accounts = ArrayList<AccountItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder =
            createViewHolder(parent)

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) =
            bindItem(holder, position)

    private fun createViewHolder(group: ViewGroup): AccountViewHolder {
        val context = group.context
        // The icon type is set once per created view, so every row in one adapter uses the same
        // icon style.
        val view = AddAccountView(
                context,
                if (useTicks) AddAccountView.IconType.TICKS else AddAccountView.IconType.ARROW_RIGHT
        )
        return AccountViewHolder(view)
    }

    private fun bindItem(holder: AccountViewHolder, position: Int) {
        val item = accounts[position]
        holder.bind(item, useTicks, listener)
    }

    override fun getItemCount(): Int = accounts.size

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Replaces the whole list and redraws every row; an empty list clears the display.
     */
    fun setAccounts(list: List<AccountItem>) {
        accounts.clear()
        accounts.addAll(list)
        notifyDataSetChanged()
    }

    class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: AccountItem, useTicks: Boolean, listener: (AccountItem) -> Unit) {
            val view = itemView as AddAccountView
            view.setTagContent(item.tag)
            // In arrow mode the icon is always visible; in tick mode only a row whose item is
            // selected shows its tick.
            if (!useTicks) {
                view.showRightIcon()
            } else {
                if (item.isSelected) {
                    view.showRightIcon()
                } else {
                    view.hideRightIcon()
                }
            }

            when (item.type) {
                AccountType.ALIPAY -> {
                    view.setAvatar(R.drawable.ic_alipay, item.avatar)
                    view.setAccountType("支付宝")
                }
                AccountType.WECHAT -> {
                    view.setAvatar(R.drawable.ic_wechat, item.avatar)
                    view.setAccountType("微信:" + item.name)
                }
                AccountType.BANKCARD -> {
                    // Bank card rows ignore item.avatar and are labelled with the card number as
                    // formatted by UiUtils.formatBankcard.
                    view.setAvatar(R.drawable.ic_bankcard, null)
                    view.setAccountType(UiUtils.formatBankcard(item.number))
                }
                else -> {
                    // Any other type gets the default avatar, and its label is set only when name
                    // is non-empty.
                    if (!TextUtils.isEmpty(item.name)) view.setAccountType(item.name!!)
                    view.setDefaultAvatar()
                }
            }

            // The click listener is set again on every bind, so a reused row reports its current
            // item.
            itemView.setOnClickListener { listener(item) }
        }

    }
}
