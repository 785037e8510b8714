package com.bridetro.talkingcharacter;

/**
 * Android resource IDs pack three fields into one int as 0xPPTTEEEE: package byte, type byte, then
 * entry index. Here package 0x7f is the app's own package, type 0x04 is this anim group, and entry
 * 0 is the first animation.
 */
public final class R$anim {
    public static final int progress = 0x7f040000;
}
