/*
 * Holds the custom permission name string used by the app.
 */
package com.bridetro.vkontakte;

public final class Manifest {

    public static final class permission {
        public static final String ACCESS_PRODUCTS = "com.bridetro.talkingspoony.ACCESS_PRODUCTS";
    }
}
