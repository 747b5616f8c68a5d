package com.belremex.me.mobile.model;

import com.google.gson.Gson;

public class AddressListResult {

    public int status;
    public AddressListResult$Data data;
    public String msg;
    public int code;


    /**
     * Builds a new Gson per call; null or empty input returns null, not an object.
     */
    public static AddressListResult objectFromData(String str) {

        return new Gson().fromJson(str, AddressListResult.class);
    }

}
