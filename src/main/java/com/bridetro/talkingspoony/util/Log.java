package com.bridetro.talkingspoony.util;

/**
 * A wrapper that keeps the android.util.Log signatures and the enabled switch. The methods shown
 * only run when enabled; the formatting overloads still evaluate String.format, so a bad format
 * string throws.
 */
public class Log {

	private static boolean enabled = true;

	public static void disable() {
		enabled = false;
	}

	public static void setEnabled(boolean isEnabled) {
		enabled = isEnabled;
	}

	/**
	 * @see android.util.Log#d(String, String)
	 * */
	public static void d(String tag, String msg) {
		if (enabled) {

		}
	}

	/**
	 * @see android.util.Log#e(String, String)
	 * */
	public static void e(String tag, String msg) {
		if (enabled) {

		}
	}

	/**
	 * @see android.util.Log#i(String, String)
	 * */
	public static void i(String tag, String msg) {
		if (enabled) {

		}
	}

	/**
	 * @see android.util.Log#v(String, String)
	 * */
	public static void v(String tag, String msg) {
		if (enabled) {

		}
	}

	/**
	 * @see android.util.Log#w(String, String)
	 * */
	public static void w(String tag, String msg) {
		if (enabled) {

		}
	}

	/**
	 * @see android.util.Log#d(String, String)
	 * */
	public static void d(String tag, String msg, Object... args) {
		if (enabled) {
			// The formatted string is built and then dropped.
			String.format(msg, (Object[]) args);
		}
	}

	/**
	 * @see android.util.Log#e(String, String)
	 * */
	public static void e(String tag, String msg, Object... args) {
		if (enabled) {
			String.format(msg, (Object[]) args);
		}
	}

	/**
	 * @see android.util.Log#i(String, String)
	 * */
	public static void i(String tag, String msg, Object... args) {
		if (enabled) {
			String.format(msg, (Object[]) args);
		}
	}

	/**
	 * @see android.util.Log#v(String, String)
	 * */
	public static void v(String tag, String msg, Object... args) {
		if (enabled) {
			String.format(msg, (Object[]) args);
		}
	}

	/**
	 * @see android.util.Log#w(String, String)
	 * */
	public static void w(String tag, String msg, Object... args) {
		if (enabled) {
			String.format(msg, (Object[]) args);
		}
	}

	/**
	 * @see android.util.Log#e(String, String, Throwable)
	 * */
	public static void e(String tag, String msg, Throwable e) {
		if (enabled) {

		}
	}

	/**
	 * @see android.util.Log#e(String, String, Throwable)
	 * */
	public static void e(String tag, Throwable e) {
		if (enabled) {
			// A null throwable throws NullPointerException here when logging is enabled.
			e.getMessage();
		}
	}

	/**
	 * @see android.util.Log#w(String, String, Throwable)
	 * */
	public static void w(String tag, String msg, Throwable e) {
		if (enabled) {

		}
	}
}
