/*
 * A success flag plus a Data payload of public fields, with no parsing code here.
 */
package com.belremex.me.mobile.model;

public class ShareResult {

    public boolean success;

    public ShareResult.Data data;

    public static class Data {
        public String commission;
        public String name;
        public String image_url;
        public long time;
        public int state;
    }

}
