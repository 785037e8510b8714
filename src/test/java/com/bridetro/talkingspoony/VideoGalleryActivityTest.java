/*
 * Exercises the video gallery screen against the local stub server, which each test gets freshly
 * started and stopped afterwards. Tests open the activity through Robolectric and pump the main
 * looper with waitFor until background downloads land. They read the feed back through the adapter
 * rather than through drawn rows. Favourites are checked across several activity instances that
 * share the app's external cache, and the download tasks are also run directly, with listeners
 * that log their outcomes.
 */
package com.bridetro.talkingspoony;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bridetro.youtube.video.DestroyTask;
import com.bridetro.youtube.video.ImageDownloadTask;
import com.bridetro.youtube.video.VideoItem;
import com.bridetro.youtube.video.VideoItemsDownloadTask;
import com.bridetro.youtube.video.VideoManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoGalleryActivityTest {

    /**
     * Every test begins with the stub server up; the tests about unreachable or refusing servers
     * stop it themselves.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void eachTabShowsItsFeedWithThumbnails() {
        VideoGalleryActivity gallery = open();
        // The default tab lists these four titles in this order; the NEW tab below shows the same
        // four with "Spoony and the fridge" moved to the front.
        assertEquals(asList("Tickle time", "Spoony sings", "The first words", "Spoony and the fridge"), titles(gallery));
        // Titles are in the adapter once the feed loads, but thumbnails download separately, so
        // the test waits until the first row's ImageView holds a drawable.
        waitFor(() -> {
            View row = gallery.videoListView.getChildAt(0);
            return row != null && ((ImageView) row.findViewById(R.id.thumbnail)).getDrawable() != null;
        });

        showTab(gallery, "NEW");
        assertEquals(asList("Spoony and the fridge", "Tickle time", "Spoony sings", "The first words"), titles(gallery));
        showTab(gallery, "FAVORITES");
        // A fresh test has no favourites, so the FAVORITES tab is empty.
        assertEquals(asList(), titles(gallery));
    }

    @Test
    public void watchedVideoCanBeLikedIntoFavouritesAndDislikedOut() {
        VideoGalleryActivity gallery = open();
        watch(gallery, 1, "spoony001");
        // getView builds a detached row for position 1 ("Spoony sings" in the default order), and
        // its like button is clicked directly.
        gallery.feedAdapter.getView(1, null, gallery.videoListView).findViewById(R.id.like_button).performClick();
        showTab(gallery, "FAVORITES");
        assertEquals(asList("Spoony sings"), titles(gallery));

        // Favourites are kept on disk under youtube/favorites in the external cache, and the
        // second instance reads them from there, so the test waits for a non-empty file before
        // opening it.
        File favorites = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "youtube/favorites");
        waitFor(() -> favorites.length() > 0);
        VideoGalleryActivity again = open();
        showTab(again, "FAVORITES");
        assertEquals(asList("Spoony sings"), titles(again));
        // In the FAVORITES tab the only video sits at position 0, so disliking it there empties
        // the tab at once.
        watch(again, 0, "spoony001");
        again.feedAdapter.getView(0, null, again.videoListView).findViewById(R.id.dislike_button).performClick();
        assertEquals(asList(), titles(again));

        // The last favourite taken out stays out.
        waitFor(() -> "[]".equals(read(favorites)));
        // Waiting for the file to read exactly "[]" makes sure the third instance loads the
        // emptied list, not the earlier one.
        VideoGalleryActivity third = open();
        showTab(third, "FAVORITES");
        assertEquals(asList(), titles(third));
    }

    @Test
    public void searchOrThumbnailThatTheServerRefusesIsAnError() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        List<String> outcomes = new ArrayList<String>();
        // Each callback appends one string, so outcomes.size() counts finished tasks, and the
        // waits below key off 1, 2 and 3.
        VideoItemsDownloadTask.VideoItemsDownloadTaskListener searches = new VideoItemsDownloadTask.VideoItemsDownloadTaskListener() {
            public void onResult(List<VideoItem> videoItems, VideoManager.SearchType searchType) {
                outcomes.add(videoItems.size() + " videos");
            }
            public void onError(VideoManager.SearchType searchType) {
                outcomes.add("error");
            }
        };
        // With the stub server up, the TOP search returns four items.
        new VideoItemsDownloadTask(VideoManager.SearchType.TOP, searches, cache).execute();
        waitFor(() -> outcomes.size() == 1);
        assertEquals("4 videos", outcomes.get(0));

        // The server refuses the same search now: the answer of the earlier one is not given again.
        StubServer.stop();
        // A throwaway server on the stub server's port answers every path with 503 and an empty
        // body; it is stopped in finally so the port is free for StubServer.start below.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("localhost", StubServer.PORT), 0);
        refusing.createContext("/", exchange -> StubServer.send(exchange, 503, "text/plain", new byte[0]));
        refusing.start();
        try {
            // This uses the same search type and cache directory as before, so an error here shows
            // that the cached four-item result is not handed back.
            new VideoItemsDownloadTask(VideoManager.SearchType.TOP, searches, cache).execute();
            waitFor(() -> outcomes.size() == 2);
            assertEquals("error", outcomes.get(1));
        } finally {
            refusing.stop(0);
        }

        // A thumbnail that is not there.
        StubServer.start();
        // Only an id and an image URL for a file the stub server doesn't have are set; the
        // listener's onError must run instead of onResult.
        VideoItem item = new VideoItem();
        item.setId("spoony001");
        item.setImageUrl("http://localhost:" + StubServer.PORT + "/youtube/missing.jpg");
        new ImageDownloadTask(new ImageDownloadTask.ImageDownloadTaskListener() {
            public void onResult(VideoItem videoItem) {
                outcomes.add("thumbnail at " + videoItem.getImageLocalPath());
            }
            public void onError(VideoItem videoItem) {
                outcomes.add("no thumbnail");
            }
        }, cache).execute(item);
        waitFor(() -> outcomes.size() == 3);
        assertEquals("no thumbnail", outcomes.get(2));
    }

    @Test
    public void cacheThatWasNeverMadeIsDestroyedQuietly() throws Exception {
        // get waits at most ten seconds, and a TimeoutException or an ExecutionException from the
        // task would fail the test, so finishing normally is the pass condition for a directory
        // that doesn't exist.
        new DestroyTask(new File(RuntimeEnvironment.getApplication().getCacheDir(), "never-made")).execute().get(10, TimeUnit.SECONDS);
    }

    /**
     * Returns null when the file can't be read, for example before it exists, so a caller
     * comparing with equals treats that as not yet written.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return null;
        }
    }

    @Test
    public void unreachableFeedShowsTheLoadErrorMessage() {
        // With the server down before the activity is built, the feed load fails: the toast
        // carries the string resource cant_delete_this_video, and the progress view stays visible.
        StubServer.stop();
        VideoGalleryActivity gallery = Robolectric.buildActivity(VideoGalleryActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(gallery.getString(R.string.cant_delete_this_video), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.progress_view).getVisibility());
    }

    /**
     * setup takes the activity through create, start and resume; waiting for the list to become
     * visible lets the first feed load finish before a caller reads titles.
     */
    private static VideoGalleryActivity open() {
        VideoGalleryActivity gallery = Robolectric.buildActivity(VideoGalleryActivity.class).setup().get();
        waitFor(() -> gallery.videoListView.getVisibility() == View.VISIBLE);
        return gallery;
    }

    /**
     * Tabs are found by their tag ("NEW", "FAVORITES") inside the tab layout, and the wait after
     * the click lets the chosen feed load.
     */
    private static void showTab(VideoGalleryActivity gallery, String tag) {
        gallery.findViewById(R.id.video_tabs_layout).findViewWithTag(tag).performClick();
        waitFor(() -> gallery.videoListView.getVisibility() == View.VISIBLE);
    }

    /** Opens the row's video (the browser, as the YouTube app is missing) and comes back to the gallery. */
    private static void watch(VideoGalleryActivity gallery, int position, String id) {
        // Passes a null view and uses the position as the id; the activity must start the viewer
        // for a result, and receiveResult then hands RESULT_OK back as if the user returned.
        gallery.videoListView.performItemClick(null, position, position);
        IntentForResult watch = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, watch.intent.getAction());
        assertEquals("http://localhost:8765/youtube/watch?v=" + id, watch.intent.getDataString());
        shadowOf(gallery).receiveResult(watch.intent, Activity.RESULT_OK, null);
    }

    /**
     * Reads VideoItem titles straight from the adapter, in adapter order, without inflating any
     * rows.
     */
    private static List<String> titles(VideoGalleryActivity gallery) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < gallery.feedAdapter.getCount(); i++) {
            titles.add(((VideoItem) gallery.feedAdapter.getItem(i)).getTitle());
        }
        return titles;
    }

    /** Lets the background tasks run and the main looper take their results. */
    private static void waitFor(BooleanSupplier done) {
        // The condition is checked before every round, so one that is already true returns at
        // once; each round advances the main looper by 10 ms and sleeps 5 ms of real time, for at
        // most 1000 rounds, about five seconds of sleep.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is asserted once more after the last round, so a timeout fails the test
        // rather than returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
