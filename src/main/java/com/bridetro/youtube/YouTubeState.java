package com.bridetro.youtube;

/**
 * The steps of an upload as YouTubeController reports them.
 */
public enum YouTubeState {
	NOT_AUTHORIZED,
	AUTHORIZED,
	IN_PROGRESS,
	/**
	 * Reported with the video's watch URL in the listener's Bundle.
	 */
	UPLOADED,
	ERROR
}
