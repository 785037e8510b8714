package com.bridetro.youtube.video;

/**
 * Simple task to perform a persist operation on a favorite videos object.
 * 
 * 
 */
final class FavoriteVideosRefresher implements Runnable {
    /**
     * Main object to do a persist operation on.
     */
    private FavoriteVideos videos;

    /**
     * Creates a new refresher task for the given set of favorite videos.
     * 
     * @param videos Set of videos to refresh the persisted videos on.
     */
    FavoriteVideosRefresher(FavoriteVideos videos) {
        this.videos = videos;
    }

    // Inherit JavaDoc
    public final void run() {
        // Each run writes out the current state; running it again simply persists whatever the set
        // holds at that time.
        FavoriteVideos.saveFavorites(videos);
    }
}
