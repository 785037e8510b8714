package com.bridetro.talkingspoony.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.File;
import java.util.HashMap;

/**
 * Plays short sounds, one at a time, keyed by file name. A file may be registered before it
 * exists; it is loaded once it does.
 */
public class InternalSoundPlayer {

	private static InternalSoundPlayer instance;

	/**
	 * At most one stream plays; play also stops the previous one explicitly.
	 */
	private final SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

	private final HashMap<String, File> files = new HashMap<String, File>();

	private final HashMap<String, Integer> soundIds = new HashMap<String, Integer>();

	private int streamId;

	public static synchronized InternalSoundPlayer getInstance(Context context) {
		if (instance == null) {
			instance = new InternalSoundPlayer();
		}
		return instance;
	}

	private InternalSoundPlayer() {
	}

	public synchronized void addSound(File file) {
		// Files are keyed by name alone: re-adding the same file keeps its loaded sound, while
		// another file with that name unloads the old sound first.
		if (!file.equals(files.get(file.getName()))) {
			unload(file);
			files.put(file.getName(), file);
		}
		// Loads now when the file exists; otherwise play tries again later.
		load(file.getName());
	}

	public synchronized boolean hasSound(String name) {
		return files.containsKey(name);
	}

	public synchronized void play(String name) {
		Integer soundId = load(name);
		if (soundId != null) {
			soundPool.stop(streamId);
			streamId = soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
		}
	}

	public synchronized void stop() {
		soundPool.stop(streamId);
	}

	public synchronized void pause() {
		soundPool.autoPause();
	}

	public synchronized void resume() {
		soundPool.autoResume();
	}

	public synchronized void unload(File file) {
		files.remove(file.getName());
		// The sound id is dropped together with the file, so a later addSound loads afresh.
		Integer soundId = soundIds.remove(file.getName());
		if (soundId != null) {
			soundPool.unload(soundId);
		}
	}

	/**
	 * @return	the loaded sound, or null while its file is unknown or does not exist
	 */
	private Integer load(String name) {
		Integer soundId = soundIds.get(name);
		File file = files.get(name);
		if (soundId == null && file != null && file.exists()) {
			// The id is remembered, so each name is loaded once until unloaded.
			soundId = soundPool.load(file.getAbsolutePath(), 1);
			soundIds.put(name, soundId);
		}
		return soundId;
	}
}
