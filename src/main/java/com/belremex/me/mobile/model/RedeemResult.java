/*
 * Parses a JSON response with Gson into a page of rows, and lets each row travel in a Parcel. Both
 * writeToParcel and CREATOR delegate that work to ParcelableHelper.
 */
package com.belremex.me.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belremex.me.mobile.util.ParcelableHelper;
import com.google.gson.Gson;

public class RedeemResult {

    public int status;

    public RedeemResult.Data data;
    public String msg;
    public int code;


    public static RedeemResult objectFromData(String str) {

        return new Gson().fromJson(str, RedeemResult.class);
    }

    public static class Data {

        /**
         * An int flag rather than a boolean, so Gson reads it from a JSON number such as 0 or 1.
         */
        public int isHasMore;

        /**
         * Written as java.util.List because the nested row class named List hides the interface
         * inside this scope.
         */
        public java.util.List<RedeemResult.Data.List> list;

        public static class List implements Parcelable{

            public int status;
            public int stock;
            public String image;
            public String description;
            public int id;
            public String thumbnail;
            public int ctime;
            public String title;
            public double price;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                ParcelableHelper.writeFields(this, dest, flags);
            }

            public static final Creator<RedeemResult.Data.List> CREATOR = ParcelableHelper.createCreator(RedeemResult.Data.List.class);
        }
    }

}
