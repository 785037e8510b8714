package com.bridetro.talkingspoony;

/**
 * Boolean resource IDs, all with type byte 0x0a. Read the flag through the resource APIs at run
 * time, since its value lives in the resources, not in this constant.
 */
public final class R$bool {
    public static final int flurry_statistics_enabled=0x7f0a0004;
    public static final int ga_autoActivityTracking=0x7f0a0005;
    public static final int ga_reportUncaughtExceptions=0x7f0a0006;
    public static final int ga_statistics_enabled=0x7f0a0003;
    public static final int isVoiceChooseEnabled=0x7f0a0000;
    public static final int offerwall_enabled=0x7f0a0001;
    public static final int pushes_enabled=0x7f0a0002;
}
