/*
 * upload starts a new thread that runs post, which streams a multipart body (head, file bytes,
 * tail) and returns the answer text. The answer is parsed as JSON, where status 1 means success
 * with data.key. Every report goes through postProgress, postSuccess or postFailure, each of which
 * hands a Runnable to the main-looper handler. The callback field is read when a Runnable runs,
 * not when it is posted, so setting or clearing it afterwards still decides who hears pending
 * reports. Every upload call uses its own thread and its own connection.
 */
package com.belremex.me.mobile.util;

import android.os.Handler;
import android.os.Looper;

import com.belremex.me.mobile.api.ErrorMessages;
import com.belremex.me.mobile.application.CustomApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads an image as multipart/form-data (field "file") on a background thread and reports to
 * the callback on the main thread: the key of the stored image, or the failure message.
 */
public class UploadHelper {
	private static final String UPLOAD_URL = "https://shop.example/cpc/upload/image";
	private static final String BOUNDARY = "----mallupload7d4a6d158c9";

	/**
	 * The handler is bound to the main looper, so callbacks run on the UI thread whichever thread
	 * posts them.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private UploadCallback callback;

	public void setUploadCallback(UploadCallback callback) {
		this.callback = callback;
	}

	public void upload(final File file) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject answer = new JSONObject(post(file));
					// A missing status reads as 0 and counts as failure. An empty msg falls back
					// to the unknown-error text.
					if (answer.optInt("status") == 1) {
						postSuccess(((JSONObject) answer.get("data")).getString("key"));
					} else {
						String message = answer.optString("msg");
						postFailure(message.length() == 0 ? ErrorMessages.unknownErrorMessage : message);
					}
				} catch (IOException e) {
					postFailure(ErrorMessages.serverErrorMessage);
				} catch (JSONException e) {
					postFailure(ErrorMessages.networkErrorMessage);
				}
			}
		}).start();
	}

	private String post(File file) throws IOException {
		byte[] head = ("--" + BOUNDARY + "\r\n"
				+ "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
				+ "Content-Type: image/jpeg\r\n\r\n").getBytes("UTF-8");
		byte[] tail = ("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8");
		long total = file.length();
		HttpURLConnection conn = (HttpURLConnection) new URL(UPLOAD_URL).openConnection();
		try {
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			// The exact body length is declared up front, so the body streams without being
			// buffered. What is written must then total exactly head plus file plus tail bytes.
			conn.setFixedLengthStreamingMode((int) (head.length + total + tail.length));
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			conn.setRequestProperty("Accept", "application/json;charset=utf-8");
			// The server receives the user as uid and token joined with a slash.
			conn.setRequestProperty("HTTP_AUTH", CustomApplication.getUid() + "/" + CustomApplication.getToken());
			OutputStream out = conn.getOutputStream();
			out.write(head);
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[8192];
				long sent = 0;
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					sent += n;
					// Progress is reported after every chunk: a 20,000-byte file gives 8192, 16384
					// and 20000 of 20000.
					postProgress(sent, total);
				}
			} finally {
				in.close();
			}
			out.write(tail);
			out.close();
			// For status 400 and above the body is read from the error stream, so the server's
			// JSON message still reaches the parser. When there is no body at all, an IOException
			// follows.
			InputStream body = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			if (body == null) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = body.read(buffer)) != -1) {
				bos.write(buffer, 0, n);
			}
			body.close();
			return bos.toString("UTF-8");
		} finally {
			// The connection is released on every path, including exceptions.
			conn.disconnect();
		}
	}

	private void postProgress(final long sent, final long total) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onProgress(sent, total);
				}
			}
		});
	}

	private void postSuccess(final String key) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onSuccess(key);
				}
			}
		});
	}

	private void postFailure(final String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onFailure(message);
				}
			}
		});
	}
}
