package com.bridetro.talkingspoony;

public final class R {
}
