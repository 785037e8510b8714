/*
 * Holds one voice read from a voice element of an XML resource: ID, display name, pitch, rate,
 * tempo and level magnifier. parseXML reads the attributes and resolves the title as a string
 * resource name when such a resource exists. The private constructor rejects an empty ID or name
 * and any numeric value equal to -999, the default parseXML uses for a missing pitch, rate or
 * tempo.
 */
package com.bridetro.talkingspoony.voices;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.bridetro.talkingspoony.util.ResourcesUtil;
import com.bridetro.talkingspoony.util.StringUtils;

public class Voice {

	private String mId;
	
	private int mPitch;
	
	private int mRateChange;
	
	private int mTempoChange;
	
	private String mName;
	
	/** The level magnifier read from the voice XML (1 if not specified). */
	private int mLevelMagnifier;
	
	/** Create Voice object from the current element of the XML resource parser. */
	public static Voice parseXML(XmlResourceParser parser, Context context) {
		String id = parser.getAttributeValue(null, VoiceConstants.XML.Voice.ATTRIBUTE_ID);
		String title = parser.getAttributeValue(null, VoiceConstants.XML.Voice.ATTRIBUTE_TITLE);
		// A non-zero id means title names a string resource, and the localized text becomes the
		// name; otherwise the raw attribute value is kept.
		int titleResourceId = ResourcesUtil.getResourceId(context, "string", title);
		if (titleResourceId != 0) {
			title = context.getString(titleResourceId);
		}
		// A missing attribute yields -999, which the constructor rejects; for example, a voice
		// with no pitch attribute throws IllegalArgumentException.
		int pitch = parser.getAttributeIntValue(null, VoiceConstants.XML.Voice.ATTRIBUTE_PITCH, -999);
		int rate = parser.getAttributeIntValue(null, VoiceConstants.XML.Voice.ATTRIBUTE_RATE, -999);
		int tempo = parser.getAttributeIntValue(null, VoiceConstants.XML.Voice.ATTRIBUTE_TEMPO, -999);
		// levelMagnifier defaults to 1 instead, so it may be omitted; only an explicit -999 fails.
		int levelMagnifier = parser.getAttributeIntValue(null, VoiceConstants.XML.Voice.ATTRIBUTE_LEVEL_MAGNIFIER, 1);
		return new Voice(id, title, pitch, rate, tempo, levelMagnifier);
	}
	
	private Voice(String id, String name, int pitch, int rate, int tempo, int levelMagnifier) {
		// StringUtils.isEmpty covers both the null returned for a missing attribute and an empty
		// value.
		if (StringUtils.isEmpty(id)) {
			throw new IllegalArgumentException("id can't be null or empty");
		}
		mId = id;
		if (StringUtils.isEmpty(name)) {
			throw new IllegalArgumentException("title can't be null or empty");
		}
		mName = name;
		if (rate == -999 || pitch == -999 || tempo == -999 || levelMagnifier == -999) {
			throw new IllegalArgumentException("one of the voice parameters has invalid value");
		}
		mRateChange = rate;
		mTempoChange = tempo;
		mPitch = pitch;
		mLevelMagnifier = levelMagnifier;
	}

	/** Returns the ID. */
	public String getId() {
		return mId;
	}

	/** Returns the pitch. */
	public int getPitch() {
		return mPitch;
	}

	/** Returns the rate change. */
	public int getRateChange() {
		return mRateChange;
	}

	/** Returns the tempo. */
	public int getTempoChange() {
		return mTempoChange;
	}

	/** Returns the name. */
	public String getName() {
		return mName;
	}

	public int getLevelMagnifier() {
		return mLevelMagnifier;
	}
	
}
