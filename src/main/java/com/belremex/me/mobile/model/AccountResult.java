/*
 * Parses a JSON response into this tree with Gson; the balance figures sit two levels down, in
 * data.myCredit.
 */
package com.belremex.me.mobile.model;

import com.google.gson.Gson;

public class AccountResult {

    public int status;
    public AccountResult.Data data;
    public String msg;
    public int code;

    public static AccountResult objectFromData(String str) {

        return new Gson().fromJson(str, AccountResult.class);
    }

    public static class Data {

        public AccountResult.Data.MyCredit myCredit;

        public static class MyCredit {

            public double moneyEarn;
            /**
             * Typed Object, so Gson stores any JSON value here: a number arrives as a Double, text
             * as a String.
             */
            public Object lasttime;
            public int uid;
            public double red;
            public double flozenRed;
            public double flozenMoney;
            public double money;
            public int id;
            public double moneyWithdraw;
            public int withdrawCount;
            public int earnCount;
        }
    }

}
