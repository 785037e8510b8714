package com.bridetro.talkingcharacter;

/**
 * This uses the same permission string as com.bridetro.talkingspoony, so the two apps share access.
 */
public final class Manifest {

    public static final class permission {
        public static final String ACCESS_PRODUCTS = "com.bridetro.talkingspoony.ACCESS_PRODUCTS";
    }
}
