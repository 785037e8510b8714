/*
 * Enumerates utensil categories, each with a sort priority and the string used in resource data;
 * fromString maps such a string back to its constant.
 */
package com.bridetro.talkingspoony.utensil;

public enum UtensilCategory {
	GENERAL(0, "general"), XMAS_STUFF(1, "xmas");

	private final int priority;
	private final String value;

	private UtensilCategory(int priority, String value) {
		this.priority = priority;
		this.value = value;
	}

	public static final UtensilCategory fromString(String value) {
		for (UtensilCategory item : values()) {
			// The match is case-sensitive, so a null or unknown string falls through to the
			// exception.
			if (item.value.equals(value)) {
				return item;
			}
		}
		throw new IllegalArgumentException("unknown value " + value);
	}

	public final String getValue() {
		return value;
	}

	public final int getPriority() {
		return priority;
	}

}
