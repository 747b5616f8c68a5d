package com.belremex.me.mobile.model;

import com.google.gson.Gson;

public class PurchaseHistoryResult {

    /**
     * Plain ints, not an enum, so any other status value passes through unchecked.
     */
    public static final int UNPROCEEDED = 0; //未处理
    public static final int PROCEEDING = 1; //处理中
    public static final int PROCEEDED = 2; //已处理完成

    public int status;

    public PurchaseHistoryResult$Data data;
    public String msg;
    public int code;


    public static PurchaseHistoryResult objectFromData(String str) {

        return new Gson().fromJson(str, PurchaseHistoryResult.class);
    }

}
