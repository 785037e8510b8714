package com.bridetro.talkingspoony.install;

public enum InstallationManager$InstallationState {
	IDLE,
	DOWNLOADING,
	UNPACKING,
	ERROR
}
