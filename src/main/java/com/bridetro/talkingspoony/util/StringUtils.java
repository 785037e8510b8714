/*
 * Null-tolerant string helpers for comparing, truncating, joining, splitting into words and
 * parsing booleans.
 */
package com.bridetro.talkingspoony.util;

import android.text.TextUtils;

public class StringUtils {

	public static final String WHITESPACE_WORD_SPLITTER = "\\s+";

	public static boolean equals(String lhs, String rhs) {
		// Two nulls count as equal; null and a non-null string do not.
		return lhs == null ? rhs == null : lhs.equals(rhs);
	}

	public static String cut(String string, int maxLength) {
		// Null or empty input is returned unchanged; for example, cut("abcdef", 3) gives "abc".
		return !StringUtils.isEmpty(string) && string.length() > maxLength ? string.substring(0, maxLength) : string;
	}

	public static boolean isEmpty(String string) {
		return string == null || string.length() == 0;
	}

	public static String join(CharSequence delimiter, String... values) {
		StringBuilder buffer = new StringBuilder();
		boolean first = true;
		for (String value : values) {
			if (first) {
				first = false;
			} else {
				// The delimiter goes before every value except the first, so no values give "" and
				// one value gives just that value; a null value appends "null".
				buffer.append(delimiter);
			}
			buffer.append(value);
		}
		return buffer.toString();
	}

	public static String join(CharSequence delimiter, Object... values) {
		StringBuilder buffer = new StringBuilder();
		boolean first = true;
		for (Object value : values) {
			if (first) {
				first = false;
			} else {
				buffer.append(delimiter);
			}
			buffer.append(value);
		}
		return buffer.toString();
	}

	public static boolean anyNullOrEmpty(String... args) {
		boolean anyNullOrEmpty = false;
		for (String arg : args) {
			if (TextUtils.isEmpty(arg)) {
				anyNullOrEmpty = true;
				break;
			}
		}
		return anyNullOrEmpty;
	}

	public static String[] splitWords(String string, int limit) {
		if (limit < 0) {
			throw new IllegalArgumentException("limit can't be less than zero");
		} else if (limit == 0) {
			return new String[0];
		} else if (string == null) {
			throw new IllegalArgumentException("string null");
		}
		// String.split keeps a leading empty word, so "  a b" gives ["", "a", "b"].
		String[] words = string.split(StringUtils.WHITESPACE_WORD_SPLITTER);
		// With limit 2, "a b c" gives ["a", "b"]; an array that is already short enough is
		// returned as is.
		if (words.length > limit) {
			String[] limited = new String[limit];
			for (int i = 0; i < limit; i++) {
				limited[i] = words[i];
			}
			return limited;
		}
		return words;
	}

	public static boolean parseBoolean(String bool, boolean defaultValue) {
		if (!StringUtils.isEmpty(bool)) {
			// "TRUE" or "1" gives true; any other non-empty text, such as "yes", gives false, not
			// the default.
			return bool.equalsIgnoreCase("true") || bool.equals("1");
		}
		return defaultValue;
	}

	public static String joinObjects(CharSequence delimiter, Object[] values) {
		StringBuilder buffer = new StringBuilder();
		boolean first = true;
		for (Object value : values) {
			if (first) {
				first = false;
			} else {
				buffer.append(delimiter);
			}
			buffer.append(value);
		}
		return buffer.toString();
	}

	public static String tail(String text, int characters) {
		// Keeps the last characters; tail("abcdef", 3) gives "def".
		return text.length() > characters ? text.substring(text.length() - characters) : text;
	}
}
