package com.bridetro.youtube.video;

/**
 * Task that loads the persisted favorite videos into a set of favorite videos.
 * 
 * 
 */
final class FavoriteVideosLoader implements Runnable {
    /**
     * Main object to load the favorite videos on.
     */
    private FavoriteVideos videos;

    /**
     * Creates a new loader task for the given set of favorite videos.
     * 
     * @param videos Set of videos to load the persisted videos on.
     */
    FavoriteVideosLoader(FavoriteVideos videos) {
        this.videos = videos;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run() {
        // The loaded set replaces the previous contents outright rather than being merged into
        // them.
        videos.videos = FavoriteVideos.loadFavorites(videos.fileName);
    }
}
