package com.bridetro.talkingspoony;

/**
 * This type has no entries, so no attribute IDs exist to reference.
 */
public final class R$attr {
}
