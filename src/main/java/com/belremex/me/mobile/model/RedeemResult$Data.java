package com.belremex.me.mobile.model;

import java.util.List;

public class RedeemResult$Data {

    /**
     * Kept as int: Gson cannot read a JSON number into a boolean.
     */
    public int isHasMore;

    public List<RedeemResult$Data$List> list;
}
