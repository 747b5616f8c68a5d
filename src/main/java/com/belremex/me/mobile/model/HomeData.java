/*
 * A Parcelable bean of private fields, read and written only through getters and setters, with no
 * parsing code of its own. Parcelling is handed off entirely: writeToParcel passes the whole
 * object to ParcelableHelper.writeFields, and CREATOR comes from ParcelableHelper.createCreator
 * for this class. The two sides therefore agree only as far as that helper keeps them in step.
 */
package com.belremex.me.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belremex.me.mobile.util.ParcelableHelper;

public class HomeData implements Parcelable {

    private int id;
    private int type;
    private String title;
    private String desc;
    private String iconUrl;
    private String url;
    /**
     * Money amounts are held as text, as is shareMoney, so any arithmetic needs the caller to
     * parse them first.
     */
    private String money;
    private String shareUrl;
    private String shareThumbnail;
    private int oid;
    /**
     * pids and localPids are separate strings with independent setters, and nothing here keeps
     * them in step.
     */
    private String pids;
    private String localPids;
    private String content;
    private String shareMoney;

    public String getContent() {
        return content;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(String shareMoney) {
        this.shareMoney = shareMoney;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public int getId() {
        return id;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public String getPids() {
        return pids;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }

    public String getLocalPids() {
        return localPids;
    }

    public void setLocalPids(String localPids) {
        this.localPids = localPids;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * The only constructor, taking no arguments; every field starts at null or 0 until a setter
     * runs.
     */
    public HomeData () {

    }

    public String getShareThumbnail() {
        return shareThumbnail;
    }

    public void setShareThumbnail(String shareThumbnail) {
        this.shareThumbnail = shareThumbnail;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }



    @Override
    public int describeContents() {
        // Zero declares no file descriptors among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes this whole object, not chosen fields, to the helper, so field order and coverage
        // are decided there.
        ParcelableHelper.writeFields(this, dest, flags);
    }

    public static final Creator<HomeData> CREATOR = ParcelableHelper.createCreator(HomeData.class);

}
