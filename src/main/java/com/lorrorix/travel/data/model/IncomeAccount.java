package com.lorrorix.travel.data.model;

import com.google.auto.value.AutoValue;

/**
 * Driver income account: cash, balance, revenue and the blocked part of the balance.
 */
@AutoValue
public abstract class IncomeAccount {

    public abstract double getCash();

    public abstract double getBalance();

    public abstract double getRevenue();

    public abstract double getBlockedBalance();
}
