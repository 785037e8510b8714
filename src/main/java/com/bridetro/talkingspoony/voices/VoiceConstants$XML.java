package com.bridetro.talkingspoony.voices;

public interface VoiceConstants$XML {

	String VOICES_TAG = "voices";
	
	String ATTRIBUTE_DEFAULT = "default";
	
}
