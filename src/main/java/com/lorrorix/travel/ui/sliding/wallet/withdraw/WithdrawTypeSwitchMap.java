/*
 * Numbers the existing account kinds for switch statements in a different order from
 * AddAccountTypeSwitchMap: ALIPAY 1, WECHAT 2, BANKCARD 3, and every add action 0.
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw;

/**
 * Ordinal lookup table for switches over the account types.
 */
public final class WithdrawTypeSwitchMap {
    public static final int[] $SwitchMap$com$lorrorix$travel$ui$sliding$wallet$withdraw$AccountType = new int[AccountType.values().length];

    static {
        $SwitchMap$com$lorrorix$travel$ui$sliding$wallet$withdraw$AccountType[AccountType.ALIPAY.ordinal()] = 1;
        $SwitchMap$com$lorrorix$travel$ui$sliding$wallet$withdraw$AccountType[AccountType.WECHAT.ordinal()] = 2;
        $SwitchMap$com$lorrorix$travel$ui$sliding$wallet$withdraw$AccountType[AccountType.BANKCARD.ordinal()] = 3;
    }
}
