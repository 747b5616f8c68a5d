package com.belremex.me.mobile.model;

public class WithdrawMethodListResult$Data$List {
    /**
     * False unless the JSON carries the exact key isSeleted.
     */
    public boolean isSeleted;

    public Object utime;
    public int uid;
    public String accountNumber;
    public String accountCompany;
    public String name;
    public int type;
    public int ctime;
    public int id;

}
