package com.bridetro.youtube.video;

/**
 * Adapter that records the local paths of downloaded images before forwarding the results to the
 * client listener.
 * 
 * 
 */
final class ImageDownloadListenerAdapter implements ImageDownloadTask.ImageDownloadTaskListener {
    /**
     * Main video manager object on which to make modifications.
     */
    private VideoManager manager;

    /**
     * Original listener the results are forwarded to.
     */
    private VideoManager.ImageDownloadListener listener;

    /**
     * Creates a new image download listener to be notified with the results given a small bit of
     * massaging.
     * 
     * @param manager Main video manager instance that will own concepts like the list of downloaded
     *        images.
     * @param listener Original client listener listening for image download results.
     */
    ImageDownloadListenerAdapter(VideoManager manager, VideoManager.ImageDownloadListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    // Inherit JavaDoc
    public final void onResult(VideoItem entry) {
        // Records the path before notifying the client, so searches from then on pick up this
        // image through the search adapter.
        manager.imagePaths.put(entry.getId(), entry.getImageLocalPath());
        listener.onResult(entry);
    }

    // Inherit JavaDoc
    public final void onError(VideoItem entry) {
        // Failures are only forwarded, and no path is recorded for that entry.
        listener.onError(entry);
    }
}
