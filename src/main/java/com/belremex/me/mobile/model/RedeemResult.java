package com.belremex.me.mobile.model;

import com.google.gson.Gson;

public class RedeemResult {

    public int status;

    public RedeemResult$Data data;
    public String msg;
    public int code;


    /**
     * Each call builds a new Gson; null or empty input gives null.
     */
    public static RedeemResult objectFromData(String str) {

        return new Gson().fromJson(str, RedeemResult.class);
    }

}
