package com.bridetro.youtube.video;

import com.bridetro.youtube.util.Log;

import java.util.List;

/**
 * Adapter that attaches the local paths of already downloaded images to search results before
 * forwarding them to the client listener.
 * 
 * 
 */
final class VideoSearchListenerAdapter implements VideoItemsDownloadTask.VideoItemsDownloadTaskListener {
    /**
     * Main video manager object on which to make modifications.
     */
    private VideoManager manager;

    /**
     * Original listener the results are forwarded to.
     */
    private VideoManager.SearchListener listener;

    /**
     * Creates a new video search listener to be notified with the results given a small bit of
     * massaging.
     * 
     * @param manager Main video manager instance that will own concepts like the list of downloaded
     *        images.
     * @param listener Original client listener listening for downloaded video items.
     */
    VideoSearchListenerAdapter(VideoManager manager, VideoManager.SearchListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    // Inherit JavaDoc
    public final void onResult(List<VideoItem> results,
            VideoManager.SearchType searchType) {
        // Set the local image path of a video, if we know it
        for (VideoItem item : results) {
            // See if we have already downloaded this item's image
            String imageId = item.getId();
            // Images are keyed by video ID, so results that share an ID share one local image
            // path.
            String imagePath = manager.imagePaths.get(imageId);
            
            // If so, make sure the item is prepped for the image
            if (imagePath != null) {
                // Results whose image has not been downloaded go on unchanged, with no local path
                // set.
                Log.v(VideoManager.TAG, "Added already downloaded image to %s", searchType.toString());
                item.setImageLocalPath(imagePath);
            }
        }
        
        // Forward the list of results to client listener
        listener.onResult(results, searchType);
    }

    // Inherit JavaDoc
    public final void onError(VideoManager.SearchType searchType) {
        listener.onError(searchType);
    }
}
