/*
 * Loads the voice list from the voices XML resource once at construction and keeps the current
 * voice's ID in PreferencesHelper. loadVoices walks the pull-parser events, collecting each voice
 * element into a map keyed by ID, and picks as default the voice whose ID matches the voices
 * element's default attribute. Loading problems surface from the constructor as Error or
 * IllegalArgumentException. Reads of the current voice fall back to the default when preferences
 * hold no known ID.
 */
package com.bridetro.talkingspoony.voices;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.preferences.PreferencesHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class VoiceManager {

	private static final String TAG = VoiceManager.class.getSimpleName();
	
	private HashMap<String, Voice> mVoices;
	
	private Voice mDefaultVoice;
	
	private PreferencesHelper mPreferences;
	
	public VoiceManager(Context context, PreferencesHelper preferences) {
		try {
			loadVoices(context);
		} catch (IOException e) {
			// Checked parse failures are rethrown as unchecked Error wrapping the original cause.
			throw new Error(e);
		} catch (XmlPullParserException e) {
			throw new Error(e);
		}
		
		// Checked only after loading, so the XML is parsed even when preferences is null.
		if (preferences == null) {
			throw new IllegalArgumentException("preferences can't be null");
		}
		mPreferences = preferences;
	}

	private void loadVoices(Context context) throws IOException, XmlPullParserException {
		// Stays null until the closing voices tag, which the check after the loop relies on.
		mVoices = null;
		Voice defaultVoice = null;
		XmlResourceParser xpp = context.getResources().getXml(R.xml.voices);
		try {
			String defaultVoiceId = null;
			HashMap<String, Voice> voices = null;
			Voice currentVoice = null;
			int eventType;
			while ((eventType = xpp.next()) != XmlResourceParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlResourceParser.START_TAG:
					String tagName = xpp.getName();
					if (tagName.equalsIgnoreCase(VoiceConstants.XML.VOICES_TAG)) {
						// The default attribute is kept as a raw ID and matched against each voice
						// as its end tag is reached.
						voices = new HashMap<String, Voice>();
						defaultVoiceId = xpp.getAttributeValue(null, VoiceConstants.XML.ATTRIBUTE_DEFAULT);
					}
					else if (tagName.equalsIgnoreCase(VoiceConstants.XML.Voice.TAG)) {
						// Voice.parseXML throws IllegalArgumentException for a bad voice, which
						// propagates out of the constructor.
						currentVoice = Voice.parseXML(xpp, context);
					}
					else {
						throw new IllegalArgumentException("Unexpected start tag " + tagName);
					}
					break;
				case XmlResourceParser.END_TAG:
					tagName = xpp.getName();
					if (tagName.equalsIgnoreCase(VoiceConstants.XML.VOICES_TAG)) {
						mVoices = voices;
					}
					else if (tagName.equalsIgnoreCase(VoiceConstants.XML.Voice.TAG)) {
						if (currentVoice != null) {
							// A duplicate ID replaces the earlier voice; the default match ignores
							// case, so with ID "Low" and default "low", "Low" becomes the default.
							voices.put(currentVoice.getId(), currentVoice);
							if (currentVoice.getId().equalsIgnoreCase(defaultVoiceId)) {
								defaultVoice = currentVoice;
							}
						}
					}
					else {
						throw new IllegalArgumentException("Unexpected end tag " + tagName);
					}
				}
			}
			// Without a closing voices tag the map is never published, so loading fails here.
			if (mVoices == null) {
				throw new IllegalArgumentException("no voices section found in XML!!!");
			}
			// A missing default attribute or one naming no loaded voice fails here.
			if (defaultVoice == null) {
				throw new IllegalArgumentException("defaultVoice can't be null or empty");
			}
			mDefaultVoice = defaultVoice;
		} finally {
			// Closes the parser on both success and failure.
			xpp.close();
		}
	}

	/**
	 * Returns the {@link Voice} whose ID is stored in preferences, or the default voice
	 * if none is stored or the stored ID is unknown.
	 */
	public Voice getCurrentVoice() {
		// Stored IDs are matched case-sensitively, unlike the case-insensitive default lookup
		// while loading; a null or unknown stored ID returns the default.
		String voiceId = mPreferences.getCurrentVoice();
		if (voiceId == null) {
			return mDefaultVoice;
		}
		if (!mVoices.containsKey(voiceId)) {
			return mDefaultVoice;
		}
		return mVoices.get(voiceId);
	}

	/**
	 * Changes current voice.
	 * 
	 * @throws IllegalArgumentException in case voiceId is unknown
	 */
	public void setCurrentVoice(String voiceId) {
		// Rejects IDs not in the loaded map before anything is written to preferences.
		if (!mVoices.containsKey(voiceId)) {
			throw new IllegalArgumentException("unknown voiceId" + voiceId);
		}

		mPreferences.setCurrentVoice(voiceId);
	}

	public Map<String, Voice> getVoices() {
		// Returns the map itself, not a copy.
		return mVoices;
	}

	public Voice getDefaultVoice() {
		return mDefaultVoice;
	}
	
	public void setCurrentVoice(Voice voice) {
		// voice must be non-null; its ID goes through the same known-ID check.
		setCurrentVoice(voice.getId());
	}
	
}
