/*
 * Parses a withdrawal-history JSON page with Gson. isHasMore is an int flag, and rows use a nested
 * class named List, hence java.util.List for the field.
 */
package com.belremex.me.mobile.model;

import com.google.gson.Gson;

public class WithdrawHistoryResult {

    public int status;

    public WithdrawHistoryResult.Data data;
    public String msg;
    public int code;


    public static WithdrawHistoryResult objectFromData(String str) {

        return new Gson().fromJson(str, WithdrawHistoryResult.class);
    }

    public static class Data {
        public int isHasMore;
        public java.util.List<WithdrawHistoryResult.Data.List> list;

        public static class List {

            public Object adminUid;
            public Object doneTime;
            public double money;
            public Object utime;
            public int uid;
            public String accountNumber;
            public String accountCompany;
            public String name;
            /**
             * WithdrawMethod.findMethodByType turns this int into a method; any value other than 1
             * or 2 gives UNKNOWN.
             */
            public int type;
            public int ctime;
            public int id;
            public int status;
        }
    }

}
