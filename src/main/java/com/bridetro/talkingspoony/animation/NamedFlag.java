/*
 * A label paired with a consumed flag that starts out false.
 */
package com.bridetro.talkingspoony.animation;

final class NamedFlag {
	
	String label;
	
	boolean consumed;
	
	NamedFlag(String label) {
		this.label = label;
		this.consumed = false;
	}
}
