package com.bridetro.spoonyrussiaprofile;

/**
 * Each constant is an Android resource ID in the form 0xPPTTEEEE, with package byte, type byte and
 * entry index. For example, 0x7f040000 has package 0x7f (the app's own resources), type 0x04
 * (anim) and entry 0.
 */
public final class R$anim {
	/**
	 * The value must match the entry in the packaged resource table. A hand-edited number resolves
	 * to a different resource, or to none, at run time.
	 */
	public static final int progress = 0x7f040000;
}
