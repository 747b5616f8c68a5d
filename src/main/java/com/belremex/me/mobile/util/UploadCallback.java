/*
 * Receives an upload's byte progress, the key of the stored image, or a failure message.
 */
package com.belremex.me.mobile.util;

/**
 * UploadHelper reports through this on the main thread.
 */
public interface UploadCallback {
	void onProgress(long current, long total);

	void onSuccess(String key);

	void onFailure(String message);
}
