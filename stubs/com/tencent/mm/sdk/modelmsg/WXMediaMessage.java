// Stand-in for the old WeChat SDK's WXMediaMessage: title, description, thumbnail and the shared
// object, with WeChat's size limits.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
	private static final int MAX_TITLE_LENGTH = 512;
	private static final int MAX_DESCRIPTION_LENGTH = 1024;
	private static final int MAX_THUMB_BYTES = 32768;

	public interface IMediaObject {
		boolean checkArgs();
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	public boolean checkArgs() {
		if (thumbData != null && thumbData.length > MAX_THUMB_BYTES) {
			return false;
		}
		if (title != null && title.length() > MAX_TITLE_LENGTH) {
			return false;
		}
		if (description != null && description.length() > MAX_DESCRIPTION_LENGTH) {
			return false;
		}
		return mediaObject != null && mediaObject.checkArgs();
	}
}
