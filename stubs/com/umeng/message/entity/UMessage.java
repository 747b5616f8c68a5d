// Stand-in for Umeng push's UMessage: one delivered message; display_type "custom" is a custom
// message, anything else a notification.
package com.umeng.message.entity;

/**
 * Filled field by field here; the SDK builds it from the push's JSON and has more fields, such as
 * after_open.
 */
public class UMessage {
	public static final String DISPLAY_TYPE_CUSTOM = "custom";
	public static final String DISPLAY_TYPE_NOTIFICATION = "notification";

	public String msg_id;
	public String display_type = DISPLAY_TYPE_NOTIFICATION;
	public int builder_id;
	public String title;
	public String text;
	public String ticker;
	public String custom;
}
