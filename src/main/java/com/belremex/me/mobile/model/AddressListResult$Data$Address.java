package com.belremex.me.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belremex.me.mobile.util.ParcelableHelper;

public class AddressListResult$Data$Address implements Parcelable {

    public int id;
    public int uid;
    public String phone;
    public String name;
    public String address;
    public int isDefault;
    public long ctime;

    /**
     * Zero: the parcel carries no file descriptors.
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
     * Android looks up this exact public static final field; writing and reading both go through
     * ParcelableHelper.
     */
    public static final Creator<AddressListResult$Data$Address> CREATOR = ParcelableHelper.createCreator(AddressListResult$Data$Address.class);

}
