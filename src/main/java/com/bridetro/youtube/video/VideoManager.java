/*
 * Fronts video searches, image downloads and favorites for callers. Each instance makes its own
 * subdirectory of the given cache directory, named by the current time in milliseconds, for search
 * results and images, and destroy() deletes only that subdirectory; the favorites file sits in the
 * parent directory, so it outlives destroy(). Favorite searches answer at once from memory, while
 * other searches and image downloads run as AsyncTasks and answer through listeners.
 */
package com.bridetro.youtube.video;

import com.bridetro.youtube.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VideoManager {

	static final String TAG = VideoManager.class.getSimpleName();

	/** The GData host of the feeds and uploads: the replacement server in stubs/ on this machine. */
	public static final String SERVER_URL = "http://localhost:8765/youtube";
	
	/**
	 * Maps a video id to a downloaded image path; a hit lets favorites and downloadImage reuse the
	 * file instead of starting a download.
	 */
	final Map<String,String> imagePaths = new HashMap<String, String>();
	private final FavoriteVideos favorites;
	private final File cacheDir;
	
	public VideoManager(File cacheDir){
		this.cacheDir = new File(cacheDir, Long.toString(System.currentTimeMillis()));
		this.cacheDir.mkdirs();
		
		favorites = FavoriteVideos.newInstance(new File(cacheDir, "favorites").getAbsolutePath());
	}
	
	
	public List<VideoItem> searchVideos(VideoManager.SearchType searchType, VideoManager.SearchListener listener, String[] filters){
		List<VideoItem> items = null;
		
		// Returns a new list holding the same item objects, so setting image paths below also
		// changes the favorites' own items; the listener is not called.
		if(searchType == VideoManager.SearchType.FAVORITES){
			items = new LinkedList<VideoItem>();
			List<VideoItem> tmpItems = favorites.getFavorites();
			if(tmpItems != null){
				items.addAll(tmpItems);
			}
			
			for(VideoItem item : items){
				String imagePath = imagePaths.get(item.getId());
				if(imagePath != null ){
					Log.v(TAG, "Added already downloaded image %s for favorites", imagePath);
					item.setImageLocalPath(imagePath);
				}
			}
			
		}else{
			// Other types return null here and deliver the result later through the listener.
			VideoItemsDownloadTask task = new VideoItemsDownloadTask(searchType,new VideoSearchListenerAdapter(this, listener), cacheDir);
			task.execute(filters);
		}
		return items;
	}
	
	public VideoItem downloadImage(VideoItem item, VideoManager.ImageDownloadListener listener){
		String imagePath = imagePaths.get(item.getId());
		if(imagePath != null ){
			item.setImageLocalPath(imagePath);
			Log.v(TAG, "image for %s already downloaded %s", item.getId(), imagePath);
		}else{
			ImageDownloadTask task = new ImageDownloadTask(
					new ImageDownloadListenerAdapter(this, listener), cacheDir);
			task.execute(item);
			// Null tells the caller the image is on its way through the listener; a non-null
			// return already has its path set.
			item = null;
		}
		return item;
	}

	
	public void destroy(){
		new DestroyTask(cacheDir).execute(new Void[]{null});
	}


	public void addToFavorites(VideoItem item) {
		favorites.addToFavorites(item);
	}
	
	public boolean removeFromFavorites(VideoItem item) {
		return favorites.removeFromFavorites(item);
	}

	public enum SearchType {

		TOP("TOP"),
		NEW("NEW"),
		FAVORITES("FAVORITES");

		private String value;

		SearchType(String value){
			this.value = value;
		}

		public final String getValue(){
			return value;
		}

		/**
		 * Matches the exact upper-case value only; any other text, or null, throws
		 * IllegalArgumentException.
		 */
		public static SearchType fromString(String str){
			for(SearchType type : SearchType.values()){
				if(type.value.equals(str)){
					return type;
				}
			}
			throw new IllegalArgumentException("unknown value " + str);
		}
	}

	public interface ImageDownloadListener {

		void onResult(VideoItem videoItem);

		void onError(VideoItem videoItem);

	}

	public interface SearchListener {

		void onResult(List<VideoItem> result, VideoManager.SearchType searchType);

		void onError(VideoManager.SearchType searchType);
	}
}
