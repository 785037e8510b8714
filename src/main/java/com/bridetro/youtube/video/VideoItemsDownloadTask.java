/*
 * Fetches one page of video search results on a background thread: it builds a feed URL from the
 * given keys and the search type, saves the response body to a cache file, then parses that file
 * into VideoItems. The listener hears on the main thread, onResult for a list and onError for null
 * or a cancelled task, so each run reports once. Cancellation is checked between steps and during
 * the copy, and any check that sees it ends the work early.
 */
package com.bridetro.youtube.video;

import android.os.AsyncTask;

import com.bridetro.youtube.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class VideoItemsDownloadTask extends
		AsyncTask<String, Void, List<VideoItem>> {

    private static final String TAG = VideoItemsDownloadTask.class.getSimpleName();
    
	private VideoItemsDownloadTask.VideoItemsDownloadTaskListener listener;
	
	private final VideoManager.SearchType searchType;
	private final File cacheDir;
	
	public VideoItemsDownloadTask(
			VideoManager.SearchType searchType,
			VideoItemsDownloadTask.VideoItemsDownloadTaskListener listener, File cacheDir){
		
		this.searchType = searchType;
		this.listener = listener;
		this.cacheDir = cacheDir;
	}
	
	@Override
	protected void onCancelled() {
		// Needed because AsyncTask skips onPostExecute after a cancel, so without it the listener
		// would hear nothing.
		if(listener != null){
			listener.onError(searchType);
		}
	}
	
	@Override
	protected void onPostExecute(List<VideoItem> videoItems) {
		if(videoItems != null ){
			if(listener != null){
				listener.onResult(videoItems, searchType);
			}
		}else{
			if(listener != null){
				listener.onError(searchType);
			}
		}
	}
	
	
	@Override
	protected List<VideoItem> doInBackground(String... keys) {
		List<VideoItem> items = null;
		
		HttpURLConnection connection = openConnection(keys);
		
		if(!isCancelled()){
			// NEW uses the published file; every other type, TOP or FAVORITES, shares the rating
			// file.
			File file = new File(cacheDir, this.searchType == VideoManager.SearchType.NEW ? "search_result_published.xml"
					: "search_result_rating.xml");
			
			if(connection != null){
				try {
					connection.connect();
					// Only a 200 answer is saved and parsed; any other leaves items null, reported as an
					// error, rather than parsing the file an earlier search left.
					if(connection.getResponseCode() == HttpURLConnection.HTTP_OK){
						copyStream(new BufferedInputStream(connection.getInputStream()),
								new BufferedOutputStream(new FileOutputStream(file)));
						// A cancel during the copy leaves a partial file, so parsing is skipped.
						if(!isCancelled()){
							try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
								items = VideoItemsXmlParser.parseVideoItems(in);
							}
						}
					}
				} catch (IOException e) {
					Log.e(TAG, "unable to downlaod data", e);
				}finally{
					connection.disconnect();
				}
			}
		}
		return items;
	}


	private HttpURLConnection openConnection(String[] keys) {
		HttpURLConnection connection = null;
		
		URL url = buildUrl(keys);
		
		if(!isCancelled()){
			if(url != null){
				try {
					connection = (HttpURLConnection) url.openConnection();
					// Only sets up the request and its header; the request goes out at connect()
					// in doInBackground.
					connection.setRequestProperty("GData-Version", "2");
				}catch(IOException e){
					Log.e(TAG, "unable to open connection");
				}
			}
		}
		
		return connection;
	}
	
	/**
	 * Constructs url
	 */
	private URL buildUrl(String [] keys){
		URL url = null;
		// Each non-empty key becomes one path segment: keys {"music", "", "rock"} with NEW give
		// /feeds/api/videos/-/music/rock?orderby=published&max-results=50 after the server URL.
		String str = VideoManager.SERVER_URL + "/feeds/api/videos/-";
		for(String key : keys){
			if(key != null && key.length() > 0){
				str = str + "/" + key;
				if(isCancelled()){
					return url;
				}
			}
		}
		
		str += "?";
		
		// FAVORITES adds no order, leaving the query as ?&max-results=50.
		if(searchType == VideoManager.SearchType.NEW){
			str += "orderby=published";
		}else if(searchType == VideoManager.SearchType.TOP){
			str += "orderby=rating";
		}
		
		
		str += "&max-results=50";
		
		try {
			url = new URL(str);
		} catch (MalformedURLException e) {
			Log.e(TAG, "unable to construct url",e);	
		}
		
		return url;
	}
	
    private final void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
    	try {
    		byte[] buffer = new byte[10*1024];
    		int count;
    		while(-1 != (count = inputStream.read(buffer))) {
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

	public interface VideoItemsDownloadTaskListener {

		void onResult(List<VideoItem> videoItems, VideoManager.SearchType searchType);

		void onError(VideoManager.SearchType searchType);
	}
}
