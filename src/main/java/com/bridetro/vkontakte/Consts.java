/*
 * Holds session value keys and permission flags, shared by any class that implements this
 * interface, such as VKDialog and Vkontakte.
 */
package com.bridetro.vkontakte;

public interface Consts {
	public static final String SID = "sid";
	public static final String SECRET = "secret";
	public static final String MID = "mid";
	public static final String EXPIRE = "expire";

	/**
	 * Each flag is a distinct power of two, so several can be combined with bitwise OR into one
	 * mask; bits 8 and 9 are unused.
	 */
	public static final int PERMISSION_NOTIFICATIONS = 1;
	public static final int PERMISSION_ACCESS_FRIENDS = 1 << 1;
	public static final int PERMISSION_ACCESS_PHOTOS = 1 << 2;
	public static final int PERMISSION_ACCESS_AUDIO = 1 << 3;
	public static final int PERMISSION_ACCESS_VIDEO = 1 << 4;
	public static final int PERMISSION_ACCESS_APPS = 1 << 5;
	public static final int PERMISSION_ACCESS_QUESTIONS = 1 << 6;
	public static final int PERMISSION_ACCESS_WIKI = 1 << 7;
	public static final int PERMISSION_ACCESS_MESSAGES = 1 << 12;
	public static final int PERMISSION_ACCESS_NOTES = 1 << 11;
	public static final int PERMISSION_ACCESS_STATUS = 1 << 10;
	public static final int PERMISSION_ACCESS_WALL = 1 << 13;
}
