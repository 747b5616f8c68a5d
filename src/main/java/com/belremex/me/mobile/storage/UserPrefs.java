/*
 * Typed accessors for the user's profile and session, each a thin wrapper over SettingStore with a
 * fixed key. When a key is missing, string getters return "" and numeric getters return 0. Each
 * setter replaces any existing value for its key.
 */
package com.belremex.me.mobile.storage;

/**
 * All user settings share namespace "belremex", so "uid" is stored as "belremex.uid".
 */
public class UserPrefs extends SettingStore {
	public UserPrefs(DatabaseHelper dbHelper) {
		super(dbHelper, "belremex");
	}

	public final boolean loggedIn = false;

	public final int count = 0;

	/** 版本信息 **/
	public final String versionKey = "version";

	/** token **/
	public final String tokenKey = "token";

	public final String expiresInKey = "expires_in";

	/** uid **/
	public final String uidKey = "uid";

	/** nickname **/
	public final String nicknameKey = "nickname";

	/** email **/
	public final String emailKey = "email";

	/** avatar **/
	public final String avatarKey = "avatar";

	/** gender **/
	public final String genderKey = "gender";

	/** phone **/
	public final String phoneKey = "phone";

	/** user_type 2:商家 **/
	public final String userTypeKey = "user_type";

	/** cash_method payment method **/
	public final String cashMethodKey = "cash_method";

	/** defaultAddress address detial **/
	public final String defaultAddressKey = "defaultAddress";

	/** pushTipType **/
	public final String pushTipTypeKey = "pushTipType";

	/** logindata logindata 登录数据 **/
	public final String loginDataKey = "logindata";
	/** push_message **/
	public final String pushMessageKey = "push_message";

	public boolean isMerchant() {
		// A missing user_type reads as 0, so only a stored 2 marks a merchant. For example,
		// setUserType(2) makes this true and setUserType(1) makes it false.
		int userType = this.getInt("user_type",0);
		return userType == 2 ? true : false;
	}

	public String getCashMethod() {
		String cashMethod = this.getString("cash_method","");
		return cashMethod;
	}

	public String getDefaultAddress() {
		String defaultAddress = this.getString("defaultAddress","");
		return defaultAddress;
	}

	public String getNickname() {
		String nickName = this.getString("nickname","");
		return nickName;
	}

	public String getUid() {
		// Empty means no uid is stored; CustomApplication.getUid turns that into "-1000".
		String uid = this.getString("uid","");
		return uid;
	}

	public String getToken() {
		// Empty means no token is stored; CustomApplication.getToken turns that into "-1000".
		String token = this.getString("token","");
		return token;
	}

	public long getExpiresIn() {
		// Read back from the decimal text written by putLong; 0 when absent.
		long expiresIn = this.getLong("expires_in", 0);
		return expiresIn;
	}

	public String getAvatar() {
		String avatar = this.getString("avatar","");
		return avatar;
	}

	public int getVersion() {
		// 0 when no version has been stored.
		int version = this.getInt("version", 0);
		return version;
	}

	public void setNickname(String nickname) {
		this.putString("nickname", nickname);
	}

	public void setUid(String uid) {
		// Writes only to the database. CustomApplication keeps its own cached uid, which changes
		// only through its own setUid.
		this.putString("uid", uid);
	}

	public void setToken(String token) {
		// Writes only to the database. CustomApplication's cached token changes only through its
		// own setToken.
		this.putString("token", token);
	}

	public void setExpiresIn(long expiresIn) {
		this.putLong("expires_in", expiresIn);
	}

	public void setAvatar(String avatar) {
		this.putString("avatar", avatar);
	}

	public void setVersion(int version) {
		this.putInt("version", version);
	}

	public void setCashMethod(String cash_method) {
		this.putString("cash_method", cash_method);
	}

	public void setDefaultAddress(String address) {
		this.putString("defaultAddress", address);
	}

	public void setPhone(String phone) {
		this.putString("phone", phone);
	}

	public void setUserType(int user_type) {
		this.putInt("user_type", user_type);
	}

}
