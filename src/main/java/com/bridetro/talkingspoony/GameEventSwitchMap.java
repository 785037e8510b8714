/*
 * Holds a table indexed by GameEvent ordinal that gives each listed event a case number from 1 to
 * 9, so switches can branch on those numbers. Each slot is set in its own try block, so a
 * NoSuchFieldError for one constant leaves only that slot at 0 and the rest are still filled.
 */
package com.bridetro.talkingspoony;

final class GameEventSwitchMap {
	/**
	 * Case numbers are not the events' levels: PLAYBACK_FINISHED is 4 here but has level 5, and
	 * STOP_RECORDER is 5 here but has level 4. PAUSE and RESUME get no entry and stay 0, which
	 * matches no case.
	 */
	static final int[] $SwitchMap$com$brave$talkingspoony$GameEvent = new int[GameEvent.values().length];

	static {
		try {
			$SwitchMap$com$brave$talkingspoony$GameEvent[GameEvent.START_RECORDER.ordinal()] = 1;
		} catch (NoSuchFieldError localNoSuchFieldError1) {
		}
		try {
			$SwitchMap$com$brave$talkingspoony$GameEvent[GameEvent.STOP_ANY_AUDIO_OPERATION.ordinal()] = 2;
		} catch (NoSuchFieldError localNoSuchFieldError2) {
		}
		try {
			$SwitchMap$com$brave$talkingspoony$GameEvent[GameEvent.START_PLAYER.ordinal()] = 3;
		} catch (NoSuchFieldError localNoSuchFieldError3) {
		}
		try {
			$SwitchMap$com$brave$talkingspoony$GameEvent[GameEvent.PLAYBACK_FINISHED.ordinal()] = 4;
		} catch (NoSuchFieldError localNoSuchFieldError4) {
		}
		try {
			$SwitchMap$com$brave$talkingspoony$GameEvent[GameEvent.STOP_RECORDER.ordinal()] = 5;
		} catch (NoSuchFieldError localNoSuchFieldError5) {
		}
		try {
			$SwitchMap$com$brave$talkingspoony$GameEvent[GameEvent.START_LISTENING.ordinal()] = 6;
		} catch (NoSuchFieldError localNoSuchFieldError6) {
		}
		try {
			$SwitchMap$com$brave$talkingspoony$GameEvent[GameEvent.START_ANIMATION.ordinal()] = 7;
		} catch (NoSuchFieldError localNoSuchFieldError7) {
		}
		try {
			$SwitchMap$com$brave$talkingspoony$GameEvent[GameEvent.NOISE_MEASURING_FINISHED.ordinal()] = 8;
		} catch (NoSuchFieldError localNoSuchFieldError8) {
		}
		try {
			$SwitchMap$com$brave$talkingspoony$GameEvent[GameEvent.DESTROY.ordinal()] = 9;
		} catch (NoSuchFieldError localNoSuchFieldError9) {
		}
	}
}
