package com.bridetro.youtube.video;

import android.os.AsyncTask;

import java.io.File;

/**
 * Removes all files in the given directory
 * 
 */
public class DestroyTask extends AsyncTask<Void, Void, Void> {

	private final File directory;

	public DestroyTask(File directory) {
		this.directory = directory;
	}

	@Override
	protected Void doInBackground(Void... params) {
		deleteRecursively(this.directory);
		return null;
	}

	/**
	 * Children are removed before their directory, since a non-empty directory cannot be deleted.
	 * The return values of delete are ignored.
	 */
	private static void deleteRecursively(File dir) {
		File[] files = dir.listFiles();
		// null when the directory is missing or unreadable: nothing to delete in it
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				deleteRecursively(file);
			}
			file.delete();
		}
		dir.delete();
	}
}
