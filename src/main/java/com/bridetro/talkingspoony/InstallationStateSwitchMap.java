/*
 * Holds a table indexed by InstallationState ordinal: DOWNLOADING maps to 1, UNPACKING to 2, ERROR
 * to 3 and IDLE to 4. Switches on the state branch on these case numbers. Each slot is filled in
 * its own try block, so a NoSuchFieldError for one constant leaves only that slot at 0. Any state
 * not listed here also stays at 0.
 */
package com.bridetro.talkingspoony;

import com.bridetro.talkingspoony.install.InstallationManager;

final class InstallationStateSwitchMap {
	static final int[] $SwitchMap$com$brave$talkingspoony$install$InstallationManager$InstallationState = new int[InstallationManager.InstallationState.values().length];

	static {
		try {
			$SwitchMap$com$brave$talkingspoony$install$InstallationManager$InstallationState[InstallationManager.InstallationState.DOWNLOADING.ordinal()] = 1;
		} catch (NoSuchFieldError localNoSuchFieldError1) {
		}
		try {
			$SwitchMap$com$brave$talkingspoony$install$InstallationManager$InstallationState[InstallationManager.InstallationState.UNPACKING.ordinal()] = 2;
		} catch (NoSuchFieldError localNoSuchFieldError2) {
		}
		try {
			$SwitchMap$com$brave$talkingspoony$install$InstallationManager$InstallationState[InstallationManager.InstallationState.ERROR.ordinal()] = 3;
		} catch (NoSuchFieldError localNoSuchFieldError3) {
		}
		try {
			$SwitchMap$com$brave$talkingspoony$install$InstallationManager$InstallationState[InstallationManager.InstallationState.IDLE.ordinal()] = 4;
		} catch (NoSuchFieldError localNoSuchFieldError4) {
		}
	}
}
