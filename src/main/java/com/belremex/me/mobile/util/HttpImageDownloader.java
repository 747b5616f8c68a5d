/*
 * Plugs the given HttpClient into the image loader for network URIs only; other schemes keep
 * BaseImageDownloader's handling. A response with status 400 or above, or one without a body,
 * becomes an IOException that names the status and the URI.
 */
package com.belremex.me.mobile.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image loader downloader that fetches network images through the given shared HttpClient.
 */
public class HttpImageDownloader extends BaseImageDownloader {
	private final HttpClient httpClient;

	public HttpImageDownloader(Context context, HttpClient httpClient) {
		super(context);
		this.httpClient = httpClient;
	}

	@Override
	protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
		HttpResponse response = httpClient.execute(new HttpGet(imageUri));
		if (response.getStatusLine().getStatusCode() >= 400 || response.getEntity() == null) {
			throw new IOException("HTTP " + response.getStatusLine().getStatusCode() + " " + imageUri);
		}
		// The whole body is read into memory first, so the returned stream no longer depends on
		// the open connection.
		return new BufferedHttpEntity(response.getEntity()).getContent();
	}
}
