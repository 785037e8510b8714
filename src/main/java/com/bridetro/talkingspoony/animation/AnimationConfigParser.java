/*
 * A SAX handler that builds an AnimationSet from an XML configuration: the frame size and screen
 * paths, the animation types with their lists and sounds, the gestures mapped to animation codes
 * per region, the regions indexed by cell, and the named animation sequences. startElement opens
 * the object being built (current type, gesture, region, rect list or sequence), and endElement
 * stores it in the set or in a shared map that is handed to the set when its container closes.
 * Nesting therefore matters: an AnimationList counts only inside an open AnimationType, and Rect
 * values go to the list opened by the enclosing Region. getAnimationSet is meant to be read once
 * parsing has finished.
 */
package com.bridetro.talkingspoony.animation;

import android.content.Context;

import com.bridetro.talkingspoony.animation.interactivity.screen.Gesture;
import com.bridetro.talkingspoony.animation.interactivity.screen.Rect;
import com.bridetro.talkingspoony.animation.interactivity.screen.Region;
import com.bridetro.talkingspoony.sounds.InternalSoundPlayer;
import com.bridetro.talkingspoony.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

final class AnimationConfigParser extends DefaultHandler {
	
	private final String rootDir;
	
	private String skinDir;
	
	private final File soundsDir;
	
	private InternalSoundPlayer soundPlayer;
	
	private AnimationSet animationSet;
	
	private AnimationType currentType;
	
	/**
	 * The skin directory is rootDir/skins/skinId and becomes the set's base directory, while
	 * sounds resolve under the app's external "sounds" directory.
	 */
	public AnimationConfigParser(String rootDir, String skinId, Context context) {
		this.rootDir = rootDir;
		skinDir = new File(rootDir, "skins" + File.separator + skinId).getAbsolutePath();
		soundsDir = context.getExternalFilesDir("sounds");
		soundPlayer = InternalSoundPlayer.getInstance(context);
		animationSet = new AnimationSet();
		animationSet.setBaseDir(skinDir);
	}
	
	private Gesture currentGesture;
	
	private Map<Gesture.Type, Gesture> gestures;

	private Region currentRegion;
	
	private Map<Integer, Region> cellRegions;
	
	private List<Rect> currentRects;
	
	private List<String> currentSequence; 
	
