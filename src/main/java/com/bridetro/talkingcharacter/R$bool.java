package com.bridetro.talkingcharacter;

/**
 * Type byte 0x0a marks booleans. Entries 0 to 6 are each used once, so the group has no gaps.
 */
public final class R$bool {
    /**
     * Entry 4.
     */
    public static final int flurry_statistics_enabled = 0x7f0a0004;
    public static final int ga_autoActivityTracking = 0x7f0a0005;
    public static final int ga_reportUncaughtExceptions = 0x7f0a0006;
    /**
     * Entry 3, declared before entries 5 and 6 because of name ordering.
     */
    public static final int ga_statistics_enabled = 0x7f0a0003;
    /**
     * This is entry 0, the first boolean, even though it is declared after the ga_ flags.
     */
    public static final int isVoiceChooseEnabled = 0x7f0a0000;
    public static final int offerwall_enabled = 0x7f0a0001;
    public static final int pushes_enabled = 0x7f0a0002;
}
