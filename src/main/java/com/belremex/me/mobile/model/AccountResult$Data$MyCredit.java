package com.belremex.me.mobile.model;

public class AccountResult$Data$MyCredit {

    public double moneyEarn;
    /**
     * Declared Object, so Gson yields a Double, String, map or null here.
     */
    public Object lasttime;
    public int uid;
    public double red;
    public double flozenRed;
    public double flozenMoney;
    public double money;
    public int id;
    public double moneyWithdraw;
    public int withdrawCount;
    public int earnCount;

}
