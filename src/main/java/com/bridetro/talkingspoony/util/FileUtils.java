/*
 * Builds paths for temporary and gallery video files, and copies, checks and deletes files on
 * disk. copyToGallery combines getGalleryVideoPath with the stream copy and keeps the source file
 * name.
 */
package com.bridetro.talkingspoony.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bridetro.talkingspoony.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

	private static final String TAG = FileUtils.class.getSimpleName();

	public static String getTempVideoPath(Context context) {
		// The name is the current date in yyyy-MM-dd form plus hour and minute, then .mp4, so two
		// calls in the same minute return the same path.
		String fileName = String.format("%1$tF_%1$tH%1$tM.mp4", System.currentTimeMillis());
		File videoFile = new File(context.getExternalFilesDir("tmp"), fileName);
		return videoFile.getAbsolutePath();
	}

	public static String getGalleryVideoPath(Context context, String fileName) {
		// The path is the external storage root, then the gallery_path string resource, then
		// fileName.
		File videoFile = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.gallery_path)
				+ File.separator + fileName);
		return videoFile.getAbsolutePath();
	}

	public static void copyToGallery(Context context, String originalPath) {
		Log.d(TAG, "copy to gallery: %s", originalPath);
		File original = new File(originalPath);
		String copyPath = FileUtils.getGalleryVideoPath(context.getApplicationContext(), original.getName());
		try {
			FileUtils.copy(originalPath, copyPath);
		} catch (IOException e) {
			Log.e(TAG, "copy failed");
		}
	}

	/**
	 * Creates any missing parent directories. Closes the input stream passed in, also when the copy
	 * fails.
	 */
	public static void copy(InputStream is, String copyPath) throws IOException {
		Log.d(TAG, "copy to: %s", copyPath);
		// Parent directories are created first so FileOutputStream does not fail on a missing
		// folder.
		new File(copyPath).getParentFile().mkdirs();
		OutputStream os = new FileOutputStream(copyPath);
		try {
			byte[] buffer = new byte[1024];
			int length;
			// Reads up to 1024 bytes at a time until read returns -1 at end of stream.
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
		} finally {
			is.close();
			os.close();
		}
	}

	/**
	 * Overwrites any existing file at copyPath. Both streams are closed, also when reading or
	 * writing throws.
	 */
	public static void copy(String originalPath, String copyPath) throws IOException {
		Log.d(TAG, "copy to: %s -> %s", originalPath, copyPath);
		copy(new FileInputStream(originalPath), copyPath);
	}

	public static boolean galleryFileExists(Context context, String fileName) {
		return FileUtils.isFileExistNonEmpty(FileUtils.getGalleryVideoPath(context.getApplicationContext(), fileName));
	}

	public static boolean isFileExistNonEmpty(String path) {
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			// A file that exists but has zero length counts as absent.
			if (file.exists() && file.length() > 0) {
				return true;
			}
		}
		return false;
	}

	public static void delete(String filePath) {
		if (!StringUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			// The result of delete is ignored, so a failed delete goes unnoticed.
			file.delete();
		}
	}
}
