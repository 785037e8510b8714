/*
 * Events of the audio and animation flow, each with a fixed level from 1 to 11.
 */
package com.bridetro.talkingspoony;

enum GameEvent {
	START_RECORDER(1), STOP_ANY_AUDIO_OPERATION(2), START_PLAYER(3),
	STOP_RECORDER(4), PLAYBACK_FINISHED(5), START_LISTENING(6),
	START_ANIMATION(7), PAUSE(8), RESUME(9), NOISE_MEASURING_FINISHED(10),
	DESTROY(11);
	
	private int level;
	
	GameEvent(int level) {
		this.level = level;
	}
	
	public final int getLevel() {
		return level;
	}
	
	public static GameEvent fromLevel(int level) {
		// fromLevel returns null when no constant has the given level, for example 0 or 12.
		GameEvent event = null;
		for (GameEvent ev : GameEvent.values()) {
			if (ev.getLevel() == level) {
				event = ev;
				break;
			}
		}
		return event;
	}
}
