/*
 * Parses a JSON list of withdrawal accounts with Gson. Rows are a nested class named List, so the
 * field type spells out java.util.List.
 */
package com.belremex.me.mobile.model;

import com.google.gson.Gson;

public class WithdrawMethodListResult {

    public int status;
    public WithdrawMethodListResult.Data data;
    public String msg;
    public int code;


    public static WithdrawMethodListResult objectFromData(String str) {

        return new Gson().fromJson(str, WithdrawMethodListResult.class);
    }

    public static class Data {
        public java.util.List<WithdrawMethodListResult.Data.List> list;

        public static class List {
            /**
             * Gson leaves this false unless the JSON has a key spelled isSeleted exactly.
             */
            public boolean isSeleted;

            public Object utime;
            public int uid;
            public String accountNumber;
            public String accountCompany;
            public String name;
            public int type;
            public int ctime;
            public int id;
        }
    }

}
