/*
 * Builds YouTubeController from application resources and points it at StubServer, then checks the
 * sequence of states it reports for an upload. The listener puts each state with its Bundle onto a
 * queue, and awaitStates takes them off in order and compares the sequence. The tests cover a
 * successful upload, whose watch page shows the submitted data, an empty login that ends in
 * NOT_AUTHORIZED, and a missing file that ends in ERROR. Each test starts the server and writes a
 * small temp file first, and stops the server and deletes the file afterwards.
 */
package com.bridetro.youtube;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bridetro.youtube.util.ApplicationUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The upload as TalkingSpoonyActivity builds the controller and UploadDialog drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YouTubeControllerTest {

    /**
     * The listener may be called from another thread, so a blocking queue lets the test wait for
     * each state with a timeout.
     */
    private final LinkedBlockingQueue<Object[]> states = new LinkedBlockingQueue<Object[]>();
    private YouTubeController controller;
    private File video;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        controller = new YouTubeController(context.getResources().getStringArray(R.array.youtube_upload_keywords),
                new ApplicationUtils(context), context.getString(R.string.youtube_app_id), context.getString(R.string.company_name));
        controller.setListener((state, args) -> states.add(new Object[] { state, args }));
        video = File.createTempFile("spoony", ".mp4");
        // A few MP4 header bytes make the file exist and be non-empty without being a real video.
        Files.write(video.toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2' });
    }

    @After
    public void stopServer() {
        StubServer.stop();
        video.delete();
    }

    @Test
    public void uploadedVideoGetsItsWatchUrl() throws Exception {
        controller.setLogin("tina");
        controller.setPassword("secret");
        controller.upload(video.getPath(), "My Spoony", "Spoony & me");
        Bundle args = awaitStates(YouTubeState.AUTHORIZED, YouTubeState.IN_PROGRESS, YouTubeState.UPLOADED);

        String watchUrl = args.getString("key_watch_url");
        // StubServer answers on localhost port 8765, so the watch URL has to point there.
        assertTrue(watchUrl, watchUrl.startsWith("http://localhost:8765/youtube/watch?v="));
        InputStream page = new URL(watchUrl).openStream();
        String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
        page.close();
        // The page is expected to show the title, the description with & escaped as &amp;, the
        // login, and the keywords from the resource array joined by commas.
        assertTrue(html, html.contains("<h1>My Spoony</h1><p>Spoony &amp; me</p><p>tina</p><p>spoony,talking,funny</p>"));
        assertEquals("tina", controller.getUserName());
        assertNotNull(controller.getUserSecret());
    }

    @Test
    public void emptyLoginIsRefused() throws Exception {
        controller.setLogin("");
        controller.setPassword("secret");
        controller.upload(video.getPath(), "My Spoony", "Spoony & me");
        // The only state expected is NOT_AUTHORIZED, with no AUTHORIZED before it.
        awaitStates(YouTubeState.NOT_AUTHORIZED);
        assertNull(controller.getUserName());
    }

    @Test
    public void missingVideoFileFailsTheUpload() throws Exception {
        controller.setLogin("tina");
        controller.setPassword("secret");
        // The path is in the temp directory but was never created, so authorization succeeds and
        // the upload itself fails.
        controller.upload(new File(video.getParentFile(), "gone.mp4").getPath(), "My Spoony", "Spoony & me");
        awaitStates(YouTubeState.AUTHORIZED, YouTubeState.IN_PROGRESS, YouTubeState.ERROR);
    }

    /** Takes the states until the last expected one; returns the args of that one. */
    private Bundle awaitStates(YouTubeState... expected) throws InterruptedException {
        List<YouTubeState> seen = new ArrayList<YouTubeState>();
        Object[] state = null;
        // The loop stops once enough states have arrived, or when a 10 s poll returns null. In the
        // second case the assertion below fails and lists the states seen, before state is
        // dereferenced.
        while (seen.size() < expected.length && (state = states.poll(10, TimeUnit.SECONDS)) != null) {
            seen.add((YouTubeState) state[0]);
        }
        assertEquals(asList(expected), seen);
        // The Bundle of the last state is returned. For UPLOADED, for example, it carries
        // key_watch_url.
        return (Bundle) state[1];
    }
}
