package com.belremex.me.mobile.model;

import java.util.List;

public class PurchaseHistoryResult$Data {
    /**
     * The field name must match the JSON key; null when absent.
     */
    public List<PurchaseHistoryResult$Data$List> list;
}
