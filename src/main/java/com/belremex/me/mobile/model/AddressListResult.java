/*
 * Parses a JSON response into an address list with Gson, and lets each Address travel in a Parcel.
 * Both writeToParcel and CREATOR hand the work to ParcelableHelper, so the writing and reading
 * sides stay paired only through that one helper.
 */
package com.belremex.me.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belremex.me.mobile.util.ParcelableHelper;
import com.google.gson.Gson;

import java.util.List;

public class AddressListResult {

    public int status;
    public AddressListResult.Data data;
    public String msg;
    public int code;


    public static AddressListResult objectFromData(String str) {

        return new Gson().fromJson(str, AddressListResult.class);
    }

    public static class Data {
        public List<AddressListResult.Data.Address> address;

        public static class Address implements Parcelable {

            public int id;
            public int uid;
            public String phone;
            public String name;
            public String address;
            /**
             * An int, not a boolean, so a JSON 0 or 1 parses here.
             */
            public int isDefault;
            public long ctime;

            @Override
            public int describeContents() {
                // Zero declares no file descriptors in the parcelled data.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                ParcelableHelper.writeFields(this, dest, flags);
            }

            public static final Creator<AddressListResult.Data.Address> CREATOR = ParcelableHelper.createCreator(AddressListResult.Data.Address.class);
        }
    }

}
