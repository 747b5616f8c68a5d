/*
 * Parses a JSON response with Gson into status fields plus a Data holding a token string, a uid
 * and an int expiresIn.
 */
package com.belremex.me.mobile.model;

import com.google.gson.Gson;

public class RefreshTokenResult {

    public int status;

    public RefreshTokenResult.Data data;
    public String msg;
    public int code;


    public static RefreshTokenResult objectFromData(String str) {

        return new Gson().fromJson(str, RefreshTokenResult.class);
    }

    public static class Data {

        public int expiresIn;
        public String token;
        public int uid;
    }

}
