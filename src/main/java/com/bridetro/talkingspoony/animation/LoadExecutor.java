/*
 * Runs frame loading on its own looper thread. Both postLoadBitmap variants queue message code 1
 * with a LoadPayload for LoadHandler: one names a frame of an AnimationList, the other a direct
 * path with position -1. Results return through OnBitmapLoadedListener.
 */
package com.bridetro.talkingspoony.animation;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.List;
import android.graphics.Bitmap;

public class LoadExecutor extends SerialExecutor {
	static final String TAG = LoadExecutor.class.getSimpleName();

	final LoadExecutor.OnBitmapLoadedListener listener;
	final Context context;
	final BitmapFactory.Options options;
	final String utensilsDir;

	/**
	 * The handler exists only after init(), so any post made earlier is dropped.
	 */
	public LoadExecutor(Context context, LoadExecutor.OnBitmapLoadedListener listener) {
		super(LoadExecutor.TAG);

		this.listener = listener;
		this.context = context;
		this.options = new BitmapFactory.Options();
		// A 16 KiB scratch buffer, reused by every decode that goes through this single options
		// object.
		this.options.inTempStorage = new byte[16 * 1024];
		this.utensilsDir = new File(context.getExternalFilesDir(null), "animations/utensils").getAbsolutePath();
	}

	public void postLoadBitmap(AnimationList animationList, int position, List<AnimationLayer> layers){
		if(handler != null){
			Message msg = handler.obtainMessage(1, new LoadPayload(animationList, position, layers, null));
			handler.sendMessage(msg);
		}
	}

	public void postLoadBitmap(String path, List<AnimationLayer> layers) {
		if (handler != null) {
			Message msg = handler.obtainMessage(1, new LoadPayload(null, -1, layers, path));
			handler.sendMessage(msg);
		}
	}

	@Override
	protected Handler createHandler() {
		return new LoadHandler(this);
	}

	public interface OnBitmapLoadedListener {
		    public void onBitmapLoaded(Bitmap bitmap, List<AnimationLayer> layers, boolean reschedule);
	}
}
