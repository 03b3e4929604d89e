/*
 * Holds four double amounts immutably and gives them value-based equality. equals and hashCode
 * work on the raw bit pattern of each double, so NaN equals NaN while 0.0 and -0.0 differ. Any
 * IncomeAccount whose getters return the same bits counts as equal.
 */
package com.lorrorix.travel.data.model;

abstract class AbstractIncomeAccount extends IncomeAccount {
    private final double cash;
    private final double balance;
    private final double revenue;
    private final double blockedBalance;

    AbstractIncomeAccount(final double cash, final double balance, final double revenue, final double blockedBalance) {
        this.cash = cash;
        this.balance = balance;
        this.revenue = revenue;
        this.blockedBalance = blockedBalance;
    }

    @Override
    public final double getCash() {
        return cash;
    }

    @Override
    public final double getBalance() {
        return balance;
    }

    @Override
    public final double getRevenue() {
        return revenue;
    }

    @Override
    public final double getBlockedBalance() {
        return blockedBalance;
    }

    @Override
    public String toString() {
        return "IncomeAccount{cash=" + cash + ", balance=" + balance + ", revenue=" + revenue + ", blocked_balance=" + blockedBalance + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IncomeAccount) {
            IncomeAccount that = (IncomeAccount) obj;
            return (Double.doubleToLongBits(this.cash) == Double.doubleToLongBits(that.getCash()))
                    && (Double.doubleToLongBits(this.balance) == Double.doubleToLongBits(that.getBalance()))
                    && (Double.doubleToLongBits(this.revenue) == Double.doubleToLongBits(that.getRevenue()))
                    && (Double.doubleToLongBits(this.blockedBalance) == Double.doubleToLongBits(that.getBlockedBalance()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // XORing the high and low halves folds the 64-bit pattern into one value, and the compound
        // ^= keeps only its low 32 bits in h. With cash = 0.0 the bits are 0, so h stays 1 *
        // 1000003 = 1000003.
        h ^= (Double.doubleToLongBits(cash) >>> 32) ^ Double.doubleToLongBits(cash);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(balance) >>> 32) ^ Double.doubleToLongBits(balance);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(revenue) >>> 32) ^ Double.doubleToLongBits(revenue);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(blockedBalance) >>> 32) ^ Double.doubleToLongBits(blockedBalance);
        return h;
    }
}
