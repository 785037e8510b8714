/*
 * Gives the one animation resource, progress, its fixed int handle.
 */
package com.bridetro.vkontakte;

public final class R$anim {
        public final static int progress                                          =2130968576;
}
