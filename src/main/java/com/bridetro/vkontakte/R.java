package com.bridetro.vkontakte;

public final class R {
}
