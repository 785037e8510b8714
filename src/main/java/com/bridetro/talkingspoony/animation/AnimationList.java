/*
 * Describes one numbered run of JPEG frames, with an optional sound file, placed beneath a parent
 * PathProvider. Frame paths join the inherited getPath() with a three-digit, 1-based frame number.
 * loadBitmap opens that path either as an absolute file or as an app asset and decodes it with the
 * caller's options.
 */
package com.bridetro.talkingspoony.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AnimationList extends PathProvider {
	private static final String TAG = AnimationList.class.getSimpleName();

	/**
	 * Number of frames; valid positions run from 1 to count inclusive.
	 */
	private final int count;
	private final String name;
	private final String sound;
	private final String soundFilePath;

	private final String animationTypeName;

	public AnimationList(String animationTypeName, String name, int count, PathProvider parent, File soundFile) {
		super(parent);
		
		this.name = name;
		this.count = count; 
		
		// With no sound file, both the sound name and its path stay null.
		if(soundFile != null) {
			this.sound = soundFile.getName();
			this.soundFilePath = soundFile.getPath();
		} else {
			this.sound = null;
			this.soundFilePath = null;
		}
		
		this.animationTypeName = animationTypeName;
	}
	
	public String getAnimationTypeName(){
		return this.animationTypeName;
	}
	
	@Override
	public String getName() {
		return this.name;
	}

	public int getCount() {
		return this.count;
	}
	
	/**
	 * The doubled percent sign survives this formatting, so a path of "/a/b" yields
	 * "/a/b/%03d.jpg", ready for a frame number later.
	 */
	public String getPathFormat() {
		return String.format("%s/%%03d.jpg", getPath());
	}
	
	public String getSound() {
		return this.sound;
	}
	
	public String getSoundFilePath(){
		return this.soundFilePath;
	}

	public Bitmap loadBitmap(Context context, int position, BitmapFactory.Options options) {
		Bitmap bitmap = null;
		// Positions outside 1..count produce no path, so the method returns null without touching
		// storage; position 7 maps to ".../007.jpg".
		String path = position > 0 && position <= this.count ? String.format("%s/%03d.jpg", getPath(), position) : null;
		
		if (path != null) {
			InputStream input = null;
			
			try {
				// A leading slash marks an absolute filesystem path; any other path is read from
				// the app's assets.
				input =
					path.startsWith("/") ?
					new BufferedInputStream(new FileInputStream(path)) :
					context.getAssets().open(path);
				bitmap = BitmapFactory.decodeStream(input, null, options);

			} catch (IOException e) {
				// the frame stays unloaded
			} finally {
				if (input != null)
					try {
						input.close();
					} catch (IOException ignore) {
					}
			}
		}
		
		return bitmap;
	}
}
