package com.belremex.me.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belremex.me.mobile.util.ParcelableHelper;

public class RedeemResult$Data$List implements Parcelable{

    public int status;
    public int stock;
    public String image;
    public String description;
    public int id;
    public String thumbnail;
    public int ctime;
    public String title;
    public double price;

    /**
     * Zero: no file descriptors are placed in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableHelper.writeFields(this, dest, flags);
    }

    /**
     * Android requires this exact public static final CREATOR; it and writeToParcel share
     * ParcelableHelper.
     */
    public static final Creator<RedeemResult$Data$List> CREATOR = ParcelableHelper.createCreator(RedeemResult$Data$List.class);

}
