package com.lorrorix.travel.ui.sliding.wallet.withdraw;

/**
 * Kinds of account entry: three "add" actions and three existing account kinds, each with a label;
 * BANKCARD's label is "BANK".
 */
public enum AccountType {
    ADD_WECHAT("ADD_WECHAT"),
    ADD_ALIPAY("ADD_ALIPAY"),
    ADD_BANKCARD("ADD_BANKCARD"),
    WECHAT("WECHAT"),
    ALIPAY("ALIPAY"),
    BANKCARD("BANK");

    private String label;

    public final String getLabel() {
        return this.label;
    }

    AccountType(String label) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(label, "_type");
        this.label = label;
    }
}
