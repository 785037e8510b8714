package com.bridetro.talkingspoony.video.share;

/**
 * Test stand-in for the app's Share, which still waits for resources of another issue: it lets the
 * render test compile GenerateVideoTask (the pom's render-task execution). Delete both together.
 */
public abstract class Share {
}
