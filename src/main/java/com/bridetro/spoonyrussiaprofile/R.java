package com.bridetro.spoonyrussiaprofile;

public final class R {}
