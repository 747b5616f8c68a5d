/*
 * Maps an integer type code to one of three labelled constants.
 */
package com.belremex.me.mobile.model;

public enum WithdrawMethod {

    ALIPAY("支付宝"),
    BANK("银行卡"),
    UNKNOWN("未知");

    /* 提现类型，type 1为支付宝，2为银行卡 */
    private final String name;

    WithdrawMethod(String name) {
        this.name = name;
    }

    /**
     * Returns the constructor label, not the constant name: BANK gives 银行卡.
     */
    public String getName() {
        return name;
    }

    public static WithdrawMethod findMethodByType(int type){
        WithdrawMethod result;
        switch (type) {
            case 1:
                result = WithdrawMethod.ALIPAY;
                break;
            case 2:
                result = WithdrawMethod.BANK;
                break;
            // Any other code, such as 0 or 3, gives UNKNOWN rather than an error.
            default:
                result = WithdrawMethod.UNKNOWN;
                break;
        }
        return result;
    }
}
