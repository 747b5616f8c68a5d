package com.belremex.me.mobile.model;

public class CustomShareResult$Data {

    /**
     * Stays 0 when the JSON omits oid, since Gson leaves field defaults.
     */
    public int oid;
    public String url;

}
