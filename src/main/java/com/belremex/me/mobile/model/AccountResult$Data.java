package com.belremex.me.mobile.model;

public class AccountResult$Data {

    /**
     * Null when the JSON has no myCredit key or its value is null.
     */
    public AccountResult$Data$MyCredit myCredit;
}
