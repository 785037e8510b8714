/*
 * Lists the kinds of refill action, each tied to the lowercase string used in the refill type
 * resource array.
 */
package com.bridetro.talkingspoony.coins;

public enum RefillMethodType {

	FACEBOOK_FEEDBACK("fb_feedback"),
	VKONTAKTE_FEEDBACK("vk_feedback"),
	MARKET_FEEDBACK("mkt_feedback"),
	YOUTUBE_UPLOAD("youtube"),
	OFFER_WALL("offerwall"),
	IN_APP_PURCHASE("in_app_purchase"),
	SMS_PURCHASE("sms_purchase");

	private String value;

	private RefillMethodType(String value) {
		this.value = value;
	}

	/**
	 * Matches ignoring case, so "SMS_Purchase" resolves to SMS_PURCHASE. Unknown strings, null
	 * included, throw IllegalArgumentException.
	 */
	public static RefillMethodType fromString(String value) {
		for (RefillMethodType methodType : RefillMethodType.values()) {
			if (methodType.value.equalsIgnoreCase(value)) {
				return methodType;
			}
		}
		throw new IllegalArgumentException("Unknown type " + value);
	}

	public final String getValue() {
		return value;
	}

	/**
	 * Converts the exception thrown by fromString into false.
	 */
	public static boolean hasValue(String value) {
		try { 
			return RefillMethodType.fromString(value) != null;   // fromString() throws an exception if value is invalid
		} catch (IllegalArgumentException e) {
			return false;
		}

	}
};
