package com.belremex.me.mobile.model;

import java.util.List;

public class WithdrawMethodListResult$Data {
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    public List<WithdrawMethodListResult$Data$List> list;
}
