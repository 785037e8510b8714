/*
 * Holds the ACCESS_PRODUCTS permission name, the same string that talkingspoony uses.
 */
package com.bridetro.spoonyrussiaprofile;

public final class Manifest {

    public static final class permission {
        public static final String ACCESS_PRODUCTS = "com.bridetro.talkingspoony.ACCESS_PRODUCTS";
    }
}
