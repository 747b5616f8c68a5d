/*
 * A mutable bean pairing an image URL with a pid string and an isTop flag, all set and read
 * through accessors.
 */
package com.belremex.me.mobile.model;

public class UploadImageInfo {
    /**
     * 头图片的url地址
     */
    private String photoFileUrl;
    private String pid;
    /**
     * Defaults to false until setIsTop runs.
     */
    private boolean isTop;

    public String getPhotoFileUrl() {
        return photoFileUrl;
    }

    public void setPhotoFileUrl(String photoFileUrl) {
        this.photoFileUrl = photoFileUrl;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }
}
