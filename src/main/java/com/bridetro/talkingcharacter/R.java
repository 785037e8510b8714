package com.bridetro.talkingcharacter;

public final class R {

}
