/*
 * Parses a JSON response with Gson into status fields plus a Data pair of an int oid and a url
 * string.
 */
package com.belremex.me.mobile.model;

import com.google.gson.Gson;

public class CustomShareResult {

    public int status;
    public CustomShareResult.Data data;
    public String msg;
    public int code;

    public static CustomShareResult objectFromData(String str) {

        return new Gson().fromJson(str, CustomShareResult.class);
    }

    public static class Data {

        public int oid;
        public String url;
    }

}
