package com.bridetro.spoonyrussiaprofile;

/**
 * Boolean resources use type byte 0x0a. For example, 0x7f0a0004 is entry 4.
 */
public final class R$bool {
	/**
	 * Code reading these flags gets the value from the resources at run time. Changing the
	 * resource value changes behaviour without touching this number.
	 */
	public static final int flurry_statistics_enabled = 0x7f0a0004;
	public static final int ga_autoActivityTracking = 0x7f0a0005;
	public static final int ga_reportUncaughtExceptions = 0x7f0a0006;
	public static final int ga_statistics_enabled = 0x7f0a0003;
	public static final int isVoiceChooseEnabled = 0x7f0a0000;
	public static final int offerwall_enabled = 0x7f0a0001;
	public static final int pushes_enabled = 0x7f0a0002;
}
