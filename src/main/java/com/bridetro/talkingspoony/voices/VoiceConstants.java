package com.bridetro.talkingspoony.voices;

/**
 * Element and attribute names of the voices XML. VoiceManager compares tag names ignoring case.
 */
public interface VoiceConstants {
	

	public interface XML {

		String VOICES_TAG = "voices";

		/**
		 * Attribute on the voices element that names the ID of the default voice.
		 */
		String ATTRIBUTE_DEFAULT = "default";


		public interface Voice {

			String TAG = "voice";

			/** Stores the XML attribute name of the voice ID. */
			String ATTRIBUTE_ID = "id";

			/** Stores the XML attribute name of the voice title. */
			String ATTRIBUTE_TITLE = "title";

			/** Stores the XML attribute name of the voice pitch. */
			String ATTRIBUTE_PITCH = "pitch";

			/** Stores the XML attribute name of the voice rate. */
			String ATTRIBUTE_RATE = "rate";

			/** Stores the XML attribute name of the voice tempo. */
			String ATTRIBUTE_TEMPO = "tempo";

			/** Stores the XML attribute name of the voice levelMagnifier. */
			String ATTRIBUTE_LEVEL_MAGNIFIER = "levelMagnifier";

		}
	}
}