	@Override
	public final void startElement(String namespaceUri, String localName, String qualifiedName, Attributes attrs) {
		if ("AnimationAttributes".equals(localName)) {
			String width = attrs.getValue("width");
			String height = attrs.getValue("height");

			// Both width and height must be present and parse as integers; otherwise an
			// IllegalStateException is thrown, which ends the parse.
			if (width != null && height != null) {
				try {
					animationSet.setDimensions(Integer.parseInt(width), Integer.parseInt(height));
				} catch (NumberFormatException ex) {
					throw new IllegalStateException("no dimensions attribute");				
				}
			} else {
				throw new IllegalStateException("no dimensions attribute");
			}			
			String listening = attrs.getValue("listening");
			String splash = attrs.getValue("splash");
			String videoSplash = attrs.getValue("videoSplash");
			
			// The listening screen resolves against the skin directory, while the splash screens
			// resolve against the root directory; a missing attribute leaves its path null.
			animationSet.setListeningScreenPath(listening == null ? null : new File(skinDir, listening).getAbsolutePath());
			animationSet.setSplashScreenPath(splash == null ? null : new File(rootDir, splash).getAbsolutePath());
			animationSet.setVideoSplashPath(videoSplash == null ? null : new File(rootDir, videoSplash).getAbsolutePath());
		} else if ("AnimationTypes".equals(localName)) {
			// container element, nothing to read
		} else if ("AnimationType".equals(localName)) {
			String name = attrs.getValue("name");
			String primaryList = attrs.getValue("primaryList");
			// An AnimationType that lacks name or primaryList creates no type, so the
			// AnimationList elements inside it are dropped unless a type is still open.
			if (name != null && primaryList != null) {
				currentType = new AnimationType(name, animationSet, primaryList);
			}
		} else if ("AnimationList".equals(localName)) {
			String name = attrs.getValue("name");
			String countString = attrs.getValue("count");
			String soundPath = attrs.getValue("sound");
			File sound = null;
			// The sound is registered with the player as soon as it is named, even if the list
			// itself is later skipped for a missing name or count.
			if (! StringUtils.isEmpty(soundPath)) {
				sound = new File(soundsDir, soundPath);
				soundPlayer.addSound(sound);
			}
			if (currentType != null && name != null && countString != null) {
				// -1 marks an unparsable count, so a count written literally as "-1" is skipped as
				// well.
				int count = -1;
				try {
					count = Integer.parseInt(countString);
				} catch (NumberFormatException ex) {
					// invalid count
				}
				if (count != -1) {
					currentType.addAnimationList(name, count, sound);
				}
			}
		} else if ("Gestures".equals(localName)) {
			// Keyed by gesture type, so a later Gesture of the same type replaces an earlier one.
			gestures = new EnumMap<Gesture.Type, Gesture>(Gesture.Type.class);
		} else if ("Gesture".equals(localName)) {
			String gestureTypeName = attrs.getValue("name");
			currentGesture = new Gesture();
			Gesture.Type found = null;
			Gesture.Type[] types = Gesture.Type.values();
			// Names are compared case-sensitively with each type's toString, and the last match
			// wins.
			for (int i=0; i<types.length; i++) {
				// A Gesture element without a name matches no type.
				if(types[i].toString().equals(gestureTypeName)) {
					found = types[i];
				}
			}
			currentGesture.setType(found);
		} else if ("Animation".equals(localName)) {
			// Inside a Gesture, the type and sequence are stored under the region name, defaulting
			// to Region.ALL; outside a gesture, the type is appended to the current sequence in
			// document order.
			String regionTag = attrs.getValue("region");
			String type = attrs.getValue("type");
			if (! StringUtils.isEmpty(type)) {
				if (currentGesture != null) {
					currentGesture.putAnimationCode(regionTag == null ? Region.ALL : regionTag, type);
				} else if (currentSequence != null) {
					currentSequence.add(type);
				}
			}			
			String sequence = attrs.getValue("sequence");
			if (! StringUtils.isEmpty(sequence) && currentGesture != null) {
				currentGesture.putAnimationSequence(regionTag == null ? Region.ALL : regionTag, sequence);
			}
		} else if ("Regions".equals(localName)) {
			// Maps each screen cell index to its region; where the rects of two regions share a
			// cell, the region closed later wins.
			cellRegions = new HashMap<Integer, Region>();
		} else if ("Region".equals(localName)) {
			currentRegion = new Region();
			String name = attrs.getValue("name");
			currentRegion.setName(name);
			currentRects = new ArrayList<Rect>();
		} else if ("Rect".equals(localName)) {
			String x = attrs.getValue("x");
			String y = attrs.getValue("y");
			String width = attrs.getValue("width");
			String height = attrs.getValue("height");
			// Integer.parseInt also throws on a missing attribute, so a Rect with any absent or
			// non-integer value is skipped after its stack trace is printed.
			try {
				int xx = Integer.parseInt(x);
				int yy = Integer.parseInt(y);
				int w = Integer.parseInt(width);
				int h = Integer.parseInt(height);
				Rect rect = new Rect(xx, yy, w, h);
				currentRects.add(rect); 
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} else if ("AnimationSequences".equals(localName)) {
			// container element, nothing to read
		} else if ("AnimationSequence".equals(localName)) {
			String name = attrs.getValue("name");
			currentSequence = new ArrayList<String>();
			// The list is registered before it is filled, so the types appended by later Animation
			// elements appear in the set; a repeated name replaces the earlier list.
			animationSet.getSequences().put(name, currentSequence);
		}
	}

	@Override
	public final void endElement(String namespaceUri, String localName, String qualifiedName) {
		if ("AnimationType".equals(localName)) {
			animationSet.addAnimationType(currentType);
			currentType = null;
		} else if ("Gesture".equals(localName)) {
			// Gestures of unknown type are never stored; either way the gesture ends here, so
			// Animation elements that follow go to their sequence.
			if (gestures != null && currentGesture.getType() != null) {
				gestures.put(currentGesture.getType(), currentGesture);
			}
			currentGesture = null;
		} else if("Gestures".equals(localName)){
			// The gesture map reaches the set only when its container closes.
			if (gestures != null) {
				animationSet.setGestures(gestures);
			}
		} else if ("Region".equals(localName)) {
			if (currentRects != null && cellRegions != null && currentRegion != null) {
				// Every cell covered by any of the region's rects points to this region, e.g. a
				// rect covering cells 3 and 4 adds two entries.
				for (Rect rect : currentRects) {
					for (Integer cellIndex : rect.getCells()) {
						cellRegions.put(cellIndex, currentRegion);
					}
				}
				currentRegion.setRects(currentRects);
			}
		} else if ("Regions".equals(localName)) {
			if (cellRegions != null) {
				animationSet.setRegions(cellRegions);
			}
		}
	}
	
	/**
	 * Returns the same set that parsing fills in, so it is complete only after the parse returns.
	 */
	public final AnimationSet getAnimationSet() {
		return animationSet;
	}
	
}
