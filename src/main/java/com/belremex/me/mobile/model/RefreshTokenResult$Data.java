package com.belremex.me.mobile.model;

public class RefreshTokenResult$Data {

    /**
     * expiresIn stays 0 and token null when the JSON omits them.
     */
    public int expiresIn;
    public String token;
    public int uid;

}
