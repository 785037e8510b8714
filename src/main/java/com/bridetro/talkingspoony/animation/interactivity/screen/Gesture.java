package com.bridetro.talkingspoony.animation.interactivity.screen;

import java.util.HashMap;
import java.util.Map;

/**
 * Gesture type plus per-region animation codes and sequences, keyed by region name. Codes and
 * sequences are stored separately, so a region may have one without the other.
 */
public class Gesture {
	public static enum Type {
		TOUCH("touch"), TICKLE("tickle"), ROTATE("rotate"),
		SWIPE_RIGHT("swipe_right"), SWIPE_LEFT("swipe_left"), SWIPE_DOWN("swipe_down");

		/**
		 * Lowercase label that toString returns instead of the constant name.
		 */
		private String label;

		Type(String label) {
			this.label = label;
			
		}

		@Override
		public final String toString() {
			return this.label;
		}
	}

	private Gesture.Type type;
	private Map<String, String> codes = new HashMap<String, String>();
	private Map<String, String> sequences = new HashMap<String, String>();

	public Gesture() { }

	public Gesture.Type getType() {
		return type;
	}

	public void setType(Gesture.Type type) {
		this.type = type;
	}

	/**
	 * Set animation code for the given area.
	 */
	public void putAnimationCode(String region, String code) {
		// A later put for the same region replaces the earlier value.
		codes.put(region, code);
	}
	
	/**
	 * Set animation sequence for the given area.
	 */
	public void putAnimationSequence(String region, String sequence) {
		sequences.put(region, sequence);
	}

	/**
	 * @return  Animation code for the given region, or null if no animation is set.
	 * */
	public String getAnimationCode(String region) {
		return codes.get(region);
	}
	
	/**
	 * @return  Animation sequence for the given region, or null if no animation is set.
	 * */
	public String getAnimationSequence(String region) {
		return sequences.get(region);
	}
}
