/*
 * Holds attribute resource handles, but declares no fields at all.
 */
package com.bridetro.vkontakte;

public final class R$attr {
}
