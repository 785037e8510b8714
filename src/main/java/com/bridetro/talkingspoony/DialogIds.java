/*
 * Integer ids that activities receive in onCreateDialog and onPrepareDialog and switch on to pick
 * which dialog to build or update. Each value must stay unique, since a switch can route an id to
 * only one case. The numbers 2 and 7 are not used.
 */
package com.bridetro.talkingspoony;

public interface DialogIds {

    // General
    public static final int WRITING_SPEECH_FILES = 1;
    public static final int CAN_NOT_START_GOOGLE_IN_APP = 3;
    public static final int INSTALLATION_CONFIRMATION = 4;
    public static final int INSTALLATION_PROGRESS = 5;
    public static final int INSTALLATION_ERROR = 6;
    public static final int AUDIO_INITIALIZATION_ERROR = 8;
    public static final int GENERATE_VIDEO = 9;
    public static final int VIDEO_ACTIONS = 10;
    public static final int SHARE_VIDEO_CONFIRMATION = 11;
    public static final int ANIMATION_PURCHASE_CONFIRMATION = 12;
    public static final int ANIMATION_COMING_SOON = 13;
    public static final int SMALL_CONFIRMATION = 14;
    public static final int YOUTUBE_UPLOAD_ALERT = 15;
    public static final int ANIMATION_DOWNLOADING = 16;
    public static final int PUSH_STORY = 17;
    public static final int PAYMENT_CONFIRMATION = 18;
    public static final int PAYMENT_TARIFF_NOT_FOUND = 19;
    public static final int PAYMENT_NOT_ENOUGH_MONEY = 20;
    public static final int ANIMATION_BUNDLE_PURCHASE_CONFIRMATION = 21;
}
