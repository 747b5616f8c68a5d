package com.belremex.me.mobile.model;

import java.util.List;

public class WithdrawHistoryResult$Data {
    /**
     * An int, not a boolean: a numeric JSON flag would fail a boolean field.
     */
    public int isHasMore;
    public List<WithdrawHistoryResult$Data$List> list;
}
