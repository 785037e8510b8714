package com.bridetro.spoonyrussiaprofile;

/**
 * This class has no fields, so no custom attribute IDs exist for code to reference.
 */
public final class R$attr {}
