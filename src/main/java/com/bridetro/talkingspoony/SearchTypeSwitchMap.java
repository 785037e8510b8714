/*
 * Maps SearchType ordinals to case numbers: FAVORITES is 1, NEW is 2 and TOP is 3. Each slot is
 * set in its own try block, so a NoSuchFieldError leaves only that slot at 0.
 */
package com.bridetro.talkingspoony;

import com.bridetro.youtube.video.VideoManager.SearchType;

final class SearchTypeSwitchMap {
	static final int[] $SwitchMap$com$brave$youtube$video$VideoManager$SearchType = new int[SearchType.values().length];

	static {
		try {
			$SwitchMap$com$brave$youtube$video$VideoManager$SearchType[SearchType.FAVORITES.ordinal()] = 1;
		} catch (NoSuchFieldError localNoSuchFieldError1) {
		}
		try {
			$SwitchMap$com$brave$youtube$video$VideoManager$SearchType[SearchType.NEW.ordinal()] = 2;
		} catch (NoSuchFieldError localNoSuchFieldError2) {
		}
		try {
			$SwitchMap$com$brave$youtube$video$VideoManager$SearchType[SearchType.TOP.ordinal()] = 3;
		} catch (NoSuchFieldError localNoSuchFieldError3) {
		}
	}
}
