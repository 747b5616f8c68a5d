package com.belremex.me.mobile.model;

import java.util.List;

public class AddressListResult$Data {
    /**
     * Null, not empty, when the key is absent; check before iterating.
     */
    public List<AddressListResult$Data$Address> address;
}
