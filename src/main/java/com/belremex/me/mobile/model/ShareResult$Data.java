package com.belremex.me.mobile.model;

public class ShareResult$Data {
    public String commission;
    public String name;
    /**
     * Snake-case field; Gson matches the JSON key image_url exactly.
     */
    public String image_url;
    public long time;
    public int state;
}
