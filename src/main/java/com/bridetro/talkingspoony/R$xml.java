package com.bridetro.talkingspoony;

/**
 * XML resource IDs, all with type byte 0x05. Read these through the resources' XML parser, not as
 * raw files.
 */
public final class R$xml {
    public static final int bundle_preview=0x7f050000;
    public static final int coming_soon_preview=0x7f050001;
    public static final int fish_preview=0x7f050002;
    public static final int petard_preview=0x7f050003;
    public static final int products=0x7f050004;
    public static final int rabbit_hat_preview=0x7f050005;
    public static final int ride_preview=0x7f050006;
    public static final int royal_preview=0x7f050007;
    public static final int skins=0x7f050008;
    public static final int song_preview=0x7f050009;
    public static final int swipe_left_preview=0x7f05000a;
    public static final int swipe_right_preview=0x7f05000b;
    public static final int voices=0x7f05000c;
}
