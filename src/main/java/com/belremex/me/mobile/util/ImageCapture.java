/*
 * Prepares files for the camera and crop intents in an app cache directory and decodes images
 * downsampled toward screen size. It also starts the system crop with request code 3 and supplies
 * the loader's display options. The crop's output path goes into the static cropOutputFile, which
 * each cropImage call overwrites, so only the latest crop can be read back.
 */
package com.belremex.me.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Camera and crop files, bitmap loading and the image display options.
 */
public final class ImageCapture {
	/** Where the last crop writes its result (request code 3). */
	public static File cropOutputFile;

	/**
	 * External cache first, since camera and crop apps write there through file:// URIs.
	 */
	private static File imageDir(Context context) {
		File dir = context.getExternalCacheDir();
		if (dir == null) {
			dir = context.getCacheDir();
		}
		// The result of mkdirs is ignored, since the directory usually exists already.
		dir.mkdirs();
		return dir;
	}

	public static File createTempFile(Context context, String prefix, String suffix) throws IOException {
		// File.createTempFile puts random characters between prefix and suffix, and it needs a
		// prefix of at least three characters.
		return File.createTempFile(prefix, suffix == null ? ".jpg" : suffix, imageDir(context));
	}

	public static void cropImage(Activity activity, Uri source, int outputSize) {
		// The timestamp keeps each crop's file name distinct from earlier ones.
		cropOutputFile = new File(imageDir(activity), "crop_" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(source, "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("crop", "true");
		// A 1:1 aspect ratio with equal outputX and outputY yields a square of outputSize pixels.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputSize);
		intent.putExtra("outputY", outputSize);
		intent.putExtra("scale", true);
		// With return-data false, the crop writes to EXTRA_OUTPUT instead of returning a bitmap in
		// the result intent.
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropOutputFile));
		activity.startActivityForResult(intent, 3);
	}

	/**
	 * Decodes a file or content URI, halved until it is no larger than the screen; null if it
	 * cannot be read.
	 */
	public static Bitmap loadBitmap(Context context, Uri uri) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the dimensions into outWidth and outHeight; it allocates
			// no pixels.
			options.inJustDecodeBounds = true;
			decode(context, uri, options);
			int max = Math.max(DeviceUtils.getScreenWidth(context), DeviceUtils.getScreenHeight(context));
			int sample = 1;
			// Doubling keeps the sample a power of two. A 4000x3000 image with a largest screen
			// side of 1920 gives 4000 > 1920, then 2000 > 1920, then 1000, so the sample is 4.
			while (Math.max(options.outWidth, options.outHeight) / sample > max) {
				sample *= 2;
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = sample;
			return decode(context, uri, options);
		} catch (IOException e) {
			// Also reached when the URI cannot be opened, because openInputStream then throws
			// FileNotFoundException.
			return null;
		}
	}

	private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
		InputStream in = context.getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			// Closed even when decoding throws.
			in.close();
		}
	}

	/**
	 * Cached in memory and on disk.
	 */
	public static DisplayImageOptions createDefaultOptions() {
		// A new options object on each call, with caching both in memory and on disk.
		return new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).build();
	}
}
