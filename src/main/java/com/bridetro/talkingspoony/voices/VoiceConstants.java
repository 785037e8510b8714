package com.bridetro.talkingspoony.voices;

public interface VoiceConstants {
	
}
