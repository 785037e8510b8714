/*
 * Describes one run of frames from a single AnimationList, from a start index to a finish index,
 * together with the layers drawn over them. VideoFragment creates sets and moves their finish
 * index forward as frames arrive, and canBeAppendedBy decides whether a new frame may extend the
 * run. createComposition renders one frame of the run plus its layers into a JPEG file.
 */
package com.bridetro.talkingspoony.video.log;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bridetro.talkingspoony.animation.AnimationLayer;
import com.bridetro.talkingspoony.animation.AnimationList;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class FramesSet {
	
	private AnimationList mAnimationList;
	private int mStartFrameIndex;
	private int mFinishFrameIndex;
	private List<AnimationLayer> mAnimationLayers;
		
	public FramesSet(AnimationList animationList, List<AnimationLayer> animationLayers, int startFrameIndex) {
		mAnimationList = animationList;
		mStartFrameIndex = startFrameIndex;
		mAnimationLayers = animationLayers;
		// A new set spans only its start frame until setFinishFrameIndex moves the end.
		mFinishFrameIndex = startFrameIndex;
	}

	public void setFinishFrameIndex(int finishFrameIndex) {
		mFinishFrameIndex = finishFrameIndex;
	}

	public String getPathFormat() {
		return mAnimationList.getPathFormat();
	}

	public int getStartFrameIndex() {
		return mStartFrameIndex;
	}

	public int getFinishFrameIndex() {
		return mFinishFrameIndex;
	}

	public int getFullAnimationFramesCount() {
		return mAnimationList.getCount();
	}
	
	/**
	 * True only for the same type and name and a frame after the current finish. For example, a
	 * finish of 4 accepts 5 or 9 but not 4.
	 */
	public boolean canBeAppendedBy(AnimationList animationList, int frameIndex) {
		return mAnimationList.getAnimationTypeName().equals(animationList.getAnimationTypeName()) &&
				mAnimationList.getName().equals(animationList.getName()) &&
				mFinishFrameIndex < frameIndex;
	}

	public AnimationList getAnimationList() {
		return mAnimationList;
	}

	public String dump() {
		return String.format("Animation list: [%s], start [%d], finish [%d]",
				mAnimationList.getPathFormat(), mStartFrameIndex, mFinishFrameIndex);
	}

	public List<AnimationLayer> getAnimationLayers() {
		return mAnimationLayers;
	}

	public String createComposition(Context context, int frameIndex) {
		Bitmap bitmap;
							
		//Load mBitmap
		bitmap = mAnimationList.loadBitmap(context, frameIndex, new BitmapFactory.Options());
				
		//Create mBitmap with correctly size 
		Bitmap compositeBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

		// Init canvas
		Paint paint = new Paint();
		// The base frame is drawn into a new bitmap of the same size and config, so the loaded
		// bitmap can be recycled straight after.
		Canvas canvas = new Canvas(compositeBitmap);				
		canvas.drawBitmap(bitmap, 0, 0, paint);
		bitmap.recycle();
		
		// get absolute animation path
		File animationPath = new File(context.getExternalFilesDir(null), "animations/utensils");
		String animPath = animationPath.getAbsolutePath(); 
		
		// Draw layers over the base frame
		for(AnimationLayer animationLayer : mAnimationLayers) { 
				
			Bitmap layerBitmap;			
			String fullPath;
			
			// A single-frame layer uses one image named after the layer. Otherwise the image
			// follows the animation's relative path and a three-digit frame number, so frame 7
			// reads 007.png.
			if(animationLayer.isSingleFrameAnimation())
				fullPath = String.format("%s/%s/%s.png", animPath, animationLayer.getName(), animationLayer.getName());		
			else					
				fullPath = String.format("%s/%s/%s/%03d.png", animPath, animationLayer.getName(), mAnimationList.getRelativePath(),frameIndex);
			
			layerBitmap = BitmapFactory.decodeFile(fullPath);

			// Layers are drawn in list order at their own offsets, so later layers cover earlier
			// ones.
			canvas.drawBitmap(layerBitmap, animationLayer.getLeft(), animationLayer.getTop(), paint);			
			layerBitmap.recycle();
		} 
					
		// save
		File tempImage = new File(context.getExternalFilesDir(null), "tmp.jpg");
		// Every call writes the same tmp.jpg, so the caller must use the returned path before the
		// next call. On a write error the trace is printed and the path is still returned.
		try (OutputStream out = new BufferedOutputStream(new FileOutputStream(tempImage))) {
			compositeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
		compositeBitmap.recycle();
		return tempImage.getAbsolutePath();
	}
}
