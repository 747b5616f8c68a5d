/*
 * Parses a purchase-history JSON response with Gson into order rows. The row class is named List,
 * so the field holding them must spell out java.util.List.
 */
package com.belremex.me.mobile.model;

import com.google.gson.Gson;

public class PurchaseHistoryResult {

    public static final int UNPROCEEDED = 0; //未处理
    public static final int PROCEEDING = 1; //处理中
    public static final int PROCEEDED = 2; //已处理完成

    public int status;

    public PurchaseHistoryResult.Data data;
    public String msg;
    public int code;


    public static PurchaseHistoryResult objectFromData(String str) {

        return new Gson().fromJson(str, PurchaseHistoryResult.class);
    }

    public static class Data {
        public java.util.List<PurchaseHistoryResult.Data.List> list;

        public static class List {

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
             * shipmentTime, completeTime and oid are typed Object, so Gson stores whatever JSON
             * value comes, such as a Double for a number, or null.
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
             * An int, so a JSON value beyond the int range cannot be read here.
             */
            public int ctime;
            public String title;
        }
    }

}
