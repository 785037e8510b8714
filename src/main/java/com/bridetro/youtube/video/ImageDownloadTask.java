/*
 * Downloads the preview image of one VideoItem on a background thread into
 * imageDir/<id>/screenshot.jpg and records the file's absolute path on the item. Back on the main
 * thread, onPostExecute hands the item to the listener: onResult when it has a local path, onError
 * otherwise.
 */
package com.bridetro.youtube.video;

import android.os.AsyncTask;

import com.bridetro.youtube.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageDownloadTask extends
		AsyncTask<VideoItem, Void, VideoItem> {

    private static final String TAG = ImageDownloadTask.class.getSimpleName();
    
	private ImageDownloadTask.ImageDownloadTaskListener listener;
    private File imageDir;
	
	public ImageDownloadTask(ImageDownloadTask.ImageDownloadTaskListener listener, File imageDir){
		this.listener = listener;
		this.imageDir = imageDir;
	}
	
	@Override
	protected void onPostExecute(VideoItem item) {
		// A path already set on the item before the task ran also counts as success here.
		if(item.getImageLocalPath() != null){
			if(listener != null){
				listener.onResult(item);
				
			}
		}else{
			if(listener != null){
				listener.onError(item);
			}
		}
	}
	
	
	@Override
	protected VideoItem doInBackground(VideoItem... items) {
		
		// Only the first item is used, so at least one must be passed.
		VideoItem item = items[0];
		
		URL url = null;
		String str = item.getImageUrl();
		if(str != null){
			try {
				url = new URL(str);
			} catch (MalformedURLException e) {
				Log.w(TAG, "unable to construct URL",e);
			}
		}
		
		File videoImageDir = new File(imageDir, item.getId());
		// Rejects ids that resolve outside imageDir: an id of "../x" canonicalizes to a sibling of
		// imageDir, so the item comes back without a path and is reported as an error.
		if(!isInsideDirectory(videoImageDir, imageDir)){
			Log.w(TAG, "invalid video id for image directory");
			return item;
		}
		videoImageDir.mkdirs();
		
		File file = new File(videoImageDir, "screenshot.jpg");
		
		if(url != null ){
			HttpURLConnection connection = null;
			try {
				connection = (HttpURLConnection) url.openConnection();
				connection.connect();
				if(connection.getResponseCode() == HttpURLConnection.HTTP_OK){
					copyStream(new BufferedInputStream(connection.getInputStream()),
							new BufferedOutputStream(new FileOutputStream(file)));
					// Set only for a 200 answer, so any other status is reported as an error.
					item.setImageLocalPath(file.getAbsolutePath());
				}
				
			} catch (IOException e) {
				Log.w(TAG, "Unable to download image", e);
			}finally{
				if(connection != null){
					connection.disconnect();
				}
			}
		}
		
		return item;
	}
	
    private static boolean isInsideDirectory(File dir, File base) {
    	try {
    		String basePath = base.getCanonicalPath();
    		String path = dir.getCanonicalPath();
    		// The trailing separator keeps a sibling such as images2 from passing as inside
    		// images.
    		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    		return path.startsWith(prefix);
    	} catch (IOException e) {
    		return false;
    	}
    }

    private final void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
    	try {
    		byte[] buffer = new byte[10*1024];
    		int count;
    		while(-1 != (count = inputStream.read(buffer))) {
    			// On cancel the loop stops and leaves a partial file; AsyncTask then calls
    			// onCancelled rather than onPostExecute, so the listener is not told.
    			if(isCancelled()){
    				break;
    			}
    			outputStream.write(buffer, 0, count);
    		}
    	} finally {
    		inputStream.close();
    		outputStream.close();
    	}
    }

	public interface ImageDownloadTaskListener {

		void onResult(VideoItem videoItem);

		void onError(VideoItem videoItem);
	}
}
