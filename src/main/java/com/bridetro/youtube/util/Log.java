/*
 * Offers the same method names as the Android Log class but writes nothing to any output; calls
 * only do local work while the shared static flag is on.
 */
package com.bridetro.youtube.util;

/**
 * Logging stub: no messages are written anywhere.
 */
public class Log {

	/**
	 * Static, so disable() turns off the formatting work for every caller at once; no method here
	 * turns it back on.
	 */
	private static boolean enabled = true;

	public static void e(String str, Throwable e){
		if(enabled){
			e.getMessage();
		}
	}

	public static void e(String tag, String string, Throwable e) {
	}


	public static void e(String tag, String string) {
	}
	
	public static void w(String tag, String string) {
	}
	
	public static void i(String tag, String string) {
	}
	
	public static void d(String tag, String string) {
	}
	
	public static void v(String tag, String string) {
	}
	
	/**
	 * While enabled, the pattern is still formatted and the result dropped, so a pattern that does
	 * not match its arguments throws at the caller.
	 */
	public static void v(String tag, String string, Object...varargs) {
		if(enabled){
			String.format(string, varargs);
		}
	}
	
	public static void d(String tag, String string, Object...varargs) {
		if(enabled){
			String.format(string, varargs);
		}
	}
	
	public static void i(String tag, String string, Object...varargs) {
		if(enabled){
			String.format(string, varargs);
		}
	}
	
	public static void w(String tag, String string, Object...varargs) {
		if(enabled){
			String.format(string, varargs);
		}
	}
	
	public static void w(String tag, String string, Throwable e) {
	}
	
	public static void disable(){
		enabled = false;
	}
}
