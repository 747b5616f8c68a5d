/*
 * A plain bean of private fields behind getters and setters, with no parsing or Parcelable
 * support. Each setter just overwrites its field, so instances are mutable and carry no checks.
 */
package com.belremex.me.mobile.model;

public class ShareData {

    private int id;
    /**
     * income and taskMoneyPay are kept as text, so arithmetic on them needs parsing by the caller.
     */
    private String income;
    /**
     * A long, so it holds values past the int range that int-typed fields cannot.
     */
    private long ctime;
    private String description;
    private String taskMoneyPay;
    private int pv;
    private int state;
    private String shareThumbnail;
    /**
     * Starts false and changes only through setIsCustom.
     */
    private boolean isCustom;

    public boolean isCustom() {
        return isCustom;
    }

    public void setIsCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTaskMoneyPay() {
        return taskMoneyPay;
    }

    public void setTaskMoneyPay(String taskMoneyPay) {
        this.taskMoneyPay = taskMoneyPay;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getShareThumbnail() {
        return shareThumbnail;
    }

    public void setShareThumbnail(String shareThumbnail) {
        this.shareThumbnail = shareThumbnail;
    }
}
