/*
 * Gives switch statements over AccountType a fixed case number per constant. The first table
 * numbers WECHAT, ALIPAY and BANKCARD 1 to 3, and the second numbers ADD_WECHAT, ADD_ALIPAY and
 * ADD_BANKCARD 1 to 3. Any constant a table doesn't set reads 0 and so matches no case in it.
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw;

/**
 * Ordinal lookup tables for switches over the account types and the "add account" types.
 */
public final class AddAccountTypeSwitchMap {
    /**
     * Sized by values().length so every ordinal is a valid index, including constants left at 0.
     */
    public static final int[] $SwitchMap$com$lorrorix$travel$ui$sliding$wallet$withdraw$AccountType = new int[AccountType.values().length];
    public static final int[] $SwitchMap$com$lorrorix$travel$ui$sliding$wallet$withdraw$AccountType$Add;

    static {
        $SwitchMap$com$lorrorix$travel$ui$sliding$wallet$withdraw$AccountType[AccountType.WECHAT.ordinal()] = 1;
        $SwitchMap$com$lorrorix$travel$ui$sliding$wallet$withdraw$AccountType[AccountType.ALIPAY.ordinal()] = 2;
        $SwitchMap$com$lorrorix$travel$ui$sliding$wallet$withdraw$AccountType[AccountType.BANKCARD.ordinal()] = 3;
        $SwitchMap$com$lorrorix$travel$ui$sliding$wallet$withdraw$AccountType$Add = new int[AccountType.values().length];
        $SwitchMap$com$lorrorix$travel$ui$sliding$wallet$withdraw$AccountType$Add[AccountType.ADD_WECHAT.ordinal()] = 1;
        $SwitchMap$com$lorrorix$travel$ui$sliding$wallet$withdraw$AccountType$Add[AccountType.ADD_ALIPAY.ordinal()] = 2;
        $SwitchMap$com$lorrorix$travel$ui$sliding$wallet$withdraw$AccountType$Add[AccountType.ADD_BANKCARD.ordinal()] = 3;
    }
}
