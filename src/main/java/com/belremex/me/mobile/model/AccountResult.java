package com.belremex.me.mobile.model;

import com.google.gson.Gson;

public class AccountResult {

    public int status;
    public AccountResult$Data data;
    public String msg;
    public int code;

    /**
     * Returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static AccountResult objectFromData(String str) {

        return new Gson().fromJson(str, AccountResult.class);
    }

}
