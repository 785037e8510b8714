package com.bridetro.talkingcharacter;

/**
 * This class holds no attributes. It still exists so that the R$ nested-type layout stays
 * complete.
 */
public final class R$attr {
}
