/*
 * Each start releases any previous MediaPlayer and builds a new one, so one instance plays at most
 * one sound at a time. Preparation is asynchronous: playback begins in onPrepared, which also
 * reports STATUS_PLAYING. Completion reports STATUS_STOPPED, and a player error reports
 * STATUS_ERROR with its codes. destroy has to be called when done, because the class releases the
 * last player nowhere else.
 */
package com.bridetro.talkingspoony.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one sound file with MediaPlayer and tells its listener when it plays, stops or fails.
 */
public class SoundFilePlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener {

	public interface OnStatusChangeListener {
		void onPlaybackStatus(PlayerStatus status, String message);
	}

	public enum PlayerStatus {
		STATUS_PLAYING, STATUS_STOPPED, STATUS_ERROR
	}

	private final Context context;

	private MediaPlayer mediaPlayer;

	private OnStatusChangeListener listener;

	public SoundFilePlayer(Context context) {
		this.context = context;
	}

	public void setOnStatusChangeListener(OnStatusChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * A bad URI or data source fails right here and reports STATUS_ERROR with the exception's
	 * message. The unprepared player stays in the field until the next start or destroy.
	 */
	public void start(Uri uri) {
		destroy();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		try {
			mediaPlayer.setDataSource(context, uri);
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			notifyStatus(PlayerStatus.STATUS_ERROR, e.getMessage());
		}
	}

	public boolean isPlaying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	public void destroy() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
		notifyStatus(PlayerStatus.STATUS_PLAYING, null);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		notifyStatus(PlayerStatus.STATUS_STOPPED, null);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		notifyStatus(PlayerStatus.STATUS_ERROR, "error " + what + "/" + extra);
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion, and the listener gets no STOPPED after ERROR.
		return true;
	}

	private void notifyStatus(PlayerStatus status, String message) {
		if (listener != null) {
			listener.onPlaybackStatus(status, message);
		}
	}
}
