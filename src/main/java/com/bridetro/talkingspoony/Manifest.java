/*
 * Holds the custom ACCESS_PRODUCTS permission name as a string constant.
 */
package com.bridetro.talkingspoony;

public final class Manifest {

    public static final class permission {
        public static final String ACCESS_PRODUCTS = "com.bridetro.talkingspoony.ACCESS_PRODUCTS";
    }
}
