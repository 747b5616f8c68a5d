package com.belremex.me.mobile.model;

public class WithdrawHistoryResult$Data$List {

    /**
     * Object fields become a Double, String, map or null depending on the JSON.
     */
    public Object adminUid;
    public Object doneTime;
    public double money;
    public Object utime;
    public int uid;
    public String accountNumber;
    public String accountCompany;
    public String name;
    public int type;
    public int ctime;
    public int id;
    public int status;

}
