/*
 * Holds the fields of one video behind plain getters and setters, with no checks on set values.
 * Numeric fields start at -1 to mark them as unknown. Two items are equal when they share a
 * non-null id, and hashCode follows the same id, so separately built copies match in list contains
 * and remove.
 */
package com.bridetro.youtube.video;

import android.graphics.Bitmap;

import java.sql.Date;

public class VideoItem {

	private String title;
	private String id;
	private String description;
	/**
	 * -1 means not known; toString still renders it as a date.
	 */
	private long publishDate = -1;
	private String imageUrl;
	private String videoUrl;
	private String imageLocalPath;
	private String author;
	private long viewCount = -1;
	private int duration = -1;
	private int numLikes = -1;
	private int numDislikes = -1;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	
	public String getTitle() {
		return title;
	}
	public String getDescription() {
		return description;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public long getPublishDate() {
		return publishDate;
	}
	public void setPublishDate(long publishDate) {
		this.publishDate = publishDate;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	public String getImageLocalPath() {
		return imageLocalPath;
	}
	public Bitmap getBitmap(){
		return null;
	}

	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public long getViewCount() {
		return viewCount;
	}
	
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	
	public void setImageLocalPath(String imageLocalPath) {
		this.imageLocalPath = imageLocalPath;
	}
	public int getNumLikes() {
		return numLikes;
	}
	public int getNumDislikes() {
		return numDislikes;
	}
	
	public void setViewCount(long viewCount) {
		this.viewCount = viewCount;
	}
	public void setNumLikes(int numLikes) {
		this.numLikes = numLikes;
	}
	public void setNumDislikes(int numDislikes) {
		this.numDislikes = numDislikes;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		
		builder.append("VideoItem ");
		builder.append(" author ").append('=').append(author);
		builder.append(" title ").append("= ").append(title);
		builder.append(" description ").append("= ").append(description);
		builder.append(" published ").append("= ").append(new Date(publishDate).toString());
		builder.append(" duration ").append("= ").append(duration);
		builder.append(" urls ").append("= ").append(videoUrl).append(", ").append(imageUrl);
		builder.append(" id ").append("= ").append(id);
		builder.append("(").append(numLikes).append("/").append(numDislikes).append("}");
		builder.append(" viewCount=").append(viewCount);
		
		return builder.toString();
	}
	@Override
	public boolean equals(Object o) {
		if(this == o){
			return true;
		}
		if(o instanceof VideoItem) {
			VideoItem other = (VideoItem)o;
			// A null id never matches here, so an item without an id equals only itself through
			// Object.equals.
			if(id != null && id.equals(other.id)){
				return true;
			}
		}
		
		return super.equals(o);
	}
	
	@Override
	public int hashCode() {
		// The hash follows the id, so the id must not change while the item sits in a hash-based
		// collection.
		return id != null ? id.hashCode() : super.hashCode();
	}
}
