/*
 * Keeps an in-memory list of favorite videos and mirrors it to a file holding a JSON array.
 * newInstance starts a FavoriteVideosLoader thread on the new instance, and every add or remove
 * that changes the list starts a FavoriteVideosRefresher thread. saveFavorites and loadFavorites
 * do the file work: each item becomes a JSON object of its fields, and reading turns each readable
 * object back into a VideoItem, skipping entries that fail. The list is shared between threads and
 * guarded by the instance lock in add, remove and save.
 */
package com.bridetro.youtube.video;

import com.bridetro.youtube.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteVideos {

	static final String TAG = FavoriteVideos.class.getSimpleName();
	
	
	/**
	 * Returns at once while the loader runs on its own thread, so getFavorites may still return
	 * null right after this call.
	 */
	public static FavoriteVideos newInstance(String fileName){
		FavoriteVideos instance = new FavoriteVideos(fileName);
		Runnable loader = new FavoriteVideosLoader(instance);
		new Thread(loader).start();
		return instance;
	}
	
	/**
	 * Null until first assigned; addToFavorites creates it on demand.
	 */
	List<VideoItem> videos;
    final String fileName;
	
	private FavoriteVideos(String fileName){
		this.fileName = fileName;
	}
	
	/**
	 * Returns the live list itself, not a copy, so callers see later adds and removes.
	 */
	public List<VideoItem> getFavorites(){
		return videos;
	}
	
	/**
	 * Add item to favorite videos if not already a favourite
	 */
	public synchronized void addToFavorites(VideoItem item){
		if(videos == null ){
			videos = new LinkedList<VideoItem>();
		}
		
		// Membership uses VideoItem.equals, so a second item with the same id is ignored and no
		// save is started.
		if(!videos.contains(item)){
			videos.add(item);
			persist();
		}
	}

	/**
	 * Returns false, and starts no save, when there is no list yet or no equal item in it.
	 */
	public synchronized boolean removeFromFavorites(VideoItem item) {
		boolean removed = false;
		if(videos != null){
			removed = videos.remove(item);
			if(removed){
				persist();
			}
		}
		return removed;
	}
	
	private void persist(){
		new Thread(new FavoriteVideosRefresher(this)).start();
	}
	
	/**
	 * Writes the favorites as a JSON array to the favorites file
	 */
	static void saveFavorites(FavoriteVideos favorites){
		// An empty list is written as an empty array, so a removed last favorite stays removed.
		if(favorites.videos != null){
			List<VideoItem> items = favorites.videos;
			JSONArray array = new JSONArray();
			// Under the lock that add and remove hold, so the list does not change while it is read.
			synchronized (favorites) {
				for(VideoItem item : items){
					JSONObject json = toJson(item);
					if(json != null){
						array.put(json);
					}
				}
			}

			byte[] bytes = null;
			// Skips the write when every item failed to serialize: three items that all fail give
			// an empty array from a non-empty list, so the old file is kept.
			if(array.length() > 0 || items.isEmpty()){
				// Uses the platform default charset, the same one parseBytes decodes with.
				bytes = array.toString().getBytes();
			}

			if(bytes != null){
				OutputStream out = null;
				try {
					out = new BufferedOutputStream(new FileOutputStream(favorites.fileName));
					out.write(bytes);
					out.flush();
				} catch (Exception e) {
					Log.w(TAG, "something wrong", e);
				} finally {
					if(out != null){
						try {
							out.close();
						} catch (IOException e) {
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns null when the file is missing, cannot be opened or read, or does not hold a JSON
	 * array; an empty array gives an empty list.
	 */
	static List<VideoItem> loadFavorites(String fileName){
		List<VideoItem> items = null;

		File file = new File(fileName);
		if(file.exists()){
			InputStream in = null;
			try {
				in = new BufferedInputStream(new FileInputStream(file));
			}catch(FileNotFoundException e){
				Log.w(TAG, "unable to fine favorites file %s", fileName);
			}

			if(in != null){
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Reads in 1 KB chunks into memory, so the whole file is held before parsing
				// starts.
				byte[] buffer = new byte[1024];
				byte[] bytes = null;
				int read;
				try {
					while ((read = in.read(buffer)) != -1) {
						baos.write(buffer, 0, read);
					}

					bytes = baos.toByteArray();

				} catch (IOException e) {
					Log.w(TAG, "something wrong", e);
				} finally {
					try {
						in.close();
						baos.close();
					} catch (IOException e) {
					}
				}


				if(bytes != null){
					items = parseBytes(bytes);
				}
			}
		}
		return items;
	}


	private static final JSONObject toJson(VideoItem item){

		JSONObject json = new JSONObject();
		try {
			json.put("id", item.getId());
			json.put("title", item.getTitle());
			json.put("description", item.getDescription());
			json.put("duration", item.getDuration());
			json.put("videoUrl", item.getVideoUrl());
			json.put("imageUrl", item.getImageUrl());
			json.put("published", item.getPublishDate());
			json.put("author", item.getAuthor());
		} catch (JSONException e) {
			Log.w(TAG, "unable to construct json object", e);
			json = null;
		}

		return json;
	}


	private static List<VideoItem> parseBytes(byte[] bytes){
		List<VideoItem> items = null;
		String str = new String(bytes);
		JSONArray array = null;
		try {
			array = new JSONArray(str);

		} catch (JSONException e) {
			Log.w(TAG, "unable construct json array from string %s", str);
		}

		if(array != null){
			items = parseArray(array);
		}

		return items;
	}


	private static List<VideoItem> parseArray(JSONArray array){

		List<VideoItem> items = new LinkedList<VideoItem>();
		JSONObject objectJson = null;
		final int length = array.length();
		for(int i=0;i<length;i++){
			objectJson = null;
			try {
				objectJson = array.getJSONObject(i);
			} catch (JSONException e) {
				Log.w(TAG, "unable to get json object from array");
			}
			if(objectJson != null){
				VideoItem item = fromJson(objectJson);
				if(item != null){
					items.add(item);
				}
			}
		}
		return items;
	}


	/**
	 * A missing or wrongly typed field drops the whole entry; published is written by toJson but
	 * not read here, so a loaded item keeps publishDate -1.
	 */
	private static VideoItem fromJson(JSONObject object){

		VideoItem item = new VideoItem();
		try {
			item.setId(object.getString("id"));
			item.setAuthor(object.getString("author"));
			item.setTitle(object.getString("title"));
			item.setDescription(object.getString("description"));
			item.setDuration(object.getInt("duration"));
			item.setVideoUrl(object.getString("videoUrl"));
			item.setImageUrl(object.getString("imageUrl"));
		} catch (JSONException e) {
			Log.w(TAG, "unable to parse json object", e);
			item = null;
		}
		return item;
	}
}
