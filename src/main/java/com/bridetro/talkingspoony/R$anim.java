package com.bridetro.talkingspoony;

/**
 * Resource IDs follow the Android 0xPPTTEEEE layout: package byte 0x7f, a type byte, then a 16-bit
 * entry index. Every constant here shares type byte 0x04.
 */
public final class R$anim {
    /**
     * The value can change whenever resources are added or removed. Pass it to the resource APIs
     * at run time and never persist it or compare it across builds.
     */
    public static final int progress=0x7f040000;
}
