package com.belremex.me.mobile.model;

public class PurchaseHistoryResult$Data$List {

    public int status;
    public String phone;
    public int gid;
    public String name;
    public String description;
    public double totalMoney;
    public String address;
    public double price;
    public int num;
    /**
     * shipmentTime, completeTime and oid are Object: numbers arrive as Double, missing ones as
     * null.
     */
    public Object shipmentTime;
    public String expressOrder;
    public String expressCompany;
    public int id;
    public int uid;
    public String image;
    public Object completeTime;
    public Object oid;
    public String thumbnail;
    /**
     * An int: a number beyond int range makes Gson throw.
     */
    public int ctime;
    public String title;

}
